package lantenor;

/**
 * A view's x variable.
 */
public class XVarID {
	private final VarID var;

	public XVarID(VarID var) {
		this.var = var;
	}

	public VarID getVarID() {
		return var;
	}
}

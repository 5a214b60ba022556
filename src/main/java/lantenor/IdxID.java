package lantenor;

/**
 * The sample index as x variable.
 */
public class IdxID extends VarID {
	public IdxID() {
		name = "Index";
	}

	public VarID doclone() {
		return new IdxID();
	}
}

package lantenor;

/**
 * A candidate of the x-axis box.
 */
public class XItem {
	public VarID xvar;

	public XItem(VarID xvar) {
		this.xvar = xvar;
	}

	public String get_label() {
		return xvar.get_name();
	}
}

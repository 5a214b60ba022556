package elvimex;

import lantenor.VarID;

/**
 * An entry of the variables list, greyed while a y entry uses it.
 */
public class VItem {
	public VarID xvar;
	private boolean enable = true;

	public VItem(VarID xvar) {
		this.xvar = xvar;
	}

	public boolean get_enable() {
		return enable;
	}

	public void set_enable(boolean enable) {
		this.enable = enable;
	}

	public String toString() {
		return xvar.get_name();
	}
}

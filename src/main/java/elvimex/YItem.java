package elvimex;

import lantenor.YVarID;

/**
 * An entry of the y-axes list: the dialog's own copy of a y variable, and the index of its entry
 * in the variables list (-1 for none).
 */
public class YItem {
	public YVarID yvarid;
	private final int idx;

	public YItem(YVarID y, int idx) {
		yvarid = new YVarID(y.getVarID());
		yvarid.set_show(y.get_show());
		yvarid.set_y2axis(y.get_y2axis());
		this.idx = idx;
	}

	public YVarID getYVarID() {
		return yvarid;
	}

	public int get_idx() {
		return idx;
	}

	public String toString() {
		return yvarid.get_name();
	}
}

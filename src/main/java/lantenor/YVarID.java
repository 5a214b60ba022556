package lantenor;

/**
 * One y variable of a view: whether it is shown, and on which axis.
 */
public class YVarID {
	private final VarID var;
	private boolean show;
	private boolean y2axis;

	public YVarID(VarID var) {
		this.var = var;
	}

	public VarID getVarID() {
		return var;
	}

	public String get_name() {
		return var.get_name();
	}

	public SymID get_SymID() {
		return var instanceof SymID ? (SymID) var : null;
	}

	public boolean match(VarID v) {
		return var.equals(v);
	}

	public boolean get_show() {
		return show;
	}

	public void set_show(boolean show) {
		this.show = show;
	}

	public boolean get_y2axis() {
		return y2axis;
	}

	public void set_y2axis(boolean y2axis) {
		this.y2axis = y2axis;
	}
}

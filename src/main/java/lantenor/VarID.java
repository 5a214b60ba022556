package lantenor;

import JEngine.Model;

/**
 * A variable that a view can plot: a model symbol, a dataset or the sample index.
 */
public abstract class VarID {
	protected Model model;
	protected int symidx;
	protected String name;

	public VarID() {
	}

	public abstract VarID doclone();

	public String get_name() {
		return name;
	}
}

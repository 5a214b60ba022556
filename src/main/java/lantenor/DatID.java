/*
 * Presents a loaded dataset as a plottable variable. Copies keep the same dataset manager, and two
 * DatIDs are equal when their names match.
 */
package lantenor;

import elvimex.DatasetManager;

/**
 * A loaded dataset as a variable.
 */
public class DatID extends VarID {
	private final DatasetManager dsm;

	public DatID(DatasetManager dsm, String name) {
		this.dsm = dsm;
		this.name = name;
	}

	public VarID doclone() {
		return new DatID(dsm, name);
	}

	public boolean equals(Object obj) {
		return obj instanceof DatID && ((DatID) obj).name.equals(name);
	}
}

package lantenor;

import java.util.List;

/**
 * One loaded dataset: a numeric table, one row of numbers a line.
 */
public class DSEntry {
	private final String name;
	private final List<double[]> rows;

	public DSEntry(String name, List<double[]> rows) {
		this.name = name;
		this.rows = rows;
	}

	public String getName() {
		return name;
	}

	public List<double[]> getRows() {
		return rows;
	}
}

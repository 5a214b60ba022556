package elvimex;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import lantenor.DSEntry;

/**
 * The datasets loaded into a document.
 */
public class DatasetManager {
	private final Vector<DSEntry> datasets = new Vector<>();

	public Vector<DSEntry> getDatasets() {
		return datasets;
	}

	/**
	 * Loads a numeric table, one row a line, numbers split by commas or white space. The dataset
	 * is named after the file without its extension.
	 */
	public void load(String path) throws IOException {
		List<double[]> rows = new ArrayList<>();
		for (String line : Files.readAllLines(Path.of(path))) {
			if (!line.isBlank()) {
				String[] words = line.trim().split("[,\\s]+");
				double[] row = new double[words.length];
				for (int i = 0; i < words.length; i++)
					row[i] = Double.parseDouble(words[i]);
				rows.add(row);
			}
		}
		String name = Path.of(path).getFileName().toString().replaceFirst("\\.[^.]*$", "");
		datasets.add(new DSEntry(name, rows));
	}

	/**
	 * A dataset with more than two columns is two-dimensional.
	 */
	public boolean is2D(String name) {
		for (DSEntry ds : datasets)
			if (ds.getName().equals(name))
				return ds.getRows().stream().anyMatch(row -> row.length > 2);
		return false;
	}
}

/*
 * Stand-in for the JEngine simulation engine, which is not rebuilt here. It only holds a model's
 * symbol table, read from a plain text file: one symbol a line, its name first, then the words
 * "system" (else a user symbol), "var" (else a constant), "display", and one "size" or
 * "size:base" per dimension (base 0 when left out). Blank lines and lines starting with # are
 * skipped.
 */
package JEngine;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class Model {
	private static class Sym {
		String name;
		boolean system, var, display;
		List<int[]> dims = new ArrayList<>(); // {size, base}
	}

	private final List<Sym> syms = new ArrayList<>();

	public Model(String path) throws IOException {
		for (String line : Files.readAllLines(Paths.get(path))) {
			String[] words = line.trim().split("\\s+");
			if (words[0].isEmpty() || words[0].startsWith("#"))
				continue;
			Sym s = new Sym();
			s.name = words[0];
			for (int i = 1; i < words.length; i++) {
				switch (words[i]) {
				case "system" -> s.system = true;
				case "var" -> s.var = true;
				case "display" -> s.display = true;
				default -> {
					String[] sb = words[i].split(":", 2);
					s.dims.add(new int[] { Integer.parseInt(sb[0]), sb.length > 1 ? Integer.parseInt(sb[1]) : 0 });
				}
				}
			}
			syms.add(s);
		}
	}

	public int countsym() {
		return syms.size();
	}

	public String getname(int i) {
		return syms.get(i).name;
	}

	public int getndim(int i) {
		return syms.get(i).dims.size();
	}

	public int getdimsize(int i, int d) {
		return syms.get(i).dims.get(d)[0];
	}

	public int getdimbase(int i, int d) {
		return syms.get(i).dims.get(d)[1];
	}

	public boolean isusersym(int i) {
		return !syms.get(i).system;
	}

	public boolean isvar(int i) {
		return syms.get(i).var;
	}

	public boolean isdisplay(int i) {
		return syms.get(i).display;
	}

	public int findsyssym(String name) {
		for (int i = 0; i < syms.size(); i++)
			if (syms.get(i).system && syms.get(i).name.equals(name))
				return i;
		return -1;
	}
}

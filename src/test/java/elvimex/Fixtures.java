package elvimex;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import JEngine.Model;

/**
 * Test files, a search of a window's components, and a closer of message boxes, which records
 * their messages.
 */
public class Fixtures {
	public static final List<String> messages = Collections.synchronizedList(new ArrayList<>());

	static {
		Thread closer = new Thread(() -> {
			Set<Window> seen = new HashSet<>();
			while (true) {
				for (Window w : Window.getWindows()) {
					List<JOptionPane> panes = all(w, JOptionPane.class);
					// A box is closed on the poll after the one that first saw it, once it blocks.
					if (w instanceof JDialog && w.isShowing() && !panes.isEmpty() && !seen.add(w)) {
						messages.add(String.valueOf(panes.get(0).getMessage()));
						w.dispose();
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		closer.setDaemon(true);
		closer.start();
	}

	/**
	 * Writes a model, a dataset of two columns and one of three, and returns their paths.
	 */
	public static String[] files() throws IOException {
		Path dir = Files.createTempDirectory("elvimex");
		String[] names = { "test.mdl", "data.csv", "grid.txt" };
		String[] texts = { "TIME system var display\nK\nL\nA var display\nB var display\nM var display 2:1 3:1\nH var\n",
				"0, 1\n1,2\n", "0 0 1\n0 1 2\n" };
		String[] paths = new String[3];
		for (int i = 0; i < 3; i++)
			paths[i] = Files.writeString(dir.resolve(names[i]), texts[i]).toString();
		return paths;
	}

	public static Document document() throws IOException {
		String[] f = files();
		Document doc = new Document(new Model(f[0]));
		doc.get_dsm().load(f[1]);
		doc.get_dsm().load(f[2]);
		return doc;
	}

	public static <T> List<T> all(Container c, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component k : c.getComponents()) {
			if (type.isInstance(k))
				found.add(type.cast(k));
			if (k instanceof Container)
				found.addAll(all((Container) k, type));
		}
		return found;
	}

	public static JButton button(Container c, String text) {
		return all(c, JButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get();
	}
}

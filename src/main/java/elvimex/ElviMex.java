/*
 * Builds the main window from the command line: the first argument names the model file that
 * becomes the document, and the rest are dataset files loaded into its dataset manager in order. A
 * Services menu opens optimization, sensitivity and plot windows over that document, and a Jython
 * panel fills the centre. The constructor stores itself in the static app field, which dialogs use
 * as their owner and showDialog uses for placement, so the window must exist before any of them
 * opens.
 */
package elvimex;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import JEngine.Model;
import elvimex.services.OptimizeDialog;
import elvimex.services.SensitivityDialog;
import embed.JythonPanel;
import graph.COutputFrame;
import graph.COutputView;

/**
 * The main window: a document opened from a model file and dataset files, a menu of its services
 * and a Jython panel.
 */
public class ElviMex extends JFrame {
	/**
	 * Set by the constructor and null before it runs.
	 */
	public static ElviMex app;
	public final Debug debug = new Debug();
	final Document doc;

	public class Debug {
		public void report(Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(ElviMex.this, e.toString(), cn.appNameStr, JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * args[0] is the model file, args[1..] are dataset files.
	 */
	public ElviMex(String[] args) throws IOException {
		super(cn.appNameStr);
		app = this;
		// A dataset that fails to load ends construction with its exception before any menu is
		// built.
		doc = new Document(new Model(args[0]));
		for (int i = 1; i < args.length; i++)
			doc.get_dsm().load(args[i]);
		JMenu menu = new JMenu("Services");
		// Each click builds a fresh dialog or frame that reads the document's current state.
		item(menu, "Optimize...", e -> showDialog(new OptimizeDialog(doc)));
		item(menu, "Sensitivity...", e -> showDialog(new SensitivityDialog(doc)));
		item(menu, "Plot", e -> showDialog(new COutputFrame(new COutputView(doc))));
		JMenuBar bar = new JMenuBar();
		bar.add(menu);
		setJMenuBar(bar);
		add(new JythonPanel(), BorderLayout.CENTER);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
	}

	private void item(JMenu menu, String text, ActionListener action) {
		JMenuItem item = new JMenuItem(text);
		item.addActionListener(action);
		menu.add(item);
	}

	/**
	 * Packs a window and shows it over the main window.
	 */
	public static void showDialog(Window w) {
		w.pack();
		w.setLocationRelativeTo(app);
		w.setVisible(true);
	}

	public static void main(String[] args) {
		if (args.length == 0) {
			System.err.println("usage: ElviMex model-file [dataset-file ...]");
			System.exit(1);
		}
		// Construction runs on the event dispatch thread, and an IOException there prints its
		// trace and exits with status 1.
		SwingUtilities.invokeLater(() -> {
			try {
				showDialog(new ElviMex(args));
			} catch (IOException e) {
				e.printStackTrace();
				System.exit(1);
			}
		});
	}
}

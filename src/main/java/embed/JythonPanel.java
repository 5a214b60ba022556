/*
 * Lets the user type a script path and run it: each Run click wraps the trimmed path in a new
 * Executor, appends it to threadListModel and starts its thread. The model therefore lists every
 * started run in start order, finished or not, and the Threads button opens a dialog that reads
 * this same model.
 */
package embed;

import java.io.File;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import elvimex.ElviMex;

/**
 * Runs Jython script files, each on its own thread, and lists the threads it started.
 */
public class JythonPanel extends JPanel {
	public final DefaultListModel<Executor> threadListModel = new DefaultListModel<>();
	final JTextField scriptPath = new JTextField(30);

	public JythonPanel() {
		JButton run = new JButton("Run");
		run.addActionListener(e -> {
			Executor ex = new Executor(new File(scriptPath.getText().trim()));
			// Added before start, so the entry is listed even if the script ends at once.
			threadListModel.addElement(ex);
			ex.exth.start();
		});
		JButton threads = new JButton("Threads...");
		threads.addActionListener(e -> ElviMex.showDialog(new ThreadsDialog(this)));
		add(new JLabel("Script:"));
		add(scriptPath);
		add(run);
		add(threads);
	}
}

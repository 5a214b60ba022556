/*
 * Checks the threads dialog of a Jython panel: running scripts through the Run button, killing a
 * sleeping script, the Kill button's enabled state, and scrolling when many executors are listed.
 * Each test gets a new panel, so its thread list starts empty.
 */
package embed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.junit.Test;

import elvimex.Fixtures;

public class ThreadsDialogTest {
	private final JythonPanel panel = new JythonPanel();

	/**
	 * Writes the script to a temporary file, enters its path and clicks Run; the newest entry in
	 * the shared model is the executor just started.
	 */
	private Executor run(String script) throws Exception {
		Path file = Files.createTempFile("script", ".py");
		Files.writeString(file, script);
		Fixtures.all(panel, JTextField.class).get(0).setText(file.toString());
		Fixtures.button(panel, "Run").doClick();
		return panel.threadListModel.lastElement();
	}

	@Test
	public void killInterruptsTheSelectedScriptAndRemovesIt() throws Exception {
		Executor ex = run("import time\ntime.sleep(60)\n");
		// Polls up to 600 times at 100 ms each, about a minute, until the script's thread is in
		// its timed sleep, so Kill acts on a running script.
		for (int i = 0; i < 600 && ex.exth.getState() != Thread.State.TIMED_WAITING; i++)
			Thread.sleep(100);
		ThreadsDialog dlg = new ThreadsDialog(panel);
		Fixtures.all(dlg, JList.class).get(0).setSelectedIndex(0);
		Fixtures.button(dlg, "Kill").doClick();
		// Waits up to ten seconds for the thread to end after Kill.
		ex.exth.join(10000);
		assertFalse(ex.exth.isAlive());
		assertTrue(panel.threadListModel.isEmpty());
	}

	@Test
	public void killIsDisabledWithNoSelectionAndForAFinishedScript() throws Exception {
		Executor ex = run("x = 1\n");
		// Waits for the script to finish, so the listed executor's thread has ended before the
		// dialog opens.
		ex.exth.join(60000);
		ThreadsDialog dlg = new ThreadsDialog(panel);
		assertFalse(Fixtures.button(dlg, "Kill").isEnabled());
		Fixtures.all(dlg, JList.class).get(0).setSelectedIndex(0);
		assertFalse(Fixtures.button(dlg, "Kill").isEnabled());
		assertEquals(1, panel.threadListModel.size());
	}

	@Test
	public void moreThreadsThanFitScroll() {
		for (int i = 0; i < 30; i++)
			panel.threadListModel.addElement(new Executor(new File("idle.py")));
		ThreadsDialog dlg = new ThreadsDialog(panel);
		// Packing lays out the dialog, so the scroll bar's visibility reflects all 30 entries.
		dlg.pack();
		assertTrue(Fixtures.all(dlg, JScrollPane.class).get(0).getVerticalScrollBar().isVisible());
		dlg.dispose();
	}
}

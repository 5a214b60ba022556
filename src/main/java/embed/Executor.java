package embed;

import java.io.File;

import org.python.util.PythonInterpreter;

/**
 * Runs a Jython script file in its own interpreter on its own thread.
 */
public class Executor implements Runnable {
	public final File js;
	public final Thread exth;

	public Executor(File js) {
		this.js = js;
		exth = new Thread(this);
		exth.setPriority(Thread.NORM_PRIORITY);
	}

	public void run() {
		try (PythonInterpreter interpreter = new PythonInterpreter()) {
			interpreter.execfile(js.getPath());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

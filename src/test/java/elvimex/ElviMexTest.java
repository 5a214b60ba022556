/*
 * Starts the application on fixture files and checks the window title, the Jython panel, the
 * loaded datasets, the parameter list and the Services menu. It then opens the plot frame through
 * the menu and checks that frame's title.
 */
package elvimex;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.util.List;

import javax.swing.JMenu;

import org.junit.Test;

import embed.JythonPanel;
import graph.COutputFrame;
import lantenor.DSEntry;

public class ElviMexTest {
	@Test
	public void startOpensTheDocumentAndPlotOpensAFrame() throws Exception {
		ElviMex app = new ElviMex(Fixtures.files());
		assertSame(app, ElviMex.app);
		assertEquals(cn.appNameStr, app.getTitle());
		assertEquals(1, Fixtures.all(app.getContentPane(), JythonPanel.class).size());

		DatasetManager dsm = app.doc.get_dsm();
		List<DSEntry> datasets = dsm.getDatasets();
		assertEquals("data", datasets.get(0).getName());
		assertArrayEquals(new double[] { 1, 2 }, datasets.get(0).getRows().get(1), 0);
		// data.csv has two columns and grid.txt has three, so only grid counts as two-dimensional.
		assertFalse(dsm.is2D("data"));
		assertTrue(dsm.is2D("grid"));
		assertEquals("[K, L]", app.doc.getParameters().toString());

		String[] items = { "Optimize...", "Sensitivity...", "Plot" };
		JMenu menu = app.getJMenuBar().getMenu(0);
		for (int i = 0; i < 3; i++)
			assertEquals(items[i], menu.getItem(i).getText());
		menu.getItem(2).doClick();
		COutputFrame plot = (COutputFrame) List.of(Frame.getFrames()).stream()
				.filter(f -> f instanceof COutputFrame && f.isShowing()).findFirst().get();
		// A new view has no y variables and the index as x, so the title is an empty name list
		// against Index.
		assertEquals(" vs Index", plot.getTitle());
		plot.dispose();
		app.dispose();
	}
}

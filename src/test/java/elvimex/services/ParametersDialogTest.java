/*
 * Drives the optimize and sensitivity dialogs as a user would: rows are clicked with real mouse
 * events, text is typed into the expression area and tolerance field, and OK is pressed. The tests
 * check that OK stores the settings in the document, that a new dialog shows them again, and when
 * OK is enabled.
 */
package elvimex.services;

import static org.junit.Assert.*;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import elvimex.Document;
import elvimex.Fixtures;
import elvimex.cn;

public class ParametersDialogTest {
	private final Document doc;

	/**
	 * JUnit creates a new instance for each test method, so every test gets its own document and
	 * stored settings.
	 */
	public ParametersDialogTest() throws Exception {
		doc = Fixtures.document();
	}

	/**
	 * Clicks a row of the dialog's parameter list as a user does, with Ctrl to add to the selection.
	 */
	private static void click(ParametersDialog dlg, int row, boolean ctrl) throws Exception {
		// The first JList found is taken to be the parameter list.
		JList list = Fixtures.all(dlg, JList.class).get(0);
		// indexToLocation gives the row's top-left corner, and the events land two pixels inside
		// it.
		java.awt.Point p = list.indexToLocation(row);
		int mods = InputEvent.BUTTON1_DOWN_MASK | (ctrl ? InputEvent.CTRL_DOWN_MASK : 0);
		// Press, release and click go through on the event thread, so the list's own handling
		// updates the selection before the dialog's click listener reads it; with Ctrl the press
		// adds the row instead of replacing the selection.
		SwingUtilities.invokeAndWait(() -> {
			for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED })
				list.dispatchEvent(new MouseEvent(list, id, 0, mods, p.x + 2, p.y + 2, 1, false, MouseEvent.BUTTON1));
		});
	}

	/**
	 * The first text area is taken as the expression and the first text field as the tolerance.
	 */
	private static void type(OptimizeDialog dlg, String expression, String tolerance) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Fixtures.all(dlg, JTextArea.class).get(0).setText(expression);
			Fixtures.all(dlg, JTextField.class).get(0).setText(tolerance);
		});
	}

	private static JButton ok(ParametersDialog dlg) {
		return Fixtures.button(dlg, cn.okStr);
	}

	@Test
	public void optimizeStoresItsSettingsAndShowsThemAgain() throws Exception {
		OptimizeDialog dlg = new OptimizeDialog(doc);
		// Row 0 is selected, then a Ctrl-click adds row 1, giving K and L.
		click(dlg, 0, false);
		click(dlg, 1, true);
		type(dlg, "A*A", "0.001");
		ok(dlg).doClick();
		OptimizeInfo oi = doc.getOptimizeInfo();
		assertEquals("[K, L]", oi.paramSelected.toString());
		assertEquals("A*A", oi.minimizeExpression);
		assertEquals(0.001, oi.tolerance, 0);

		// A fresh dialog must show the stored settings and enable OK without a new click.
		dlg = new OptimizeDialog(doc);
		assertArrayEquals(new int[] { 0, 1 }, Fixtures.all(dlg, JList.class).get(0).getSelectedIndices());
		assertEquals("A*A", Fixtures.all(dlg, JTextArea.class).get(0).getText());
		assertEquals("0.001", Fixtures.all(dlg, JTextField.class).get(0).getText());
		assertTrue(ok(dlg).isEnabled());
	}

	@Test
	public void optimizeOkNeedsParametersExpressionAndPositiveTolerance() throws Exception {
		OptimizeDialog dlg = new OptimizeDialog(doc);
		type(dlg, "A*A", "0.001");
		// With no parameter selected, OK stays disabled even though the expression and tolerance
		// are valid.
		assertFalse(ok(dlg).isEnabled());
		click(dlg, 1, false);
		assertTrue(ok(dlg).isEnabled());
		// Each pair breaks one condition: a blank expression, or a zero, negative or non-numeric
		// tolerance.
		String[][] bad = { { " ", "0.001" }, { "A*A", "0" }, { "A*A", "-1" }, { "A*A", "abc" } };
		for (String[] b : bad) {
			type(dlg, b[0], b[1]);
			assertFalse(b[0] + " " + b[1], ok(dlg).isEnabled());
		}
	}

	@Test
	public void sensitivityStoresItsSelectionAndShowsItAgain() throws Exception {
		SensitivityDialog dlg = new SensitivityDialog(doc);
		assertFalse(ok(dlg).isEnabled());
		// Sensitivity is not type 0, so no tolerance field is added.
		assertTrue(Fixtures.all(dlg, JTextField.class).isEmpty()); // no tolerance row
		click(dlg, 1, false);
		ok(dlg).doClick();
		assertEquals("[L]", doc.getSensitivityInfo().paramSelected.toString());
		// A new dialog reselects row 1 from the stored settings.
		assertArrayEquals(new int[] { 1 }, Fixtures.all(new SensitivityDialog(doc), JList.class).get(0).getSelectedIndices());
	}
}

/*
 * Drives ChooseVariablesDialog against the fixture document's output view by selecting list rows,
 * clicking the arrow and OK buttons, then checking the view, the frame title, the document's
 * modified flag and the enabled flag of each variable row. JUnit builds a new instance per test,
 * so each test starts from a fresh document and view.
 */
package graph;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JList;

import org.junit.Test;

import elvimex.Document;
import elvimex.Fixtures;
import elvimex.VItem;
import elvimex.cn;
import lantenor.SymID;
import lantenor.YVarID;

public class ChooseVariablesDialogTest {
	private final Document doc;
	private final COutputView view;

	public ChooseVariablesDialogTest() throws Exception {
		doc = Fixtures.document();
		view = new COutputView(doc);
		// Kept only for its effect on the view: the first test reads the title back through
		// view.frame.
		new COutputFrame(view);
	}

	/**
	 * The flag is read from the VItem at row i of the variables model; a false flag marks a
	 * variable that is already on a y axis.
	 */
	private boolean enabled(ChooseVariablesDialog dlg, int i) {
		return ((VItem) dlg.getVarsModel().getElementAt(i)).get_enable();
	}

	@Test
	public void okAppliesTheChosenVariablesToTheView() throws Exception {
		ChooseVariablesDialog dlg = new ChooseVariablesDialog(view);
		// The variables list holds the two-column dataset, then A, B and M; the 2D one is left out.
		assertEquals("[data, A, B, M[]]", dlg.getVarsModel().toString());
		JList vars = Fixtures.all(dlg, JList.class).get(0);
		// Rows 1 and 2 are A and B, going by the model's string above.
		vars.setSelectedIndices(new int[] { 1, 2 });
		Fixtures.button(dlg, cn.addArrowStr).doClick();
		assertFalse(enabled(dlg, 1));
		assertFalse(enabled(dlg, 2));
		JComboBox x = Fixtures.all(dlg, JComboBox.class).get(0);
		assertEquals(0, x.getSelectedIndex());
		// Index 0 is preselected; index 1 makes TIME the x variable once OK is clicked.
		x.setSelectedIndex(1);
		Fixtures.button(dlg, cn.okStr).doClick();

		assertEquals("TIME", view.get_xvar().getVarID().get_name());
		assertEquals("A, B vs TIME", view.frame.getTitle());
		assertTrue(((YVarID) view.get_yvars().get(1)).get_show());
		assertTrue(doc.isModified());

		// A new dialog reads its state back from the view: the x choice stays at 1, A stays
		// disabled and M (row 3), never added, stays enabled.
		dlg = new ChooseVariablesDialog(view);
		assertEquals(1, Fixtures.all(dlg, JComboBox.class).get(0).getSelectedIndex());
		assertFalse(enabled(dlg, 1));
		assertTrue(enabled(dlg, 3));
	}

	@Test
	public void removingEnablesAVariableOnlyWhenNoOtherEntryPlotsIt() throws Exception {
		// Two y entries plot the same symbol, one with class -1 and one with s_max, so row 1 may
		// only be enabled after both are removed.
		SymID a = new SymID(doc.getModel(), 3, -1);
		view.set_yvars(new Vector(List.of(new YVarID(a), new YVarID(new SymID(a, SymID.s_max)))));
		ChooseVariablesDialog dlg = new ChooseVariablesDialog(view);
		assertFalse(enabled(dlg, 1));
		JList yAxes = Fixtures.all(dlg, JList.class).get(1);
		yAxes.setSelectedIndex(0);
		Fixtures.button(dlg, cn.removeArrowStr).doClick();
		assertFalse(enabled(dlg, 1));
		// The entry left after the first removal is selected again at index 0.
		yAxes.setSelectedIndex(0);
		Fixtures.button(dlg, cn.removeArrowStr).doClick();
		assertTrue(enabled(dlg, 1));
		assertEquals(0, yAxes.getModel().getSize());
	}
}

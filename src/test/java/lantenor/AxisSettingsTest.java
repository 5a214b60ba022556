/*
 * Drives axis_settings_dlg on the fixture view and checks what its OK and Enter store in the
 * view's Plot, which errors it reports through Fixtures.messages, and how the frame's Zoom out
 * button resets the plot. The first four text fields are the x and y minimum and maximum, field 4
 * the title and field 5 the x label.
 */
package lantenor;

import static org.junit.Assert.*;

import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import elvimex.Fixtures;
import elvimex.cn;
import graph.COutputFrame;
import graph.COutputView;

public class AxisSettingsTest {
	private final COutputView view;
	private final COutputFrame frame;
	private final axis_settings_dlg dlg;
	private final List<JTextField> fields;

	public AxisSettingsTest() throws Exception {
		view = new COutputView(Fixtures.document());
		frame = new COutputFrame(view);
		dlg = new axis_settings_dlg(0, view);
		fields = Fixtures.all(dlg, JTextField.class);
		dlg.setVisible(true);
		// Cleared after setup so the assertions count only the messages the test itself causes.
		Fixtures.messages.clear();
	}

	@After
	public void close() {
		dlg.dispose();
	}

	/**
	 * Needs at least four texts, or indexing texts throws ArrayIndexOutOfBoundsException.
	 */
	private void scales(String... texts) {
		for (int i = 0; i < 4; i++)
			fields.get(i).setText(texts[i]);
	}

	@Test
	public void okStoresScalesAndLabelsAndZoomOutRestoresAutomatic() {
		// The checkbox starts checked; one click turns automatic scaling off.
		Fixtures.all(dlg, JCheckBox.class).get(0).doClick();
		scales("0", "10", "-1", "1");
		fields.get(4).setText("Oscillator");
		fields.get(5).setText("time");
		fields.get(6).postActionEvent(); // Enter in a field acts as OK
		Plot p = view.plot;
		assertFalse(dlg.isVisible());
		assertFalse(p.automatic);
		assertEquals(10, p.xmax, 0);
		assertEquals(-1, p.ymin, 0);
		assertEquals("Oscillator", p.title);
		assertEquals("time", p.xlabel);

		// Zoom out switches the plot back to automatic and then disables itself.
		Fixtures.button(frame, "Zoom out").doClick();
		assertTrue(p.automatic);
		assertFalse(Fixtures.button(frame, "Zoom out").isEnabled());
	}

	@Test
	public void badScalesKeepTheDialogOpenUnlessAutomatic() {
		JCheckBox automatic = Fixtures.all(dlg, JCheckBox.class).get(0);
		// Equal x bounds give the first error once automatic is off and OK is pressed.
		scales("5", "5", "0", "1");
		automatic.doClick();
		Fixtures.button(dlg, cn.okStr).doClick();
		scales("0", "1", "0", "abc");
		Fixtures.button(dlg, cn.okStr).doClick();
		assertEquals(List.of("X minimum must be below X maximum.", "Y maximum must be a number."), Fixtures.messages);
		// Both failed OKs leave the dialog open, automatic still on and x maximum at 1.
		assertTrue(dlg.isVisible());
		assertTrue(view.plot.automatic);
		assertEquals(1, view.plot.xmax, 0);

		automatic.doClick();
		// With automatic checked again, OK closes the dialog and adds no message, though the y
		// maximum is still "abc".
		Fixtures.button(dlg, cn.okStr).doClick();
		assertFalse(dlg.isVisible());
		assertEquals(2, Fixtures.messages.size());
	}
}

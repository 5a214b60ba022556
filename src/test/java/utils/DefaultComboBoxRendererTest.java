/*
 * Checks the text, colour and font that DefaultComboBoxRenderer gives to drop-down rows and to the
 * closed box's value, in styled and plain mode.
 */
package utils;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.Test;

public class DefaultComboBoxRendererTest {
	private final JComboBox<String> box = new JComboBox<>(new String[] { "alpha", "beta", "gamma" });
	private final DefaultComboBoxRenderer renderer = new DefaultComboBoxRenderer();
	private final JList<String> list = new JList<>();

	/**
	 * Index -1 is the closed combo box's own display; selection and focus are always passed as
	 * false.
	 */
	private JLabel render(String value, int index) {
		return (JLabel) renderer.getListCellRendererComponent(list, value, index, false, false);
	}

	@Test
	public void styledMarksTheSelectedRowAndANonDefaultChoice() {
		// Linking the box lets the renderer compare each row with the box's current selection.
		renderer.setComboBox(box);
		box.setSelectedIndex(1);
		// The selected row gets a check mark prefix; the others get six spaces of padding.
		assertEquals("  \u2713 \u2006beta", render("beta", 1).getText());
		JLabel row = render("alpha", 0);
		assertEquals("      alpha", row.getText());
		// Row 0 is drawn blue and row 2 black.
		assertEquals(Color.BLUE, row.getForeground());
		assertEquals(Color.BLACK, render("gamma", 2).getForeground());

		// With a choice other than row 0 selected, the closed display gets a "* " prefix and turns
		// italic.
		JLabel closed = render("beta", -1);
		assertEquals("* beta", closed.getText());
		assertTrue((closed.getFont().getStyle() & Font.ITALIC) != 0);

		// Selecting row 0 brings the closed display back to plain text and a non-italic font.
		box.setSelectedIndex(0);
		closed = render("alpha", -1);
		assertEquals("alpha", closed.getText());
		assertFalse((closed.getFont().getStyle() & Font.ITALIC) != 0);
	}

	@Test
	public void plainIndentsOnlyDropDownRows() {
		// In plain mode the closed display shows the value without its leading blanks, while a
		// drop-down row gains one space.
		renderer.setStyled(false);
		assertEquals("alpha", render("  alpha", -1).getText());
		assertEquals("   alpha", render("  alpha", 0).getText());
	}
}

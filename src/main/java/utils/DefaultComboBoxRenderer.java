/*
 * Renders combo box entries so the open list shows a check mark beside the selected entry and
 * colors the default entry apart, while the closed box adds a star and italics when the selection
 * differs from the default index. When styling is off, list rows only get a small indent.
 */
package utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;

public class DefaultComboBoxRenderer extends DefaultListCellRenderer {

	private  int defaultIndex = 0;

	private  Color defaultColor = Color.BLUE;
	private  Color otherColor = Color.BLACK;

	private JComboBox jb;
	private boolean styled = true;

	public void setDefaultColor(Color c) {
		defaultColor = c;
	}

	public void setOtherColor(Color c) {
		otherColor = c;
	}

	public void setDefaultIndex(int i) {
		defaultIndex = i;
	}
	
	public void setComboBox(JComboBox jb) {
		this.jb = jb;
	}

	public void setStyled(boolean b) {
		styled = b;

	}
	
	public boolean getStyled() {
		return styled;
	}

	@Override
	public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {

		String check = "  \u2713 \u2006";
		String space = "      ";
		String star = "* ";
		String halfspace = "   ";

		JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

		if (value == null)
			return label;

		if (!styled) {

			String text = label.getText().stripLeading();

			if (index >= 0)
				text = halfspace + text;

			label.setText(text);

			return label;

		}

		// Styled rendering reads the selection from the box given to setComboBox, so that must be
		// set first.
		int selectedIndex = jb.getSelectedIndex();
		String text = label.getText();

		// Index -1 is the closed box's own display, so list prefixes are removed here.
		if (index < 0) { // not in drop down

			if (text.startsWith(check))
				text = text.substring(check.length()); // strip check mark

			if (text.startsWith(space))
				text = text.substring(space.length()); // strip space

			// With default index 0 and selection 2, "Item" shows as "* Item" in italics.
			if (selectedIndex != defaultIndex) { // mark a non-default selection
				if (!text.startsWith(star))
					text = star + text;
				label.setText(text);
				label.setFont(label.getFont().deriveFont(Font.ITALIC));
			}
		} else { // in drop down
			if (text.startsWith(check) && index != selectedIndex) // strip checkmark if not selected
				text = text.substring(check.length());

			// Unselected rows get six spaces so their text lines up with the check-marked row.
			label.setText(index == selectedIndex ? check + text : space + text);

			label.setForeground(index == defaultIndex ? defaultColor : otherColor);

		}

		return label;
	}

}

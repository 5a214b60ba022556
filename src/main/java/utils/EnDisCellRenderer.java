/*
 * Renders a list cell the default way, then disables the returned component for a VItem whose
 * enable flag is off so that it draws greyed; any other value draws as usual.
 */
package utils;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import elvimex.VItem;

/**
 * Draws a disabled item greyed.
 */
public class EnDisCellRenderer extends DefaultListCellRenderer {
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (value instanceof VItem && !((VItem) value).get_enable())
			c.setEnabled(false);
		return c;
	}
}

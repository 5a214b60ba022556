package utils;

import javax.swing.DefaultListModel;
import javax.swing.JList;

import elvimex.VItem;

/**
 * A list model of items that can be enabled or disabled.
 */
public class EnDisListModel extends DefaultListModel {
	/**
	 * Counts the list's selected items that are enabled.
	 */
	public int countSelectedIndices(JList list) {
		int n = 0;
		for (int i : list.getSelectedIndices())
			if (((VItem) getElementAt(i)).get_enable())
				n++;
		return n;
	}
}

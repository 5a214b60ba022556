/*
 * Panel of three text fields for the plot's title, x label and y label, filled from the view's
 * Plot when it is built. Pressing Enter in any field asks the owning dialog to finish as OK. The
 * Plot changes only when OnOK copies all three texts back, which always succeeds.
 */
package lantenor;

import graph.COutputView;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The labels tab: the plot's title and its axis labels.
 */
public class AxisLabels extends JPanel {
	private final Plot plot;
	private final JTextField title, xlabel, ylabel;

	public AxisLabels(COutputView view, OkCancelDialog dlg) {
		super(new GridLayout(3, 2, 5, 5));
		plot = view.plot;
		title = field("Title:", plot.title, dlg);
		xlabel = field("X label:", plot.xlabel, dlg);
		ylabel = field("Y label:", plot.ylabel, dlg);
	}

	private JTextField field(String label, String text, OkCancelDialog dlg) {
		JTextField f = new JTextField(text);
		// Enter ends the whole dialog as OK, not just this tab.
		f.addActionListener(e -> dlg.OnOK());
		add(new JLabel(label));
		add(f);
		return f;
	}

	public boolean OnOK() {
		plot.title = title.getText();
		plot.xlabel = xlabel.getText();
		plot.ylabel = ylabel.getText();
		return true;
	}
}

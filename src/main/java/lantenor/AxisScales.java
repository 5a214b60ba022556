package lantenor;

import graph.COutputView;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import elvimex.cn;

/**
 * The scales tab: automatic scaling, or the x and y ranges set by hand.
 */
public class AxisScales extends JPanel {
	private static final String[] names = { "X minimum", "X maximum", "Y minimum", "Y maximum" };
	private final Plot plot;
	private final JCheckBox automatic = new JCheckBox("Automatic");
	private final JTextField[] fields = new JTextField[4];
	private final double[] values = new double[4];

	public AxisScales(COutputView view, OkCancelDialog dlg) {
		super(new GridLayout(5, 2, 5, 5));
		plot = view.plot;
		automatic.setSelected(plot.automatic);
		add(automatic);
		add(new JLabel());
		double[] v = { plot.xmin, plot.xmax, plot.ymin, plot.ymax };
		for (int i = 0; i < 4; i++) {
			fields[i] = new JTextField("" + v[i]);
			fields[i].addActionListener(e -> dlg.OnOK());
			add(new JLabel(names[i] + ":"));
			add(fields[i]);
		}
	}

	/**
	 * Unless scaling is automatic, each field must hold a number and each minimum must be below its
	 * maximum; otherwise a message says which and false is returned.
	 */
	public boolean OnKillActive() {
		if (automatic.isSelected())
			return true;
		for (int i = 0; i < 4; i++) {
			try {
				values[i] = Double.parseDouble(fields[i].getText().trim());
			} catch (NumberFormatException e) {
				return fail(names[i] + " must be a number.");
			}
		}
		for (int i = 0; i < 4; i += 2) {
			if (values[i] >= values[i + 1])
				return fail(names[i] + " must be below " + names[i + 1] + ".");
		}
		return true;
	}

	private boolean fail(String msg) {
		JOptionPane.showMessageDialog(this, msg, cn.axisSettingsStr, JOptionPane.WARNING_MESSAGE);
		return false;
	}

	public boolean OnOK() {
		if (!OnKillActive())
			return false;
		plot.automatic = automatic.isSelected();
		if (!plot.automatic) {
			plot.xmin = values[0];
			plot.xmax = values[1];
			plot.ymin = values[2];
			plot.ymax = values[3];
		}
		return true;
	}
}

package graph;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import elvimex.ElviMex;
import lantenor.YVarID;
import lantenor.axis_settings_dlg;

/**
 * A window holding one output view, with buttons for its variables and axes.
 */
public class COutputFrame extends JFrame {
	private final COutputView view;
	private final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
	private final JButton zoomOut;

	public COutputFrame(COutputView view) {
		this.view = view;
		view.frame = this;
		button("Variables...", e -> {
			try {
				ElviMex.showDialog(new ChooseVariablesDialog(view));
			} catch (Exception ex) {
				ElviMex.app.debug.report(ex);
			}
		});
		button("Axes...", e -> ElviMex.showDialog(new axis_settings_dlg(0, view)));
		zoomOut = button("Zoom out", e -> {
			view.plot.automatic = true;
			view.invalidate(2);
			update_zoomout();
		});
		add(buttons, BorderLayout.NORTH);
		add(view, BorderLayout.CENTER);
		update_caption();
		update_zoomout();
	}

	private JButton button(String text, ActionListener action) {
		JButton b = new JButton(text);
		b.addActionListener(action);
		buttons.add(b);
		return b;
	}

	/**
	 * Titles the frame with the y variables against the x variable.
	 */
	public void update_caption() {
		StringBuilder names = new StringBuilder();
		for (Object y : view.get_yvars())
			names.append(names.length() > 0 ? ", " : "").append(((YVarID) y).get_name());
		setTitle(names + " vs " + view.get_xvar().getVarID().get_name());
	}

	/**
	 * Zoom out is enabled only while the scales are set by hand.
	 */
	public void update_zoomout() {
		zoomOut.setEnabled(!view.plot.automatic);
	}
}

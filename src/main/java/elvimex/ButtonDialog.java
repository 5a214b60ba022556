package elvimex;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * A dialog with a right-aligned row of buttons at the bottom.
 */
public class ButtonDialog extends JDialog {
	private final JPanel buttonRow = new JPanel(new FlowLayout(FlowLayout.RIGHT));

	public ButtonDialog(Frame owner, String title) {
		super(owner, title);
	}

	/**
	 * The row is added again on each call, so it stays in place when a subclass has replaced the
	 * content pane's layout.
	 */
	public void addButton(JButton button) {
		buttonRow.add(button);
		getContentPane().add(buttonRow, BorderLayout.SOUTH);
	}
}

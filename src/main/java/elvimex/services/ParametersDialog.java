/*
 * Base for modal dialogs that pick document parameters from a multi-select list. A subclass sets
 * mouseAdapter, then calls jbInit to lay out the list, the optional tolerance row and OK and
 * Cancel, then initControls to fill the list; it also supplies the check that enables OK and the
 * OK action. Each mouse click in the list rebuilds paramSelected from the list's selection and
 * reruns that check, while type 0 adds a tolerance field that is validated when it loses focus.
 */
package elvimex.services;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

import elvimex.ButtonDialog;
import elvimex.Document;
import elvimex.ElviMex;
import elvimex.OptParm;
import elvimex.cn;

/**
 * Modal dialog for choosing model parameters. Type 0 also shows a tolerance field.
 */
public abstract class ParametersDialog extends ButtonDialog {
	protected Document doc;
	protected boolean ok;
	protected MouseAdapter mouseAdapter;
	protected JPanel panelDialog = new JPanel(new BorderLayout());
	protected JLabel jLabelTolerance = new JLabel();
	protected JTextField jTextFieldTolerance = new JTextField();
	protected JButton jButtonOK = new JButton(cn.okStr);
	protected JButton jButtonCancel = new JButton(cn.cancelStr);
	protected JList<OptParm> jListParameters = new JList<>();
	protected Vector<OptParm> paramSelected = new Vector<>();
	private final int type;

	public ParametersDialog(Document doc, String title, int type) {
		super(ElviMex.app, title);
		// Being modal, showDialog's setVisible blocks until OK or Cancel disposes the dialog.
		setModal(true);
		this.doc = doc;
		this.type = type;
	}

	protected void jbInit() throws Exception {
		jListParameters.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// Registers whatever adapter is held at this point, so mouseAdapter has to be assigned
		// before jbInit or clicks never update the selection.
		jListParameters.addMouseListener(mouseAdapter);
		panelDialog.add(new JScrollPane(jListParameters), BorderLayout.CENTER);
		// Only type 0 adds the tolerance row; for other types the field is created but never
		// placed in the dialog.
		if (type == 0) {
			JPanel tolerancePanel = new JPanel(new BorderLayout(5, 5));
			jLabelTolerance.setLabelFor(jTextFieldTolerance);
			tolerancePanel.add(jLabelTolerance, BorderLayout.WEST);
			tolerancePanel.add(jTextFieldTolerance, BorderLayout.CENTER);
			panelDialog.add(tolerancePanel, BorderLayout.NORTH);
		}
		jButtonOK.addActionListener(this::jButtonOK_actionPerformed);
		jButtonCancel.addActionListener(this::jButtonCancel_actionPerformed);
		// Every caret move calls the hook, which is empty here, so a subclass can override it to
		// recheck input as it is typed.
		jTextFieldTolerance.addCaretListener(e -> jTextFieldTolerance_caretUpdate());
		jTextFieldTolerance.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				checkPositiveValue(jTextFieldTolerance, cn.toleranceStr, 0.001);
			}
		});
		// OK is added before Cancel, so it sits to the left of Cancel in the right-aligned row.
		addButton(jButtonOK);
		addButton(jButtonCancel);
	}

	/**
	 * Fills the list with the document's parameters and clears the selection.
	 */
	protected void initControls() throws Exception {
		DefaultListModel<OptParm> model = new DefaultListModel<>();
		// Without a document the list stays empty.
		if (doc != null)
			model.addAll(doc.getParameters());
		jListParameters.setModel(model);
		// The selection is reset here, so restoring stored settings with addParameter has to come
		// after this call.
		paramSelected.clear();
	}

	protected void addParameter(OptParm p) {
		// OptParm does not override equals, so indexOf finds only the very object the document
		// handed out. A parameter missing from the list is still added to paramSelected but is not
		// shown as selected.
		int i = ((DefaultListModel<OptParm>) jListParameters.getModel()).indexOf(p);
		if (i >= 0)
			jListParameters.addSelectionInterval(i, i);
		paramSelected.add(p);
	}

	/**
	 * Replaces paramSelected with the selected values in list order, then lets the subclass enable
	 * or disable OK; the adapter passes a null event.
	 */
	void jListParameters_valueChanged(ListSelectionEvent e) {
		paramSelected.clear();
		paramSelected.addAll(jListParameters.getSelectedValuesList());
		checkParametersOK();
	}

	protected abstract void checkParametersOK();

	abstract void jButtonOK_actionPerformed(ActionEvent e);

	void jButtonCancel_actionPerformed(ActionEvent e) {
		dispose();
	}

	void jTextFieldTolerance_caretUpdate() {
	}

	abstract void checkPositiveValue(JTextField jtf, String name, double def);

	/**
	 * mouseClicked comes after the press that changed the list's selection, so the selection it
	 * reads is current; keyboard selection changes do not go through here.
	 */
	protected class ParametersMouseAdapter extends MouseAdapter {
		public void mouseClicked(MouseEvent e) {
			jListParameters_valueChanged(null);
		}
	}
}

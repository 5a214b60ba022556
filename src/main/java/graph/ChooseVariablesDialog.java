/*
 * Lets the user pick the x-axis variable and the y-axis series for a COutputView, and writes both
 * back to the view on OK. The left list holds candidate series as VItems, non-2D datasets first
 * and then displayable user variables; a candidate's enable flag shows whether it is still free.
 * The right list holds YItems, and each one remembers the left-list index it came from. OnAdd
 * moves free candidates to the right and disables them, while OnRemove deletes right-hand rows and
 * re-enables their source unless another row still plots the same symbol.
 */
package graph;

import JEngine.Model;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

import elvimex.ButtonDialog;
import elvimex.DatasetManager;
import elvimex.Document;
import elvimex.ElviMex;
import elvimex.VItem;
import elvimex.YItem;
import elvimex.cn;

import lantenor.DSEntry;
import lantenor.DatID;
import lantenor.IdxID;
import lantenor.SymID;
import lantenor.XItem;
import lantenor.XVarID;
import lantenor.YVarID;

import utils.EnDisCellRenderer;
import utils.EnDisListModel;

public class ChooseVariablesDialog extends ButtonDialog implements ActionListener {
	private final COutputView view;
	private final Model mdl;
	private final Document doc;
	private final ElviMex app = ElviMex.app;

	private final JPanel mainPanel = new JPanel();
	// BEGIN: BUTTONS _________________________
	private final JButton okButton = new JButton();
	private final JButton cancelButton = new JButton();
	// END: BUTTONS __________________________
	// BEGIN: LISTS ___________________________
	// BEGIN: LEFT LIST [ VARIABLES ]
	private final JPanel listPanel = new JPanel();
	private final JButton addBtn = new JButton(cn.addArrowStr);
	private final JButton remove = new JButton(cn.removeArrowStr);
	private final JScrollPane jScrollPane1 = new JScrollPane();
	/**
	 * Candidates; a VItem whose enable flag is false is already on the y-axis list and cannot be
	 * added again.
	 */
	private final EnDisListModel varsModel = new EnDisListModel();
	private final JList vars = new JList(varsModel);
	// END: LEFT LIST [ VARIABLES ]
	// BEGIN: RIGHT LIST [ Y-AXES ]
	private final JScrollPane jScrollPane2 = new JScrollPane();
	/**
	 * Chosen series in display order; each YItem keeps the vars index it came from, or -1 when no
	 * candidate matched it.
	 */
	private final EnDisListModel y_axesModel = new EnDisListModel();
	private final JList y_axes = new JList(y_axesModel);
	private final JLabel disabledVariablesLabel = new JLabel();
	private final JLabel enabledVariablesLabel = new JLabel();
	private final JPanel leftPanel = new JPanel();
	private final JPanel rightPanel = new JPanel();
	// END: RIGHT LIST [ Y-AXES ]
	// BEGIN: X-AXIS ___________________________
	private final JPanel xAxisPanel = new JPanel();
	private final JComboBox x_axis = new JComboBox();
	private final JLabel xAxisVariableLabel = new JLabel("X-Axis");
	private final JPanel checkPanel = new JPanel();
	private final JCheckBox right = new JCheckBox(cn.rightaxesStr);
	private final JCheckBox visible = new JCheckBox("Visible");
	/**
	 * One adapter serves both lists and tells them apart by event source.
	 */
	private final MyMouseAdapter mouseAdapter = new MyMouseAdapter();

	public ChooseVariablesDialog(COutputView view) throws HeadlessException, Exception {
		super(ElviMex.app, cn.chooseVariablesStr);
		this.view = view;
		this.doc = view.doc;
		this.mdl = doc.getModel();
		// view, doc and mdl must be set before jbInit, because init_xvars inside it reads the
		// model and the view's current x variable; the y lists are filled only afterwards.
		jbInit();
		init_yvars(view.get_yvars());
	}

	class ComboBoxRenderer extends JLabel implements ListCellRenderer {

		public ComboBoxRenderer() {
			setOpaque(true);
			setHorizontalAlignment(CENTER);
			setVerticalAlignment(CENTER);
		}

		@Override
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
				boolean cellHasFocus) {
			XItem item = (XItem) value;
			String name = item.get_label();

			if (isSelected) {
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
			} else {
				setBackground(list.getBackground());
				setForeground(list.getForeground());
			}
			setText(name);
			return this;
		}

	}

	/**
	 * The index entry goes first and stays selected unless a symbol equal to the view's current x
	 * variable turns up. A symbol qualifies if it is the TIME system symbol, any user symbol, or a
	 * displayable variable with zero dimensions.
	 */
	private void init_xvars() {
		x_axis.addItem(new XItem(new IdxID()));
		x_axis.setSelectedIndex(0);
		int timeIdx = mdl.findsyssym("TIME");
		for (int symIdx = 0; symIdx < mdl.countsym(); symIdx++) {
			int numdims = mdl.getndim(symIdx);
			if (symIdx == timeIdx || mdl.isusersym(symIdx) || (mdl.isvar(symIdx) && numdims == 0 && mdl.isdisplay(symIdx))) {
				SymID symid = new SymID(mdl, symIdx);
				XItem xitem = new XItem(symid);
				x_axis.addItem(xitem);
				XVarID xvar = view.get_xvar();
				if (symid.equals(xvar.getVarID())) {
					x_axis.setSelectedItem(xitem);
				}
			}
		}
	}
	
	/**
	 * Returns another row that plots the same symbol as row i, or -1 if none does or row i has no
	 * SymID. For j up to i, k = i - j counts down to 0, and for j above i, k = j counts up, so
	 * every other row is visited; for example, i = 2 with 5 rows visits 1, 0, 3, 4.
	 */
	private int same_var(int i) {
		YItem yitem = (YItem) y_axesModel.getElementAt(i);
		YVarID yvarid = yitem.getYVarID();
		SymID s = yvarid.get_SymID();
		if (s != null) {
			for (int j = 1; j < y_axesModel.size(); j++) {
				int k = j > i ? j : i - j;
				YItem yi = (YItem) y_axesModel.getElementAt(k);
				YVarID yv = yi.getYVarID();
				SymID t = yv.get_SymID();
				if (t != null && t.get_sym() == s.get_sym()) 
					return k;
			}
		}
		return -1;
	}

	private void OnRemove() {
		int i;
		// getSelectedIndex gives the lowest selected row, and deleting it shifts the rest up, so
		// each pass removes one selected row and the loop ends once none are left.
		while ((i = y_axes.getSelectedIndex()) >= 0) {
			YItem y = (YItem) y_axes.getSelectedValue();
			// The source is freed only if the row came from a known candidate and no other row
			// still plots the same symbol; a row stored with index -1 frees nothing.
			if (y.get_idx() >= 0 && same_var(i) < 0) {
				VItem vitem = (VItem) varsModel.getElementAt(y.get_idx());
				vitem.set_enable(true);
				vars.setSelectedIndex(y.get_idx());
				OnSelectVariable();
			}
			y_axesModel.removeElementAt(i);
			OnSelectYAxes();
		}
		vars.requestFocusInWindow();
	}

	private void OnAdd() {
		int i;
		// Takes the lowest selected candidate on each pass and deselects it afterwards, which ends
		// the loop; disabled candidates are only deselected, so a mixed selection adds just the
		// free ones.
		while ((i = vars.getSelectedIndex()) >= 0) {
			VItem v = (VItem) vars.getSelectedValue();

			if (v != null && v.get_enable()) {
				YVarID yvarid = new YVarID(v.xvar);
				yvarid.set_show(true); // YES SHOW ON THE GRAPH THE EXPRESSION SELECTED...
				// Storing i lets OnRemove later find and re-enable this candidate.
				YItem y = new YItem(yvarid, i);
				y_axesModel.addElement(y);
				y_axes.setSelectedValue(y, false);
				v.set_enable(false);
				OnSelectVariable();
				OnSelectYAxes();
				y_axes.repaint();
				vars.repaint();
			}

			if (v != null)
				vars.removeSelectionInterval(i, i);
		}
	}

	private void OnSelectVariable() {
		VItem i = (VItem) vars.getSelectedValue();
		// Add is offered only when the first selected candidate is still free.
		addBtn.setEnabled(i != null && i.get_enable());
	}

	private void OnSelectYAxes() {
		YItem y = (YItem) y_axes.getSelectedValue();
		boolean e = (y != null);
		// Remove and both check boxes need a selected row. The boxes first show the row's own
		// settings, then those of the view's series with the same name if one exists; setSelected
		// raises no action event, so OnVisible and OnRight do not run here.
		remove.setEnabled(e);
		visible.setEnabled(e);
		right.setEnabled(e);
		YVarID yvarid;
		if (e) {
			YVarID yid = y.getYVarID();

			String name = yid.get_name();
			Vector yvars = view.get_yvars();
			yvarid = null;
			for (int i = 0; i < yvars.size(); i++) {
				if (((YVarID) yvars.elementAt(i)).get_name().equals(name)) {
					yvarid = (YVarID) yvars.elementAt(i);
					break;
				}
			}

			visible.setSelected(yid.get_show());
		
			right.setSelected(yid.get_y2axis());
			if (yvarid == null) {
				return;
			}
		
			visible.setSelected(yvarid.get_show());
			right.setSelected(yvarid.get_y2axis());
		}

	}

	/**
	 * The candidate order, datasets then user variables, fixes the indices that YItems store, so
	 * it must be complete before the y rows are built.
	 */
	private void init_yvars(Vector yv) {
		// First add datasets
		DatasetManager dsm = doc.get_dsm();
		Vector datasets = dsm.getDatasets();
		for (int i = 0; i < datasets.size(); i++) {
			DSEntry ds = (DSEntry) datasets.elementAt(i);
			if (dsm.is2D(ds.getName()))
				continue;
			DatID datid = new DatID(dsm, ds.getName());
			VItem vitem = new VItem(datid);
			varsModel.addElement(vitem);
		}

		Model mdl = doc.getModel();
		for (int i = 0; i < mdl.countsym(); i++) {
			if (mdl.isusersym(i) && mdl.isvar(i) && mdl.isdisplay(i)) {
				SymID symid = new SymID(mdl, i);
				VItem vitem = new VItem(symid);
				varsModel.addElement(vitem);
			}
		}
		if (yv != null) {
			// Each series already on the view is matched against the candidates from the end of
			// the list; a match is disabled and i keeps its index, otherwise i ends at -1. With 3
			// candidates and a match at index 1, i stops at 1.
			for (int k = 0; k != yv.size(); k++) {
				YVarID y = (YVarID) yv.elementAt(k);
					int i = varsModel.size();
					while (--i >= 0) {
						VItem v = (VItem) varsModel.getElementAt(i);
						if (y.match(v.xvar)) {
							v.set_enable(false);
							break;
						}
					}
					YItem tmp = new YItem(y, i);
					tmp.yvarid.set_show(y.get_show());
					tmp.yvarid.set_y2axis(y.get_y2axis());
					
					y_axesModel.addElement(tmp);
			}
		}
	}

	/**
	 * Collects each row's YVarID in list order; the result is empty when no rows remain.
	 */
	public Vector validateMe() {
		Vector<YVarID> yv = new Vector();
		for (int i = 0; i < y_axesModel.size(); i++) {
			YItem y = (YItem) y_axesModel.getElementAt(i);
			yv.addElement(y.yvarid);
		}

		return (yv);
	}

	void OnOK() {
		Vector yv = validateMe();
		if (yv != null) {
			XItem xitem = (XItem) x_axis.getSelectedItem();
			// Both axes are replaced on the view before it is invalidated, its caption refreshed
			// and the document marked modified.
			view.set_xvar(xitem.xvar);
			view.set_yvars(yv);
			view.invalidate(1);

			view.frame.update_caption();
			doc.SetModifiedFlag();
			view.validate();
		}
	}

	public void actionPerformed(ActionEvent ae) {
		try {
			if (ae.getSource() == okButton) {
				// dispose follows OnOK in the same try, so if OnOK throws, the exception is
				// reported and the dialog stays open.
				OnOK();
				dispose();
			} else if (ae.getSource() == cancelButton) {
				dispose();
			}
		} catch (Exception ex) {
			app.debug.report(ex);
		}
	}

	private void jbInit() throws Exception {
		getContentPane().setSize(450, 300);
		getContentPane().setPreferredSize(new Dimension(450, 300));
		setModal(true);
		getContentPane().setLayout(new BorderLayout());
		okButton.setText(cn.okStr);
		okButton.addActionListener(this);
		cancelButton.setText(cn.cancelStr);
		cancelButton.addActionListener(this);
		addButton(okButton);
		addButton(cancelButton);

		listPanel.setLayout(new GridBagLayout());
		disabledVariablesLabel.setText("Variables:");
		enabledVariablesLabel.setText("Y-Axes:");

		init_xvars();

		ComboBoxRenderer renderer = new ComboBoxRenderer();
		renderer.setPreferredSize(new Dimension(120, 23));
		x_axis.setRenderer(renderer);
		x_axis.setMaximumRowCount(10);
		x_axis.setBounds(new Rectangle(76, 0, 118, 23));

		x_axis.addItemListener(e -> {
		});

		Dimension btnDim = new Dimension(100, 23);
		addBtn.setPreferredSize(btnDim);
		addBtn.addActionListener(e -> OnAdd());

		remove.setPreferredSize(btnDim);
		remove.addActionListener(e -> OnRemove());

		y_axes.addListSelectionListener(e -> OnSelectYAxes());

		vars.addListSelectionListener(e -> OnSelectVariable());

		vars.addMouseListener(mouseAdapter);
		y_axes.addMouseListener(mouseAdapter);

		// Both lists allow several intervals, which is why OnAdd and OnRemove loop over the
		// selection.
		y_axes.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		vars.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		vars.setCellRenderer(new EnDisCellRenderer());
		mainPanel.setLayout(new BorderLayout());
		mainPanel.add(listPanel, BorderLayout.CENTER);
		mainPanel.add(xAxisPanel, BorderLayout.SOUTH);

		getContentPane().add(mainPanel, BorderLayout.CENTER);
		
		JPanel buttonPanel = new JPanel(new GridBagLayout());
		buttonPanel.add(addBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
				GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
		buttonPanel.add(remove, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
				GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));

		// Three columns: candidates (weightx 4), buttons (0) and y-axes (1), so extra width goes
		// to the left list four times as much as to the right.
		listPanel.add(disabledVariablesLabel, new GridBagConstraints(0, 0, 1, 1, 4.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, new Insets(2, 5, 2, 0), 0, 0));
		listPanel.add(leftPanel, new GridBagConstraints(0, 1, 1, 1, 4.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(2, 5, 25, 0), 0, 0));

		listPanel.add(buttonPanel, new GridBagConstraints(1, 1, 1, 2, 0.0, 1.0, GridBagConstraints.NORTH,
				GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));

		listPanel.add(enabledVariablesLabel, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, new Insets(0, 5, 2, 5), 0, 0));
		listPanel.add(rightPanel, new GridBagConstraints(2, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 5, 2, 5), 0, 0));

		right.setEnabled(false);
		right.addActionListener(e -> OnRight());

		visible.setEnabled(false);
		visible.addActionListener(e -> OnVisible());

		checkPanel.setLayout(new BorderLayout());
		checkPanel.add(visible, BorderLayout.WEST);
		checkPanel.add(right, BorderLayout.EAST);

		xAxisPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		xAxisPanel.add(xAxisVariableLabel);
		xAxisPanel.add(x_axis);
		jScrollPane1.getViewport().add(vars, null);
		jScrollPane2.getViewport().add(y_axes, null);
		leftPanel.setLayout(new BorderLayout());
		leftPanel.add(jScrollPane1, BorderLayout.CENTER);
		rightPanel.setLayout(new BorderLayout());
		rightPanel.add(jScrollPane2, BorderLayout.CENTER);
		rightPanel.add(checkPanel, BorderLayout.SOUTH);

		// pack sizes the dialog from the preferred sizes above; init then sets the buttons while
		// both lists are still empty.
		pack();
		init();
	}

	void listVars_valueChanged(ListSelectionEvent e) {
		init();
	}

	void init() {
		// Sets Add and Remove from the selection counts alone, without OnSelectVariable's check
		// that the candidate is free; it runs after every click in either list.
		int countVariablesSelected = varsModel.countSelectedIndices(vars);
		addBtn.setEnabled(countVariablesSelected > 0);
		vars.repaint();
		int[] listYAxesSelected = y_axes.getSelectedIndices();
		remove.setEnabled(listYAxesSelected.length > 0);
	}

	class MyMouseAdapter extends MouseAdapter {
		public void mouseClicked(MouseEvent e) {
			// A double click adds from the left list or removes from the right; every click then
			// refreshes the buttons through init.
			if (e.getClickCount() == 2) {
				if (e.getSource() == vars) {
					OnAdd();
				} else if (e.getSource() == y_axes) {
					OnRemove();
				}
			} else if (e.getSource() == vars || e.getSource() == y_axes) {

			}
			
			init();
		}
	}

	/**
	 * Applies the Visible box to the selected row and, when found, to the view's series of the
	 * same name; these writes happen on the click, not on OK.
	 */
	void OnVisible() {
		YItem y = (YItem) y_axes.getSelectedValue();
		if (y != null) {
			YVarID yid = y.getYVarID();
			String name = yid.get_name();
			Vector yvars = view.get_yvars();
			YVarID yvarid = null;
			for (int i = 0; i < yvars.size(); i++) {
				if (((YVarID) yvars.elementAt(i)).get_name().equals(name)) {
					yvarid = (YVarID) yvars.elementAt(i);
					break;
				}
			}
			yid.set_show(visible.isSelected());
			if (yvarid != null) {
				yvarid.set_show(visible.isSelected());
				y.yvarid.set_show(visible.isSelected());
			}
		}
	}

	/**
	 * Works like OnVisible for the right-axis flag: the row's YVarID is always updated, the view's
	 * series of the same name only when one is found.
	 */
	void OnRight() {
		YItem y = (YItem) y_axes.getSelectedValue();
		if (y != null) {
			YVarID yid = y.getYVarID();
			String name = yid.get_name();
			Vector yvars = view.get_yvars();
			YVarID yvarid = null;
			for (int i = 0; i < yvars.size(); i++) {
				if (((YVarID) yvars.elementAt(i)).get_name().equals(name)) {
					yvarid = (YVarID) yvars.elementAt(i);
					break;
				}
			}

			yid.set_y2axis(right.isSelected());
			if (yvarid == null) {
				return;
			}

			yvarid.set_y2axis(right.isSelected());
			y.yvarid.set_y2axis(right.isSelected());
		}
	}

	/**
	 * Returns the candidate model itself, so changes made through it show in the left list.
	 */
	public EnDisListModel getVarsModel() {
		return varsModel;
	}

}

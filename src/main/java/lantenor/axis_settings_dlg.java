/*
 * A non-modal dialog with scales and labels tabs for editing the axis settings of an output view.
 * OK first asks the labels panel and then the scales panel to accept their values. Only when both
 * succeed does it hide the dialog, invalidate the view, update zoom-out and mark the document
 * modified. Cancel only hides the dialog. Switching to the labels tab calls
 * scalesPanel.OnKillActive, deferred on the event queue.
 */
package lantenor;

import graph.COutputView;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import elvimex.ButtonDialog;
import elvimex.cn;

public class axis_settings_dlg extends ButtonDialog implements ActionListener, OkCancelDialog {
    Plot plot;
    AxisLabels labelsPanel;
    AxisScales scalesPanel;
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JPanel buttonPanel = new JPanel();
    JButton okButton = new JButton();
    JButton cancelButton = new JButton();
    COutputView view;

    /**
     * cpage is the index of the tab to show first: 0 for scales and 1 for labels, following the
     * order in which jbInit adds them.
     */
    public axis_settings_dlg(int cpage, COutputView view) {
        super(null, cn.axisSettingsStr);
        setModal(false);
        this.view = view;
        // Both panels must exist before jbInit, because jbInit adds them to the tabs.
        scalesPanel = new AxisScales(view, this);
        labelsPanel = new AxisLabels(view, this);
        jbInit();
        // The tab is selected after jbInit because the tabs exist only from then on; selecting the
        // labels tab here already triggers the change listener.
        jTabbedPane1.setSelectedIndex(cpage);
    }

    private void jbInit() {
        setTitle(cn.axisSettingsStr);
        okButton.setText(cn.okStr);
        okButton.addActionListener(this);
        cancelButton.setText(cn.cancelStr);
        cancelButton.addActionListener(this);
        addButton(okButton);
        addButton(cancelButton);
        jTabbedPane1.add(scalesPanel, "scales");
        jTabbedPane1.add(labelsPanel, "labels");
        // The check is deferred with invokeLater so it runs after the tab switch has finished; it
        // acts only when the labels tab becomes selected.
        jTabbedPane1.addChangeListener(e -> SwingUtilities.invokeLater(
                () -> {
                    Component comp = jTabbedPane1.getSelectedComponent();
                    if (comp instanceof AxisLabels) {
                        scalesPanel.OnKillActive();
                    }
                }));
        getContentPane().add(jTabbedPane1, BorderLayout.CENTER);
        this.getContentPane().setSize(550, 280);
        this.getContentPane().setPreferredSize(new Dimension(550, 280));
    }

    public void OnOK() {
        // && short-circuits: if the labels panel rejects its values, the scales panel is not asked
        // and the dialog stays open.
        if (labelsPanel.OnOK() && scalesPanel.OnOK()) {
            this.setVisible(false);
            view.invalidate(2);
            view.frame.update_zoomout();
            view.getDoc().SetModifiedFlag();
        }
    }

    public void OnCancel() {
        // The dialog is only hidden, not disposed, so it and its panels' contents remain available
        // to be shown again.
        this.setVisible(false);
    }

    public void actionPerformed(ActionEvent ae) {
        // Compares the event source with the two buttons to route the click to OnOK or OnCancel.
        if (ae.getSource().equals(okButton)) {
            OnOK();
        } else if (ae.getSource().equals(cancelButton)) {
            OnCancel();
        }
    }
}

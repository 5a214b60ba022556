/*
 * Lets the user choose the parameters for a sensitivity run and stores them in the document as a
 * new SensitivityInfo. As in the optimize dialog, jbInit builds the base layout and then
 * initControls loads the selection previously stored in the document. OK is enabled whenever at
 * least one parameter is selected, and pressing it replaces the document's info and disposes the
 * dialog.
 */
package elvimex.services;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Iterator;

import javax.swing.JTextField;

import elvimex.Document;
import elvimex.OptParm;
import elvimex.cn;

/**
 * <p>Title: SensitivityDialog</p>
 * <p/>
 * <p>Description: Dialog with parameters</p>
 *
 */

public class SensitivityDialog extends ParametersDialog {

    public SensitivityDialog(Document doc) {

        super(doc, cn.sensitivityStr, 1);

        mouseAdapter = new ParametersMouseAdapter();
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        enableEvents(AWTEvent.COMPONENT_EVENT_MASK);

        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void jbInit() throws Exception {

        super.jbInit();

        // Only the base panel is added; this dialog has no expression area.
        getContentPane().add(panelDialog, BorderLayout.CENTER);

        getContentPane().setSize(new Dimension(500, 300));
        getContentPane().setPreferredSize(new Dimension(500, 300));

        initControls();
    }

    protected void initControls() throws Exception {

        super.initControls();

        SensitivityInfo sri = null;
        if (doc != null) {
            sri = doc.getSensitivityInfo();
        }

        // With no document, or no stored info, the selection starts empty and OK starts disabled.
        if (sri != null) {
            Iterator it = sri.paramSelected.iterator();
            while (it.hasNext()) {
                addParameter((OptParm) it.next());
            }
        }

        checkParametersOK();
    }

    protected void checkParametersOK() {

        // The only requirement is a non-empty selection; the dialog has no text fields to
        // validate.
        boolean filled = !paramSelected.isEmpty();

        jButtonOK.setEnabled(filled);
    }

    /*
    jButtonOK_actionPerformed : Called when the user clicks the OK button
     */
    void jButtonOK_actionPerformed(ActionEvent e) {

        jListParameters_valueChanged(null);

        SensitivityInfo sri = new SensitivityInfo();
        // Stores a reference to the dialog's own collection rather than a copy of it.
        sri.paramSelected = paramSelected;

        // There is no null check here, so doc must be set when OK is pressed.
        doc.setSensitivityInfo(sri);
        ok = true;
        dispose();
    }

    /*
    checkPositiveValue : No value check is needed in this dialog
    */

    void checkPositiveValue(JTextField jtf, String name, double def) {
    }

}

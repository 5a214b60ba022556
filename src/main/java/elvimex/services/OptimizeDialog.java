/*
 * Collects the parameters to optimize, an expression to minimize and a tolerance, and stores them
 * in the document as a new OptimizeInfo. The constructor runs jbInit, which builds on the base
 * layout, adds the expression area, and then calls initControls to load any previously stored
 * settings from the document. checkParametersOK runs after loading and on every caret change, and
 * enables OK only while the inputs are complete and valid. OK replaces the document's optimize
 * info and disposes the dialog, while the cancel button and closing the window just dispose it.
 */
package elvimex.services;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import elvimex.Document;
import elvimex.OptParm;
import elvimex.cn;

/**
 * <p>Title: OptimizeDialog</p>
 * <p/>
 * <p>Description: Dialog with parameters</p>
 *
 */

public class OptimizeDialog extends ParametersDialog {

    /**
     * Holds the expression panel and is placed in the SOUTH slot of panelDialog, below the base
     * dialog's controls.
     */
    private JPanel southPanel = new JPanel(new BorderLayout());
    private JPanel jPanelExpression = new JPanel(new BorderLayout());
    private JLabel jLabelMinimizeExpression = new JLabel(cn.minimizeStr + " " + cn.expressionStr + ":");
    private JTextArea jTextAreaMinimizeExpression = new JTextArea();
    private JScrollPane jScrollPaneMinimizeExpression = new JScrollPane();

    public OptimizeDialog(Document doc) {

        super(doc, cn.optimizeStr, 0);

        mouseAdapter = new ParametersMouseAdapter();
        // Enabling these masks makes AWT deliver window and component events to processWindowEvent
        // and processComponentEvent below, even though no listeners are registered for them.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        enableEvents(AWTEvent.COMPONENT_EVENT_MASK);

        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void jbInit() throws Exception {

        // The base layout is built first; the lines below then relabel the inherited tolerance
        // label and add to the inherited panelDialog.
        super.jbInit();

        jLabelTolerance.setText(cn.toleranceStr + ":");
        jLabelTolerance.setDisplayedMnemonic(cn.toleranceMnemonic);

        // listener
        jTextAreaMinimizeExpression.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                checkParametersOK();
            }
        });

        jPanelExpression.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        // In the NORTH slot of southPanel only the 70-pixel preferred height counts; the width
        // stretches to fit the container.
        jPanelExpression.setPreferredSize(new Dimension(100, 70));

        southPanel.setAlignmentY(Component.CENTER_ALIGNMENT);

        jPanelExpression.add(jLabelMinimizeExpression, BorderLayout.WEST);

        // Wrapping at word boundaries keeps long expressions within the dialog's width, so the
        // scroll pane only needs to scroll vertically.
        jTextAreaMinimizeExpression.setLineWrap(true);
        jTextAreaMinimizeExpression.setWrapStyleWord(true);
        jScrollPaneMinimizeExpression.getViewport().add(jTextAreaMinimizeExpression);

        jPanelExpression.add(jScrollPaneMinimizeExpression, BorderLayout.CENTER);

        southPanel.add(jPanelExpression, BorderLayout.NORTH);

        panelDialog.add(southPanel, BorderLayout.SOUTH);

        getContentPane().add(panelDialog, BorderLayout.CENTER);

        setResizable(true);
        getContentPane().setSize(new Dimension(500, 300));
        getContentPane().setPreferredSize(new Dimension(500, 300));

        // Runs last because it fills the components created above, and checkParametersOK reads
        // them.
        initControls();
    }

    protected void initControls() throws Exception {

        super.initControls();

        OptimizeInfo oi = null;
        // With no document, or no stored info, the fields stay empty and OK starts disabled.
        if (doc != null) {
            oi = doc.getOptimizeInfo();
        }

        if (oi != null) {
            // Each stored parameter is added again through addParameter; the raw Iterator is cast,
            // so the collection must hold only OptParm objects.
            Iterator it = oi.paramSelected.iterator();
            while (it.hasNext()) {
                addParameter((OptParm) it.next());
            }
            jTextAreaMinimizeExpression.setText(oi.minimizeExpression);
            // The double becomes text here, for example 0.001 becomes "0.001", which
            // checkParametersOK can parse back.
            jTextFieldTolerance.setText("" + oi.tolerance);
        }

        checkParametersOK();
    }

    /**
     * Enables OK only when at least one parameter is selected, the trimmed expression is not
     * empty, and the tolerance parses to a number above zero. For example, a tolerance of "0" or
     * "abc" disables OK, and so does an expression of only spaces.
     */
    protected void checkParametersOK() {

        boolean filled = !paramSelected.isEmpty();

        String eq = jTextAreaMinimizeExpression.getText().trim();

        if (filled) {
            filled = !eq.equals("");
        }

        if (filled) {
            try {
                double d = Double.parseDouble(jTextFieldTolerance.getText());
                if (d <= 0) {
                    filled = false;
                }
            } catch (NumberFormatException ex) {
                filled = false;
            }
        }

        jButtonOK.setEnabled(filled);
    }

    /**
     * Closing the window goes through doCancel just like the cancel button, so the document is
     * left unchanged.
     */
    protected void processWindowEvent(WindowEvent e) {
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            doCancel();
        }
        super.processWindowEvent(e);
    }

    protected void processComponentEvent(ComponentEvent e) {
        // Keeps the dialog from being resized below its minimum size
        if (e.getID() == ComponentEvent.COMPONENT_RESIZED) {
            // For example, with a minimum of 300x200, resizing to 250x400 raises the width to 300
            // and keeps the height at 400; setSize is called on every resize, even when nothing
            // changed.
            Dimension d = getSize();
            Dimension md = getMinimumSize();
            if (d.getHeight() < md.getHeight()) {
                d.setSize(d.getWidth(), md.getHeight());
            }
            if (d.getWidth() < md.getWidth()) {
                d.setSize(md.getWidth(), d.getHeight());
            }
            setSize(d);
        }
        super.processComponentEvent(e);
    }

    /**
     * Only disposes the dialog: it does not touch the document and does not set ok.
     */
    void doCancel() {

        dispose();
    }

    /*
    jButtonOK_actionPerformed : Called when the user clicks the OK button
     */
    void jButtonOK_actionPerformed(ActionEvent e) {

        jListParameters_valueChanged(null);

        String minimizeExpression = jTextAreaMinimizeExpression.getText().trim();

        OptimizeInfo oi = new OptimizeInfo();
        // The new info refers to the dialog's own paramSelected collection rather than a copy of
        // it.
        oi.paramSelected = paramSelected;
        oi.minimizeExpression = minimizeExpression;
        try {
            oi.tolerance = Double.parseDouble(jTextFieldTolerance.getText());
        } catch (NumberFormatException ex) {
            // An unparsable tolerance falls back to 0.001 instead of failing.
            oi.tolerance = 0.001;
        }

        // Unlike initControls, there is no null check here, so doc must be set when OK is pressed.
        doc.setOptimizeInfo(oi);
        // ok is set only on this path; cancelling or closing the window leaves it unchanged.
        ok = true;
        dispose();
    }

    /*
   jButtonCancel_actionPerformed : Called when the user clicks the cancel button
    */

    void jButtonCancel_actionPerformed(ActionEvent e) {

        doCancel();
    }

    /*
    jTextFieldTolerance_caretUpdate : Called on a caret update of the tolerance field
    */

    void jTextFieldTolerance_caretUpdate() {
        checkParametersOK();
    }

    /*
        checkPositiveValue : Shows a message and selects the field if it doesn't hold a positive value
    */

    void checkPositiveValue(JTextField jtf, String name, double def) {

        // isOk stays false when parsing fails, so text that is not a number and values of zero or
        // below both bring up the message.
        boolean isOk = false;
        try {
            double d = Double.parseDouble(jtf.getText());
            isOk = d > 0;
        } catch (NumberFormatException e) {
        }
        if (!isOk) {
            JOptionPane.showMessageDialog(this, "Positive values should be used for " + name + " field.",
                    cn.appNameStr, JOptionPane.INFORMATION_MESSAGE);
            // Selects the whole text and moves focus to the field so the user can type a new value
            // right away.
            jtf.select(0, jtf.getText().length());
            jtf.requestFocus();
        }
    }
}

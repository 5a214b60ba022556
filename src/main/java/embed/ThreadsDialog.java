/*
 * Shows a modal list of the Executor entries held in the Jython panel's threadListModel and lets
 * the user interrupt one. The JList is built directly on that model, so removing an entry here
 * also removes it from the panel's list. Every selection change and every kill re-runs
 * initThreadsDialog, which enables Kill only while the selected entry's thread is alive. A double
 * click and the Kill button both end in killSelectedThread.
 */
package embed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import elvimex.ElviMex;

public class ThreadsDialog extends JDialog implements ActionListener, ListSelectionListener {
	JList threadList;
	JPanel mainPanel = new JPanel();

	JPanel buttonPanel = new JPanel();
	JButton killButton = new JButton("Kill");
	JButton cancelButton = new JButton("Cancel");
	private JythonPanel jpan;
	private ElviMex app = ElviMex.app;

	/**
	 * Renders each Executor as its script name plus thread id and priority; setOpaque(true) is
	 * needed for a JLabel to paint the selection background at all.
	 */
	class ThreadCellRenderer extends JLabel implements ListCellRenderer {
		public ThreadCellRenderer() {
		}

		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
				boolean cellHasFocus) {
			Executor myex = (Executor) value;
			this.setText(myex.js.getName() + " id = " + myex.exth.getId() + " priority = " + myex.exth.getPriority());
			if (isSelected) {
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
			} else {
				setBackground(list.getBackground());
				setForeground(list.getForeground());
			}
			setEnabled(list.isEnabled());
			setFont(list.getFont());
			setOpaque(true);
			return this;
		}

	}

	@Override
	public void valueChanged(ListSelectionEvent lse) {

		initThreadsDialog();
	}

	public ThreadsDialog(JythonPanel jpan) {
		this.jpan = jpan;
		this.setModal(true);
		this.getContentPane().setSize(400, 280);
		this.getContentPane().setPreferredSize(new Dimension(400, 280));
		this.setTitle("Running Threads");
		this.setLayout(new BorderLayout());
		this.add(mainPanel, BorderLayout.CENTER);
		this.add(buttonPanel, BorderLayout.SOUTH);
		cancelButton.addActionListener(this);
		killButton.addActionListener(this);

		buttonPanel.add(cancelButton);
		buttonPanel.add(killButton);

		threadList = new JList(jpan.threadListModel);
		threadList.setCellRenderer(new ThreadCellRenderer());
		threadList.addListSelectionListener(this);
		threadList.addMouseListener(new MyMouseAdapter(this));

		JScrollPane listScrollPane = new JScrollPane(threadList);
		listScrollPane.setPreferredSize(new Dimension(380, 200));
		listScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		listScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

		mainPanel.setLayout(new BorderLayout());
		mainPanel.add(listScrollPane, BorderLayout.CENTER);

		threadList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Runs last, once the list exists; nothing is selected yet, so Kill starts disabled.
		initThreadsDialog();

	}

	class MyMouseAdapter extends MouseAdapter {
		ThreadsDialog sd;

		public MyMouseAdapter(ThreadsDialog sd) {
			this.sd = sd;
		}

		public void mouseClicked(MouseEvent me) {
			// Any click count above one counts as a double click, and it kills without the isAlive
			// check that guards the Kill button, so an entry whose thread has finished can also be
			// removed this way.
			if (me.getClickCount() > 1) {
				openSelectedThread();
			}
		}
	}

	/**
	 * For double clicks, perform the default 'kill' option
	 */
	private void openSelectedThread() {

		killSelectedThread();
	}

	private void initThreadsDialog() {
		// Kill is switched off first and back on only for a selection with a non-null thread that
		// is still alive; an empty selection or a finished thread leaves it off.
		killButton.setEnabled(false);
		Executor myex = (Executor) threadList.getSelectedValue();
		if (myex != null && myex.exth != null) {
			killButton.setEnabled(myex.exth.isAlive());
		}
	}

	public void actionPerformed(ActionEvent ae) {

		try {
			if (ae.getSource() == cancelButton) {
				this.dispose();
			} else if (ae.getSource() == killButton) {
				killSelectedThread();
			}
		} catch (Exception ex) {
			// Failures from either button go to the application's debug reporter instead of
			// propagating to the event thread.
			app.debug.report(ex);
		}
	}

	/**
	 * Kill the selected processing thread
	 */
	public void killSelectedThread() {

		Executor myex = (Executor) threadList.getSelectedValue();

		if (myex != null && myex.exth != null) {
			// interrupt only sets the thread's interrupt flag, so the script stops only if its
			// code reacts to interruption.
			myex.exth.interrupt();
			// Removing the entry clears the selection, and the following initThreadsDialog call
			// then turns Kill off.
			jpan.threadListModel.removeElement(myex);
		}
		initThreadsDialog();
	}

}

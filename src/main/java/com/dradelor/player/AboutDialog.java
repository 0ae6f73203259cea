package com.dradelor.player;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class AboutDialog extends DradelorDialog {
	private JLabel ivjCopyright = null;
	/**
	 * Field initializers run after super() and before the constructor body, so this listener
	 * already exists when initialize calls initConnections.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private JButton ivjJButton1 = null;
	private JPanel ivjJDialogContentPane = null;
	private JLabel ivjJLabel1 = null;
	private JLabel ivjJLabel3 = null;
	private JLabel ivjVersionLabel = null;

	public AboutDialog() {
		super();
		initialize();
	}

	/**
	 * @param owner java.awt.Frame
	 * @param modal boolean
	 */
	public AboutDialog(Frame owner, boolean modal) {
		super(owner, modal);
		initialize();
	}

	/**
	 * Runs last in initialize through connEtoC1, once the label exists; it sets the same text the
	 * getter already set, for example "Version " followed by the VERSION value.
	 */
	public void aboutDialog_Initialize() {
		getVersionLabel().setText("Version " + Dradelor.VERSION);
	}

	/**
	 * connEtoC1:  (AboutDialog.initialize() --> AboutDialog.aboutDialog_Initialize()V)
	 */
	private void connEtoC1() {
		// Any Throwable from the call goes to handleException, so it does not escape initialize.
		try {
			this.aboutDialog_Initialize();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM1:  (JButton1.action.actionPerformed(java.awt.event.ActionEvent) --> AboutDialog.dispose()V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoM1(ActionEvent arg1) {
		try {
			// With DISPOSE_ON_CLOSE set in initialize, pressing OK and closing the window both end
			// in dispose.
			this.dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Return the Copyright property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getCopyright() {
		// Lazy creation: the label is built once, and each later call returns the cached instance.
		if (ivjCopyright == null) {
			try {
				ivjCopyright = new JLabel();
				ivjCopyright.setName("Copyright");
				ivjCopyright.setText("Copyright 2003");
				ivjCopyright.setHorizontalAlignment(SwingConstants.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCopyright;
	}

	/**
	 * Return the JButton1 property value.
	 * @return javax.swing.JButton
	 */
	private JButton getJButton1() {
		if (ivjJButton1 == null) {
			try {
				ivjJButton1 = new JButton();
				ivjJButton1.setName("JButton1");
				ivjJButton1.setText("OK");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButton1;
	}

	/**
	 * Return the JDialogContentPane property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getJDialogContentPane() {
		if (ivjJDialogContentPane == null) {
			try {
				ivjJDialogContentPane = new JPanel();
				ivjJDialogContentPane.setName("JDialogContentPane");
				ivjJDialogContentPane.setLayout(new java.awt.GridBagLayout());

				java.awt.GridBagConstraints constraintsCopyright = new java.awt.GridBagConstraints();
				constraintsCopyright.gridx = 1;
				constraintsCopyright.gridy = 3;
				constraintsCopyright.fill = java.awt.GridBagConstraints.HORIZONTAL;
				// ipadx widens the minimum size and the side insets add margins; for the button,
				// 83 + 83 pixels of margin plus 34 extra width leave a narrow centred button.
				constraintsCopyright.ipadx = 41;
				constraintsCopyright.insets = new java.awt.Insets(8, 62, 5, 63);
				// The field was assigned at the top of this block, so this nested call returns the
				// panel instead of building another.
				getJDialogContentPane().add(getCopyright(), constraintsCopyright);

				java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
				constraintsJLabel1.gridx = 1;
				constraintsJLabel1.gridy = 1;
				constraintsJLabel1.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsJLabel1.ipadx = 42;
				// A negative ipady makes the title label one pixel shorter than its preferred
				// height.
				constraintsJLabel1.ipady = -1;
				constraintsJLabel1.insets = new java.awt.Insets(11, 63, 1, 64);
				getJDialogContentPane().add(getJLabel1(), constraintsJLabel1);

				java.awt.GridBagConstraints constraintsVersionLabel = new java.awt.GridBagConstraints();
				constraintsVersionLabel.gridx = 1;
				constraintsVersionLabel.gridy = 2;
				constraintsVersionLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsVersionLabel.ipadx = 46;
				constraintsVersionLabel.insets = new java.awt.Insets(2, 70, 8, 71);
				getJDialogContentPane().add(getVersionLabel(), constraintsVersionLabel);

				java.awt.GridBagConstraints constraintsJLabel3 = new java.awt.GridBagConstraints();
				constraintsJLabel3.gridx = 1;
				constraintsJLabel3.gridy = 4;
				constraintsJLabel3.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsJLabel3.ipadx = 71;
				constraintsJLabel3.insets = new java.awt.Insets(5, 33, 12, 33);
				getJDialogContentPane().add(getJLabel3(), constraintsJLabel3);

				java.awt.GridBagConstraints constraintsJButton1 = new java.awt.GridBagConstraints();
				constraintsJButton1.gridx = 1;
				constraintsJButton1.gridy = 5;
				constraintsJButton1.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsJButton1.ipadx = 34;
				constraintsJButton1.insets = new java.awt.Insets(12, 83, 12, 83);
				getJDialogContentPane().add(getJButton1(), constraintsJButton1);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJDialogContentPane;
	}

	/**
	 * Return the JLabel1 property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel1() {
		if (ivjJLabel1 == null) {
			try {
				ivjJLabel1 = new JLabel();
				ivjJLabel1.setName("JLabel1");
				// The title is a 36-point bold Arial label in yellow, set apart from the plain
				// labels below it.
				ivjJLabel1.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 36));
				ivjJLabel1.setText("Dradelor");
				ivjJLabel1.setForeground(Color.yellow);
				ivjJLabel1.setHorizontalAlignment(SwingConstants.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel1;
	}

	/**
	 * Return the JLabel3 property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel3() {
		if (ivjJLabel3 == null) {
			try {
				ivjJLabel3 = new JLabel();
				ivjJLabel3.setName("JLabel3");
				ivjJLabel3.setText("Alex Sample");
				ivjJLabel3.setHorizontalAlignment(SwingConstants.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel3;
	}

	/**
	 * Return the VersionLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getVersionLabel() {
		if (ivjVersionLabel == null) {
			try {
				ivjVersionLabel = new JLabel();
				ivjVersionLabel.setName("VersionLabel");
				ivjVersionLabel.setText("Version " + Dradelor.VERSION);
				ivjVersionLabel.setHorizontalAlignment(SwingConstants.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjVersionLabel;
	}

	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
	}

	/**
	 * Initializes connections
	 */
	private void initConnections() throws java.lang.Exception {
		// The content pane is built before this runs, so getJButton1 returns the button already on
		// the panel, and the listener is attached to the visible button.
		getJButton1().addActionListener(ivjEventHandler);
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			setName("AboutDialog");
			// Closing the window disposes only the dialog, not the application.
			setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			setSize(251, 203);
			setTitle("About");
			setContentPane(getJDialogContentPane());
			initConnections();
			// Placed after the content pane and connections so the version label it writes to
			// already exists.
			connEtoC1();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * main entrypoint - starts the part when it is run as an application
	 * @param args java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		try {
			AboutDialog aAboutDialog;
			aAboutDialog = new AboutDialog();
			aAboutDialog.setModal(true);
			// In standalone use, closing the window ends the whole JVM through System.exit.
			aAboutDialog.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			aAboutDialog.show();
			java.awt.Insets insets = aAboutDialog.getInsets();
			// Adds the window's border insets to its size; with 4-pixel insets on each side, a
			// width of 251 becomes 259.
			aAboutDialog.setSize(aAboutDialog.getWidth() + insets.left + insets.right, aAboutDialog.getHeight() + insets.top + insets.bottom);
			aAboutDialog.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JDialog");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * class IvjEventHandler
	 */
	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// The identity check on the source keeps other action events that reach this handler
			// from closing the dialog.
			if (e.getSource() == AboutDialog.this.getJButton1())
				connEtoM1(e);
		};
	};
}

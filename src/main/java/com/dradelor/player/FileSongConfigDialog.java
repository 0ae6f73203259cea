/*
 * Swing dialog that edits one setting, the path of a database file, through a label, a text field
 * and Browse, OK and Cancel buttons. setConfigParameters fills the field from the first parameter
 * and caches its trimmed text, and getConfigParameters hands that cached value back. Browse only
 * rewrites the field, OK copies the trimmed field text into the cache and disposes, and Cancel or
 * closing the window disposes without touching the cache. Widgets are built lazily by their
 * getters. One shared listener routes each button's event by source identity through a wrapper
 * that passes any Throwable to a handler whose body is empty.
 */
package com.dradelor.player;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class FileSongConfigDialog extends DradelorDialog implements IConfigDialog {
	private JButton ivjBrowseButton = null;
	private JButton ivjCancelButton = null;
	private JPanel ivjJDialogContentPane = null;
	private JLabel ivjJLabel1 = null;
	private JButton ivjOKButton = null;
	/**
	 * Field initializers run after super() and before the constructor body, so this listener
	 * already exists when initialize() reaches initConnections and registers it.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private JTextField ivjDBFileName = null;
	/**
	 * Last committed path. It stays null until OK or setConfigParameters runs, and Cancel or a
	 * window close leaves the earlier value in place.
	 */
	private String DBFileName = null;

public FileSongConfigDialog() {
	super();
	initialize();
}
/**
 * @param owner java.awt.Dialog
 */
public FileSongConfigDialog(java.awt.Dialog owner) {
	// Defaults to modal, so a caller's show blocks until OK, Cancel or a close disposes the
	// dialog.
	this(owner,true);
}
/**
 * @param owner java.awt.Dialog
 * @param modal boolean
 */
public FileSongConfigDialog(java.awt.Dialog owner, boolean modal) {
	super(owner, modal);
	initialize();
}
/**
 * @param owner java.awt.Frame
 */
public FileSongConfigDialog(java.awt.Frame owner) {
	this(owner,true);
}
/**
 * @param owner java.awt.Frame
 * @param modal boolean
 */
public FileSongConfigDialog(java.awt.Frame owner, boolean modal) {
	super(owner, modal);
	initialize();
}
/**
 * Lets the user pick the database file and puts its path in the DB File field.
 */
public void browseButton_ActionPerformed() {
	JFileChooser chooser = new JFileChooser();
	// Seeds the chooser with the field's trimmed text made absolute. Empty text gives new
	// File(""), whose absolute form is the working directory.
	chooser.setSelectedFile(new File(getDBFileName().getText().trim()).getAbsoluteFile());
	// Only an approved choice rewrites the field. The chosen path reaches DBFileName only when OK
	// is pressed afterwards.
	if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
		getDBFileName().setText(chooser.getSelectedFile().getAbsolutePath());
	}
}
public void cancelButton_ActionPerformed() {
	// Disposes without reading the field, so getConfigParameters still returns the value from
	// before the dialog was opened.
	dispose();
}
/**
 * connEtoC1:  (BrowseButton.action.actionPerformed(java.awt.event.ActionEvent) --> FileSongConfigDialog.browseButton_ActionPerformed()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC1(ActionEvent arg1) {
	// A Throwable from the handler goes to handleException, whose body is empty, so it never
	// reaches the event thread.
	try {
		this.browseButton_ActionPerformed();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2:  (OKButton.action.actionPerformed(java.awt.event.ActionEvent) --> FileSongConfigDialog.oKButton_ActionPerformed()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC2(ActionEvent arg1) {
	try {
		this.oKButton_ActionPerformed();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC3:  (CancelButton.action.actionPerformed(java.awt.event.ActionEvent) --> FileSongConfigDialog.cancelButton_ActionPerformed()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC3(ActionEvent arg1) {
	try {
		this.cancelButton_ActionPerformed();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Return the BrowseButton property value.
 * @return javax.swing.JButton
 */
private JButton getBrowseButton() {
	// Lazy creation yields one instance per dialog, and IvjEventHandler depends on that when it
	// compares event sources with ==.
	if (ivjBrowseButton == null) {
		try {
			ivjBrowseButton = new javax.swing.JButton();
			ivjBrowseButton.setName("BrowseButton");
			ivjBrowseButton.setText("Browse");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBrowseButton;
}
/**
 * Return the CancelButton property value.
 * @return javax.swing.JButton
 */
private JButton getCancelButton() {
	if (ivjCancelButton == null) {
		try {
			ivjCancelButton = new javax.swing.JButton();
			ivjCancelButton.setName("CancelButton");
			ivjCancelButton.setMnemonic('C');
			ivjCancelButton.setText("Cancel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCancelButton;
}
public Object[] getConfigParameters() {
	// Wraps the cached path, not the live field text, in a fresh one-element array. It holds null
	// if neither OK nor setConfigParameters has run.
	return new Object[] {DBFileName};
}
/**
 * Return the DBFileName property value.
 * @return javax.swing.JTextField
 */
private JTextField getDBFileName() {
	if (ivjDBFileName == null) {
		try {
			ivjDBFileName = new javax.swing.JTextField();
			ivjDBFileName.setName("DBFileName");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDBFileName;
}
/**
 * Return the JDialogContentPane property value.
 * @return javax.swing.JPanel
 */
private JPanel getJDialogContentPane() {
	if (ivjJDialogContentPane == null) {
		try {
			ivjJDialogContentPane = new javax.swing.JPanel();
			ivjJDialogContentPane.setName("JDialogContentPane");
			// Grid: row 1 holds the label in column 1 and Browse in column 3, row 2 holds the text
			// field spanning columns 1 to 3, and row 3 holds OK in column 2 and Cancel in column
			// 3.
			ivjJDialogContentPane.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
			constraintsJLabel1.gridx = 1; constraintsJLabel1.gridy = 1;
			constraintsJLabel1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsJLabel1.anchor = java.awt.GridBagConstraints.WEST;
			constraintsJLabel1.ipadx = 17;
			constraintsJLabel1.insets = new java.awt.Insets(57, 21, 8, 73);
			// This getter is called from inside itself, but the field was assigned above, so the
			// null check fails and the same panel comes back instead of a second one being built.
			getJDialogContentPane().add(getJLabel1(), constraintsJLabel1);

			java.awt.GridBagConstraints constraintsDBFileName = new java.awt.GridBagConstraints();
			constraintsDBFileName.gridx = 1; constraintsDBFileName.gridy = 2;
			constraintsDBFileName.gridwidth = 3;
			constraintsDBFileName.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsDBFileName.anchor = java.awt.GridBagConstraints.WEST;
			constraintsDBFileName.weightx = 1.0;
			// Large internal padding sets the field's minimum width, and weightx 1.0 gives it all
			// extra horizontal space when the dialog widens.
			constraintsDBFileName.ipadx = 380;
			constraintsDBFileName.insets = new java.awt.Insets(3, 21, 50, 21);
			getJDialogContentPane().add(getDBFileName(), constraintsDBFileName);

			java.awt.GridBagConstraints constraintsBrowseButton = new java.awt.GridBagConstraints();
			constraintsBrowseButton.gridx = 3; constraintsBrowseButton.gridy = 1;
			constraintsBrowseButton.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBrowseButton.anchor = java.awt.GridBagConstraints.WEST;
			constraintsBrowseButton.ipadx = 6;
			constraintsBrowseButton.insets = new java.awt.Insets(51, 6, 3, 21);
			getJDialogContentPane().add(getBrowseButton(), constraintsBrowseButton);

			java.awt.GridBagConstraints constraintsOKButton = new java.awt.GridBagConstraints();
			constraintsOKButton.gridx = 2; constraintsOKButton.gridy = 3;
			constraintsOKButton.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsOKButton.anchor = java.awt.GridBagConstraints.NORTHWEST;
			constraintsOKButton.ipadx = 34;
			constraintsOKButton.insets = new java.awt.Insets(51, 74, 12, 6);
			getJDialogContentPane().add(getOKButton(), constraintsOKButton);

			java.awt.GridBagConstraints constraintsCancelButton = new java.awt.GridBagConstraints();
			constraintsCancelButton.gridx = 3; constraintsCancelButton.gridy = 3;
			constraintsCancelButton.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsCancelButton.anchor = java.awt.GridBagConstraints.NORTHWEST;
			constraintsCancelButton.ipadx = 12;
			constraintsCancelButton.insets = new java.awt.Insets(51, 7, 12, 20);
			getJDialogContentPane().add(getCancelButton(), constraintsCancelButton);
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
			ivjJLabel1 = new javax.swing.JLabel();
			ivjJLabel1.setName("JLabel1");
			ivjJLabel1.setText("DB File");
			ivjJLabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}
/**
 * Return the OKButton property value.
 * @return javax.swing.JButton
 */
private JButton getOKButton() {
	if (ivjOKButton == null) {
		try {
			ivjOKButton = new javax.swing.JButton();
			ivjOKButton.setName("OKButton");
			ivjOKButton.setMnemonic('O');
			ivjOKButton.setText("OK");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOKButton;
}
/**
 * Called whenever the part throws an exception; exceptions are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}
/**
 * Initializes connections
 */
private void initConnections() throws java.lang.Exception {
	// All three buttons share one handler, which tells them apart by event source.
	getBrowseButton().addActionListener(ivjEventHandler);
	getOKButton().addActionListener(ivjEventHandler);
	getCancelButton().addActionListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("FileSongConfigDialog");
		// Closing the window only disposes, which has the same effect as Cancel: DBFileName is
		// unchanged.
		setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
		setSize(441, 261);
		setTitle("File Repository Configuration");
		setContentPane(getJDialogContentPane());
		// The listeners are attached after the content pane exists. A failure here is passed to
		// handleException and discarded.
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		FileSongConfigDialog aFileSongConfigDialog;
		// Stand-alone launcher. It uses a new empty Frame as owner and exits the JVM when the
		// window is closing.
		aFileSongConfigDialog = new FileSongConfigDialog(new java.awt.Frame());
		aFileSongConfigDialog.setModal(true);
		aFileSongConfigDialog.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		aFileSongConfigDialog.show();
		// Insets are read after show, and the size grows by the border widths so that the 441 by
		// 261 content area is not cut.
		java.awt.Insets insets = aFileSongConfigDialog.getInsets();
		aFileSongConfigDialog.setSize(aFileSongConfigDialog.getWidth() + insets.left + insets.right, aFileSongConfigDialog.getHeight() + insets.top + insets.bottom);
		aFileSongConfigDialog.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JDialog");
		exception.printStackTrace(System.out);
	}
}
public void oKButton_ActionPerformed() {
	// Trimming stores the bare path, so "  songs.db " becomes "songs.db".
	DBFileName = getDBFileName().getText().trim();
	dispose();
}
/**
 * @param parameters java.lang.Object[]
 */
public void setConfigParameters(Object[] parameters) {
	// Requires at least one element holding a String. An empty array throws
	// ArrayIndexOutOfBoundsException, and any other type throws ClassCastException.
	getDBFileName().setText((String)parameters[0]);
	// Reads the value back from the field and trims it, so the cache matches what OK would store
	// for the same text.
	DBFileName = getDBFileName().getText().trim();
}

class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// The three tests are independent, and a given source equals at most one of the lazily
			// built buttons.
			if (e.getSource() == FileSongConfigDialog.this.getBrowseButton()) 
				connEtoC1(e);
			if (e.getSource() == FileSongConfigDialog.this.getOKButton()) 
				connEtoC2(e);
			if (e.getSource() == FileSongConfigDialog.this.getCancelButton()) 
				connEtoC3(e);
		};
	};
}

/*
 * Lets the user name a new playlist and pick the class that implements it, then hands the new
 * playlist to a selection dialog. Set builds an instance of the typed class by reflection and
 * copies the description into it, which enables Create and, for configurable playlists, Configure.
 * Each show clears that instance and disables both buttons again, so every opening must start with
 * Set. Create passes the instance to the selection dialog, if one was given, and disposes. Widgets
 * are built lazily by their getters and cached, and every button action runs through a wrapper
 * that routes any Throwable to handleException.
 */
package com.dradelor.player;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This is the dialog window that is displayed for entering a new playlist name
 * and choosing a new playlist type.
 */
public class NewPlayListDialog extends DradelorDialog {
	private JButton ivjCancelButton = null;

	private JButton ivjConfigureButton = null;

	private JButton ivjCreateButton = null;

	private JTextField ivjDescription = null;

	/**
	 * One instance serves all four buttons; initConnections registers it on each of them.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	private JPanel ivjJDialogContentPane = null;

	private JLabel ivjJLabel1 = null;

	private JLabel ivjJLabel2 = null;

	private JButton ivjSetButton = null;

	/**
	 * Assigned only by a successful cast in setButton_ActionPerformed, cleared by show, and read
	 * by the Configure and Create handlers.
	 */
	private IPlayList pl = null;

	/**
	 * Stays null when the no-argument constructor is used, which is the path main takes.
	 */
	private PlayListSelectionDialog playListDlg = null;

	private JTextField ivjClassName = null;

	/**
	 * Picks the handler by comparing the event source with each getter's result; this works
	 * because every getter returns the same cached button after its first call.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == NewPlayListDialog.this.getCreateButton())
				connEtoC2(e);
			if (e.getSource() == NewPlayListDialog.this.getConfigureButton())
				connEtoC3(e);
			if (e.getSource() == NewPlayListDialog.this.getCancelButton())
				connEtoC4(e);
			if (e.getSource() == NewPlayListDialog.this.getSetButton())
				connEtoC5(e);
		};
	};

	/**
	 * Constructor.
	 */
	public NewPlayListDialog() {
		// No owner and not modal here; main sets modality itself afterwards.
		super();
		initialize();
	}

	/**
	 * Constructor.
	 * @param owner Dialog
	 * @param playListDlg PlayListSelectionDialog
	 */
	public NewPlayListDialog(Dialog owner, PlayListSelectionDialog playListDlg) {
		// Chains to the private modal constructor, which runs initialize before playListDlg is
		// assigned, so nothing reached from initialize may rely on playListDlg.
		this(owner, true);
		this.playListDlg = playListDlg;
	}

	/**
	 * Constructor.
	 * @param owner Dialog
	 * @param modal boolean
	 */
	private NewPlayListDialog(Dialog owner, boolean modal) {
		super(owner, modal);
		initialize();
	}

	/**
	 * Constructor.
	 * @param owner Frame
	 * @param playListDlg PlayListSelectionDialog
	 */
	public NewPlayListDialog(Frame owner, PlayListSelectionDialog playListDlg) {
		this(owner, true);
		this.playListDlg = playListDlg;
	}

	/**
	 * Constructor.
	 * @param owner Frame
	 * @param modal boolean
	 */
	private NewPlayListDialog(Frame owner, boolean modal) {
		super(owner, modal);
		initialize();
	}

	/**
	 * Handler for cancel button click.
	 */
	public void cancelButton_ActionPerformed() {
		// Any playlist made by Set is dropped with the dialog.
		dispose();
	}

	/**
	 * Handler for configure button click.
	 */
	public void configureButton_ActionPerformed() {
		// Reached only after Set found a configurable playlist; if getConfigurationDialog returns
		// null, the resulting exception is reported through connEtoC3 and handleException.
		pl.getConfigurationDialog(this).show(null, pl.getFilter());
	}

	/**
	 * Connection.
	 */
	private void connEtoC1() {
		// Runs the empty post-initialization hook, so an exception from an override is shown
		// instead of aborting construction.
		try {
			newPlayListDialog_Initialize();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Connection.
	 */
	private void connEtoC2(java.awt.event.ActionEvent arg1) {
		// The event argument is not used; the wrapper only turns failures into an error message.
		try {
			createButton_ActionPerformed();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Connection.
	 */
	private void connEtoC3(java.awt.event.ActionEvent arg1) {
		try {
			configureButton_ActionPerformed();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Connection.
	 */
	private void connEtoC4(java.awt.event.ActionEvent arg1) {
		try {
			cancelButton_ActionPerformed();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Connection.
	 */
	private void connEtoC5(java.awt.event.ActionEvent arg1) {
		try {
			setButton_ActionPerformed();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Handler for create button click.
	 */
	public void createButton_ActionPerformed() {
		// Create is enabled only after Set succeeds, so pl is not null here. Without a selection
		// dialog, as in main, there is no list to add it to.
		if (playListDlg != null)
			playListDlg.addPlayList(pl);
		dispose();
	}

	/**
	 * Return the CancelButton property value.
	 * @return JButton
	 */
	private JButton getCancelButton() {
		// Built on the first call and cached; later calls return the same button, which the
		// identity checks in IvjEventHandler rely on.
		if (ivjCancelButton == null) {
			try {
				ivjCancelButton = new JButton();
				ivjCancelButton.setName("CancelButton");
				ivjCancelButton.setMnemonic('a');
				ivjCancelButton.setText("Cancel");
				ivjCancelButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
				ivjCancelButton.setHorizontalAlignment(JButton.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCancelButton;
	}

	/**
	 * Return the ClassName property value.
	 * @return JTextField
	 */
	private JTextField getClassName() {
		if (ivjClassName == null) {
			try {
				ivjClassName = new JTextField();
				ivjClassName.setName("ClassName");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjClassName;
	}

	/**
	 * Return the ConfigureButton property value.
	 * @return JButton
	 */
	private JButton getConfigureButton() {
		// Starts disabled; only setButton_ActionPerformed enables it, and only for a configurable
		// playlist.
		if (ivjConfigureButton == null) {
			try {
				ivjConfigureButton = new JButton();
				ivjConfigureButton.setName("ConfigureButton");
				ivjConfigureButton.setMnemonic('o');
				ivjConfigureButton.setText("Configure");
				ivjConfigureButton.setEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjConfigureButton;
	}

	/**
	 * Return the CreateButton property value.
	 * @return JButton
	 */
	private JButton getCreateButton() {
		// Starts disabled so that Create cannot run while pl is still null.
		if (ivjCreateButton == null) {
			try {
				ivjCreateButton = new JButton();
				ivjCreateButton.setName("CreateButton");
				ivjCreateButton.setMnemonic('c');
				ivjCreateButton.setText("Create");
				ivjCreateButton.setEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCreateButton;
	}

	/**
	 * Return the Description property value.
	 * @return JTextField
	 */
	private JTextField getDescription() {
		if (ivjDescription == null) {
			try {
				ivjDescription = new JTextField();
				ivjDescription.setName("Description");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDescription;
	}

	/**
	 * Return the JDialogContentPane property value.
	 * @return JPanel
	 */
	private JPanel getJDialogContentPane() {
		if (ivjJDialogContentPane == null) {
			try {
				ivjJDialogContentPane = new JPanel();
				ivjJDialogContentPane.setName("JDialogContentPane");
				// Grid, by row: row 1 is the description label, then the description field across
				// columns 2 and 3; row 2 is the class label, the class field across columns 2 and
				// 3, and Set in column 4; row 3 is Create across columns 1 and 2, Configure in
				// column 3 and Cancel in column 4.
				ivjJDialogContentPane.setLayout(new GridBagLayout());
				GridBagConstraints constraintsJLabel1 = new GridBagConstraints();
				constraintsJLabel1.gridx = 1;
				constraintsJLabel1.gridy = 1;
				constraintsJLabel1.fill = GridBagConstraints.HORIZONTAL;
				constraintsJLabel1.anchor = GridBagConstraints.WEST;
				constraintsJLabel1.ipadx = 20;
				constraintsJLabel1.insets = new java.awt.Insets(34, 13, 9, 3);
				// The recursive getter call returns the field already assigned above, so it does
				// not build a second panel.
				getJDialogContentPane().add(getJLabel1(), constraintsJLabel1);
				GridBagConstraints constraintsDescription = new GridBagConstraints();
				constraintsDescription.gridx = 2;
				constraintsDescription.gridy = 1;
				constraintsDescription.gridwidth = 2;
				constraintsDescription.fill = GridBagConstraints.HORIZONTAL;
				constraintsDescription.anchor = GridBagConstraints.WEST;
				// The two text fields take weightx 1.0, so they absorb any extra width when the
				// dialog is widened, while the labels and buttons keep their preferred sizes.
				constraintsDescription.weightx = 1.0;
				constraintsDescription.ipadx = 318;
				constraintsDescription.insets = new java.awt.Insets(31, 4, 6,
						5);
				getJDialogContentPane().add(getDescription(),
						constraintsDescription);
				GridBagConstraints constraintsJLabel2 = new GridBagConstraints();
				constraintsJLabel2.gridx = 1;
				constraintsJLabel2.gridy = 2;
				constraintsJLabel2.fill = GridBagConstraints.HORIZONTAL;
				constraintsJLabel2.anchor = GridBagConstraints.WEST;
				constraintsJLabel2.ipadx = 14;
				constraintsJLabel2.insets = new java.awt.Insets(12, 16, 25, 3);
				getJDialogContentPane().add(getJLabel2(), constraintsJLabel2);
				GridBagConstraints constraintsClassName = new GridBagConstraints();
				constraintsClassName.gridx = 2;
				constraintsClassName.gridy = 2;
				constraintsClassName.gridwidth = 2;
				constraintsClassName.fill = GridBagConstraints.HORIZONTAL;
				constraintsClassName.anchor = GridBagConstraints.WEST;
				constraintsClassName.weightx = 1.0;
				constraintsClassName.ipadx = 318;
				constraintsClassName.insets = new java.awt.Insets(9, 4, 22, 5);
				getJDialogContentPane().add(getClassName(),
						constraintsClassName);
				GridBagConstraints constraintsCreateButton = new GridBagConstraints();
				constraintsCreateButton.gridx = 1;
				constraintsCreateButton.gridy = 3;
				constraintsCreateButton.gridwidth = 2;
				constraintsCreateButton.fill = GridBagConstraints.HORIZONTAL;
				constraintsCreateButton.anchor = GridBagConstraints.WEST;
				constraintsCreateButton.ipadx = 12;
				constraintsCreateButton.insets = new java.awt.Insets(19, 55,
						38, 12);
				getJDialogContentPane().add(getCreateButton(),
						constraintsCreateButton);
				GridBagConstraints constraintsConfigureButton = new GridBagConstraints();
				constraintsConfigureButton.gridx = 3;
				constraintsConfigureButton.gridy = 3;
				constraintsConfigureButton.fill = GridBagConstraints.HORIZONTAL;
				constraintsConfigureButton.anchor = GridBagConstraints.WEST;
				constraintsConfigureButton.ipadx = 4;
				constraintsConfigureButton.insets = new java.awt.Insets(19, 13,
						38, 174);
				getJDialogContentPane().add(getConfigureButton(),
						constraintsConfigureButton);
				GridBagConstraints constraintsCancelButton = new GridBagConstraints();
				constraintsCancelButton.gridx = 4;
				constraintsCancelButton.gridy = 3;
				constraintsCancelButton.fill = GridBagConstraints.HORIZONTAL;
				constraintsCancelButton.anchor = GridBagConstraints.WEST;
				constraintsCancelButton.ipadx = 21;
				constraintsCancelButton.insets = new java.awt.Insets(19, 5, 38,
						53);
				getJDialogContentPane()
						.add(getCancelButton(), constraintsCancelButton);
				GridBagConstraints constraintsSetButton = new GridBagConstraints();
				constraintsSetButton.gridx = 4;
				constraintsSetButton.gridy = 2;
				constraintsSetButton.fill = GridBagConstraints.HORIZONTAL;
				constraintsSetButton.anchor = GridBagConstraints.WEST;
				constraintsSetButton.ipadx = 17;
				constraintsSetButton.insets = new java.awt.Insets(7, 5, 19, 53);
				getJDialogContentPane()
						.add(getSetButton(), constraintsSetButton);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJDialogContentPane;
	}

	/**
	 * Return the JLabel1 property value.
	 * @return JLabel
	 */
	private JLabel getJLabel1() {
		if (ivjJLabel1 == null) {
			try {
				ivjJLabel1 = new JLabel();
				ivjJLabel1.setName("JLabel1");
				ivjJLabel1.setText("Description");
				ivjJLabel1.setHorizontalAlignment(JLabel.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel1;
	}

	/**
	 * Return the JLabel2 property value.
	 * @return JLabel
	 */
	private JLabel getJLabel2() {
		if (ivjJLabel2 == null) {
			try {
				ivjJLabel2 = new JLabel();
				ivjJLabel2.setName("JLabel2");
				ivjJLabel2.setText("Class Name");
				ivjJLabel2.setHorizontalAlignment(JLabel.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel2;
	}

	/**
	 * Return the SetButton property value.
	 * @return JButton
	 */
	private JButton getSetButton() {
		if (ivjSetButton == null) {
			try {
				ivjSetButton = new JButton();
				ivjSetButton.setName("SetButton");
				ivjSetButton.setMnemonic('s');
				ivjSetButton.setText("Set");
				ivjSetButton.setHorizontalAlignment(JButton.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSetButton;
	}

	/**
	 * Handler for exceptions: logs them and shows them to the user.
	 * @param exception Throwable
	 */
	private void handleException(Throwable exception) {
		// Prints the stack trace and then shows a modal message with this dialog as its parent.
		exception.printStackTrace();
		JOptionPane.showMessageDialog(this, exception.toString(), "Error", JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Connection initialization.
	 */
	private void initConnections() throws java.lang.Exception {
		// Listeners are added after initialize has set the content pane, so every button already
		// exists when it is wired.
		getCreateButton().addActionListener(ivjEventHandler);
		getConfigureButton().addActionListener(ivjEventHandler);
		getCancelButton().addActionListener(ivjEventHandler);
		getSetButton().addActionListener(ivjEventHandler);
	}

	/**
	 * Initializes the dialog.
	 */
	private void initialize() {
		try {
			// Order matters: size and content pane come first, then the listeners, then the hook
			// in connEtoC1, so the hook sees a fully wired dialog.
			setName("NewPlayListDialog");
			setDefaultCloseOperation(DISPOSE_ON_CLOSE);
			// This size is what DradelorDialog.show centers; if the screen is smaller it is
			// clamped for the centering math, but the size itself is not changed.
			setSize(560, 190);
			setTitle("Create A New PlayList");
			setContentPane(getJDialogContentPane());
			initConnections();
			connEtoC1();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Main method.
	 * @param args java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		// Standalone launcher; with no selection dialog attached, Create only closes the window.
		try {
			NewPlayListDialog aNewPlayListDialog;
			aNewPlayListDialog = new NewPlayListDialog();
			aNewPlayListDialog.setModal(true);
			// Closing the window ends the whole JVM instead of only disposing the dialog.
			aNewPlayListDialog.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			aNewPlayListDialog.show();
			java.awt.Insets insets = aNewPlayListDialog.getInsets();
			aNewPlayListDialog.setSize(aNewPlayListDialog.getWidth()
					+ insets.left + insets.right, aNewPlayListDialog
					.getHeight()
					+ insets.top + insets.bottom);
			aNewPlayListDialog.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JDialog");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Method invoked right after initialization.
	 */
	public void newPlayListDialog_Initialize() {
	}

	/**
	 * Handler for set button click.
	 */
	public void setButton_ActionPerformed() {
		// The name is trimmed, so " a.b.C " loads a.b.C; instantiation needs an accessible
		// no-argument constructor.
		String classname = getClassName().getText().trim();
		try {
			// pl changes only if the cast succeeds; a class that does not implement IPlayList
			// raises ClassCastException, which the catch below handles.
			pl = (IPlayList) Class.forName(classname).newInstance();
			// The description is copied at this moment, so editing the field after Set does not
			// change the playlist until Set is pressed again.
			pl.setDescription(getDescription().getText().trim());
			// Create is enabled in both branches; only Configure depends on isConfigurable.
			if (pl.isConfigurable()) {
				getConfigureButton().setEnabled(true);
				getCreateButton().setEnabled(true);
			} else {
				getConfigureButton().setEnabled(false);
				getCreateButton().setEnabled(true);
			}
		} catch (Throwable t) {
			// Any failure, including an unknown class or a failing constructor, shows this same
			// message and disables both buttons.
			JOptionPane.showMessageDialog(this,
					"The class entered is not a IPlayList class !",
					"Invalid Class", JOptionPane.ERROR_MESSAGE);
			getConfigureButton().setEnabled(false);
			getCreateButton().setEnabled(false);
		}
	}

	/**
	 * Re-defined method to reset the selected playlist before showing.
	 */
	public void show() {
		// Clearing the playlist on each show stops a reopened dialog from reusing the previous
		// one, so Configure and Create wait for Set again.
		pl = null;
		getConfigureButton().setEnabled(false);
		getCreateButton().setEnabled(false);
		// DradelorDialog.show centers the window first; for a modal dialog this call then blocks
		// until the dialog is disposed.
		super.show();
	}
}

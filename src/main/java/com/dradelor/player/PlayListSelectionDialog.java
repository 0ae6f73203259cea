/*
 * Shows the stored playlists in a single-selection list and lets the user pick one for the
 * Dradelor player, delete one, open the dialog for a new one, or configure the selected one. Every
 * constructor ends in initialize, which builds the widgets lazily through their getters and wires
 * them to one event handler. It then installs a DefaultListModel, loads the playlist map from disk
 * and fills the list from it. playListMap, keyed and sorted by description, is the single source
 * of truth: each add or delete changes the map, refills the list from its keys and saves the whole
 * map back to the same file. Handler methods run inside connEtoC wrappers, so any Throwable they
 * raise goes to handleException.
 */
package com.dradelor.player;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

public class PlayListSelectionDialog extends DradelorDialog {
	private JButton ivjCancelButton = null;
	private JButton ivjDeleteButton = null;
	/**
	 * One listener object serves all five buttons and the list, and its methods dispatch on the
	 * event source, so a new control needs both a registration in initConnections and a branch
	 * here.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private JPanel ivjJDialogContentPane = null;
	private JScrollPane ivjJScrollPane1 = null;
	private JButton ivjNewButton = null;
	private JList ivjPlayListList = null;
	private JButton ivjSelectButton = null;
	/**
	 * Maps a description string to its IPlayList. The keys double as the list entries, so the list
	 * shows descriptions in ascending String order, and two playlists with the same description
	 * cannot both be kept. loadPlayList replaces this map as a whole.
	 */
	private TreeMap playListMap = new TreeMap();
	/**
	 * A relative path, so the file is resolved against the working directory of the process;
	 * savePlayList also writes a sibling file with ".tmp" appended.
	 */
	private String playListFile = "./playlist/playlist.db";
	private Dradelor dradelor = null;
	private JButton ivjConfigureButton = null;
	/**
	 * Created on the first press of New and reused for every later press.
	 */
	private NewPlayListDialog newDialog = null;

	/**
	 * Holds the last value read from the list by playListList_ValueChanged. Configure works from
	 * this field, while Select and Delete read the list again.
	 */
	private IPlayList selectedPlayList = null;
/**
 * Each branch compares the source by identity with the getter's widget; once a widget is built its
 * getter returns the same cached instance, so the comparison holds.
 */
class IvjEventHandler implements java.awt.event.ActionListener,java.awt.event.MouseListener,javax.swing.event.ListSelectionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == PlayListSelectionDialog.this.getSelectButton()) 
				connEtoC1(e);
			if (e.getSource() == PlayListSelectionDialog.this.getDeleteButton()) 
				connEtoC2(e);
			if (e.getSource() == PlayListSelectionDialog.this.getNewButton()) 
				connEtoC3(e);
			if (e.getSource() == PlayListSelectionDialog.this.getCancelButton()) 
				connEtoC5(e);
			if (e.getSource() == PlayListSelectionDialog.this.getConfigureButton()) 
				connEtoC4(e);
		};
		/**
		 * Only clicks on the list are forwarded; the remaining mouse callbacks exist because
		 * MouseListener requires them, and they do nothing.
		 */
		public void mouseClicked(java.awt.event.MouseEvent e) {
			if (e.getSource() == PlayListSelectionDialog.this.getPlayListList()) 
				connEtoC8(e);
		};
		public void mouseEntered(java.awt.event.MouseEvent e) {};
		public void mouseExited(java.awt.event.MouseEvent e) {};
		public void mousePressed(java.awt.event.MouseEvent e) {};
		public void mouseReleased(java.awt.event.MouseEvent e) {};
		/**
		 * getValueIsAdjusting is not checked, so this also fires for intermediate selection
		 * events; the target only recomputes state from the current selection, so repeated calls
		 * give the same result.
		 */
		public void valueChanged(javax.swing.event.ListSelectionEvent e) {
			if (e.getSource() == PlayListSelectionDialog.this.getPlayListList()) 
				connEtoC7(e);
		};
	};
/**
 * The no-argument form leaves dradelor null, so pressing Select here would throw inside
 * selectButton_ActionPerformed and be swallowed; main uses this form.
 */
public PlayListSelectionDialog() {
	super();
	initialize();
}
/**
 * @param parent java.awt.Dialog
 * @param dradelor com.dradelor.player.Dradelor
 */
public PlayListSelectionDialog(Dialog parent,Dradelor dradelor) {
	// The public constructors always make the dialog modal by passing true to the private ones.
	this(parent,true,dradelor);
}
/**
 * @param parent java.awt.Dialog
 * @param modal boolean
 * @param dradelor com.dradelor.player.Dradelor
 */
private PlayListSelectionDialog(Dialog parent,boolean modal,Dradelor dradelor) {
	super(parent,modal);
	this.dradelor = dradelor;
	initialize();
}
/**
 * @param parent java.awt.Frame
 * @param dradelor com.dradelor.player.Dradelor
 */
public PlayListSelectionDialog(Frame parent,Dradelor dradelor) {
	this(parent,true,dradelor);
}
/**
 * @param parent java.awt.Frame
 * @param modal boolean
 * @param dradelor com.dradelor.player.Dradelor
 */
private PlayListSelectionDialog(Frame parent,boolean modal,Dradelor dradelor) {
	super(parent,modal);
	this.dradelor = dradelor;
	initialize();
}
/**
 * Putting a playlist under an existing description replaces the earlier one. The list is refilled
 * before the save, so it shows the new entry even when the save fails and reports an error.
 */
public void addPlayList(IPlayList playList) {
	playListMap.put(playList.getDescription(),playList);
	fillPlayList();
	savePlayList();
}
public void cancelButton_ActionPerformed() {
	dispose();
}
public void configureButton_ActionPerformed() {
	// Configure is enabled only while the selected playlist reports itself configurable (see
	// playListList_ValueChanged), so selectedPlayList is non-null whenever the button can be
	// pressed. The playlist supplies its own dialog with this one as owner and is handed its
	// current filter.
	if (selectedPlayList.isConfigurable()) {
		selectedPlayList.getConfigurationDialog(this).show(this,selectedPlayList.getFilter());
	}
	return;
}
/**
 * connEtoC1:  (SelectButton.action.actionPerformed(java.awt.event.ActionEvent) --> PlayListSelectionDialog.selectButton_ActionPerformed()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC1(ActionEvent arg1) {
	try {
		this.selectButton_ActionPerformed();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2:  (DeleteButton.action.actionPerformed(java.awt.event.ActionEvent) --> PlayListSelectionDialog.deleteButton_ActionPerformed()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC2(ActionEvent arg1) {
	try {
		this.deleteButton_ActionPerformed();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC3:  (NewButton.action.actionPerformed(java.awt.event.ActionEvent) --> PlayListSelectionDialog.newButton_ActionPerformed()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC3(ActionEvent arg1) {
	try {
		this.newButton_ActionPerformed();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC4:  (ConfigureButton.action.actionPerformed(java.awt.event.ActionEvent) --> PlayListSelectionDialog.configureButton_ActionPerformed()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC4(ActionEvent arg1) {
	try {
		this.configureButton_ActionPerformed();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC5:  (CancelButton.action.actionPerformed(java.awt.event.ActionEvent) --> PlayListSelectionDialog.cancelButton_ActionPerformed()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC5(ActionEvent arg1) {
	try {
		this.cancelButton_ActionPerformed();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC6:  (PlayListSelectionDialog.initialize() --> PlayListSelectionDialog.playListSelectionDialog_Initialize()V)
 */
private void connEtoC6() {
	try {
		this.playListSelectionDialog_Initialize();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC7:  (PlayListList.listSelection.valueChanged(javax.swing.event.ListSelectionEvent) --> PlayListSelectionDialog.playListList_ValueChanged()V)
 * @param arg1 javax.swing.event.ListSelectionEvent
 */
private void connEtoC7(ListSelectionEvent arg1) {
	try {
		this.playListList_ValueChanged();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC8:  (PlayListList.mouse.mouseClicked(java.awt.event.MouseEvent) --> PlayListSelectionDialog.playListList_MouseClicked(Ljava.awt.event.MouseEvent;)V)
 * @param arg1 java.awt.event.MouseEvent
 */
private void connEtoC8(MouseEvent arg1) {
	try {
		this.playListList_MouseClicked(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Nothing happens when no row is selected. Only YES removes the playlist; answering No or closing
 * the prompt leaves the map untouched. Removal uses the description, the same key that
 * fillPlayList displays.
 */
public void deleteButton_ActionPerformed() {
	IPlayList playList = getSelectedPlayList();
	if (null != playList) {
		int result = JOptionPane.showConfirmDialog(this,"Are you sure you want to delete the playlist\n" + playList.getDescription() + " ?","Confirm Delete",JOptionPane.YES_NO_OPTION);
		if (JOptionPane.YES_OPTION == result) {
			playListMap.remove(playList.getDescription());
			fillPlayList();
			savePlayList();
		}
	}
}
public void editButton_ActionPerformed() {
	return;
}
/**
 * Clears the model and re-adds every key, so the list order follows the TreeMap order. The cast
 * requires playListSelectionDialog_Initialize to have installed a DefaultListModel first.
 */
private void fillPlayList() {
	((DefaultListModel) getPlayListList().getModel()).clear();
	Iterator iter = playListMap.keySet().iterator();
	while (iter.hasNext()) {
		((DefaultListModel) getPlayListList().getModel()).addElement(iter.next());
	}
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
			ivjCancelButton.setMnemonic('c');
			ivjCancelButton.setText("Cancel");
			ivjCancelButton.setMargin(new Insets(2,2,2,2));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCancelButton;
}
/**
 * Return the ConfigureButton property value.
 * @return javax.swing.JButton
 */
private JButton getConfigureButton() {
	if (ivjConfigureButton == null) {
		try {
			ivjConfigureButton = new javax.swing.JButton();
			ivjConfigureButton.setName("ConfigureButton");
			ivjConfigureButton.setMnemonic('e');
			ivjConfigureButton.setText("Configure");
			ivjConfigureButton.setMargin(new Insets(2,2,2,2));
			// Starts disabled; playListList_ValueChanged turns it on only for a configurable
			// selection.
			ivjConfigureButton.setEnabled(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjConfigureButton;
}
/**
 * Return the DeleteButton property value.
 * @return javax.swing.JButton
 */
private JButton getDeleteButton() {
	if (ivjDeleteButton == null) {
		try {
			ivjDeleteButton = new javax.swing.JButton();
			ivjDeleteButton.setName("DeleteButton");
			ivjDeleteButton.setMnemonic('d');
			ivjDeleteButton.setText("Delete");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDeleteButton;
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
			ivjJDialogContentPane.setLayout(new GridBagLayout());

			GridBagConstraints constraintsJScrollPane1 = new GridBagConstraints();
			constraintsJScrollPane1.gridx = 1; constraintsJScrollPane1.gridy = 1;
			constraintsJScrollPane1.gridwidth = 5;
			constraintsJScrollPane1.fill = GridBagConstraints.BOTH;
			constraintsJScrollPane1.anchor = GridBagConstraints.WEST;
			constraintsJScrollPane1.weightx = 1.0;
			constraintsJScrollPane1.weighty = 1.0;
			constraintsJScrollPane1.ipadx = 488;
			constraintsJScrollPane1.ipady = 201;
			constraintsJScrollPane1.insets = new Insets(37, 19, 13, 24);
			// The inner getJDialogContentPane call returns the field assigned above instead of
			// recursing, because the field is no longer null. The scroll pane spans the five
			// button columns and takes all spare space through its weights of 1.0.
			getJDialogContentPane().add(getJScrollPane1(), constraintsJScrollPane1);

			// The buttons sit in columns 1 to 5 of row 2 in the order Select, Delete, New,
			// Configure, Cancel; ipadx widens each button past its preferred width.
			GridBagConstraints constraintsSelectButton = new GridBagConstraints();
			constraintsSelectButton.gridx = 1; constraintsSelectButton.gridy = 2;
			constraintsSelectButton.fill = GridBagConstraints.HORIZONTAL;
			constraintsSelectButton.anchor = GridBagConstraints.WEST;
			constraintsSelectButton.ipadx = 14;
			constraintsSelectButton.insets = new Insets(15, 21, 18, 10);
			getJDialogContentPane().add(getSelectButton(), constraintsSelectButton);

			GridBagConstraints constraintsDeleteButton = new GridBagConstraints();
			constraintsDeleteButton.gridx = 2; constraintsDeleteButton.gridy = 2;
			constraintsDeleteButton.fill = GridBagConstraints.HORIZONTAL;
			constraintsDeleteButton.anchor = GridBagConstraints.WEST;
			constraintsDeleteButton.ipadx = 14;
			constraintsDeleteButton.insets = new Insets(15, 11, 18, 10);
			getJDialogContentPane().add(getDeleteButton(), constraintsDeleteButton);

			GridBagConstraints constraintsNewButton = new GridBagConstraints();
			constraintsNewButton.gridx = 3; constraintsNewButton.gridy = 2;
			constraintsNewButton.fill = GridBagConstraints.HORIZONTAL;
			constraintsNewButton.anchor = GridBagConstraints.WEST;
			constraintsNewButton.ipadx = 26;
			constraintsNewButton.insets = new Insets(15, 11, 18, 10);
			getJDialogContentPane().add(getNewButton(), constraintsNewButton);

			GridBagConstraints constraintsConfigureButton = new GridBagConstraints();
			constraintsConfigureButton.gridx = 4; constraintsConfigureButton.gridy = 2;
			constraintsConfigureButton.fill = GridBagConstraints.HORIZONTAL;
			constraintsConfigureButton.anchor = GridBagConstraints.WEST;
			constraintsConfigureButton.ipadx = 30;
			constraintsConfigureButton.insets = new Insets(14, 11, 19, 10);
			getJDialogContentPane().add(getConfigureButton(), constraintsConfigureButton);

			GridBagConstraints constraintsCancelButton = new GridBagConstraints();
			constraintsCancelButton.gridx = 5; constraintsCancelButton.gridy = 2;
			constraintsCancelButton.fill = GridBagConstraints.HORIZONTAL;
			constraintsCancelButton.anchor = GridBagConstraints.WEST;
			constraintsCancelButton.ipadx = 12;
			constraintsCancelButton.insets = new Insets(14, 11, 19, 23);
			getJDialogContentPane().add(getCancelButton(), constraintsCancelButton);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJDialogContentPane;
}
/**
 * Return the JScrollPane1 property value.
 * @return javax.swing.JScrollPane
 */
private JScrollPane getJScrollPane1() {
	if (ivjJScrollPane1 == null) {
		try {
			ivjJScrollPane1 = new javax.swing.JScrollPane();
			ivjJScrollPane1.setName("JScrollPane1");
			// As in getJDialogContentPane, the field is already set, so this call returns it
			// rather than building a second scroll pane.
			getJScrollPane1().setViewportView(getPlayListList());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane1;
}
/**
 * Return the NewButton property value.
 * @return javax.swing.JButton
 */
private JButton getNewButton() {
	if (ivjNewButton == null) {
		try {
			ivjNewButton = new javax.swing.JButton();
			ivjNewButton.setName("NewButton");
			ivjNewButton.setMnemonic('n');
			ivjNewButton.setText("New");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNewButton;
}
/**
 * Return the PlayListList property value.
 * @return javax.swing.JList
 */
private JList getPlayListList() {
	if (ivjPlayListList == null) {
		try {
			ivjPlayListList = new javax.swing.JList();
			ivjPlayListList.setName("PlayListList");
			ivjPlayListList.setBounds(0, 0, 160, 120);
			// With single selection, getSelectedValue names at most one playlist.
			ivjPlayListList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPlayListList;
}
/**
 * Return the SelectButton property value.
 * @return javax.swing.JButton
 */
private JButton getSelectButton() {
	if (ivjSelectButton == null) {
		try {
			ivjSelectButton = new javax.swing.JButton();
			ivjSelectButton.setName("SelectButton");
			ivjSelectButton.setMnemonic('s');
			ivjSelectButton.setText("Select");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSelectButton;
}
/**
 * Maps the selected description back to its playlist. It returns null when nothing is selected,
 * and also when that description is no longer a key in the map.
 */
private IPlayList getSelectedPlayList() {
	Object obj = getPlayListList().getSelectedValue();
	if (null == obj)
		return null;
	return (IPlayList)playListMap.get(obj);
}
/**
 * Exceptions are silently ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initializes connections
 */
private void initConnections() throws java.lang.Exception {
	getSelectButton().addActionListener(ivjEventHandler);
	getDeleteButton().addActionListener(ivjEventHandler);
	getNewButton().addActionListener(ivjEventHandler);
	getCancelButton().addActionListener(ivjEventHandler);
	getConfigureButton().addActionListener(ivjEventHandler);
	// The list needs two listeners: selection changes keep Configure and the title current, and
	// mouse clicks catch the double click that acts as Select.
	getPlayListList().addListSelectionListener(ivjEventHandler);
	getPlayListList().addMouseListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("PlayListSelectionDialog");
		// Closing the window disposes the dialog without selecting anything, the same result as
		// Cancel.
		setDefaultCloseOperation(DradelorDialog.DISPOSE_ON_CLOSE);
		setSize(553, 331);
		setTitle("Select A PlayList");
		// The content pane is built before initConnections, so the getters there return widgets
		// that are already laid out.
		setContentPane(getJDialogContentPane());
		initConnections();
		connEtoC6();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Reads the whole map with one readObject call. A missing file is turned into an exception so it
 * follows the same path as an unreadable file or one of the wrong type: the map is rebuilt with
 * five default playlists and saved at once, which creates the file for the next run. Closing ois
 * on success also closes fis.
 */
private void loadPlayList() {
	ObjectInputStream ois = null;
	FileInputStream fis = null;
	try {
		File file = new File(playListFile);
		if (!file.exists()) {
			throw new FileNotFoundException();
		}
		fis = new FileInputStream(file);
		ois = new ObjectInputStream(fis);
		// The cast throws ClassCastException when the file holds something other than a TreeMap,
		// and that also leads to the defaults.
		playListMap = (TreeMap)ois.readObject();
		ois.close();
	}
	catch (Throwable t) {
		// The file stream is closed even when the stream header could not be read.
		if (null != fis) {
			try {
				fis.close();
			}
			catch (Throwable t2) {}
		}
		// Any partly read map is discarded; each default goes in under its own description.
		playListMap = new TreeMap();
		IPlayList playList = new RandomPlayList();
		playListMap.put(playList.getDescription(),playList);
		playList = new SequentialPlayList();
		playListMap.put(playList.getDescription(),playList);
		playList = new SingleSongPlayList();
		playListMap.put(playList.getDescription(),playList);
		playList = new FilteredPlayList();
		playListMap.put(playList.getDescription(),playList);
        playList = new SmartFilteredPlayList();
        playListMap.put(playList.getDescription(), playList);
		savePlayList();
	}
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		/* Create part */
		PlayListSelectionDialog aPlayListSelectionDialog;
		// Opens the dialog on its own through the no-argument constructor; the window listener
		// ends the VM when the user closes the window.
		aPlayListSelectionDialog = new PlayListSelectionDialog();
		aPlayListSelectionDialog.setModal(true);
		aPlayListSelectionDialog.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) { 
                System.exit(0); 
            };
		});
		aPlayListSelectionDialog.show();
		Insets insets = aPlayListSelectionDialog.getInsets();
		aPlayListSelectionDialog.setSize(aPlayListSelectionDialog.getWidth() + insets.left + insets.right, aPlayListSelectionDialog.getHeight() + insets.top + insets.bottom);
		aPlayListSelectionDialog.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.dradelor.player.DradelorDialog");
		exception.printStackTrace(System.out);
	}
}
public void newButton_ActionPerformed() {
	if (null == newDialog) {
		// NewPlayListDialog receives this dialog both as its owner and as its second argument.
		newDialog = new NewPlayListDialog(this,this);
	}
	newDialog.show();
	return;
}
public void playListList_MouseClicked(MouseEvent e) {
	// A double click acts as Select, so it sets the active playlist and closes the dialog; a
	// single click only changes the selection.
	if (2 == e.getClickCount())
		selectButton_ActionPerformed();
	return;
}
public void playListList_ValueChanged() {
	// When the selection becomes empty, Configure is disabled and the title keeps its previous
	// text.
	selectedPlayList = getSelectedPlayList();
	if ((null != selectedPlayList) && selectedPlayList.isConfigurable())
		getConfigureButton().setEnabled(true);
	else
		getConfigureButton().setEnabled(false);
	if (null != selectedPlayList)
		setTitle("Select A PlayList (Selected PlayList Class : " + selectedPlayList.getClass().getName() + ")");
	return;
}
public void playListSelectionDialog_Initialize() {
	// The model must be in place before fillPlayList casts it, and loading comes before filling,
	// so the list shows either the loaded map or the defaults.
	getPlayListList().setModel(new DefaultListModel());
	loadPlayList();
	fillPlayList();
}
/**
 * Synchronized so overlapping saves do not interleave writes to the same file. The map is written
 * to a side file that then takes the place of the playlist file, so a failed write leaves the
 * playlists saved before; the failure is shown and the in-memory map stays unsaved.
 */
public synchronized void savePlayList() {
	ObjectOutputStream oos = null;
	try {
		File file = new File(playListFile);
		File written = new File(playListFile + ".tmp");
		// getParentFile is the "./playlist" directory, and mkdirs creates it on the first save.
		file.getParentFile().mkdirs();
		oos = new ObjectOutputStream(new FileOutputStream(written));
		oos.writeObject(playListMap);
		// Closing before the move flushes the stream, so the side file holds the complete map when
		// it replaces the old file.
		oos.close();
		Files.move(written.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
	catch (Throwable t) {
		if (null != oos) {
			try {
				oos.close();
			}
			catch (Throwable t2) {}
		}
		JOptionPane.showMessageDialog(this, "Could not save the playlists to\n" + playListFile + "\n Reason:" + t.getClass().getName() + ", " + t.getMessage(), "Save Error", JOptionPane.ERROR_MESSAGE);
	}
}
public void selectButton_ActionPerformed() {
	// Looks up the selection again rather than using the field. With nothing selected the dialog
	// just closes, like Cancel. Otherwise it needs the dradelor passed to a public constructor.
	IPlayList selectedPlayList = getSelectedPlayList();
	if (null != selectedPlayList) {
		dradelor.setActivePlayList(selectedPlayList);
	}
	dispose();
}
}

/*
 * A modal Swing dialog that edits the player's settings: the song repository class, the name
 * parser class, the default playlist, how many days a song counts as new, and whether the
 * equalizer is global or per song. Its widgets are built lazily by cached getters, starting from
 * initialize, which sets the content pane and so builds the whole tree beneath it. One inner
 * listener receives the action events of its five buttons and routes each to a handler through a
 * wrapper that passes any Throwable to handleException. showConfig must run before OK or
 * Configure, because it fills the fields and stores the current repository and parser. OK and
 * Configure compare those stored objects' class names with the text the user typed. OK applies
 * every setting through the Dradelor object, saves the settings and closes the dialog; Configure
 * opens the repository's own configuration dialog, centred on the screen.
 */
package com.dradelor.player;

import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class Configuration extends DradelorDialog {
	private JPanel ivjJDialogContentPane = null;
	private JLabel ivjJLabel1 = null;
	private JTabbedPane ivjJTabbedPane1 = null;
	private JPanel ivjPage = null;
	private JRadioButton ivjEQ_global = null;
	private JRadioButton ivjEQ_per_song = null;
	/**
	 * A single listener instance is shared by all five buttons; initConnections registers it.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private JLabel ivjJLabel2 = null;
	private JLabel ivjJLabel3 = null;
	private JPanel ivjJPanel1 = null;
	private JTextField ivjNameParser = null;
	private JButton ivjCancel = null;
	private JButton ivjOK = null;
	private JButton ivjConfigure = null;
	private JTextField ivjRepository = null;
	/**
	 * repos and parser stay null until showConfig stores the objects currently in use. getRepos
	 * and oK_ActionPerformed read them.
	 */
	private ISongRepository repos=null;
	private INameParser parser=null;
	/**
	 * Kept equal to the selected radio button by showConfig and the two equalizer handlers; OK
	 * passes it on as it stands.
	 */
	private boolean equalizerPerSong=false;
	/**
	 * Set only by the two-argument constructor, so it stays null for a dialog built with no
	 * arguments.
	 */
	private Dradelor dradelor=null;
	private JTextField ivjPlayList = null;
	private JLabel ivjJLabel4 = null;
	private JTextField ivjDaysNew = null;
/**
 * Builds the widgets with no owner frame and no Dradelor, and does not set the dialog modal here.
 */
public Configuration() {
	super();
	initialize();
}
/**
 * Chains to the private constructor with modal true. initialize has therefore already run when
 * dradelor is assigned, which works because initialize never reads it.
 */
public Configuration(Frame owner, Dradelor dradelor) {
	this(owner, true);
	this.dradelor=dradelor;
}
private Configuration(Frame owner, boolean modal) {
	super(owner, modal);
	initialize();
}
public void cancel_ActionPerformed() {
	dispose();
}
/**
 * Asks the repository named in the text field for its own configuration dialog; getRepos may
 * return a new instance when the user typed a different class. A null dialog means nothing is
 * shown.
 */
public void configure_ActionPerformed() {
	IConfigDialog dialog;
	Dimension size,screen;
	
	dialog=this.getRepos().getConfigDialog(this);
	if (dialog!=null){
		// The parameters loaded come from the repository stored by showConfig, even when getRepos
		// returned a different instance.
		dialog.setConfigParameters(this.repos.getDBParameters());
		// Each side is clamped to the screen before centring, so the computed top-left corner is
		// never negative. For example, on a 1280x1024 screen an 800x600 dialog lands at (240,
		// 212), while a 1500-wide dialog is treated as 1280 wide and gets x = 0.
		screen=java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		size=dialog.getSize();
		if (size.height>screen.height)
			size.height=screen.height;
		if (size.width>screen.width)
			size.width=screen.width;
		dialog.setLocation(((screen.width-size.width)/2),((screen.height-size.height)/2));
		dialog.show();
		}
	}
/**
 * connEtoC1:  (JButton.action.actionPerformed(java.awt.event.ActionEvent) --> Configuration.configure_ActionPerformed()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC1(java.awt.event.ActionEvent arg1) {
	// All handlers route Throwable to handleException, which shows the failure to the user.
	try {
		this.configure_ActionPerformed();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC3:  (OK.action.actionPerformed(java.awt.event.ActionEvent) --> Configuration.oK_ActionPerformed()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC3(java.awt.event.ActionEvent arg1) {
	try {
		this.oK_ActionPerformed();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC4:  (Cancel.action.actionPerformed(java.awt.event.ActionEvent) --> Configuration.cancel_ActionPerformed()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC4(java.awt.event.ActionEvent arg1) {
	try {
		this.cancel_ActionPerformed();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC5:  (EQ_global.action.actionPerformed(java.awt.event.ActionEvent) --> Configuration.eQ_global_ActionPerformed()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC5(java.awt.event.ActionEvent arg1) {
	try {
		this.eQ_global_ActionPerformed();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC6:  (EQ_per_song.action.actionPerformed(java.awt.event.ActionEvent) --> Configuration.eQ_per_song_ActionPerformed()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC6(java.awt.event.ActionEvent arg1) {
	try {
		this.eQ_per_song_ActionPerformed();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * The two radio buttons share no ButtonGroup, so each handler clears the other and keeps its own
 * selected by hand, so that exactly one stays selected.
 */
public void eQ_global_ActionPerformed() {
	getEQ_per_song().setSelected(false);
	getEQ_global().setSelected(true);
	this.equalizerPerSong=false;
}
public void eQ_per_song_ActionPerformed() {
	getEQ_global().setSelected(false);
	getEQ_per_song().setSelected(true);
	this.equalizerPerSong=true;
}
/**
 * Return the Cancel property value.
 * @return javax.swing.JButton
 */
private JButton getCancel() {
	// Like every getter here, this builds its component on the first call and returns the cached
	// instance afterwards. The event handler's identity checks and the layout code depend on
	// getting the same object each time.
	if (ivjCancel == null) {
		try {
			ivjCancel = new javax.swing.JButton();
			ivjCancel.setName("Cancel");
			ivjCancel.setMnemonic('c');
			ivjCancel.setText("Cancel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCancel;
}
/**
 * Return the Configure property value.
 * @return javax.swing.JButton
 */
private JButton getConfigure() {
	if (ivjConfigure == null) {
		try {
			ivjConfigure = new javax.swing.JButton();
			ivjConfigure.setName("Configure");
			ivjConfigure.setMnemonic('b');
			ivjConfigure.setText("Configure");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjConfigure;
}
/**
 * Return the EQ_global property value.
 * @return javax.swing.JRadioButton
 */
private JRadioButton getEQ_global() {
	if (ivjEQ_global == null) {
		try {
			ivjEQ_global = new javax.swing.JRadioButton();
			ivjEQ_global.setName("EQ_global");
			ivjEQ_global.setText("All Songs");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEQ_global;
}
/**
 * Return the EQ_per_song property value.
 * @return javax.swing.JRadioButton
 */
private JRadioButton getEQ_per_song() {
	if (ivjEQ_per_song == null) {
		try {
			ivjEQ_per_song = new javax.swing.JRadioButton();
			ivjEQ_per_song.setName("EQ_per_song");
			ivjEQ_per_song.setText("Per Song");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEQ_per_song;
}
/**
 * Return the DaysNew property value.
 * @return javax.swing.JTextField
 */
private JTextField getDaysNew() {
	if (ivjDaysNew == null) {
		try {
			ivjDaysNew = new javax.swing.JTextField();
			ivjDaysNew.setName("DaysNew");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDaysNew;
}
/**
 * Return the JDialogContentPane property value.
 * @return javax.swing.JPanel
 */
private JPanel getJDialogContentPane() {
	if (ivjJDialogContentPane == null) {
		try {
			// The field is assigned before the self-call below, so getJDialogContentPane() there
			// returns this same panel instead of recursing. getJPanel1 and getPage rely on the
			// same ordering.
			ivjJDialogContentPane = new javax.swing.JPanel();
			ivjJDialogContentPane.setName("JDialogContentPane");
			ivjJDialogContentPane.setLayout(new java.awt.BorderLayout());
			// Asking for the tabbed pane here builds the tab and its page, together with every
			// field and button on it.
			getJDialogContentPane().add(getJTabbedPane1(), "Center");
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
			ivjJLabel1.setText("Repository");
			ivjJLabel1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}
/**
 * Return the JLabel2 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel2() {
	if (ivjJLabel2 == null) {
		try {
			ivjJLabel2 = new javax.swing.JLabel();
			ivjJLabel2.setName("JLabel2");
			ivjJLabel2.setText("Name Parser");
			ivjJLabel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel2;
}
/**
 * Return the JLabel3 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel3() {
	if (ivjJLabel3 == null) {
		try {
			ivjJLabel3 = new javax.swing.JLabel();
			ivjJLabel3.setName("JLabel3");
			ivjJLabel3.setText("Default Playlist");
			ivjJLabel3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel3;
}
/**
 * Return the JLabel4 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel4() {
	if (ivjJLabel4 == null) {
		try {
			ivjJLabel4 = new javax.swing.JLabel();
			ivjJLabel4.setName("JLabel4");
			ivjJLabel4.setText("Days a song remains tagged as new");
			ivjJLabel4.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel4;
}
/**
 * Return the JPanel1 property value.
 * @return javax.swing.JPanel
 */
private JPanel getJPanel1() {
	if (ivjJPanel1 == null) {
		try {
			ivjJPanel1 = new javax.swing.JPanel();
			ivjJPanel1.setName("JPanel1");
			ivjJPanel1.setBorder(new javax.swing.border.TitledBorder("Equalizer"));
			ivjJPanel1.setLayout(new java.awt.GridBagLayout());
			// Maximum, preferred and minimum sizes are all 300x100, so the panel's size stays
			// fixed whatever the layout offers, apart from the internal padding set where getPage
			// places it.
			ivjJPanel1.setMaximumSize(new java.awt.Dimension(300, 100));
			ivjJPanel1.setPreferredSize(new java.awt.Dimension(300, 100));
			ivjJPanel1.setMinimumSize(new java.awt.Dimension(300, 100));
			java.awt.GridBagConstraints constraintsEQ_global = new java.awt.GridBagConstraints();
			constraintsEQ_global.gridx = 1; constraintsEQ_global.gridy = 1;
			constraintsEQ_global.ipadx = 3;
			constraintsEQ_global.insets = new java.awt.Insets(20, 20, 21, 9);
			getJPanel1().add(getEQ_global(), constraintsEQ_global);

			java.awt.GridBagConstraints constraintsEQ_per_song = new java.awt.GridBagConstraints();
			constraintsEQ_per_song.gridx = 2; constraintsEQ_per_song.gridy = 1;
			constraintsEQ_per_song.ipadx = 2;
			constraintsEQ_per_song.insets = new java.awt.Insets(20, 9, 21, 20);
			getJPanel1().add(getEQ_per_song(), constraintsEQ_per_song);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel1;
}
/**
 * Return the JTabbedPane1 property value.
 * @return javax.swing.JTabbedPane
 */
private JTabbedPane getJTabbedPane1() {
	if (ivjJTabbedPane1 == null) {
		try {
			ivjJTabbedPane1 = new javax.swing.JTabbedPane();
			ivjJTabbedPane1.setName("JTabbedPane1");
			// The dialog has one tab, "General", inserted at index 0 with no icon or tooltip.
			ivjJTabbedPane1.insertTab("General", null, getPage(), null, 0);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTabbedPane1;
}
/**
 * Return the NameParser property value.
 * @return javax.swing.JTextField
 */
private JTextField getNameParser() {
	if (ivjNameParser == null) {
		try {
			ivjNameParser = new javax.swing.JTextField();
			ivjNameParser.setName("NameParser");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNameParser;
}
/**
 * Return the OK property value.
 * @return javax.swing.JButton
 */
private JButton getOK() {
	if (ivjOK == null) {
		try {
			ivjOK = new javax.swing.JButton();
			ivjOK.setName("OK");
			ivjOK.setMnemonic('o');
			ivjOK.setText("OK");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOK;
}
/**
 * Return the Page property value.
 * @return javax.swing.JPanel
 */
private JPanel getPage() {
	if (ivjPage == null) {
		try {
			ivjPage = new javax.swing.JPanel();
			ivjPage.setName("Page");
			// The grid has six rows. They hold, in order: repository label, field (columns 1-4)
			// and Configure (column 5); name parser; default playlist; days-new label (columns
			// 0-1) and field (column 2); the equalizer panel; then OK (column 4) and Cancel
			// (column 5).
			ivjPage.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
			constraintsJLabel1.gridx = 0; constraintsJLabel1.gridy = 0;
			constraintsJLabel1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsJLabel1.anchor = java.awt.GridBagConstraints.WEST;
			constraintsJLabel1.ipadx = 59;
			constraintsJLabel1.insets = new java.awt.Insets(43, 5, 18, 8);
			getPage().add(getJLabel1(), constraintsJLabel1);

			java.awt.GridBagConstraints constraintsRepository = new java.awt.GridBagConstraints();
			constraintsRepository.gridx = 1; constraintsRepository.gridy = 0;
			constraintsRepository.gridwidth = 4;
			constraintsRepository.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsRepository.anchor = java.awt.GridBagConstraints.WEST;
			// weightx 1.0 on the text fields gives them the extra width when the dialog grows,
			// while the labels keep their own width.
			constraintsRepository.weightx = 1.0;
			constraintsRepository.ipadx = 99;
			constraintsRepository.insets = new java.awt.Insets(40, 9, 15, 5);
			getPage().add(getRepository(), constraintsRepository);

			java.awt.GridBagConstraints constraintsConfigure = new java.awt.GridBagConstraints();
			constraintsConfigure.gridx = 5; constraintsConfigure.gridy = 0;
			constraintsConfigure.anchor = java.awt.GridBagConstraints.WEST;
			constraintsConfigure.ipadx = 6;
			constraintsConfigure.insets = new java.awt.Insets(38, 7, 12, 22);
			getPage().add(getConfigure(), constraintsConfigure);

			java.awt.GridBagConstraints constraintsJLabel2 = new java.awt.GridBagConstraints();
			constraintsJLabel2.gridx = 0; constraintsJLabel2.gridy = 1;
			constraintsJLabel2.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsJLabel2.anchor = java.awt.GridBagConstraints.WEST;
			constraintsJLabel2.ipadx = 39;
			constraintsJLabel2.insets = new java.awt.Insets(16, 11, 17, 8);
			getPage().add(getJLabel2(), constraintsJLabel2);

			java.awt.GridBagConstraints constraintsNameParser = new java.awt.GridBagConstraints();
			constraintsNameParser.gridx = 1; constraintsNameParser.gridy = 1;
			constraintsNameParser.gridwidth = 4;
			constraintsNameParser.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsNameParser.anchor = java.awt.GridBagConstraints.WEST;
			constraintsNameParser.weightx = 1.0;
			constraintsNameParser.ipadx = 395;
			constraintsNameParser.insets = new java.awt.Insets(13, 9, 14, 5);
			getPage().add(getNameParser(), constraintsNameParser);

			java.awt.GridBagConstraints constraintsJLabel3 = new java.awt.GridBagConstraints();
			constraintsJLabel3.gridx = 0; constraintsJLabel3.gridy = 2;
			constraintsJLabel3.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsJLabel3.anchor = java.awt.GridBagConstraints.WEST;
			constraintsJLabel3.ipadx = 33;
			constraintsJLabel3.insets = new java.awt.Insets(17, 8, 17, 8);
			getPage().add(getJLabel3(), constraintsJLabel3);

			java.awt.GridBagConstraints constraintsPlayList = new java.awt.GridBagConstraints();
			constraintsPlayList.gridx = 1; constraintsPlayList.gridy = 2;
			constraintsPlayList.gridwidth = 4;
			constraintsPlayList.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsPlayList.anchor = java.awt.GridBagConstraints.WEST;
			constraintsPlayList.weightx = 1.0;
			constraintsPlayList.ipadx = 395;
			constraintsPlayList.insets = new java.awt.Insets(14, 9, 14, 5);
			getPage().add(getPlayList(), constraintsPlayList);

			java.awt.GridBagConstraints constraintsJPanel1 = new java.awt.GridBagConstraints();
			constraintsJPanel1.gridx = 0; constraintsJPanel1.gridy = 4;
			constraintsJPanel1.gridwidth = 4;
			constraintsJPanel1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsJPanel1.anchor = java.awt.GridBagConstraints.NORTHWEST;
			constraintsJPanel1.weightx = 1.0;
			constraintsJPanel1.weighty = 1.0;
			// Negative padding shrinks the panel below its fixed 300x100: it is laid out at about
			// 218x81 (300-82 by 100-19), before insets.
			constraintsJPanel1.ipadx = -82;
			constraintsJPanel1.ipady = -19;
			constraintsJPanel1.insets = new java.awt.Insets(20, 41, 29, 122);
			getPage().add(getJPanel1(), constraintsJPanel1);

			java.awt.GridBagConstraints constraintsOK = new java.awt.GridBagConstraints();
			constraintsOK.gridx = 4; constraintsOK.gridy = 5;
			constraintsOK.fill = java.awt.GridBagConstraints.BOTH;
			constraintsOK.anchor = java.awt.GridBagConstraints.WEST;
			constraintsOK.ipadx = 34;
			constraintsOK.insets = new java.awt.Insets(30, 71, 13, 9);
			getPage().add(getOK(), constraintsOK);

			java.awt.GridBagConstraints constraintsCancel = new java.awt.GridBagConstraints();
			constraintsCancel.gridx = 5; constraintsCancel.gridy = 5;
			constraintsCancel.fill = java.awt.GridBagConstraints.BOTH;
			constraintsCancel.anchor = java.awt.GridBagConstraints.WEST;
			constraintsCancel.ipadx = 12;
			constraintsCancel.insets = new java.awt.Insets(29, 5, 14, 34);
			getPage().add(getCancel(), constraintsCancel);

			java.awt.GridBagConstraints constraintsJLabel4 = new java.awt.GridBagConstraints();
			constraintsJLabel4.gridx = 0; constraintsJLabel4.gridy = 3;
			// The label spans columns 0 and 1, so the days field, placed at column 2, sits to its
			// right without fill and keeps its own width plus 37 pixels of padding.
			constraintsJLabel4.gridwidth = 2;
			constraintsJLabel4.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsJLabel4.anchor = java.awt.GridBagConstraints.WEST;
			constraintsJLabel4.ipadx = 3;
			constraintsJLabel4.insets = new java.awt.Insets(17, 43, 22, 5);
			getPage().add(getJLabel4(), constraintsJLabel4);

			java.awt.GridBagConstraints constraintsDaysNew = new java.awt.GridBagConstraints();
			constraintsDaysNew.gridx = 2; constraintsDaysNew.gridy = 3;
			constraintsDaysNew.anchor = java.awt.GridBagConstraints.WEST;
			constraintsDaysNew.weightx = 1.0;
			constraintsDaysNew.ipadx = 37;
			constraintsDaysNew.insets = new java.awt.Insets(14, 5, 19, 5);
			getPage().add(getDaysNew(), constraintsDaysNew);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPage;
}
/**
 * Return the PlayList property value.
 * @return javax.swing.JTextField
 */
private JTextField getPlayList() {
	if (ivjPlayList == null) {
		try {
			ivjPlayList = new javax.swing.JTextField();
			ivjPlayList.setName("PlayList");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPlayList;
}
private ISongRepository getRepos() {
	ISongRepository ret=null;
	// Reuses the stored repository when the trimmed field text equals its class name, which keeps
	// its current parameters. For example, "com.x.Repo " matches a repository of class com.x.Repo.
	// Any other text asks Dradelor to create a new repository from that class name.
	if(this.getRepository().getText().trim().equals(this.repos.getClass().getName()))
		ret=this.repos;
	else
		ret=this.dradelor.createReposInstance(this.getRepository().getText().trim());
	return ret;
}
/**
 * Return the Repository property value.
 * @return javax.swing.JTextField
 */
private JTextField getRepository() {
	if (ivjRepository == null) {
		try {
			ivjRepository = new javax.swing.JTextField();
			ivjRepository.setName("Repository");
			// Fixed at 300x20 through its minimum, preferred and maximum sizes. Horizontal fill in
			// the grid can still widen it.
			ivjRepository.setPreferredSize(new java.awt.Dimension(300, 20));
			ivjRepository.setMinimumSize(new java.awt.Dimension(300, 20));
			ivjRepository.setMaximumSize(new java.awt.Dimension(300, 20));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRepository;
}
/**
 * Called whenever the part throws an exception; logs it and shows it to the user.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	// Prints the stack trace, then shows the exception text in a modal error box owned by this
	// dialog. Control returns to the caller's catch block, so the action that failed is simply
	// abandoned.
	exception.printStackTrace();
	JOptionPane.showMessageDialog(this, exception.toString(), "Error", JOptionPane.ERROR_MESSAGE);
}
/**
 * Initializes connections
 */
private void initConnections() throws java.lang.Exception {
	// All five buttons share the one handler, which tells them apart by event source.
	getOK().addActionListener(ivjEventHandler);
	getCancel().addActionListener(ivjEventHandler);
	getEQ_global().addActionListener(ivjEventHandler);
	getEQ_per_song().addActionListener(ivjEventHandler);
	getConfigure().addActionListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("Configuration");
		// Closing the window disposes the dialog rather than just hiding it, as Cancel does.
		setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
		setSize(675, 447);
		setTitle("Configuration");
		// Setting the content pane builds the whole widget tree through the lazy getters.
		// Connections are added afterwards, to those same cached buttons.
		setContentPane(getJDialogContentPane());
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
		Configuration aConfiguration;
		// Here dradelor is null, so OK or Configure would fail before showConfig has set repos.
		aConfiguration = new Configuration(new Frame(), null);
		aConfiguration.setModal(true);
		// When run on its own, closing this window ends the JVM.
		aConfiguration.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		aConfiguration.show();
		java.awt.Insets insets = aConfiguration.getInsets();
		aConfiguration.setSize(aConfiguration.getWidth() + insets.left + insets.right, aConfiguration.getHeight() + insets.top + insets.bottom);
		aConfiguration.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JDialog");
		exception.printStackTrace(System.out);
	}
}
/**
 * Steps run in a fixed order: repository, name parser, days, playlist, equalizer mode, then
 * saveParameters. dispose comes last, so an exception at any step leaves the dialog open with an
 * error shown, after the earlier steps have already taken effect.
 */
public void oK_ActionPerformed() {
	ISongRepository newrepos;
	// A non-numeric or empty days field throws NumberFormatException here, before anything is
	// applied; handleException shows it and the dialog stays open.
	int daysNew=Integer.parseInt(this.getDaysNew().getText());
	// Reuses the stored repository or creates one for a newly typed class name (see getRepos).
	newrepos=this.getRepos();
	// Reads the parameters held by the configuration dialog of the repository named in the field,
	// without showing that dialog.
	newrepos.setDBParameters(this.getRepos().getConfigDialog(this).getConfigParameters());
	dradelor.setSongRepository(newrepos);
	// A new parser is created and installed only when the typed class name differs from the
	// current parser's. Otherwise the existing instance is kept.
	if (!this.getNameParser().getText().trim().equals(this.parser.getClass().getName())){
		parser=this.dradelor.createParserInstance(this.getNameParser().getText().trim());
		this.dradelor.setNameParser(parser);
		}
	dradelor.setDaysNew(daysNew);
	dradelor.setDefaultPlayList(this.getPlayList().getText().trim());
	dradelor.setEqualizerPerSong(this.equalizerPerSong);
	// Dradelor persists the values just applied.
	dradelor.saveParameters();
	this.dispose();
	}
/**
 * @param repos com.dradelor.player.ISongRepository
 */
public void showConfig(Dradelor dradelor, ISongRepository repos,INameParser parser, String playlist,int daysNew, boolean eqpersong) {
	this.getRepository().setText(repos.getClass().getName());
	this.getNameParser().setText(parser.getClass().getName());
	this.getPlayList().setText(playlist);
	this.getDaysNew().setText(String.valueOf(daysNew));
	// Exactly one of the two buttons is selected, matching equalizerPerSong, so OK without a click
	// keeps the mode.
	this.getEQ_global().setSelected(!eqpersong);
	this.getEQ_per_song().setSelected(eqpersong);
	this.equalizerPerSong=eqpersong;
	this.repos=repos;
	this.parser=parser;
	// pack resizes the dialog to its preferred layout size, replacing the 675x447 set in
	// initialize.
	this.pack();
	// When the dialog was built modal by the two-argument constructor, this call blocks until OK,
	// Cancel or closing the window disposes it.
	this.show();
	}
/**
 * Compares the event source by identity with each cached button. All five checks run, but a source
 * matches at most one button, so each click triggers one handler.
 */
class IvjEventHandler implements java.awt.event.ActionListener {
	public void actionPerformed(java.awt.event.ActionEvent e) {
		if (e.getSource() == Configuration.this.getOK())
			connEtoC3(e);
		if (e.getSource() == Configuration.this.getCancel())
			connEtoC4(e);
		if (e.getSource() == Configuration.this.getEQ_global())
			connEtoC5(e);
		if (e.getSource() == Configuration.this.getEQ_per_song())
			connEtoC6(e);
		if (e.getSource() == Configuration.this.getConfigure())
			connEtoC1(e);
	};
};
}

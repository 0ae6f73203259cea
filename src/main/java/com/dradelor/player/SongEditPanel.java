/*
 * Modal dialog that lets the user change a song's artist, album and title and pushes the result
 * back into the player. Each Swing component is built lazily by its getter and cached in an ivj
 * field. initialize builds the whole component tree through getJDialogContentPane, then wires
 * Apply and Cancel to one shared handler. Callers construct the dialog with a Dradelor, then call
 * editSong, which fills the fields and shows the dialog. Apply saves and refreshes through
 * Dradelor before disposing; Cancel only disposes.
 */
package com.dradelor.player;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class SongEditPanel extends DradelorDialog
{
    /**
     * One listener serves both buttons and tells them apart by comparing the event source with the
     * cached button instances, which works because each getter returns the same object on every
     * call.
     */
    class IvjEventHandler
        implements ActionListener
    {

        public void actionPerformed(ActionEvent actionevent)
        {
            if(actionevent.getSource() == getApplyButton())
                connEtoC1(actionevent);
            if(actionevent.getSource() == getCancel())
                connEtoC2(actionevent);
        }
    }


    /**
     * Always modal; the Dradelor reference is set after initialize(), so nothing during construction
     * may use getDradelor().
     */
    public SongEditPanel(Dialog dialog, Dradelor dradelor)
    {
        this(dialog, true);
        setDradelor(dradelor);
    }

    /**
     * Builds the complete UI before the public constructor assigns dradelor.
     */
    private SongEditPanel(Dialog dialog, boolean modal)
    {
        super(dialog, modal);
        initialize();
    }

    /**
     * Same as the Dialog variant, but the dialog is owned by a frame.
     */
    public SongEditPanel(Frame frame, Dradelor dradelor)
    {
        this(frame, true);
        setDradelor(dradelor);
    }

    private SongEditPanel(Frame frame, boolean modal)
    {
        super(frame, modal);
        initialize();
    }

    public void applyButton_ActionPerformed()
    {
        // Fields are trimmed, so surrounding spaces never reach the song or the file; an empty
        // field is stored as an empty string.
        String artist = getArtistTextField().getText().trim();
        String album = getAlbumTextField().getText().trim();
        String title = getTitleTextField().getText().trim();
        // Writes to the file first, so a failure there throws before the in-memory song changes;
        // connEtoC1 then hands it to handleException and the dialog stays open.
        if(getMP3CheckBox().isSelected())
            getSong().editSong(artist, album, title);
        getSong().setArtist(artist);
        getSong().setAlbum(album);
        getSong().setName(title);
        // saveCurrentSong takes no song argument, so the edited song is made current first; the
        // tree rebuild and the reload follow the save.
        getDradelor().setCurrentSong(getSong());
        getDradelor().saveCurrentSong();
        getDradelor().initializeTree();
        getDradelor().loadSong(getSong());
        // Reached only when every step above returned normally; any exception skips it and leaves
        // the dialog open.
        dispose();
    }

    /**
     * Closes without reading the fields, so the Song and its file stay as they were.
     */
    public void cancel_ActionPerformed()
    {
        dispose();
    }

    /**
     * Wraps the apply handler so any Throwable goes to handleException, which shows it.
     */
    private void connEtoC1(ActionEvent actionevent)
    {
        try
        {
            applyButton_ActionPerformed();
        }
        catch(Throwable throwable)
        {
            handleException(throwable);
        }
    }

    /**
     * Routes any failure of Cancel to handleException, as connEtoC1 does for Apply.
     */
    private void connEtoC2(ActionEvent actionevent)
    {
        try
        {
            cancel_ActionPerformed();
        }
        catch(Throwable throwable)
        {
            handleException(throwable);
        }
    }

    /**
     * Runs the songEditPanel_Initialize hook last in initialize, after the listeners are attached;
     * errors are shown instead of aborting construction.
     */
    private void connEtoC3()
    {
        try
        {
            songEditPanel_Initialize();
        }
        catch(Throwable throwable)
        {
            handleException(throwable);
        }
    }

    /**
     * Stores the song, puts it in the title, e.g. Editing 'Intro' by 'Band', and copies its fields
     * into the text boxes before showing the dialog. Because the dialog is modal, show() returns
     * only after Apply or Cancel disposes it. The MP3 checkbox is not reset here, so a reused
     * dialog keeps its last choice.
     */
    public void editSong(Song song)
    {
        setSong(song);
        setTitle(new StringBuffer("Editing '").append(song.getName()).append("' by '").append(song.getArtist()).append("'").toString());
        getArtistTextField().setText(song.getArtist());
        getAlbumTextField().setText(song.getAlbum());
        getTitleTextField().setText(song.getName());
        show();
    }

    /**
     * Lazy getter: creates the field on the first call and returns the same instance afterwards.
     * If creation throws, handleException shows the error and null is returned. The other
     * component getters follow the same pattern.
     */
    private JTextField getAlbumTextField()
    {
        if(ivjAlbumTextField == null)
            try
            {
                ivjAlbumTextField = new JTextField();
                ivjAlbumTextField.setName("AlbumTextField");
            }
            catch(Throwable throwable)
            {
                handleException(throwable);
            }
        return ivjAlbumTextField;
    }

    private JButton getApplyButton()
    {
        if(ivjApplyButton == null)
            try
            {
                ivjApplyButton = new JButton();
                ivjApplyButton.setName("ApplyButton");
                // setMnemonic maps the lowercase char to the A key.
                ivjApplyButton.setMnemonic('a');
                ivjApplyButton.setText("Apply");
                ivjApplyButton.setMargin(new Insets(2, 14, 2, 14));
            }
            catch(Throwable throwable)
            {
                handleException(throwable);
            }
        return ivjApplyButton;
    }

    private JTextField getArtistTextField()
    {
        if(ivjArtistTextField == null)
            try
            {
                ivjArtistTextField = new JTextField();
                ivjArtistTextField.setName("ArtistTextField");
            }
            catch(Throwable throwable)
            {
                handleException(throwable);
            }
        return ivjArtistTextField;
    }

    private JButton getCancel()
    {
        if(ivjCancel == null)
            try
            {
                ivjCancel = new JButton();
                ivjCancel.setName("Cancel");
                ivjCancel.setMnemonic('c');
                ivjCancel.setText("Cancel");
            }
            catch(Throwable throwable)
            {
                handleException(throwable);
            }
        return ivjCancel;
    }

    /**
     * Stacks three panels vertically: fields in row 1, the MP3 checkbox in row 2, buttons in row
     * 3.
     */
    private JPanel getJDialogContentPane()
    {
        if(ivjJDialogContentPane == null)
            try
            {
                ivjJDialogContentPane = new JPanel();
                ivjJDialogContentPane.setName("JDialogContentPane");
                ivjJDialogContentPane.setPreferredSize(new Dimension(426, 220));
                ivjJDialogContentPane.setLayout(new GridBagLayout());
                GridBagConstraints gridbagconstraints = new GridBagConstraints();
                gridbagconstraints.gridx = 1;
                gridbagconstraints.gridy = 1;
                gridbagconstraints.fill = GridBagConstraints.BOTH;
                gridbagconstraints.weightx = 1.0D;
                gridbagconstraints.weighty = 1.0D;
                gridbagconstraints.insets = new Insets(9, 20, 3, 20);
                // getJDialogContentPane() is called again while the panel is still being built;
                // the field is already non-null, so the call returns this same panel instead of
                // recursing.
                getJDialogContentPane().add(getJPanel1(), gridbagconstraints);
                GridBagConstraints gridbagconstraints1 = new GridBagConstraints();
                gridbagconstraints1.gridx = 1;
                // Placement follows gridy, not add order, so this buttons panel lands in row 3,
                // below the checkbox panel that is added after it.
                gridbagconstraints1.gridy = 3;
                gridbagconstraints1.fill = GridBagConstraints.BOTH;
                gridbagconstraints1.weightx = 1.0D;
                gridbagconstraints1.weighty = 1.0D;
                // ipadx and ipady change the panel's minimum size: 275 pixels wider and 4 pixels
                // shorter than its contents alone need.
                gridbagconstraints1.ipadx = 275;
                gridbagconstraints1.ipady = -4;
                gridbagconstraints1.insets = new Insets(2, 20, 9, 20);
                getJDialogContentPane().add(getJPanel3(), gridbagconstraints1);
                GridBagConstraints gridbagconstraints2 = new GridBagConstraints();
                gridbagconstraints2.gridx = 1;
                gridbagconstraints2.gridy = 2;
                gridbagconstraints2.fill = GridBagConstraints.BOTH;
                gridbagconstraints2.weightx = 1.0D;
                gridbagconstraints2.weighty = 1.0D;
                gridbagconstraints2.ipadx = 202;
                gridbagconstraints2.ipady = 20;
                gridbagconstraints2.insets = new Insets(3, 20, 3, 20);
                getJDialogContentPane().add(getJPanel2(), gridbagconstraints2);
            }
            catch(Throwable throwable)
            {
                handleException(throwable);
            }
        return ivjJDialogContentPane;
    }

    protected Dradelor getDradelor()
    {
        return dradelor;
    }

    private JLabel getJLabel1()
    {
        if(ivjJLabel1 == null)
            try
            {
                ivjJLabel1 = new JLabel();
                ivjJLabel1.setName("JLabel1");
                ivjJLabel1.setText("Artist");
                ivjJLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
            }
            catch(Throwable throwable)
            {
                handleException(throwable);
            }
        return ivjJLabel1;
    }

    private JLabel getJLabel2()
    {
        if(ivjJLabel2 == null)
            try
            {
                ivjJLabel2 = new JLabel();
                ivjJLabel2.setName("JLabel2");
                ivjJLabel2.setText("Album");
                ivjJLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
            }
            catch(Throwable throwable)
            {
                handleException(throwable);
            }
        return ivjJLabel2;
    }

    private JLabel getJLabel3()
    {
        if(ivjJLabel3 == null)
            try
            {
                ivjJLabel3 = new JLabel();
                ivjJLabel3.setName("JLabel3");
                ivjJLabel3.setText("Title");
                ivjJLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
            }
            catch(Throwable throwable)
            {
                handleException(throwable);
            }
        return ivjJLabel3;
    }

    /**
     * Label and field grid: labels in column 1, text fields in column 2 taking all extra width.
     */
    private JPanel getJPanel1()
    {
        if(ivjJPanel1 == null)
            try
            {
                ivjJPanel1 = new JPanel();
                ivjJPanel1.setName("JPanel1");
                ivjJPanel1.setBorder(new TitledBorder(""));
                ivjJPanel1.setLayout(new GridBagLayout());
                GridBagConstraints gridbagconstraints = new GridBagConstraints();
                gridbagconstraints.gridx = 1;
                gridbagconstraints.gridy = 1;
                gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
                gridbagconstraints.anchor = GridBagConstraints.WEST;
                gridbagconstraints.ipadx = 18;
                gridbagconstraints.insets = new Insets(20, 8, 10, 4);
                // Same self-call as in getJDialogContentPane; it returns the panel under
                // construction.
                getJPanel1().add(getJLabel1(), gridbagconstraints);
                GridBagConstraints gridbagconstraints1 = new GridBagConstraints();
                gridbagconstraints1.gridx = 2;
                gridbagconstraints1.gridy = 1;
                gridbagconstraints1.fill = GridBagConstraints.HORIZONTAL;
                gridbagconstraints1.anchor = GridBagConstraints.WEST;
                gridbagconstraints1.weightx = 1.0D;
                // ipadx 342 makes each text field at least 342 pixels wider than its own minimum,
                // which sets the field width of the dialog.
                gridbagconstraints1.ipadx = 342;
                gridbagconstraints1.insets = new Insets(17, 4, 7, 17);
                getJPanel1().add(getArtistTextField(), gridbagconstraints1);
                GridBagConstraints gridbagconstraints2 = new GridBagConstraints();
                gridbagconstraints2.gridx = 1;
                gridbagconstraints2.gridy = 2;
                gridbagconstraints2.fill = GridBagConstraints.HORIZONTAL;
                gridbagconstraints2.anchor = GridBagConstraints.WEST;
                gridbagconstraints2.ipadx = 13;
                gridbagconstraints2.insets = new Insets(11, 8, 10, 4);
                getJPanel1().add(getJLabel2(), gridbagconstraints2);
                GridBagConstraints gridbagconstraints3 = new GridBagConstraints();
                gridbagconstraints3.gridx = 2;
                gridbagconstraints3.gridy = 2;
                gridbagconstraints3.fill = GridBagConstraints.HORIZONTAL;
                gridbagconstraints3.anchor = GridBagConstraints.WEST;
                gridbagconstraints3.weightx = 1.0D;
                gridbagconstraints3.ipadx = 342;
                gridbagconstraints3.insets = new Insets(8, 4, 7, 17);
                getJPanel1().add(getAlbumTextField(), gridbagconstraints3);
                GridBagConstraints gridbagconstraints4 = new GridBagConstraints();
                gridbagconstraints4.gridx = 1;
                gridbagconstraints4.gridy = 3;
                gridbagconstraints4.fill = GridBagConstraints.HORIZONTAL;
                gridbagconstraints4.anchor = GridBagConstraints.WEST;
                gridbagconstraints4.ipadx = 25;
                gridbagconstraints4.insets = new Insets(11, 8, 19, 4);
                getJPanel1().add(getJLabel3(), gridbagconstraints4);
                GridBagConstraints gridbagconstraints5 = new GridBagConstraints();
                gridbagconstraints5.gridx = 2;
                gridbagconstraints5.gridy = 3;
                gridbagconstraints5.fill = GridBagConstraints.HORIZONTAL;
                gridbagconstraints5.anchor = GridBagConstraints.WEST;
                gridbagconstraints5.weightx = 1.0D;
                gridbagconstraints5.ipadx = 342;
                gridbagconstraints5.insets = new Insets(8, 4, 16, 17);
                getJPanel1().add(getTitleTextField(), gridbagconstraints5);
            }
            catch(Throwable throwable)
            {
                handleException(throwable);
            }
        return ivjJPanel1;
    }

    private JPanel getJPanel2()
    {
        if(ivjJPanel2 == null)
            try
            {
                ivjJPanel2 = new JPanel();
                ivjJPanel2.setName("JPanel2");
                ivjJPanel2.setBorder(new TitledBorder(""));
                ivjJPanel2.setLayout(getJPanel2FlowLayout());
                // FlowLayout ignores the name passed as the constraint, so this acts like a plain
                // add.
                getJPanel2().add(getMP3CheckBox(), getMP3CheckBox().getName());
            }
            catch(Throwable throwable)
            {
                handleException(throwable);
            }
        return ivjJPanel2;
    }

    /**
     * Builds a new layout on every call and never stores it in ivjJPanel2FlowLayout.
     */
    private FlowLayout getJPanel2FlowLayout()
    {
        FlowLayout flowlayout = null;
        try
        {
            flowlayout = new FlowLayout();
            flowlayout.setAlignment(FlowLayout.LEFT);
            flowlayout.setVgap(10);
            flowlayout.setHgap(25);
        }
        catch(Throwable throwable)
        {
            handleException(throwable);
        }
        return flowlayout;
    }

    private JPanel getJPanel3()
    {
        if(ivjJPanel3 == null)
            try
            {
                ivjJPanel3 = new JPanel();
                ivjJPanel3.setName("JPanel3");
                // Preferred and minimum size are both 153 by 70, so GridBagLayout does not squeeze
                // the button row below that size.
                ivjJPanel3.setPreferredSize(new Dimension(153, 70));
                ivjJPanel3.setBorder(new TitledBorder(""));
                ivjJPanel3.setLayout(new GridBagLayout());
                ivjJPanel3.setMinimumSize(new Dimension(153, 70));
                GridBagConstraints gridbagconstraints = new GridBagConstraints();
                gridbagconstraints.gridx = 1;
                gridbagconstraints.gridy = 1;
                gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
                // The 140-pixel left inset on Apply and the 141-pixel right inset on Cancel push
                // both buttons to the middle, leaving 2 + 3 = 5 pixels between them.
                gridbagconstraints.insets = new Insets(20, 140, 20, 2);
                getJPanel3().add(getApplyButton(), gridbagconstraints);
                GridBagConstraints gridbagconstraints1 = new GridBagConstraints();
                gridbagconstraints1.gridx = 2;
                gridbagconstraints1.gridy = 1;
                gridbagconstraints1.fill = GridBagConstraints.HORIZONTAL;
                gridbagconstraints1.insets = new Insets(20, 3, 20, 141);
                getJPanel3().add(getCancel(), gridbagconstraints1);
            }
            catch(Throwable throwable)
            {
                handleException(throwable);
            }
        return ivjJPanel3;
    }

    private JCheckBox getMP3CheckBox()
    {
        if(ivjMP3CheckBox == null)
            try
            {
                ivjMP3CheckBox = new JCheckBox();
                ivjMP3CheckBox.setName("MP3CheckBox");
                // Selected by default, so Apply writes the new values into the MP3 file unless the
                // user clears the box.
                ivjMP3CheckBox.setSelected(true);
                ivjMP3CheckBox.setText("Apply Settings To MP3 File.");
                ivjMP3CheckBox.setMargin(new Insets(2, 2, 2, 2));
            }
            catch(Throwable throwable)
            {
                handleException(throwable);
            }
        return ivjMP3CheckBox;
    }

    /**
     * Null until editSong or setSong supplies a song; applyButton_ActionPerformed relies on it
     * being set.
     */
    public Song getSong()
    {
        return song;
    }

    private JTextField getTitleTextField()
    {
        if(ivjTitleTextField == null)
            try
            {
                ivjTitleTextField = new JTextField();
                ivjTitleTextField.setName("TitleTextField");
            }
            catch(Throwable throwable)
            {
                handleException(throwable);
            }
        return ivjTitleTextField;
    }

    /**
     * Logs every exception routed here and shows it to the user.
     */
    private void handleException(Throwable throwable)
    {
        throwable.printStackTrace();
        // The message box is modal and placed relative to this dialog; it shows only the
        // throwable's toString.
        JOptionPane.showMessageDialog(this, throwable.toString(), "Error", JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Adds the one shared handler to both buttons; a second call would add it again, and each
     * click would then run its action twice.
     */
    private void initConnections()
        throws Exception
    {
        getApplyButton().addActionListener(ivjEventHandler);
        getCancel().addActionListener(ivjEventHandler);
    }

    /**
     * Order matters: the content pane is built first, which creates every component through the
     * getters. Listeners are then attached to those same buttons, and the hook runs last. Any
     * failure is shown by handleException and leaves a partly built dialog.
     */
    private void initialize()
    {
        try
        {
            setName("SongEditPanel");
            // Closing the window acts like Cancel.
            setDefaultCloseOperation(DISPOSE_ON_CLOSE);
            // Fixed window size; the dialog is not packed to the content pane's preferred size.
            setSize(464, 258);
            setContentPane(getJDialogContentPane());
            initConnections();
            connEtoC3();
        }
        catch(Throwable throwable)
        {
            handleException(throwable);
        }
    }

    /**
     * Set by the public constructors right after initialize; getDradelor returns null before that.
     */
    protected void setDradelor(Dradelor dradelor)
    {
        this.dradelor = dradelor;
    }

    public void setSong(Song song)
    {
        this.song = song;
    }

    /**
     * Empty hook, run at the end of initialize through connEtoC3.
     */
    public void songEditPanel_Initialize()
    {
    }

    private JButton ivjApplyButton = null;
    private JButton ivjCancel = null;
    /**
     * Field initializers run right after super(...) returns and before initialize(), so this
     * handler exists when initConnections attaches it.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private JPanel ivjJDialogContentPane = null;
    private JLabel ivjJLabel1 = null;
    private JLabel ivjJLabel2 = null;
    private JLabel ivjJLabel3 = null;
    private JTextField ivjAlbumTextField = null;
    private JTextField ivjArtistTextField = null;
    private JTextField ivjTitleTextField = null;
    private JCheckBox ivjMP3CheckBox = null;
    private JPanel ivjJPanel1 = null;
    private JPanel ivjJPanel2 = null;
    private FlowLayout ivjJPanel2FlowLayout = null;
    private JPanel ivjJPanel3 = null;
    /**
     * The song being edited; set by editSong and read back on Apply.
     */
    private Song song = null;
    private Dradelor dradelor = null;
}

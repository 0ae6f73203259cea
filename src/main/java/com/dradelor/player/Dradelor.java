/*
 * Builds the main window of a music player that keeps a library of rated songs. Private getters
 * create the widgets on first use, and one IvjEventHandler routes their events through
 * exception-catching connEtoC wrappers to the handler methods. dradelor_Initialize loads the saved
 * DradelorParameters, creates the name parser, playlist and song repository by class name, and
 * fills the song tree. Selecting a song fills the controls, and edits go back to currentSong and
 * the repository through saveCurrentSong. Play starts a DradelorThread over the active playlist,
 * and the playback, volume and mute handlers then drive it. parameters and repos stay null until
 * initialize has run.
 */
package com.dradelor.player;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import javazoom.jl.decoder.Equalizer;

/**
 * Main window and controller in one. As ISettingChangedEventListener it is registered on all eight
 * rating controls in dradelor_Initialize and receives their changes in processEvent. As IEqualizer
 * it takes equalizers through setEqualizer. Most shared state lives in its fields. loadSong hands
 * its tree work to the event thread with invokeAndWait.
 */
public class Dradelor extends JFrame implements IEqualizer, ISettingChangedEventListener {
    public static final transient String VERSION="1.1";
    private JPanel ivjJFrameContentPane = null;
    private JPanel ivjDradelorPane = null;
    private JButton ivjOpenButton = null;
    private JButton ivjSaveButton = null;
    private JToolBar ivjToolBarPane = null;
    private Setting ivjAggressivity = null;
    private Setting ivjAnnoyance = null;
    private Setting ivjDancability = null;
    private Setting ivjHitFactor = null;
    private Setting ivjJoy = null;
    private JPanel ivjJPanel1 = null;
    private JPanel ivjJPanel2 = null;
    private JPanel ivjJPanel3 = null;
    private JScrollPane ivjJScrollPane1 = null;
    private Setting ivjLoudness = null;
    private Setting ivjRithm = null;
    private Setting ivjVitality = null;
    private JCheckBox ivjBand = null;
    private JCheckBox ivjCensored = null;
    private JRadioButton ivjFemaleVoice = null;
    private JLabel ivjJLabel1 = null;
    private JLabel ivjJLabel2 = null;
    private JPanel ivjJPanel4 = null;
    private JRadioButton ivjMaleVoice = null;
    private JLabel ivjSong = null;
    /**
     * The single listener that initConnections registers on every wired widget and on the frame.
     * It picks the handler to run by comparing the event source with each getter's component.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private JTree ivjSongsTree = null;
    private JCheckBox ivjFavorite = null;
    /**
     * Song shown in the property panel and the target of the edit handlers. songsTree_ValueChanged
     * sets it when a song node is selected, loadSong sets it when a song starts, and clearSong
     * resets it to null. Most edit handlers do nothing while it is null.
     */
    private Song currentSong = null;
    /**
     * Song last passed to loadSong. songsTree_ValueChanged compares the selected song with it,
     * using equals, to title the panel "Now Playing" or "Editing Song". Stopping does not clear
     * it.
     */
    private Song playingSong = null;
    private JLabel ivjArtist = null;
    /**
     * Song store created by class name in dradelor_Initialize and replaceable through
     * setSongRepository. The tree, the delete and open handlers, Save and saveCurrentSong all go
     * through it.
     */
    private ISongRepository repos = null;
    private String reposClass = null;
    private String defaultPlayList = null;
    /**
     * Playback thread, built anew by each press of Play that starts playback.
     * stopButton_ActionPerformed terminates it but leaves the field set. The volume, mute and
     * relative-volume handlers do nothing while it is null.
     */
    private DradelorThread thread = null;
    private JButton ivjDeleteButton = null;
    private JButton ivjCopyrightButton = null;
    private JButton ivjNextButton = null;
    private JButton ivjStopButton = null;
    private JLabel ivjJLabel3 = null;
    private JTextField ivjTimesPlayed = null;
    private JSplitPane ivjJSplitPane1 = null;
    private JButton ivjPlayButton = null;
    /**
     * Together with paused, encodes three states for the Play button: stopped (false, false),
     * playing (true, false) and paused (true, true). Only playButton_ActionPerformed sets playing
     * to true, and only stopButton_ActionPerformed sets it back to false.
     */
    private boolean playing = false;
    private boolean paused = false;
    private ImageIcon playIcon = null;
    private ImageIcon pauseIcon = null;
    private ImageIcon muteOnIcon = null;
    private ImageIcon muteOffIcon = null;
    /**
     * Shared equalizer, created in dradelor_Initialize and replaced by setEqualizer when per-song
     * equalizers are off or no song is current. It is handed to each new DradelorThread. The
     * equalizer dialog also shows it whenever the current song has no equalizer of its own.
     */
    Equalizer equalizer = null;
    private JButton ivjEqualizer = null;
    private EqualizerDialog equalizerDialog = null;
    private AboutDialog aboutDialog = null;
    private PlayListSelectionDialog playListDialog = null;
    /**
     * Tree node of the song that loadSong last selected. The next loadSong collapses that song's
     * artist branch before selecting the new song.
     */
    private DefaultMutableTreeNode previousTreeNode = null;
    private JPanel ivjPropPanel = null;
    private Configuration configDialog = null;
    private JButton ivjConfigureButton = null;
    /**
     * Settings kept between runs, read by loadParameters and written whole by saveParameters.
     * Setters such as setDaysNew and setDefaultPlayList change only this object, so their values
     * reach the file the next time saveParameters runs.
     */
    private DradelorParameters parameters = null;
    /**
     * Resolved against the working directory. main replaces it when given exactly one argument,
     * before initialize reads it.
     */
    private String parametersFile = "./dradelor.dat";
    /**
     * Playlist used by the next press of Play. It is null when its class could not be created at
     * startup, and playButton_ActionPerformed then falls back to a single-song list. Stopping
     * replaces it with a SingleSongPlayList.
     */
    private IPlayList activePlayList = null;
    private JPanel ivjTreePanel = null;
    private JSeparator ivjJSeparator1 = null;
    private JSeparator ivjJSeparator2 = null;
    private JSeparator ivjJSeparator3 = null;
    private JSeparator ivjJSeparator4 = null;
    private JButton ivjPlayListButton = null;
    private JButton ivjAudioMin = null;
    private JButton ivjAudioPlus = null;
    private JButton ivjMuteButton = null;
    /**
     * Mute state toggled by muteButton_ActionPerformed and passed to the thread. The Mute button's
     * icon follows it.
     */
    private boolean mute = false;
    private JLabel ivjJLabel5 = null;
    private JTextField ivjSongVolume = null;
    private JPanel ivjJPanel5 = null;
    private FlowLayout ivjJPanel5FlowLayout = null;
    private JPanel ivjJPanel6 = null;
    private FlowLayout ivjJPanel6FlowLayout = null;
    private JButton ivjSetRelativeVolumeButton = null;
    private JTextField ivjBitRate = null;
    private JLabel ivjJLabel8 = null;
    private JLabel ivjJLabel9 = null;
    private JPanel ivjJPanel7 = null;
    private JPanel ivjJPanel8 = null;
    private JTextField ivjPlayTime = null;
    private JPanel ivjJPanel10 = null;
    private JSplitPane ivjJSplitPane2 = null;
    private JPanel ivjJPanel11 = null;
    private FlowLayout ivjJPanel11FlowLayout = null;
    private JPanel ivjJPanel9 = null;
    private FlowLayout ivjJPanel9FlowLayout = null;
    private JPanel ivjJPanel12 = null;
    private JPanel ivjJPanel13 = null;
    private FlowLayout ivjJPanel13FlowLayout = null;
    private JMenuItem ivjDeletePUPItem = null;
    private JMenuItem ivjEditPUPItem = null;
    private JPopupMenu ivjTreePopupMenu = null;
    /**
     * Editor panel, created on first use by getSongEditPanel or supplied through setSongEditPanel.
     */
    private SongEditPanel songEditPanel=null;

    private ProgressPanel ivjProgressBar = null;
    private JButton ivjEditSongButton = null;

    /**
     * Builds the whole window at once, with parametersFile at its default. main uses the other
     * constructor instead, so that it can set parametersFile first.
     */
    public Dradelor() {
        super();
        initialize();
    }

    /**
     * @param title java.lang.String
     */
    public Dradelor(String title) {
        // Leaves initialize out, so the frame has no content, listeners or parameters until
        // initialize is called. main calls it after setting parametersFile.
        super(title);
    }

    /**
     * Lowers both the base volume and the current volume of the playing thread by one, then stores
     * the resulting base volume. For example, a base of 3 and a current volume of 5 become 2 and
     * 4. Nothing happens before the first Play, while thread is null.
     */
    public void audioMin_ActionPerformed() {
        if (thread != null) {
            float currentVol = thread.getBaseVolume();
            thread.setBaseVolume(currentVol-1);
            currentVol = thread.getVolume();
            thread.setVolume(currentVol-1);
            // The stored value is read back from the thread after the change, so any limit the
            // thread applies is what gets kept. saveParameters then writes it to the parameters
            // file at once.
            parameters.setBaseVolume(thread.getBaseVolume());
            saveParameters();
        }
    }

    /**
     * Mirror of audioMin_ActionPerformed. It raises the base and current volume by one, so a base
     * of 3 and a volume of 5 become 4 and 6, then stores and saves the base volume.
     */
    public void audioPlus_ActionPerformed() {
        if (thread != null) {
            float currentVol = thread.getBaseVolume();
            thread.setBaseVolume(currentVol+1);
            currentVol = thread.getVolume();
            thread.setVolume(currentVol+1);
            parameters.setBaseVolume(thread.getBaseVolume());
            saveParameters();
        }
    }

    /**
     * Copies the Band box into the current song and saves only when the box and the song differ.
     * At most one of the two tests can hold, so a click that leaves the song's state unchanged
     * writes nothing.
     */
    public void band_ActionPerformed() {
        if (getCurrentSong() != null) {
            if (getBand().isSelected() && !getCurrentSong().isBand()) {
                getCurrentSong().setBand(true);
                saveCurrentSong();
            }
            if (!getBand().isSelected() && getCurrentSong().isBand()) {
                getCurrentSong().setBand(false);
                saveCurrentSong();
            }
        }
    }

    /**
     * Same rule as band_ActionPerformed, applied to the censored flag: one save, only when the box
     * and the song disagree.
     */
    public void censored_ActionPerformed() {
        if (getCurrentSong() != null) {
            if (getCensored().isSelected() && !getCurrentSong().isCensored()) {
                getCurrentSong().setCensored(true);
                saveCurrentSong();
            }
            if (!getCensored().isSelected() && getCurrentSong().isCensored()) {
                getCurrentSong().setCensored(false);
                saveCurrentSong();
            }
        }
    }

    /**
     * Empties the property panel. currentSong becomes null first, so any change events the
     * controls raise while they are reset reach processEvent with no song and are dropped. The
     * song volume, bitrate and play time fields keep their text.
     */
    public void clearSong() {
        setCurrentSong(null);
        getArtist().setText("");
        getSong().setText("");
        getRithm().setValue(0);
        getVitality().setValue(0);
        getJoy().setValue(0);
        getDancability().setValue(0);
        getAggressivity().setValue(0);
        getLoudness().setValue(0);
        getHitFactor().setValue(0);
        getAnnoyance().setValue(0);
        getTimesPlayed().setText("");
        getFemaleVoice().setSelected(false);
        getMaleVoice().setSelected(false);
        getBand().setSelected(false);
        getFavorite().setSelected(false);
        getCensored().setSelected(false);
    }

    /**
     * Opens the configuration dialog, which is created once and reused. It is passed the live
     * repository, Song's current name parser, a playlist class name, and the time-as-new and
     * per-song equalizer settings from parameters.
     */
    public void configureButton_ActionPerformed() {
        if (configDialog == null) {
            configDialog = new Configuration(this, this);
        }
        String playListName = null;
        // The active playlist's runtime class wins over the stored default. After a stop this is
        // SingleSongPlayList, because stopButton_ActionPerformed installs one. The stored name is
        // used only when no playlist could be created.
        if (activePlayList != null) {
            playListName = activePlayList.getClass().getName();
        } else {
            playListName = parameters.getPlayListClassName();
        }
        configDialog.showConfig(this, repos, Song.getNameParser(), playListName, parameters.getTimeAsNew(), parameters.getEqualizerPerSong());
    }
    /**
     * connEtoC1:  (Dradelor.initialize() --> Dradelor.dradelor_Initialize()V)
     */
    private void connEtoC1() {
        // Every connEtoC wrapper routes any Throwable from its handler to handleException, which
        // shows it to the user.
        try {
            dradelor_Initialize();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * connEtoC10:  (StopButton.action.actionPerformed(java.awt.event.ActionEvent) --> Dradelor.stopButton_ActionPerformed()V)
     */
    private void connEtoC10(ActionEvent arg1) {
        try {
            stopButton_ActionPerformed();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * connEtoC11:  (CopyrightButton.action.actionPerformed(java.awt.event.ActionEvent) --> Dradelor.copyrightButton_ActionPerformed()V)
     */
    private void connEtoC11(ActionEvent arg1) {
        try {
            copyrightButton_ActionPerformed();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * connEtoC12:  (PlayButton.action.actionPerformed(java.awt.event.ActionEvent) --> Dradelor.playButton_ActionPerformed()V)
     */
    private void connEtoC12(ActionEvent arg1) {
        try {
            playButton_ActionPerformed();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * connEtoC13:  (Dradelor.window.windowClosed(java.awt.event.WindowEvent) --> Dradelor.dradelor_WindowClosed()V)
     */
    private void connEtoC13(WindowEvent arg1) {
        try {
            // Reached when the frame is disposed, which DISPOSE_ON_CLOSE does when the user closes
            // it, so closing the window also stops playback.
            dradelor_WindowClosed();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * connEtoC14:  (Equalizer.action.actionPerformed(java.awt.event.ActionEvent) --> Dradelor.equalizer_ActionPerformed()V)
     */
    private void connEtoC14(ActionEvent arg1) {
        try {
            equalizer_ActionPerformed();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * connEtoC15:  (SongsTree.treeSelection.valueChanged(javax.swing.event.TreeSelectionEvent) --> Dradelor.songsTree_ValueChanged()V)
     */
    private void connEtoC15(TreeSelectionEvent arg1) {
        try {
            songsTree_ValueChanged();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * connEtoC16:  (OpenButton.action.actionPerformed(java.awt.event.ActionEvent) --> Dradelor.openButton_ActionPerformed()V)
     */
    private void connEtoC16(ActionEvent arg1) {
        try {
            openButton_ActionPerformed();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * connEtoC17:  (ConfigureButton.action.actionPerformed(java.awt.event.ActionEvent) --> Dradelor.configureButton_ActionPerformed()V)
     */
    private void connEtoC17(ActionEvent arg1) {
        try {
            configureButton_ActionPerformed();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * connEtoC18:  (SongsTree.key.keyReleased(java.awt.event.KeyEvent) --> Dradelor.songsTree_KeyReleased(Ljava.awt.event.KeyEvent;)V)
     */
    private void connEtoC18(KeyEvent arg1) {
        try {
            // This wrapper and connEtoC27 are the only two that pass their event on. The key
            // handler needs the key code and the mouse handler needs the pointer position.
            songsTree_KeyReleased(arg1);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * connEtoC19:  (PlayListButton.action.actionPerformed(java.awt.event.ActionEvent) --> Dradelor.playListButton_ActionPerformed()V)
     */
    private void connEtoC19(ActionEvent arg1) {
        try {
            playListButton_ActionPerformed();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * connEtoC2:  (MaleVoice.action.actionPerformed(java.awt.event.ActionEvent) --> Dradelor.maleVoice_ActionPerformed()V)
     */
    private void connEtoC2(ActionEvent arg1) {
        try {
            maleVoice_ActionPerformed();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * connEtoC20:  (AudioPlus.action.actionPerformed(java.awt.event.ActionEvent) --> Dradelor.audioPlus_ActionPerformed()V)
     */
    private void connEtoC20(ActionEvent arg1) {
        try {
            audioPlus_ActionPerformed();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * connEtoC21:  (AudioMin.action.actionPerformed(java.awt.event.ActionEvent) --> Dradelor.audioMin_ActionPerformed()V)
     */
    private void connEtoC21(ActionEvent arg1) {
        try {
            audioMin_ActionPerformed();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * connEtoC22:  (MuteButton.action.actionPerformed(java.awt.event.ActionEvent) --> Dradelor.muteButton_ActionPerformed()V)
     */
    private void connEtoC22(ActionEvent arg1) {
        try {
            muteButton_ActionPerformed();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * connEtoC23:  (SongVolume.key.keyReleased(java.awt.event.KeyEvent) --> Dradelor.songVolume_KeyReleased()V)
     */
    private void connEtoC23(KeyEvent arg1) {
        try {
            songVolume_KeyReleased();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * connEtoC24:  (SetRelativeVolumeButton.action.actionPerformed(java.awt.event.ActionEvent) --> Dradelor.setRelativeVolumeButton_ActionPerformed()V)
     */
    private void connEtoC24(ActionEvent arg1) {
        try {
            setRelativeVolumeButton_ActionPerformed();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * connEtoC25:  (EditPUPItem.action.actionPerformed(java.awt.event.ActionEvent) --> Dradelor.editPUPItem_ActionPerformed()V)
     */
    private void connEtoC25(ActionEvent arg1) {
        try {
            editPUPItem_ActionPerformed();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * connEtoC26:  (DeletePUPItem.action.actionPerformed(java.awt.event.ActionEvent) --> Dradelor.deletePUPItem_ActionPerformed()V)
     */
    private void connEtoC26(ActionEvent arg1) {
        try {
            deletePUPItem_ActionPerformed();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * connEtoC27:  (SongsTree.mouse.mouseReleased(java.awt.event.MouseEvent) --> Dradelor.songsTree_MouseReleased(Ljava.awt.event.MouseEvent;)V)
     */
    private void connEtoC27(MouseEvent arg1) {
        try {
            // Used for both mouse presses and mouse releases (see IvjEventHandler), so the popup
            // check in songsTree_MouseReleased sees whichever of the two the platform marks as the
            // popup trigger.
            songsTree_MouseReleased(arg1);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * connEtoC28:  (EditSongButton.action.actionPerformed(java.awt.event.ActionEvent) --> Dradelor.editSongButton_ActionPerformed()V)
     */
    private void connEtoC28(ActionEvent arg1) {
        try {
            editSongButton_ActionPerformed();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * connEtoC3:  (FemaleVoice.action.actionPerformed(java.awt.event.ActionEvent) --> Dradelor.femaleVoice_ActionPerformed()V)
     */
    private void connEtoC3(ActionEvent arg1) {
        try {
            femaleVoice_ActionPerformed();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * connEtoC4:  (Band.action.actionPerformed(java.awt.event.ActionEvent) --> Dradelor.band_ActionPerformed()V)
     */
    private void connEtoC4(ActionEvent arg1) {
        try {
            band_ActionPerformed();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * connEtoC5:  (Favorite.action.actionPerformed(java.awt.event.ActionEvent) --> Dradelor.favorite_ActionPerformed()V)
     */
    private void connEtoC5(ActionEvent arg1) {
        try {
            favorite_ActionPerformed();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * connEtoC6:  (Censored.action.actionPerformed(java.awt.event.ActionEvent) --> Dradelor.censored_ActionPerformed()V)
     */
    private void connEtoC6(ActionEvent arg1) {
        try {
            censored_ActionPerformed();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * connEtoC7:  (SaveButton.action.actionPerformed(java.awt.event.ActionEvent) --> Dradelor.saveButton_ActionPerformed()V)
     */
    private void connEtoC7(ActionEvent arg1) {
        try {
            saveButton_ActionPerformed();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * connEtoC8:  (DeleteButton.action.actionPerformed(java.awt.event.ActionEvent) --> Dradelor.deleteButton_ActionPerformed()V)
     */
    private void connEtoC8(ActionEvent arg1) {
        try {
            deleteButton_ActionPerformed();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * connEtoC9:  (NextButton.action.actionPerformed(java.awt.event.ActionEvent) --> Dradelor.nextButton_ActionPerformed()V)
     */
    private void connEtoC9(ActionEvent arg1) {
        try {
            nextButton_ActionPerformed();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * The About dialog is built once, then packed again on each press before it is shown.
     */
    public void copyrightButton_ActionPerformed() {
        if (aboutDialog == null) {
            aboutDialog = new AboutDialog(this, true);
        }
        aboutDialog.pack();
        aboutDialog.show();
    }
    /**
     * Creates a name parser from its class name through the public no-argument constructor. Any
     * Throwable ends in an error dialog and a null result. This covers an unknown class, a failing
     * constructor, and a class that does not implement INameParser and so fails the cast.
     */
    public INameParser createParserInstance(String className) {
        try {
            Class parserClass = Class.forName(className);
            INameParser parser = (INameParser)parserClass.newInstance();
            return parser;
        } catch (Throwable t) {
            JOptionPane.showMessageDialog(this,"Could not create an instance of\n"+className+"\n"+ " Reason:"+t.getClass().getName()+", "+t.getMessage(),"Instanciation Error",JOptionPane.ERROR_MESSAGE);
        }
        return null;
    }
    /**
     * Same scheme for playlists. A null result leaves activePlayList null, and
     * playButton_ActionPerformed later handles that by creating a single-song playlist.
     */
    private IPlayList createPlayListInstance(String className) {
        try {
            Class listClass = Class.forName(className);
            IPlayList list = (IPlayList)listClass.newInstance();
            return list;
        } catch (Throwable t) {
            JOptionPane.showMessageDialog(this,"Could not create an instance of\n"+className+"\n"+ " Reason:"+t.getClass().getName()+", "+t.getMessage(),"Instanciation Error",JOptionPane.ERROR_MESSAGE);
        }
        return null;
    }
    /**
     * The repository class must have a public constructor whose single parameter type is exactly
     * this object's runtime class, found through getClass(). A subclass of Dradelor would therefore
     * need a constructor taking that subclass. On any failure it shows an error dialog and returns
     * null.
     */
    public ISongRepository createReposInstance(String className) {
        try {
            Class reposClass = Class.forName(className);
            Constructor cons = reposClass.getConstructor(new Class[] {getClass()});            
            ISongRepository repos = (ISongRepository)cons.newInstance(new Object[] {this});
            return repos;
        } catch (Throwable t) {
            JOptionPane.showMessageDialog(this,"Could not create an instance of\n"+className+"\n"+ " Reason:"+t.getClass().getName()+", "+t.getMessage(),"Instanciation Error",JOptionPane.ERROR_MESSAGE);
        }
        return null;
    }
    /**
     * Makes a one-song playlist around the song in the panel. playButton_ActionPerformed
     * initializes it again straight afterwards with the same song.
     */
    private void createSinglePlayList() {
        activePlayList = new SingleSongPlayList();
        activePlayList.initialize(new Song[] { currentSong });
    }

    /**
     * Deletes the selected songs, albums or artists from both the repository and the tree after
     * one confirmation. The question shown depends on the selection.
     */
    public void deleteButton_ActionPerformed() {
        TreePath[] paths = getSongsTree().getSelectionPaths();
        String msg = "Are you sure you want to delete\n";
        // The Delete key and the popup item come here too, so they also stop while the Delete
        // button is turned off during playback. An empty selection is null here.
        if (!getDeleteButton().isEnabled() || (paths == null)) {
            return;
        }
        // For several paths only the count is shown; for example, three selected rows give "3
        // songs, album or artists ?". A single selected root, or any other plain node, returns
        // without asking.
        if (paths.length > 1) {
            msg += paths.length+" songs, album or artists ?";
        } else if (paths.length == 1) {
            // Every tree node here keeps a Song as its user object. For artist and album nodes,
            // that Song supplies the name quoted in the question.
            if (paths[0].getLastPathComponent() instanceof SongTreeNode) {
                Song song = (Song)((SongTreeNode)paths[0].getLastPathComponent()).getUserObject();
                msg += "'" + song.getName() + "' by '" + song.getArtist() + "' ?";
            } else if (paths[0].getLastPathComponent() instanceof ArtistTreeNode) {
                Song song = (Song)((ArtistTreeNode)paths[0].getLastPathComponent()).getUserObject();
                msg += "'" + song.getArtist() + "' and all the albums by this artist ? ";
            } else if (paths[0].getLastPathComponent() instanceof AlbumTreeNode) {
                Song song = (Song)((AlbumTreeNode)paths[0].getLastPathComponent()).getUserObject();
                msg += "'" + song.getAlbum() + "' and all the songs in this album ? ";
            } else {
                return;
            }
        } else {
            return;
        }
        int answer = JOptionPane.showConfirmDialog(this, msg, "Delete Confirm", JOptionPane.OK_CANCEL_OPTION);
        // Only OK goes on to delete; Cancel and closing the dialog stop here.
        if (answer != JOptionPane.OK_OPTION) {
            return;
        }
        // Each path is handled by the type of its last node. Paths in a multi-selection that end
        // at the root or another plain node are skipped without deleting anything.
        for (int i = 0; i < paths.length; i++) {
            if (paths[i].getLastPathComponent() instanceof SongTreeNode) {
                SongTreeNode treeNode = (SongTreeNode)paths[i].getLastPathComponent();
                // A song node's parent is cast to an album node. Once the song's row is gone, an
                // album left without children is removed as well, so the tree shows no empty
                // albums.
                AlbumTreeNode albumNode = (AlbumTreeNode)treeNode.getParent();
                repos.removeSong((Song)treeNode.getUserObject());
                ((DefaultTreeModel)getSongsTree().getModel()).removeNodeFromParent(treeNode);
                if (!albumNode.children().hasMoreElements()) {
                    ((DefaultTreeModel)getSongsTree().getModel()).removeNodeFromParent(albumNode);
                }
            } else if (paths[i].getLastPathComponent() instanceof ArtistTreeNode) {
                ArtistTreeNode artistNode = (ArtistTreeNode)paths[i].getLastPathComponent();
                // The casts expect artist nodes to hold album nodes and album nodes to hold song
                // nodes. Every song under the artist is removed from the repository first, then
                // the artist's whole subtree leaves the tree in one removeNodeFromParent call.
                Enumeration albumNodes = artistNode.children();
                while (albumNodes.hasMoreElements()) {
                    AlbumTreeNode albumNode = (AlbumTreeNode)albumNodes.nextElement();
                    Enumeration songNodes = albumNode.children();
                    while (songNodes.hasMoreElements()) {
                        SongTreeNode treeNode = (SongTreeNode)songNodes.nextElement();
                        repos.removeSong((Song)treeNode.getUserObject());
                    }
                }
                ((DefaultTreeModel)getSongsTree().getModel()).removeNodeFromParent(artistNode);
            } else if (paths[i].getLastPathComponent() instanceof AlbumTreeNode) {
                // Like the artist case, one level down: every song of the album leaves the
                // repository, then the album node is removed together with its children.
                AlbumTreeNode albumNode = (AlbumTreeNode)paths[i].getLastPathComponent();
                Enumeration songNodes = albumNode.children();
                while (songNodes.hasMoreElements()) {
                    SongTreeNode treeNode = (SongTreeNode)songNodes.nextElement();
                    repos.removeSong((Song)treeNode.getUserObject());
                }
                ((DefaultTreeModel)getSongsTree().getModel()).removeNodeFromParent(albumNode);
            }
        }
    }

    /**
     * The popup's Delete item shares the confirmation and all the checks of the toolbar button.
     */
    public void deletePUPItem_ActionPerformed() {
        deleteButton_ActionPerformed();
    }

    public void disableSaveButton() {
        getSaveButton().setEnabled(false);
    }

    /**
     * Opens the song editor on currentSong. The popup selects the clicked row before it appears,
     * so this is normally the song under the pointer.
     */
    public void editPUPItem_ActionPerformed() {
        getSongEditPanel().editSong(getCurrentSong());
    }

    /**
     * Same action from the toolbar. songsTree_ValueChanged enables the button only while a song
     * node is selected.
     */
    public void editSongButton_ActionPerformed() {
        getSongEditPanel().editSong(getCurrentSong());
    }

    public void enableSaveButton() {
        getSaveButton().setEnabled(true);
    }

    /**
     * Opens the equalizer dialog, created once with this frame as its IEqualizer. It shows the
     * current song's own equalizer when per-song equalizers are on and the song has one, and
     * otherwise the shared equalizer field.
     */
    public void equalizer_ActionPerformed() {
        if (equalizerDialog == null) {
            equalizerDialog = new EqualizerDialog(this, true, this);
        }
        if ((getCurrentSong() != null) && parameters.isEqualizerPerSong() && (getCurrentSong().getEqualizer() != null)) {
            equalizerDialog.showEqualizer(getCurrentSong().getEqualizer());
        } else {
            equalizerDialog.showEqualizer(equalizer);
        }
    }

    /**
     * Same save-on-difference rule as band_ActionPerformed, applied to the favourite flag.
     */
    public void favorite_ActionPerformed() {
        if (getCurrentSong() != null) {
            if (getFavorite().isSelected() && !getCurrentSong().isFavourite()) {
                getCurrentSong().setFavourite(true);
                saveCurrentSong();
            }
            if (!getFavorite().isSelected() && getCurrentSong().isFavourite()) {
                getCurrentSong().setFavourite(false);
                saveCurrentSong();
            }
        }
    }

    /**
     * The two voice buttons are kept exclusive here by hand, so choosing Female clears Male. The
     * song is saved only when it was not already marked female. Whether setFemaleVoice also clears
     * a male mark is left to Song.
     */
    public void femaleVoice_ActionPerformed() {
        getMaleVoice().setSelected(false);
        getFemaleVoice().setSelected(true);
        if ((getCurrentSong() != null) && getFemaleVoice().isSelected() && !getCurrentSong().isFemaleVoice()) {
            getCurrentSong().setFemaleVoice();
            saveCurrentSong();
        }
    }
    /**
     * Return the Aggressivity property value.
     * @return com.dradelor.player.Setting
     */
    private Setting getAggressivity() {
        // Like most component getters here, it builds its component on the first call and returns
        // the same one afterwards. A Throwable is reported through handleException. If the
        // constructor itself failed, the field stays null, null is returned, and the next call
        // tries again.
        if (ivjAggressivity == null) {
            try {
                ivjAggressivity = new com.dradelor.player.Setting();
                ivjAggressivity.setName("Aggressivity");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjAggressivity;
    }
    /**
     * Return the Annoyance property value.
     * @return com.dradelor.player.Setting
     */
    private Setting getAnnoyance() {
        if (ivjAnnoyance == null) {
            try {
                ivjAnnoyance = new com.dradelor.player.Setting();
                ivjAnnoyance.setName("Annoyance");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjAnnoyance;
    }
    /**
     * Return the Artist property value.
     * @return javax.swing.JLabel
     */
    private JLabel getArtist() {
        if (ivjArtist == null) {
            try {
                ivjArtist = new javax.swing.JLabel();
                ivjArtist.setName("Artist");
                // clearSong replaces this initial text with an empty string during startup.
                // Afterwards songsTree_ValueChanged sets it to the selected song's artist.
                ivjArtist.setText("Moloko");
                ivjArtist.setMaximumSize(new java.awt.Dimension(290, 16));
                ivjArtist.setForeground(new java.awt.Color(94, 122, 215));
                ivjArtist.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
                ivjArtist.setPreferredSize(new java.awt.Dimension(270, 16));
				// Preferred and minimum width are both 270, so FlowLayout gives the label that
				// width whatever the text is. A longer artist name is cut short by the label.
				ivjArtist.setFont(new Font("Arial", Font.BOLD | Font.ITALIC, 14));
                ivjArtist.setMinimumSize(new java.awt.Dimension(270, 16));
                ivjArtist.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjArtist;
    }
    /**
     * Return the AudioMin property value.
     * @return javax.swing.JButton
     */
    private JButton getAudioMin() {
        if (ivjAudioMin == null) {
            try {
                ivjAudioMin = new javax.swing.JButton();
                ivjAudioMin.setName("AudioMin");
                ivjAudioMin.setToolTipText("Decreases The Volume");
                ivjAudioMin.setText("");
                ivjAudioMin.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
                ivjAudioMin.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
                ivjAudioMin.setMargin(new java.awt.Insets(0, 0, 0, 0));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjAudioMin;
    }
    /**
     * Return the AudioPlus property value.
     * @return javax.swing.JButton
     */
    private JButton getAudioPlus() {
        if (ivjAudioPlus == null) {
            try {
                ivjAudioPlus = new javax.swing.JButton();
                ivjAudioPlus.setName("AudioPlus");
                ivjAudioPlus.setToolTipText("Increases The Volume");
                ivjAudioPlus.setText("");
                ivjAudioPlus.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
                ivjAudioPlus.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
                ivjAudioPlus.setMargin(new java.awt.Insets(0, 0, 0, 0));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjAudioPlus;
    }
    /**
     * Return the Band property value.
     * @return javax.swing.JCheckBox
     */
    private JCheckBox getBand() {
        if (ivjBand == null) {
            try {
                ivjBand = new javax.swing.JCheckBox();
                ivjBand.setName("Band");
                ivjBand.setText("Band");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBand;
    }
    /**
     * Return the BitRate property value.
     * @return javax.swing.JTextField
     */
    private JTextField getBitRate() {
        if (ivjBitRate == null) {
            try {
                ivjBitRate = new javax.swing.JTextField();
                ivjBitRate.setName("BitRate");
                ivjBitRate.setMaximumSize(new java.awt.Dimension(50, 14));
                ivjBitRate.setPreferredSize(new java.awt.Dimension(50, 14));
                ivjBitRate.setMinimumSize(new java.awt.Dimension(50, 14));
                ivjBitRate.setEditable(false);
                ivjBitRate.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBitRate;
    }
    /**
     * Return the Censored property value.
     * @return javax.swing.JCheckBox
     */
    private JCheckBox getCensored() {
        if (ivjCensored == null) {
            try {
                ivjCensored = new javax.swing.JCheckBox();
                ivjCensored.setName("Censored");
                ivjCensored.setText("Censored");
                // Insets of 10 above and 20 below give the box extra height in the BoxLayout
                // column of getJPanel12.
                ivjCensored.setMargin(new java.awt.Insets(10, 2, 20, 2));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCensored;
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
                ivjConfigureButton.setToolTipText("Opens The Configuration Panel");
                ivjConfigureButton.setText("");
                ivjConfigureButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
                ivjConfigureButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
                ivjConfigureButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjConfigureButton;
    }
    /**
     * Return the CopyrightButton property value.
     * @return javax.swing.JButton
     */
    private JButton getCopyrightButton() {
        if (ivjCopyrightButton == null) {
            try {
                ivjCopyrightButton = new javax.swing.JButton();
                ivjCopyrightButton.setName("CopyrightButton");
                ivjCopyrightButton.setToolTipText("About");
                ivjCopyrightButton.setText("");
                ivjCopyrightButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
                ivjCopyrightButton.setDisabledIcon(null);
                ivjCopyrightButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
                ivjCopyrightButton.setIcon(null);
                ivjCopyrightButton.setDisabledSelectedIcon(null);
                ivjCopyrightButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCopyrightButton;
    }
    /**
     * Gets the currentSong property (com.dradelor.player.Song) value.
     * @return The currentSong property value.
     * @see #setCurrentSong
     */
    public Song getCurrentSong() {
        return currentSong;
    }
    /**
     * Return the Dancability property value.
     * @return com.dradelor.player.Setting
     */
    private Setting getDancability() {
        if (ivjDancability == null) {
            try {
                ivjDancability = new com.dradelor.player.Setting();
                ivjDancability.setName("Dancability");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjDancability;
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
                ivjDeleteButton.setToolTipText("Delete the selected song.");
                ivjDeleteButton.setText("");
                ivjDeleteButton.setMaximumSize(new java.awt.Dimension(23, 23));
                ivjDeleteButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
                ivjDeleteButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
                ivjDeleteButton.setIcon(null);
                ivjDeleteButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
                ivjDeleteButton.setMinimumSize(new java.awt.Dimension(23, 23));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjDeleteButton;
    }
    /**
     * Return the DeletePUPItem property value.
     * @return javax.swing.JMenuItem
     */
    private JMenuItem getDeletePUPItem() {
        if (ivjDeletePUPItem == null) {
            try {
                ivjDeletePUPItem = new javax.swing.JMenuItem();
                ivjDeletePUPItem.setName("DeletePUPItem");
                ivjDeletePUPItem.setMnemonic('d');
                ivjDeletePUPItem.setText("Delete");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjDeletePUPItem;
    }
    /**
     * Return the EditPUPItem property value.
     * @return javax.swing.JMenuItem
     */
    private JMenuItem getEditPUPItem() {
        if (ivjEditPUPItem == null) {
            try {
                ivjEditPUPItem = new javax.swing.JMenuItem();
                ivjEditPUPItem.setName("EditPUPItem");
                ivjEditPUPItem.setMnemonic('e');
                ivjEditPUPItem.setText("Edit");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjEditPUPItem;
    }
    /**
     * Return the EditSongButton property value.
     * @return javax.swing.JButton
     */
    private JButton getEditSongButton() {
        if (ivjEditSongButton == null) {
            try {
                ivjEditSongButton = new javax.swing.JButton();
                ivjEditSongButton.setName("EditSongButton");
                ivjEditSongButton.setToolTipText("Edit The Selected Song");
                ivjEditSongButton.setText("");
                ivjEditSongButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
                ivjEditSongButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
                ivjEditSongButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjEditSongButton;
    }
    /**
     * Return the Equalizer property value.
     * @return javax.swing.JButton
     */
    private JButton getEqualizer() {
        if (ivjEqualizer == null) {
            try {
                ivjEqualizer = new javax.swing.JButton();
                ivjEqualizer.setName("Equalizer");
                ivjEqualizer.setToolTipText("Opens The Equalizer Window.");
                ivjEqualizer.setText("");
                ivjEqualizer.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
                ivjEqualizer.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
                ivjEqualizer.setIcon(null);
                ivjEqualizer.setMargin(new java.awt.Insets(0, 0, 0, 0));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjEqualizer;
    }
    /**
     * Return the Favorite property value.
     * @return javax.swing.JCheckBox
     */
    private JCheckBox getFavorite() {
        if (ivjFavorite == null) {
            try {
                ivjFavorite = new javax.swing.JCheckBox();
                ivjFavorite.setName("Favorite");
                ivjFavorite.setSelectedIcon(null);
                ivjFavorite.setText("Favourite");
                // Width is held at 80, the same width as the column panel in getJPanel12 that
                // holds it.
                ivjFavorite.setMaximumSize(new java.awt.Dimension(80, 22));
                ivjFavorite.setIcon(null);
                // This starts selected, but clearSong in dradelor_Initialize clears it before the
                // window is shown.
                ivjFavorite.setSelected(true);
                ivjFavorite.setPreferredSize(new java.awt.Dimension(80, 22));
                ivjFavorite.setMargin(new java.awt.Insets(10, 2, 20, 2));
                ivjFavorite.setMinimumSize(new java.awt.Dimension(80, 22));
                ivjFavorite.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjFavorite;
    }
    /**
     * Return the FemaleVoice property value.
     * @return javax.swing.JRadioButton
     */
    private JRadioButton getFemaleVoice() {
        if (ivjFemaleVoice == null) {
            try {
                ivjFemaleVoice = new javax.swing.JRadioButton();
                ivjFemaleVoice.setName("FemaleVoice");
                ivjFemaleVoice.setText("Female");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjFemaleVoice;
    }
    /**
     * Return the HitFactor property value.
     * @return com.dradelor.player.Setting
     */
    private Setting getHitFactor() {
        if (ivjHitFactor == null) {
            try {
                ivjHitFactor = new com.dradelor.player.Setting();
                ivjHitFactor.setName("HitFactor");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjHitFactor;
    }
    /**
     * Return the JFrameContentPane property value.
     * @return javax.swing.JPanel
     */
    private JPanel getJFrameContentPane() {
        if (ivjJFrameContentPane == null) {
            try {
                ivjJFrameContentPane = new javax.swing.JPanel();
                ivjJFrameContentPane.setName("JFrameContentPane");
                ivjJFrameContentPane.setLayout(new java.awt.BorderLayout());
                ivjJFrameContentPane.setMaximumSize(new java.awt.Dimension(834, 547));
                // The toolbar goes at the top and the split working area in the center. initialize
                // makes this panel the frame's content pane.
                getJFrameContentPane().add(getToolBarPane(), "North");
                getJFrameContentPane().add(getDradelorPane(), "Center");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJFrameContentPane;
    }
    /**
     * Return the DradelorPane property value.
     * @return javax.swing.JPanel
     */
    private JPanel getDradelorPane() {
        if (ivjDradelorPane == null) {
            try {
                ivjDradelorPane = new javax.swing.JPanel();
                ivjDradelorPane.setName("DradelorPane");
                ivjDradelorPane.setLayout(new java.awt.BorderLayout());
                getDradelorPane().add(getJSplitPane1(), "Center");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjDradelorPane;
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
                ivjJLabel1.setText("Song : ");
                ivjJLabel1.setMaximumSize(new java.awt.Dimension(49, 16));
                ivjJLabel1.setPreferredSize(new java.awt.Dimension(49, 16));
				ivjJLabel1.setFont(new Font("Arial", Font.BOLD, 14));
                ivjJLabel1.setMinimumSize(new java.awt.Dimension(49, 16));
                ivjJLabel1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            } catch (Throwable ivjExc) {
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
				ivjJLabel2.setFont(new Font("Arial", Font.BOLD, 14));
                ivjJLabel2.setText("Artist : ");
                ivjJLabel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            } catch (Throwable ivjExc) {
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
                ivjJLabel3.setText("Times Played");
                ivjJLabel3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel3;
    }
    /**
     * Return the JLabel5 property value.
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel5() {
        if (ivjJLabel5 == null) {
            try {
                ivjJLabel5 = new javax.swing.JLabel();
                ivjJLabel5.setName("JLabel5");
                ivjJLabel5.setToolTipText("Relative Volume (use +x or -x)");
                ivjJLabel5.setText("Volume");
                ivjJLabel5.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel5;
    }
    /**
     * Return the JLabel8 property value.
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel8() {
        if (ivjJLabel8 == null) {
            try {
                ivjJLabel8 = new javax.swing.JLabel();
                ivjJLabel8.setName("JLabel8");
                ivjJLabel8.setText("Bitrate");
                ivjJLabel8.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel8;
    }
    /**
     * Return the JLabel9 property value.
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel9() {
        if (ivjJLabel9 == null) {
            try {
                ivjJLabel9 = new javax.swing.JLabel();
                ivjJLabel9.setName("JLabel9");
                ivjJLabel9.setText("Play Time");
                ivjJLabel9.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel9;
    }
    /**
     * Return the Joy property value.
     * @return com.dradelor.player.Setting
     */
    private Setting getJoy() {
        if (ivjJoy == null) {
            try {
                ivjJoy = new com.dradelor.player.Setting();
                ivjJoy.setName("Joy");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJoy;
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
                ivjJPanel1.setLayout(new java.awt.FlowLayout());
                // Top row of rating controls; getJPanel2 holds the other four in the bottom row.
                // FlowLayout wraps them onto further lines when the left pane is too narrow.
                getJPanel1().add(getRithm(), getRithm().getName());
                getJPanel1().add(getVitality(), getVitality().getName());
                getJPanel1().add(getJoy(), getJoy().getName());
                getJPanel1().add(getDancability(), getDancability().getName());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel1;
    }
    /**
     * Return the JPanel10 property value.
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel10() {
        if (ivjJPanel10 == null) {
            try {
                ivjJPanel10 = new javax.swing.JPanel();
                ivjJPanel10.setName("JPanel10");
                ivjJPanel10.setPreferredSize(new java.awt.Dimension(335, 73));
                ivjJPanel10.setBorder(new javax.swing.border.TitledBorder(""));
                ivjJPanel10.setLayout(new java.awt.GridBagLayout());
                ivjJPanel10.setMinimumSize(new java.awt.Dimension(335, 73));
                // Two rows in one column, the song name row above the artist row, each stretching
                // with equal weight.
                java.awt.GridBagConstraints constraintsJPanel9 = new java.awt.GridBagConstraints();
                constraintsJPanel9.gridx = 1; constraintsJPanel9.gridy = 1;
                constraintsJPanel9.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJPanel9.weightx = 1.0;
                constraintsJPanel9.weighty = 1.0;
                // ipadx adds 85 pixels to the song row's minimum width, and the artist row below
                // gets 91.
                constraintsJPanel9.ipadx = 85;
                getJPanel10().add(getJPanel9(), constraintsJPanel9);
                java.awt.GridBagConstraints constraintsJPanel11 = new java.awt.GridBagConstraints();
                constraintsJPanel11.gridx = 1; constraintsJPanel11.gridy = 2;
                constraintsJPanel11.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJPanel11.weightx = 1.0;
                constraintsJPanel11.weighty = 1.0;
                constraintsJPanel11.ipadx = 91;
                getJPanel10().add(getJPanel11(), constraintsJPanel11);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel10;
    }
    /**
     * Return the JPanel11 property value.
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel11() {
        if (ivjJPanel11 == null) {
            try {
                ivjJPanel11 = new javax.swing.JPanel();
                ivjJPanel11.setName("JPanel11");
                ivjJPanel11.setLayout(getJPanel11FlowLayout());
                getJPanel11().add(getJLabel2(), getJLabel2().getName());
                getJPanel11().add(getArtist(), getArtist().getName());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel11;
    }
    /**
     * Return the JPanel11FlowLayout property value.
     * @return java.awt.FlowLayout
     */
    private FlowLayout getJPanel11FlowLayout() {
        // Returns a new layout on every call. getJPanel11 calls it once, while building its panel.
        FlowLayout ivjJPanel11FlowLayout = null;
        try {
            /* Create part */
            ivjJPanel11FlowLayout = new java.awt.FlowLayout();
            ivjJPanel11FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
            ivjJPanel11FlowLayout.setHgap(4);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        };
        return ivjJPanel11FlowLayout;
    }
    /**
     * Return the JPanel12 property value.
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel12() {
        if (ivjJPanel12 == null) {
            try {
                ivjJPanel12 = new javax.swing.JPanel();
                ivjJPanel12.setName("JPanel12");
                ivjJPanel12.setPreferredSize(new java.awt.Dimension(80, 71));
                // One column: each box at its preferred height, across the panel's width.
                ivjJPanel12.setLayout(new javax.swing.BoxLayout(ivjJPanel12, javax.swing.BoxLayout.Y_AXIS));
                ivjJPanel12.setMinimumSize(new java.awt.Dimension(80, 71));
                ivjJPanel12.setMaximumSize(new java.awt.Dimension(80, 71));
                getJPanel12().add(getFavorite(), getFavorite().getName());
                getJPanel12().add(getCensored(), getCensored().getName());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel12;
    }
    /**
     * Return the JPanel13 property value.
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel13() {
        if (ivjJPanel13 == null) {
            try {
                ivjJPanel13 = new javax.swing.JPanel();
                ivjJPanel13.setName("JPanel13");
                ivjJPanel13.setBorder(new javax.swing.border.TitledBorder(""));
                ivjJPanel13.setLayout(getJPanel13FlowLayout());
                getJPanel13().add(getJPanel12(), getJPanel12().getName());
                ivjJPanel13.add(getJPanel7());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel13;
    }
    /**
     * Return the JPanel13FlowLayout property value.
     * @return java.awt.FlowLayout
     */
    private FlowLayout getJPanel13FlowLayout() {
        FlowLayout ivjJPanel13FlowLayout = null;
        try {
            /* Create part */
            ivjJPanel13FlowLayout = new java.awt.FlowLayout();
            ivjJPanel13FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        };
        return ivjJPanel13FlowLayout;
    }
    /**
     * Return the JPanel2 property value.
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel2() {
        if (ivjJPanel2 == null) {
            try {
                ivjJPanel2 = new javax.swing.JPanel();
                ivjJPanel2.setName("JPanel2");
                ivjJPanel2.setLayout(new java.awt.FlowLayout());
                getJPanel2().add(getAnnoyance(), getAnnoyance().getName());
                getJPanel2().add(getAggressivity(), getAggressivity().getName());
                getJPanel2().add(getLoudness(), getLoudness().getName());
                getJPanel2().add(getHitFactor(), getHitFactor().getName());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel2;
    }
    /**
     * Return the JPanel3 property value.
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel3() {
        if (ivjJPanel3 == null) {
            try {
                ivjJPanel3 = new javax.swing.JPanel();
                ivjJPanel3.setName("JPanel3");
                ivjJPanel3.setLayout(new java.awt.BorderLayout());
                // Left half of the main split. The ratings sit north and south, and the progress
                // panel in the center takes the rest of the height.
                ivjJPanel3.setMinimumSize(new java.awt.Dimension(493, 470));
                getJPanel3().add(getJPanel1(), "North");
                getJPanel3().add(getJPanel2(), "South");
                getJPanel3().add(getProgressBar(), "Center");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel3;
    }
    /**
     * Return the JPanel4 property value.
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel4() {
        if (ivjJPanel4 == null) {
            try {
                ivjJPanel4 = new javax.swing.JPanel();
                ivjJPanel4.setName("JPanel4");
                // Right half, fixed at 361 by 540, holding the song tree above and the property
                // panel below.
                ivjJPanel4.setPreferredSize(new java.awt.Dimension(361, 540));
                ivjJPanel4.setLayout(new java.awt.BorderLayout());
                ivjJPanel4.setMinimumSize(new java.awt.Dimension(361, 540));
                ivjJPanel4.setMaximumSize(new java.awt.Dimension(361, 540));
                getJPanel4().add(getJSplitPane2(), "Center");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel4;
    }
    /**
     * Return the JPanel5 property value.
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel5() {
        if (ivjJPanel5 == null) {
            try {
                ivjJPanel5 = new javax.swing.JPanel();
                ivjJPanel5.setName("JPanel5");
                ivjJPanel5.setBorder(new javax.swing.border.TitledBorder(""));
                ivjJPanel5.setLayout(getJPanel5FlowLayout());
                // Voice and band choices share one row. The radio buttons are in no ButtonGroup,
                // so maleVoice_ActionPerformed and femaleVoice_ActionPerformed keep them
                // exclusive.
                ivjJPanel5.setMaximumSize(new java.awt.Dimension(192, 24));
                getJPanel5().add(getMaleVoice(), getMaleVoice().getName());
                getJPanel5().add(getFemaleVoice(), getFemaleVoice().getName());
                getJPanel5().add(getBand(), getBand().getName());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel5;
    }
    /**
     * Return the JPanel5FlowLayout property value.
     * @return java.awt.FlowLayout
     */
    private FlowLayout getJPanel5FlowLayout() {
        FlowLayout ivjJPanel5FlowLayout = null;
        try {
            /* Create part */
            ivjJPanel5FlowLayout = new java.awt.FlowLayout();
            ivjJPanel5FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
            ivjJPanel5FlowLayout.setVgap(1);
            ivjJPanel5FlowLayout.setHgap(5);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        };
        return ivjJPanel5FlowLayout;
    }
    /**
     * Return the JPanel6 property value.
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel6() {
        if (ivjJPanel6 == null) {
            try {
                ivjJPanel6 = new javax.swing.JPanel();
                ivjJPanel6.setName("JPanel6");
                ivjJPanel6.setBorder(new javax.swing.border.TitledBorder(""));
                ivjJPanel6.setLayout(getJPanel6FlowLayout());
                getJPanel6().add(getJLabel5(), getJLabel5().getName());
                getJPanel6().add(getSongVolume(), getSongVolume().getName());
                getJPanel6().add(getSetRelativeVolumeButton(), getSetRelativeVolumeButton().getName());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel6;
    }
    /**
     * Return the JPanel6FlowLayout property value.
     * @return java.awt.FlowLayout
     */
    private FlowLayout getJPanel6FlowLayout() {
        FlowLayout ivjJPanel6FlowLayout = null;
        try {
            /* Create part */
            ivjJPanel6FlowLayout = new java.awt.FlowLayout();
            ivjJPanel6FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
            ivjJPanel6FlowLayout.setVgap(5);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        };
        return ivjJPanel6FlowLayout;
    }
    /**
     * Return the JPanel7 property value.
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel7() {
        if (ivjJPanel7 == null) {
            try {
                ivjJPanel7 = new javax.swing.JPanel();
                ivjJPanel7.setName("JPanel7");
                ivjJPanel7.setBorder(new javax.swing.border.TitledBorder(""));
                ivjJPanel7.setLayout(new java.awt.GridBagLayout());
                ivjJPanel7.setMaximumSize(new java.awt.Dimension(200, 159));
                ivjJPanel7.setPreferredSize(new java.awt.Dimension(200, 71));
                ivjJPanel7.setMinimumSize(new java.awt.Dimension(200, 71));
                java.awt.GridBagConstraints constraintsJLabel8 = new java.awt.GridBagConstraints();
                constraintsJLabel8.gridx = 1; constraintsJLabel8.gridy = 1;
                constraintsJLabel8.anchor = java.awt.GridBagConstraints.WEST;
                // Three labels on the left in column 1, with the bitrate, play time and
                // times-played fields beside them in column 2. The fields take all extra width
                // through weightx.
                constraintsJLabel8.ipadx = 52;
                constraintsJLabel8.insets = new java.awt.Insets(7, 5, 3, 5);
                getJPanel7().add(getJLabel8(), constraintsJLabel8);
                java.awt.GridBagConstraints constraintsJLabel9 = new java.awt.GridBagConstraints();
                constraintsJLabel9.gridx = 1; constraintsJLabel9.gridy = 2;
                constraintsJLabel9.anchor = java.awt.GridBagConstraints.WEST;
                constraintsJLabel9.ipadx = 35;
                constraintsJLabel9.insets = new java.awt.Insets(4, 5, 3, 5);
                getJPanel7().add(getJLabel9(), constraintsJLabel9);
                java.awt.GridBagConstraints constraintsJLabel3 = new java.awt.GridBagConstraints();
                constraintsJLabel3.gridx = 1; constraintsJLabel3.gridy = 3;
                constraintsJLabel3.anchor = java.awt.GridBagConstraints.WEST;
                constraintsJLabel3.ipadx = 14;
                constraintsJLabel3.insets = new java.awt.Insets(4, 5, 8, 5);
                getJPanel7().add(getJLabel3(), constraintsJLabel3);
                java.awt.GridBagConstraints constraintsBitRate = new java.awt.GridBagConstraints();
                constraintsBitRate.gridx = 2; constraintsBitRate.gridy = 1;
                constraintsBitRate.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsBitRate.anchor = java.awt.GridBagConstraints.WEST;
                constraintsBitRate.weightx = 1.0;
                constraintsBitRate.ipadx = 29;
                constraintsBitRate.ipady = 6;
                constraintsBitRate.insets = new java.awt.Insets(4, 5, 0, 4);
                getJPanel7().add(getBitRate(), constraintsBitRate);
                java.awt.GridBagConstraints constraintsPlayTime = new java.awt.GridBagConstraints();
                constraintsPlayTime.gridx = 2; constraintsPlayTime.gridy = 2;
                constraintsPlayTime.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsPlayTime.anchor = java.awt.GridBagConstraints.WEST;
                constraintsPlayTime.weightx = 1.0;
                constraintsPlayTime.ipadx = 29;
                constraintsPlayTime.ipady = 6;
                constraintsPlayTime.insets = new java.awt.Insets(1, 5, 0, 4);
                getJPanel7().add(getPlayTime(), constraintsPlayTime);
                java.awt.GridBagConstraints constraintsTimesPlayed = new java.awt.GridBagConstraints();
                constraintsTimesPlayed.gridx = 2; constraintsTimesPlayed.gridy = 3;
                constraintsTimesPlayed.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsTimesPlayed.anchor = java.awt.GridBagConstraints.WEST;
                constraintsTimesPlayed.weightx = 1.0;
                constraintsTimesPlayed.ipadx = 29;
                constraintsTimesPlayed.insets = new java.awt.Insets(1, 5, 5, 4);
                getJPanel7().add(getTimesPlayed(), constraintsTimesPlayed);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel7;
    }
    /**
     * Return the JPanel8 property value.
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel8() {
        if (ivjJPanel8 == null) {
            try {
                ivjJPanel8 = new javax.swing.JPanel();
                ivjJPanel8.setName("JPanel8");
                ivjJPanel8.setPreferredSize(new java.awt.Dimension(335, 140));
                ivjJPanel8.setLayout(new java.awt.GridBagLayout());
                ivjJPanel8.setMinimumSize(new java.awt.Dimension(335, 140));
                java.awt.GridBagConstraints constraintsJPanel5 = new java.awt.GridBagConstraints();
                constraintsJPanel5.gridx = 1; constraintsJPanel5.gridy = 1;
                constraintsJPanel5.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJPanel5.weightx = 1.0;
                constraintsJPanel5.weighty = 1.0;
                // Three stacked rows: the voice choices, the relative volume entry, and the flags
                // beside the info fields.
                constraintsJPanel5.ipadx = 188;
                getJPanel8().add(getJPanel5(), constraintsJPanel5);
                java.awt.GridBagConstraints constraintsJPanel6 = new java.awt.GridBagConstraints();
                constraintsJPanel6.gridx = 1; constraintsJPanel6.gridy = 2;
                constraintsJPanel6.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJPanel6.weightx = 1.0;
                constraintsJPanel6.weighty = 1.0;
                constraintsJPanel6.ipadx = 258;
                getJPanel8().add(getJPanel6(), constraintsJPanel6);
                java.awt.GridBagConstraints constraintsJPanel13 = new java.awt.GridBagConstraints();
                constraintsJPanel13.gridx = 1; constraintsJPanel13.gridy = 3;
                constraintsJPanel13.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJPanel13.weightx = 1.0;
                constraintsJPanel13.weighty = 1.0;
                constraintsJPanel13.ipadx = 85;
                getJPanel8().add(getJPanel13(), constraintsJPanel13);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel8;
    }
    /**
     * Return the JPanel9 property value.
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel9() {
        if (ivjJPanel9 == null) {
            try {
                ivjJPanel9 = new javax.swing.JPanel();
                ivjJPanel9.setName("JPanel9");
                ivjJPanel9.setLayout(getJPanel9FlowLayout());
                getJPanel9().add(getJLabel1(), getJLabel1().getName());
                getJPanel9().add(getSong(), getSong().getName());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel9;
    }
    /**
     * Return the JPanel9FlowLayout property value.
     * @return java.awt.FlowLayout
     */
    private FlowLayout getJPanel9FlowLayout() {
        FlowLayout ivjJPanel9FlowLayout = null;
        try {
            /* Create part */
            ivjJPanel9FlowLayout = new java.awt.FlowLayout();
            ivjJPanel9FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
            ivjJPanel9FlowLayout.setVgap(5);
            ivjJPanel9FlowLayout.setHgap(4);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        };
        return ivjJPanel9FlowLayout;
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
                getJScrollPane1().setViewportView(getSongsTree());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJScrollPane1;
    }
    /**
     * Return the JSeparator1 property value.
     * @return javax.swing.JSeparator
     */
    private JSeparator getJSeparator1() {
        if (ivjJSeparator1 == null) {
            try {
                ivjJSeparator1 = new javax.swing.JSeparator();
                ivjJSeparator1.setName("JSeparator1");
                ivjJSeparator1.setVisible(true);
                ivjJSeparator1.setMaximumSize(new java.awt.Dimension(32767, 32767));
                ivjJSeparator1.setPreferredSize(new java.awt.Dimension(0, 2));
                ivjJSeparator1.setMinimumSize(new java.awt.Dimension(1, 1));
                ivjJSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJSeparator1;
    }
    /**
     * Return the JSeparator2 property value.
     * @return javax.swing.JSeparator
     */
    private JSeparator getJSeparator2() {
        if (ivjJSeparator2 == null) {
            try {
                ivjJSeparator2 = new javax.swing.JSeparator();
                ivjJSeparator2.setName("JSeparator2");
                ivjJSeparator2.setVisible(true);
                ivjJSeparator2.setMaximumSize(new java.awt.Dimension(32767, 32767));
                ivjJSeparator2.setPreferredSize(new java.awt.Dimension(0, 2));
                ivjJSeparator2.setMinimumSize(new java.awt.Dimension(1, 1));
                ivjJSeparator2.setOrientation(javax.swing.SwingConstants.VERTICAL);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJSeparator2;
    }
    /**
     * Return the JSeparator3 property value.
     * @return javax.swing.JSeparator
     */
    private JSeparator getJSeparator3() {
        if (ivjJSeparator3 == null) {
            try {
                ivjJSeparator3 = new javax.swing.JSeparator();
                ivjJSeparator3.setName("JSeparator3");
                ivjJSeparator3.setVisible(true);
                ivjJSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJSeparator3;
    }
    /**
     * Return the JSeparator4 property value.
     * @return javax.swing.JSeparator
     */
    private JSeparator getJSeparator4() {
        if (ivjJSeparator4 == null) {
            try {
                ivjJSeparator4 = new javax.swing.JSeparator();
                ivjJSeparator4.setName("JSeparator4");
                ivjJSeparator4.setVisible(true);
                ivjJSeparator4.setOrientation(javax.swing.SwingConstants.VERTICAL);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJSeparator4;
    }
    /**
     * Return the JSplitPane1 property value.
     * @return javax.swing.JSplitPane
     */
    private JSplitPane getJSplitPane1() {
        if (ivjJSplitPane1 == null) {
            try {
                ivjJSplitPane1 = new javax.swing.JSplitPane(javax.swing.JSplitPane.HORIZONTAL_SPLIT);
                ivjJSplitPane1.setName("JSplitPane1");
                // The string constraints "left" and "right" match JSplitPane.LEFT and
                // JSplitPane.RIGHT, placing the ratings panel beside the tree and property column.
                getJSplitPane1().add(getJPanel3(), "left");
                getJSplitPane1().add(getJPanel4(), "right");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJSplitPane1;
    }
    /**
     * Return the JSplitPane2 property value.
     * @return javax.swing.JSplitPane
     */
    private JSplitPane getJSplitPane2() {
        if (ivjJSplitPane2 == null) {
            try {
                ivjJSplitPane2 = new javax.swing.JSplitPane(javax.swing.JSplitPane.VERTICAL_SPLIT);
                ivjJSplitPane2.setName("JSplitPane2");
                // Initial divider 300 pixels from the top. dradelor_Initialize later moves it to
                // 305.
                ivjJSplitPane2.setDividerLocation(300);
                ivjJSplitPane2.setLastDividerLocation(300);
                getJSplitPane2().add(getTreePanel(), "top");
                getJSplitPane2().add(getPropPanel(), "bottom");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJSplitPane2;
    }
    /**
     * Return the Loudness property value.
     * @return com.dradelor.player.Setting
     */
    private Setting getLoudness() {
        if (ivjLoudness == null) {
            try {
                ivjLoudness = new com.dradelor.player.Setting();
                ivjLoudness.setName("Loudness");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLoudness;
    }
    /**
     * Return the MaleVoice property value.
     * @return javax.swing.JRadioButton
     */
    private JRadioButton getMaleVoice() {
        if (ivjMaleVoice == null) {
            try {
                ivjMaleVoice = new javax.swing.JRadioButton();
                ivjMaleVoice.setName("MaleVoice");
                ivjMaleVoice.setText("Male");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjMaleVoice;
    }
    /**
     * Return the MuteButton property value.
     * @return javax.swing.JButton
     */
    private JButton getMuteButton() {
        if (ivjMuteButton == null) {
            try {
                ivjMuteButton = new javax.swing.JButton();
                ivjMuteButton.setName("MuteButton");
                ivjMuteButton.setToolTipText("Mute");
                ivjMuteButton.setText("");
                ivjMuteButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
                ivjMuteButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
                ivjMuteButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjMuteButton;
    }
    /**
     * Return the NextButton property value.
     * @return javax.swing.JButton
     */
    private JButton getNextButton() {
        if (ivjNextButton == null) {
            try {
                ivjNextButton = new javax.swing.JButton();
                ivjNextButton.setName("NextButton");
                ivjNextButton.setToolTipText("Play Next Song.");
                ivjNextButton.setText("");
                ivjNextButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
                ivjNextButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
                ivjNextButton.setIcon(null);
                ivjNextButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjNextButton;
    }
    /**
     * Return the OpenButton property value.
     * @return javax.swing.JButton
     */
    private JButton getOpenButton() {
        if (ivjOpenButton == null) {
            try {
                ivjOpenButton = new javax.swing.JButton();
                ivjOpenButton.setName("OpenButton");
                ivjOpenButton.setToolTipText("Open directory browser to add music files.");
                ivjOpenButton.setText("");
                ivjOpenButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
                ivjOpenButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
                ivjOpenButton.setIcon(null);
                ivjOpenButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjOpenButton;
    }
    /**
     * Return the PlayButton property value.
     * @return javax.swing.JButton
     */
    private JButton getPlayButton() {
        if (ivjPlayButton == null) {
            try {
                ivjPlayButton = new javax.swing.JButton();
                ivjPlayButton.setName("PlayButton");
                ivjPlayButton.setToolTipText("Starts the playlist.");
                ivjPlayButton.setText("");
                ivjPlayButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
                ivjPlayButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
                ivjPlayButton.setIcon(null);
                ivjPlayButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPlayButton;
    }
    /**
     * Gets the playingSong property (com.dradelor.player.Song) value.
     * @return The playingSong property value.
     * @see #setPlayingSong
     */
    public Song getPlayingSong() {
        return playingSong;
    }
    /**
     * Return the PlayListButton property value.
     * @return javax.swing.JButton
     */
    private JButton getPlayListButton() {
        if (ivjPlayListButton == null) {
            try {
                ivjPlayListButton = new javax.swing.JButton();
                ivjPlayListButton.setName("PlayListButton");
                ivjPlayListButton.setToolTipText("Select A PlayList");
                ivjPlayListButton.setText("");
                ivjPlayListButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
                ivjPlayListButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
                ivjPlayListButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPlayListButton;
    }
    /**
     * Return the PlayTime property value.
     * @return javax.swing.JTextField
     */
    private JTextField getPlayTime() {
        if (ivjPlayTime == null) {
            try {
                ivjPlayTime = new javax.swing.JTextField();
                ivjPlayTime.setName("PlayTime");
                ivjPlayTime.setMaximumSize(new java.awt.Dimension(50, 14));
                ivjPlayTime.setPreferredSize(new java.awt.Dimension(50, 14));
                ivjPlayTime.setMinimumSize(new java.awt.Dimension(50, 14));
                ivjPlayTime.setEditable(false);
                ivjPlayTime.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPlayTime;
    }
    /**
     * Return the ProgressBar property value.
     * @return com.dradelor.player.ProgressPanel
     */
    private ProgressPanel getProgressBar() {
        if (ivjProgressBar == null) {
            try {
                // Progress display handed to every DradelorThread that playButton_ActionPerformed
                // builds.
                ivjProgressBar = new ProgressPanel();
                ivjProgressBar.setName("ProgressBar");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjProgressBar;
    }
    /**
     * Return the PropPanel property value.
     * @return javax.swing.JPanel
     */
    private JPanel getPropPanel() {
        if (ivjPropPanel == null) {
            try {
                ivjPropPanel = new javax.swing.JPanel();
                ivjPropPanel.setName("PropPanel");
                // setPropPanelTitle switches the title between "Now Playing" and "Editing Song" by
                // casting this border, so it must stay a TitledBorder.
                ivjPropPanel.setBorder(new javax.swing.border.TitledBorder("Now Playing"));
                ivjPropPanel.setLayout(new java.awt.GridBagLayout());
                ivjPropPanel.setMaximumSize(new java.awt.Dimension(340, 213));
                ivjPropPanel.setPreferredSize(new java.awt.Dimension(340, 213));
                ivjPropPanel.setMinimumSize(new java.awt.Dimension(0, 0));
                java.awt.GridBagConstraints constraintsJPanel10 = new java.awt.GridBagConstraints();
                constraintsJPanel10.gridx = 1; constraintsJPanel10.gridy = 1;
                constraintsJPanel10.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJPanel10.weightx = 1.0;
                constraintsJPanel10.weighty = 1.0;
                constraintsJPanel10.ipadx = 45;
                // A negative ipady takes 21 pixels off the height GridBagLayout gives the name and
                // artist block.
                constraintsJPanel10.ipady = -21;
                getPropPanel().add(getJPanel10(), constraintsJPanel10);
                java.awt.GridBagConstraints constraintsJPanel8 = new java.awt.GridBagConstraints();
                constraintsJPanel8.gridx = 1; constraintsJPanel8.gridy = 2;
                constraintsJPanel8.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJPanel8.weightx = 1.0;
                constraintsJPanel8.weighty = 1.0;
                constraintsJPanel8.ipadx = 45;
                getPropPanel().add(getJPanel8(), constraintsJPanel8);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPropPanel;
    }
    /**
     * Return the Rithm property value.
     * @return com.dradelor.player.Setting
     */
    private Setting getRithm() {
        if (ivjRithm == null) {
            try {
                ivjRithm = new com.dradelor.player.Setting();
                ivjRithm.setName("Rithm");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjRithm;
    }
    /**
     * Return the SaveButton property value.
     * @return javax.swing.JButton
     */
    private JButton getSaveButton() {
        if (ivjSaveButton == null) {
            try {
                ivjSaveButton = new javax.swing.JButton();
                ivjSaveButton.setName("SaveButton");
                ivjSaveButton.setToolTipText("Save All Changes");
                ivjSaveButton.setText("");
                ivjSaveButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
                ivjSaveButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
                ivjSaveButton.setIcon(null);
                ivjSaveButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
                // Starts disabled. saveCurrentSong enables it after any edit, and
                // saveButton_ActionPerformed disables it after writing.
                ivjSaveButton.setEnabled(false);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSaveButton;
    }
    /**
     * Return the SetRelativeVolumeButton property value.
     * @return javax.swing.JButton
     */
    private JButton getSetRelativeVolumeButton() {
        if (ivjSetRelativeVolumeButton == null) {
            try {
                ivjSetRelativeVolumeButton = new javax.swing.JButton();
                ivjSetRelativeVolumeButton.setName("SetRelativeVolumeButton");
                ivjSetRelativeVolumeButton.setText("Set");
                ivjSetRelativeVolumeButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
                // songVolume_KeyReleased enables it while a song is current, and
                // setRelativeVolumeButton_ActionPerformed disables it again after a successful
                // use.
                ivjSetRelativeVolumeButton.setEnabled(false);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSetRelativeVolumeButton;
    }
    /**
     * Return the Song property value.
     * @return javax.swing.JLabel
     */
    private JLabel getSong() {
        if (ivjSong == null) {
            try {
                ivjSong = new javax.swing.JLabel();
                ivjSong.setName("Song");
                ivjSong.setText("The Time Is Now");
                ivjSong.setMaximumSize(new java.awt.Dimension(290, 16));
                ivjSong.setForeground(new java.awt.Color(94, 122, 215));
                ivjSong.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
                ivjSong.setPreferredSize(new java.awt.Dimension(270, 16));
				ivjSong.setFont(new Font("Arial", Font.BOLD | Font.ITALIC, 14));
                ivjSong.setMinimumSize(new java.awt.Dimension(270, 16));
                ivjSong.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSong;
    }
    public SongEditPanel getSongEditPanel() {
        if (songEditPanel==null) {
            songEditPanel=new SongEditPanel(this,this);
        }
        return songEditPanel;
    }
    /**
     * Return the SongsTree property value.
     * @return javax.swing.JTree
     */
    private JTree getSongsTree() {
        if (ivjSongsTree == null) {
            try {
                ivjSongsTree = new javax.swing.JTree();
                ivjSongsTree.setName("SongsTree");
                // The scroll pane's viewport lays the tree out itself, so these bounds are
                // replaced once the tree is inside it.
                ivjSongsTree.setBounds(0, 0, 160, 120);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSongsTree;
    }
    /**
     * Return the SongVolume property value.
     * @return javax.swing.JTextField
     */
    private JTextField getSongVolume() {
        if (ivjSongVolume == null) {
            try {
                ivjSongVolume = new javax.swing.JTextField();
                ivjSongVolume.setName("SongVolume");
                // Free text such as "+3" or "-1.5". songVolume_KeyReleased stores it on the song
                // as typed, and setRelativeVolumeButton_ActionPerformed parses it.
                ivjSongVolume.setPreferredSize(new java.awt.Dimension(30, 20));
                ivjSongVolume.setMinimumSize(new java.awt.Dimension(30, 20));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSongVolume;
    }
    /**
     * Return the StopButton property value.
     * @return javax.swing.JButton
     */
    private JButton getStopButton() {
        if (ivjStopButton == null) {
            try {
                ivjStopButton = new javax.swing.JButton();
                ivjStopButton.setName("StopButton");
                ivjStopButton.setToolTipText("Stop Playing.");
                ivjStopButton.setText("");
                ivjStopButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
                ivjStopButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
                ivjStopButton.setIcon(null);
                ivjStopButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjStopButton;
    }
    /**
     * Return the TimesPlayed property value.
     * @return javax.swing.JTextField
     */
    private JTextField getTimesPlayed() {
        if (ivjTimesPlayed == null) {
            try {
                ivjTimesPlayed = new javax.swing.JTextField();
                ivjTimesPlayed.setName("TimesPlayed");
                ivjTimesPlayed.setMaximumSize(new java.awt.Dimension(50, 20));
                ivjTimesPlayed.setPreferredSize(new java.awt.Dimension(50, 20));
                ivjTimesPlayed.setMinimumSize(new java.awt.Dimension(50, 20));
                ivjTimesPlayed.setEditable(false);
                ivjTimesPlayed.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTimesPlayed;
    }
    /**
     * Return the ToolBarPane property value.
     * @return javax.swing.JToolBar
     */
    private JToolBar getToolBarPane() {
        if (ivjToolBarPane == null) {
            try {
                ivjToolBarPane = new javax.swing.JToolBar();
                ivjToolBarPane.setName("ToolBarPane");
                // Toolbar order: save, open and delete; then play, next, stop, volume up, volume
                // down and mute; then edit, playlist, equalizer and configuration; and last the
                // About button, with vertical separators between the groups.
                ivjToolBarPane.add(getSaveButton());
                getToolBarPane().add(getJSeparator1(), getJSeparator1().getName());
                ivjToolBarPane.add(getOpenButton());
                getToolBarPane().add(getDeleteButton(), getDeleteButton().getName());
                getToolBarPane().add(getJSeparator2(), getJSeparator2().getName());
                getToolBarPane().add(getPlayButton(), getPlayButton().getName());
                getToolBarPane().add(getNextButton(), getNextButton().getName());
                getToolBarPane().add(getStopButton(), getStopButton().getName());
                getToolBarPane().add(getAudioPlus(), getAudioPlus().getName());
                getToolBarPane().add(getAudioMin(), getAudioMin().getName());
                getToolBarPane().add(getMuteButton(), getMuteButton().getName());
                getToolBarPane().add(getJSeparator3(), getJSeparator3().getName());
                getToolBarPane().add(getEditSongButton(), getEditSongButton().getName());
                getToolBarPane().add(getPlayListButton(), getPlayListButton().getName());
                getToolBarPane().add(getEqualizer(), getEqualizer().getName());
                getToolBarPane().add(getConfigureButton(), getConfigureButton().getName());
                getToolBarPane().add(getJSeparator4(), getJSeparator4().getName());
                getToolBarPane().add(getCopyrightButton(), getCopyrightButton().getName());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjToolBarPane;
    }
    /**
     * Return the TreePanel property value.
     * @return javax.swing.JPanel
     */
    private JPanel getTreePanel() {
        if (ivjTreePanel == null) {
            try {
                ivjTreePanel = new javax.swing.JPanel();
                ivjTreePanel.setName("TreePanel");
                ivjTreePanel.setPreferredSize(new java.awt.Dimension(342, 250));
                ivjTreePanel.setBorder(new javax.swing.border.TitledBorder("Songs"));
                ivjTreePanel.setLayout(new java.awt.BorderLayout());
                ivjTreePanel.setMinimumSize(new java.awt.Dimension(342, 250));
                getTreePanel().add(getJScrollPane1(), "Center");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTreePanel;
    }
    /**
     * Return the TreePopupMenu property value.
     * @return javax.swing.JPopupMenu
     */
    private JPopupMenu getTreePopupMenu() {
        if (ivjTreePopupMenu == null) {
            try {
                ivjTreePopupMenu = new javax.swing.JPopupMenu();
                ivjTreePopupMenu.setName("TreePopupMenu");
                // songsTree_MouseReleased shows this menu for song nodes only.
                ivjTreePopupMenu.add(getEditPUPItem());
                ivjTreePopupMenu.add(getDeletePUPItem());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTreePopupMenu;
    }
    /**
     * Return the Vitality property value.
     * @return com.dradelor.player.Setting
     */
    private Setting getVitality() {
        if (ivjVitality == null) {
            try {
                ivjVitality = new com.dradelor.player.Setting();
                ivjVitality.setName("Vitality");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjVitality;
    }
    /**
     * Called whenever the part throws an exception; logs it and shows it to the user.
     * @param exception java.lang.Throwable
     */
    private void handleException(java.lang.Throwable exception) {
        // The stack trace goes to standard error, and the message dialog blocks the calling thread
        // until it is dismissed.
        exception.printStackTrace();
        JOptionPane.showMessageDialog(this,exception.toString(),"Error",JOptionPane.ERROR_MESSAGE);
    }
    /**
     * Initializes connections
     */
    private void initConnections() throws java.lang.Exception {
        // The order here does not matter, since each registration only adds ivjEventHandler. The
        // tree gets selection, key and mouse listeners, and the frame gets the window listener
        // that stops playback on close.
        getMaleVoice().addActionListener(ivjEventHandler);
        getFemaleVoice().addActionListener(ivjEventHandler);
        getBand().addActionListener(ivjEventHandler);
        getCensored().addActionListener(ivjEventHandler);
        getFavorite().addActionListener(ivjEventHandler);
        getSaveButton().addActionListener(ivjEventHandler);
        getDeleteButton().addActionListener(ivjEventHandler);
        getNextButton().addActionListener(ivjEventHandler);
        getStopButton().addActionListener(ivjEventHandler);
        getCopyrightButton().addActionListener(ivjEventHandler);
        getPlayButton().addActionListener(ivjEventHandler);
        this.addWindowListener(ivjEventHandler);
        getEqualizer().addActionListener(ivjEventHandler);
        getSongsTree().addTreeSelectionListener(ivjEventHandler);
        getOpenButton().addActionListener(ivjEventHandler);
        getConfigureButton().addActionListener(ivjEventHandler);
        getSongsTree().addKeyListener(ivjEventHandler);
        getPlayListButton().addActionListener(ivjEventHandler);
        getAudioPlus().addActionListener(ivjEventHandler);
        getAudioMin().addActionListener(ivjEventHandler);
        getMuteButton().addActionListener(ivjEventHandler);
        getSongVolume().addKeyListener(ivjEventHandler);
        getSetRelativeVolumeButton().addActionListener(ivjEventHandler);
        getEditPUPItem().addActionListener(ivjEventHandler);
        getDeletePUPItem().addActionListener(ivjEventHandler);
        getSongsTree().addMouseListener(ivjEventHandler);
        getEditSongButton().addActionListener(ivjEventHandler);
    }
    /**
     * Initialize the class.
     */
    private void initialize() {
        try {
            this.setName("Dradelor");
            // Closing disposes the frame, which fires windowClosed. That is the event both this
            // class's handler and main's exit listener wait for.
            this.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
            this.setSize(887, 527);
            this.setTitle("Dradelor");
            // getJFrameContentPane builds the whole component tree on this first call, through the
            // nested getters.
            setContentPane(getJFrameContentPane());
            // The listeners are attached before dradelor_Initialize runs, so the widgets are wired
            // when the repository and icons are set up. clearSong only calls setSelected, which
            // does not fire action events, so nothing is saved during startup.
            initConnections();
            connEtoC1();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    public void initializeRepos(ISongRepository repos) {
        // A new JTree comes with a sample model, so the first call replaces it with an empty
        // SongTreeModel whose root is named "Songs". Later calls keep the existing model and only
        // reload it.
        TreeModel treeModel=getSongsTree().getModel();
        if ((treeModel==null) || (!(treeModel instanceof SongTreeModel))) {
            getSongsTree().setModel(new SongTreeModel(new DefaultMutableTreeNode("Songs")));
        }
        SongTreeModel model=(SongTreeModel)getSongsTree().getModel();
        // loadSongs reads the store before getSongs is handed to the model, which rebuilds the
        // tree from that array.
        repos.loadSongs();
        model.initialize(repos.getSongs());        
    }
    /**
     * Rebuilds the tree from the songs the repository already holds, without reloading them. It
     * needs the SongTreeModel that initializeRepos installs.
     */
    public void initializeTree() {
        ((SongTreeModel)getSongsTree().getModel()).initialize(repos.getSongs());
    }
    protected boolean isMute() {
        return mute;
    }

    /**
     * Second half of startup, run by initialize once the widgets and listeners exist. It titles
     * the eight rating controls and subscribes this frame to them, loads parameters, and creates
     * the parser, playlist and repository from those parameters. It then shows the song count,
     * sets the button states and icons, and creates the shared equalizer.
     */
    public void dradelor_Initialize() {
        clearSong();
        getSongsTree().setCellRenderer(new TreeCellRenderer());

        getRithm().setTitle("Rithm");
        getRithm().addSettingChangedEventListener(this);
        getVitality().setTitle("Vitality");
        getVitality().addSettingChangedEventListener(this);
        getAnnoyance().setTitle("Annoyance");
        getAnnoyance().addSettingChangedEventListener(this);
        getJoy().setTitle("Joy");
        getJoy().addSettingChangedEventListener(this);
        getDancability().setTitle("Danceability");
        getDancability().addSettingChangedEventListener(this);
        getAggressivity().setTitle("Aggressivity");
        getAggressivity().addSettingChangedEventListener(this);
        getLoudness().setTitle("Loudness");
        getLoudness().addSettingChangedEventListener(this);
        getHitFactor().setTitle("Hit Factor");
        getHitFactor().addSettingChangedEventListener(this);
        // Every later step reads from parameters, so they must be loaded before the parser,
        // playlist and repository are created.
        parameters = loadParameters();
        Song.setTimeAsNew(parameters.getTimeAsNew());
        // The kept name parser and default playlist; a class that cannot be created leaves the
        // default parser and a single-song playlist.
        Song.setNameParser(createParserInstance(parameters.getNameParserClassName()));
        activePlayList = createPlayListInstance(parameters.getPlayListClassName());
        repos = createReposInstance(parameters.getReposClassName());
        // The stored repository parameters (by default a single path string) are applied before
        // setSongRepository calls loadSongs.
        repos.setDBParameters(parameters.getReposParameters());
        // setSongRepository also writes the repository's class and parameters back into
        // parameters, then loads the songs into the tree.
        setSongRepository(repos);
        ((TitledBorder)getTreePanel().getBorder()).setTitle("Songs ("+repos.getSongsCount()+")");
        // Initial button states for a stopped player. stopButton_ActionPerformed restores the same
        // states later.
        getPlayButton().setEnabled(true);
        getStopButton().setEnabled(false);
        getNextButton().setEnabled(false);
        // Icons load from the root of the classpath. The play and pause icons and the two mute
        // icons are kept in fields because the handlers swap them.
        getSaveButton().setIcon(new ImageIcon(getClass().getResource("/dradelor_save.gif")));
        getOpenButton().setIcon(new ImageIcon(getClass().getResource("/dradelor_open.gif")));
        getDeleteButton().setIcon(new ImageIcon(getClass().getResource("/dradelor_delete.gif")));
        playIcon = new ImageIcon(getClass().getResource("/dradelor_play.gif"));
        pauseIcon = new ImageIcon(getClass().getResource("/dradelor_pause.gif"));
        muteOnIcon = new ImageIcon(getClass().getResource("/dradelor_audioon.gif"));
        muteOffIcon = new ImageIcon(getClass().getResource("/dradelor_audiooff.gif"));
        getPlayButton().setIcon(playIcon);
        getNextButton().setIcon(new ImageIcon(getClass().getResource("/dradelor_next.gif")));
        getStopButton().setIcon(new ImageIcon(getClass().getResource("/dradelor_stop.gif")));
        getCopyrightButton().setIcon(new ImageIcon(getClass().getResource("/dradelor_copyright.gif")));
        getEqualizer().setIcon(new ImageIcon(getClass().getResource("/dradelor_equalizer.gif")));
        getConfigureButton().setIcon(new ImageIcon(getClass().getResource("/dradelor_config.gif")));
        getPlayListButton().setIcon(new ImageIcon(getClass().getResource("/dradelor_playlist.gif")));
        getAudioMin().setIcon(new ImageIcon(getClass().getResource("/dradelor_audiomin.gif")));
        getAudioPlus().setIcon(new ImageIcon(getClass().getResource("/dradelor_audioplus.gif")));
        getEditSongButton().setIcon(new ImageIcon(getClass().getResource("/dradelor_editsong.gif")));
        getMuteButton().setIcon(muteOffIcon);
        getEditSongButton().setEnabled(false);
        // A fresh equalizer on every start; setEqualizer may replace it later.
        equalizer = new Equalizer();
        // Moves the divider between the tree and the property panel to 305 pixels from the top.
        getJSplitPane2().setDividerLocation(305);
    }

    public void dradelor_WindowClosed() {
        // Closing the window stops playback the same way the Stop button does. Before any Play,
        // the terminate call fails inside stopButton_ActionPerformed's own catch, and the rest of
        // the reset still runs.
        stopButton_ActionPerformed();
    }
    /**
     * Reads the serialized DradelorParameters from parametersFile. A missing file, an unreadable
     * file, or one of another class all end in the same defaults, because every Throwable is
     * discarded and params stays null. The file is closed either way.
     */
    private DradelorParameters loadParameters() {
        File paramFile=new File(parametersFile);
        DradelorParameters params=null;
        if (paramFile.exists()) {
            try (FileInputStream file=new FileInputStream(paramFile)) {
                ObjectInputStream input=new ObjectInputStream(file);
                params=(DradelorParameters)input.readObject();
                input.close();
            } catch (Throwable t) {
            }
        }
        if (params==null) {
            // Defaults used when no usable file exists: per-song equalizers off, a
            // FileSongRepository on ./songs.db, a RandomPlayList, the DefaultNameParser and a
            // time-as-new value of 1. Nothing is written here; the file first appears when
            // saveParameters runs.
            params=new DradelorParameters();
            params.setEqualizerPerSong(false);
            params.setReposClassName("com.dradelor.player.FileSongRepository");
            Object[] reposParameters=new Object[1];
            reposParameters[0]="./songs.db";
            params.setReposParameters(reposParameters);
            params.setPlayListClassName("com.dradelor.player.RandomPlayList");
            params.setNameParserClassName("com.dradelor.player.DefaultNameParser");
            params.setTimeAsNew(1);
        }
        return params;
            
    }
    /**
     * Marks a song as the one playing and shows it in the tree. It waits on invokeAndWait, so it
     * must be called from a thread other than the event thread. Called on the event thread,
     * invokeAndWait throws an Error, the empty catch swallows it, and the tree is left unchanged.
     */
    public void loadSong(Song song) {
        setCurrentSong(song);
        this.playingSong=song;
        Runnable r = new Runnable() {
                public void run() {                    
                    if (previousTreeNode != null) {
                        try {
                        // previousTreeNode's grandparent is the artist node of the song shown
                        // last, so the previous artist's branch is collapsed first. The catch
                        // covers a node no longer in the tree, whose missing parent makes this
                        // call fail.
                        getSongsTree().collapsePath(new TreePath(((DefaultMutableTreeNode)previousTreeNode.getParent().getParent()).getPath()));
                        } catch (Throwable t) {}
                    }
                    // With no current song nothing new is selected, though the previous artist
                    // branch has still been collapsed.
                    if (getCurrentSong() != null) {
                        getSongsTree().invalidate();
                        // Selecting the node's path fires a tree selection event unless the node
                        // is already selected. songsTree_ValueChanged then fills the panel and
                        // titles it "Now Playing", because the song now equals playingSong.
                        DefaultMutableTreeNode node = ((SongTreeModel)getSongsTree().getModel()).getTreeNode(getCurrentSong());
                        if (node != null) {
                            TreePath path = new TreePath(node.getPath());
                            getSongsTree().setSelectionPath(path);
                            // scrollPathToVisible expands the ancestors it needs. The next
                            // loadSong collapses that artist branch again.
                            getSongsTree().scrollPathToVisible(path);
                            previousTreeNode = node;
                            getSongsTree().validate();
                            getSongsTree().repaint();                            
                        }
                        
                    }
                }
            };
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (Throwable t) {
        }
    }
    /**
     * Starts the application.
     * @param args an array of command-line arguments
     */
    public static void main(String[] args) {
        try {
			// The look and feel is set before any component exists, so every widget picks it up.
			javax.swing.UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            // Only a single argument is taken as the parameters file path. It is set before
            // initialize, which loads the parameters, so this constructor leaves initialize out.
            Dradelor aDradelor = new Dradelor("Dradelor");
            if (args.length==1) {
                aDradelor.parametersFile=args[0];
            }
            // Builds the window now that parametersFile holds its final value.
            aDradelor.initialize();
            java.awt.Dimension screenSize=Toolkit.getDefaultToolkit().getScreenSize();
            // pack replaces the 887 by 527 size set in initialize with the preferred size, which
            // is then clamped to the screen and centred. For a 1280 by 1024 screen and a 900 by
            // 600 window, the location is (190, 212).
            aDradelor.pack();
            java.awt.Dimension size = aDradelor.getSize();
            if(size.height > screenSize.height)
                size.height = screenSize.height;
            if(size.width > screenSize.width)
                size.width = screenSize.width;
            aDradelor.setLocation((screenSize.width - size.width)/2, (screenSize.height - size.height)/2);
            // Ends the process once the frame is disposed, which closing the window does.
            aDradelor.addWindowListener(new java.awt.event.WindowAdapter() {public void windowClosed(java.awt.event.WindowEvent e) {System.exit(0);}});
            aDradelor.setVisible(true);
        } catch (Throwable exception) {
            System.err.println("Exception occurred in main() of Dradelor");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * Male counterpart of femaleVoice_ActionPerformed. It clears Female, selects Male, and saves
     * only when the song was not already marked male.
     */
    public void maleVoice_ActionPerformed() {
        getFemaleVoice().setSelected(false);
        getMaleVoice().setSelected(true);
        if ((getCurrentSong() != null) && getMaleVoice().isSelected() && !getCurrentSong().isMaleVoice()) {
            getCurrentSong().setMaleVoice();
            saveCurrentSong();
        }
    }

    /**
     * Toggles mute on the current thread and swaps the icon, showing muteOnIcon while muted.
     * Before the first Play the press does nothing, not even toggling the flag.
     */
    public void muteButton_ActionPerformed() {
        if (thread != null) {
            setMute(!isMute());
            thread.mute(isMute());
            if (isMute()) {
                getMuteButton().setIcon(muteOnIcon);
            } else {
                getMuteButton().setIcon(muteOffIcon);
            }
        }
    }

    /**
     * Asks the thread to move on to the next song. The Next button is enabled only while playing,
     * after a thread exists.
     */
    public void nextButton_ActionPerformed() {
        thread.nextSong();
    }

    /**
     * Adds music to the repository. The chooser opens in the directory used last, accepts both
     * files and directories, and allows several selections at once.
     */
    public void openButton_ActionPerformed() {
        JFileChooser fileChooser=new JFileChooser();
        if (parameters.getCurrentDirectory()!=null) {
            fileChooser.setCurrentDirectory(new File(parameters.getCurrentDirectory()));
        }
        fileChooser.setFileFilter(new MP3FileFilter());
        fileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
        fileChooser.setMultiSelectionEnabled(true);
        int result=fileChooser.showOpenDialog(this);
        // Only Cancel stops here. An error result carries on with whatever getSelectedFiles
        // returns, saving the directory and adding nothing if that list is empty.
        if (result == JFileChooser.CANCEL_OPTION) {
            return;
        }
        File[] musicFiles=fileChooser.getSelectedFiles();
        for (int i=0;i<musicFiles.length;i++) {
            // Each selected entry, directory or file, is wrapped in a new Song and added. What a
            // directory becomes is up to Song and the repository.
            repos.addSong(new Song(musicFiles[i]));
        }
        // The directory is written to the parameters file at once, so the next chooser opens
        // there, even after a restart.
        parameters.setCurrentDirectory(fileChooser.getCurrentDirectory().getAbsolutePath());
        saveParameters();
        // The tree is rebuilt from the repository's songs and the border title shows the new
        // count. invalidate, repaint and validate make the title change visible.
        initializeTree();
        getTreePanel().invalidate();
        ((TitledBorder)getTreePanel().getBorder()).setTitle("Songs ("+repos.getSongsCount()+")");
        getTreePanel().repaint();
        getTreePanel().validate();        
    }

    /**
     * One button, three actions, chosen by the playing and paused flags. The first press starts
     * playback; after that, presses alternate between pause and resume until Stop. For example,
     * Play, Play, Play gives start, pause, resume.
     */
    public void playButton_ActionPerformed() {
        if (!playing) {
            if (activePlayList == null) {
                createSinglePlayList();
            }
            // A single-song list plays the song in the panel, while any other playlist is filled
            // with the repository's songs. Either way the playlist is reset on each start.
            if (activePlayList instanceof SingleSongPlayList) {
                activePlayList.initialize(new Song[] { currentSong });
            } else {
                activePlayList.initialize(repos.getSongs());
            }
            setTitle("Dradelor - Active PlayList : "+activePlayList.getDescription()+" (Remaining Songs : "+activePlayList.getRemainingSongs()+")");
            // Each start builds a new thread with the shared equalizer, the per-song equalizer
            // flag, the stored base volume and the progress panel.
            thread = new DradelorThread(this,activePlayList,equalizer,parameters.isEqualizerPerSong(),parameters.getBaseVolume(),getProgressBar());
            thread.start();
            getPlayButton().setIcon(pauseIcon);
            getPlayButton().setToolTipText("Pauses the current song.");
            getStopButton().setEnabled(true);
            getNextButton().setEnabled(true);
            // Delete and Open are turned off here, and only stopButton_ActionPerformed turns them
            // back on.
            getDeleteButton().setEnabled(false);
            getOpenButton().setEnabled(false);
            playing = true;
            // Blocks the calling thread, here the event thread, for 500 milliseconds before the
            // handler returns.
            sleep(500);
        } else if (paused) {
            thread.resumePlay();
            getPlayButton().setIcon(pauseIcon);
            getPlayButton().setToolTipText("Pauses the current song.");
            paused = false;
        } else {
            thread.pause();
            getPlayButton().setIcon(playIcon);
            getPlayButton().setToolTipText("Resumes the current song.");
            paused = true;
        }
    }

    /**
     * The playlist dialog is created once, with this frame as both its parent and its second
     * argument, and is reused.
     */
    public void playListButton_ActionPerformed() {
        if (playListDialog == null) {
            playListDialog = new PlayListSelectionDialog(this,this);
        }
        playListDialog.show();

    }

    /**
     * Maps a changed rating control to the matching field of the current song. The names compared
     * here are the titles set in dradelor_Initialize, such as "Danceability" and "Hit Factor", not
     * the component names. The comparison ignores case.
     */
    public void processEvent(SettingChangedEvent event) {
        if (getCurrentSong() != null) {
            if (event.getSetting().equalsIgnoreCase("RITHM")) {
                getCurrentSong().setRithm(event.getValue());
            } else if (event.getSetting().equalsIgnoreCase("VITALITY")) {
                getCurrentSong().setVitality(event.getValue());
            } else if (event.getSetting().equalsIgnoreCase("JOY")) {
                getCurrentSong().setJoy(event.getValue());
            } else if (event.getSetting().equalsIgnoreCase("DANCEABILITY")) {
                getCurrentSong().setDanceability(event.getValue());
            } else if (event.getSetting().equalsIgnoreCase("AGGRESSIVITY")) {
                getCurrentSong().setAggressivity(event.getValue());
            } else if (event.getSetting().equalsIgnoreCase("LOUDNESS")) {
                getCurrentSong().setLoudness(event.getValue());
            } else if (event.getSetting().equalsIgnoreCase("HIT FACTOR")) {
                getCurrentSong().setHitFactor(event.getValue());
            } else if (event.getSetting().equalsIgnoreCase("ANNOYANCE")) {
                getCurrentSong().setAnnoyance(event.getValue());
            }
            // Reached for any event while a song is current, even one whose name matches no
            // branch, so each such event marks the song changed, saves it and enables Save.
            saveCurrentSong();
        }
    }

    /**
     * Writes every song through the repository, then turns Save off until the next edit.
     */
    public void saveButton_ActionPerformed() {
        repos.saveSongs();
        disableSaveButton();    
    }
    /**
     * Called after each single-song edit. Save is enabled even when no song is current. When there
     * is a song, it is flagged as changed and passed to repos.saveSong.
     */
    public void saveCurrentSong() {
        enableSaveButton();
        if (getCurrentSong() != null) {
            getCurrentSong().setChanged(true);
            repos.saveSong(getCurrentSong());
        }
    }
    /**
     * Serializes the whole parameters object over parametersFile. Opening the stream empties the
     * file first, so a failure partway leaves a truncated file, which the next loadParameters
     * discards in favour of defaults. Errors are shown in a dialog, not thrown.
     */
    public void saveParameters() {
        File paramFile=new File(parametersFile);
        try (FileOutputStream file=new FileOutputStream(paramFile)) {
            ObjectOutputStream output=new ObjectOutputStream(file);
            output.writeObject(parameters);
            output.close();
        } catch (Throwable t) {
            JOptionPane.showMessageDialog(this,"Could not save the parameters to\n"+parametersFile+"\n"+ " Reason:"+t.getClass().getName()+", "+t.getMessage(),"Save Error",JOptionPane.ERROR_MESSAGE);
        }
    }
    /**
     * Installs a playlist chosen at run time and fills it with the repository's songs. The choice
     * is not stored in parameters, so it lasts until Stop replaces it or the program exits.
     */
    public void setActivePlayList(IPlayList activePlayList) {
        this.activePlayList = activePlayList;
        activePlayList.initialize(repos.getSongs());
        setTitle("Dradelor - Active PlayList : "+activePlayList.getDescription()+" (Remaining Songs : "+activePlayList.getRemainingSongs()+")");
    }
    public void setBitRate(String bitrate) {
        getBitRate().setText(bitrate);
    }
    /**
     * Sets the currentSong property (com.dradelor.player.Song) value.
     * @param currentSong The new value for the property.
     * @see #getCurrentSong
     */
    public void setCurrentSong(Song currentSong) {
        this.currentSong = currentSong;
    }
    /**
     * Stores the default playlist class for the next start; it does not change the active
     * playlist.
     */
    public void setDefaultPlayList(String playListClass) {
        parameters.setPlayListClassName(playListClass);
    }
    /**
     * When per-song equalizers are enabled and a song is selected, the new equalizer is stored on
     * that song and saved with it. The thread, however, is always handed the shared
     * this.equalizer, which is unchanged in that case.
     */
    public void setEqualizer(Equalizer equalizer) {
        if ((getCurrentSong() != null) && parameters.isEqualizerPerSong()) {
            getCurrentSong().setEqualizer(equalizer);
            saveCurrentSong();
        } else {
            this.equalizer = equalizer;
        }
        if (thread != null) {
            thread.setEqualizer(this.equalizer);
        }
    }
    /**
     * Changes only the in-memory parameters; the value reaches the file with the next
     * saveParameters call.
     */
    public void setEqualizerPerSong(boolean equalizerPerSong) {
        parameters.setEqualizerPerSong(equalizerPerSong);
    }
    /**
     * Applies the new value to Song at once, and keeps it in parameters for the next start once
     * saveParameters runs.
     */
    public void setDaysNew(int days) {
        parameters.setTimeAsNew(days);
        Song.setTimeAsNew(days);
    }
    protected void setMute(boolean mute) {
        this.mute=mute;
    }
    /**
     * Sets the parser on Song and keeps its class in the parameters; a null parser leaves Song
     * with its default one.
     */
    public void setNameParser(INameParser parser) {
        Song.setNameParser(parser);
        parameters.setNameParserClassName(Song.getNameParser().getClass().getName());
    }
    /**
     * Sets the playingSong property (com.dradelor.player.Song) value.
     * @param playingSong The new value for the property.
     * @see #getPlayingSong
     */
    public void setPlayingSong(Song playingSong) {
        this.playingSong = playingSong;
    }

    public void setPlayTime(String playtime) {
        getPlayTime().setText(playtime);
    }

    /**
     * Callers repaint the panel afterwards, because changing a TitledBorder's text does not
     * repaint the component that uses it.
     */
    private void setPropPanelTitle(String title) {
        ((TitledBorder)getPropPanel().getBorder()).setTitle(title);
    }

    /**
     * Applies the signed amount in the volume field to the playing thread, relative to its base
     * volume. The base volume and the song are left unchanged. With a base of 4, "+2.5" sets 6.5
     * and "-1" sets 3.
     */
    public void setRelativeVolumeButton_ActionPerformed() {
        try {
            if (thread != null) {
                float currentVol = thread.getBaseVolume();
                float newVol = 0;
                String volStr = getSongVolume().getText();
                // Text without a leading sign, including an empty field, leaves newVol at 0 and
                // matches neither branch, so nothing changes; the button is still turned off.
                if (volStr.startsWith("+") || volStr.startsWith("-")) {
                    newVol = Float.parseFloat(volStr.substring(1));
                }
                if (volStr.startsWith("+")) {
                    thread.setVolume(currentVol+newVol);
                }
                if (volStr.startsWith("-")) {
                    thread.setVolume(currentVol-newVol);
                }
            }
            // A number that fails to parse throws before this line, and the empty catch swallows
            // it, so the button stays enabled for another try.
            getSetRelativeVolumeButton().setEnabled(false);
        } catch (Throwable t) {
        }
    }
    public void setSongEditPanel(SongEditPanel songEditPanel) {
        this.songEditPanel=songEditPanel;
    }
    /**
     * Installs the repository and records its class and its DB parameters in parameters, so a
     * later saveParameters makes it the one created at the next start. It then loads the
     * repository's songs into the tree. parameters must already be loaded.
     */
    public void setSongRepository(ISongRepository repos) {
        this.repos=repos;
        parameters.setReposClassName(repos.getClass().getName());
        parameters.setReposParameters(this.repos.getDBParameters());
        initializeRepos(this.repos);
    }
    /**
     * An interruption is ignored; the sleep simply ends early.
     */
    public void sleep(int milli) {
        try {
            Thread.sleep(milli);
        } catch (Throwable t) {
        }
    }

    /**
     * Only the Delete key acts; other keys released on the tree are ignored.
     */
    public void songsTree_KeyReleased(KeyEvent keyEvent) {
        if (keyEvent.getKeyCode()==KeyEvent.VK_DELETE) {
            deleteButton_ActionPerformed();
        }
    }

    /**
     * The popup opens only for song nodes, and only when this press or release is the platform's
     * popup trigger.
     */
    public void songsTree_MouseReleased(MouseEvent mouseEvent) {
        // Runs for both press and release. The root row and rows that are not songs get no popup.
        TreePath path=getSongsTree().getPathForLocation(mouseEvent.getX(), mouseEvent.getY());
        if ((path!=null) && !path.getLastPathComponent().equals(getSongsTree().getModel().getRoot()) ) {
            if (path.getLastPathComponent() instanceof SongTreeNode) {
                if (mouseEvent.isPopupTrigger()) {
                    // Selecting the row first makes songsTree_ValueChanged set currentSong, so the
                    // menu's Edit item opens the clicked song.
                    if (path!=null) getSongsTree().setSelectionPath(path);
                    getSongsTree().add(getTreePopupMenu());
                    getTreePopupMenu().show(getSongsTree(),mouseEvent.getX(), mouseEvent.getY());
                }
            }
        }
    }

    /**
     * Fills the property panel from the selected song. Edit is turned off first and back on only
     * for a song node. Selecting an artist, an album or the root therefore leaves Edit off, while
     * the panel and currentSong still show the previous song.
     */
    public void songsTree_ValueChanged() {
        getEditSongButton().setEnabled(false);
        TreePath path = getSongsTree().getSelectionPath();
        if (path != null) {
            // The cast relies on every node in the model being a DefaultMutableTreeNode, as the
            // root built in initializeRepos is.
            DefaultMutableTreeNode selected = (DefaultMutableTreeNode)path.getLastPathComponent();
            if (selected instanceof SongTreeNode) {
                Song song= (Song)selected.getUserObject();
                getPropPanel().invalidate();
                // The title compares the song with the one loadSong last set, so browsing to
                // another song while one plays shows "Editing Song".
                if (song.equals(getPlayingSong())) {
                    setPropPanelTitle("Now Playing");
                } else {
                    setPropPanelTitle("Editing Song");
                }
                getPropPanel().validate();
                getPropPanel().repaint();
                getArtist().setText(song.getArtist());
                getSong().setText(song.getName());
                getRithm().setValue(song.getRithm());
                getVitality().setValue(song.getVitality());
                getJoy().setValue(song.getJoy());
                getDancability().setValue(song.getDanceability());
                getAggressivity().setValue(song.getAggressivity());
                getLoudness().setValue(song.getLoudness());
                getHitFactor().setValue(song.getHitFactor());
                getAnnoyance().setValue(song.getAnnoyance());
                getTimesPlayed().setText(String.valueOf(song.getPlayed()));
                getFemaleVoice().setSelected(song.isFemaleVoice());
                getMaleVoice().setSelected(song.isMaleVoice());
                getBand().setSelected(song.isBand());
                getFavorite().setSelected(song.isFavourite());            
                getCensored().setSelected(song.isCensored());
                // Volume, bitrate and play time are strings kept on the song and shown exactly as
                // stored.
                getSongVolume().setText(song.getVolume());
                setBitRate(song.getBitRate());
                setPlayTime(song.getPlaytime());
                // Set directly rather than through setCurrentSong, after all the controls hold the
                // new song's values.
                currentSong=song;
                getEditSongButton().setEnabled(true);
            }
        }
    }

    /**
     * Runs on every key release in the volume field, arrows and Tab included. The text is stored
     * on the song only when it differs, ignoring case, from the stored volume; for example, a
     * stored "+2" and a typed "+3" save once. Set is enabled either way while a song is current.
     */
    public void songVolume_KeyReleased() {
        if (getCurrentSong() != null) {
        String newVol = getSongVolume().getText();
        if (!newVol.equalsIgnoreCase(getCurrentSong().getVolume())) {
            getCurrentSong().setVolume(newVol);
            saveCurrentSong();
        }
        getSetRelativeVolumeButton().setEnabled(true);
        }
    }

    public void stopButton_ActionPerformed() {
        try {
            // Before the first Play the thread is null; the resulting exception is swallowed and
            // the rest of the reset still runs.
            thread.terminate();
        } catch (Throwable t) {
        }
        // Each stop drops back to a single-song playlist, so the next Play plays only the song in
        // the panel unless another playlist is chosen first.
        activePlayList = new SingleSongPlayList();
        setTitle("Dradelor - Active PlayList : "+activePlayList.getDescription());
        getPlayButton().setIcon(playIcon);
        getPlayButton().setToolTipText("Starts the playlist.");
        getStopButton().setEnabled(false);
        getNextButton().setEnabled(false);
        getDeleteButton().setEnabled(true);
        getOpenButton().setEnabled(true);
        setPropPanelTitle("Editing Song");
        getPropPanel().repaint();
        playing = false;
        paused = false;
    }

    /**
     * Shows or hides the toolbar by flipping its current visibility.
     */
    public void viewToolBar() {
        getToolBarPane().setVisible(!getToolBarPane().isVisible());
    }

    /**
     * Routes each event from the wired widgets to its connEtoC wrapper by comparing the event
     * source with each getter's component. The getters return the components initialize already
     * built.
     */
    class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.KeyListener, java.awt.event.MouseListener, java.awt.event.WindowListener, javax.swing.event.TreeSelectionListener {
        /**
         * Each test is a separate if, so every check runs for each event. The sources are distinct
         * components, so at most one wrapper fires.
         */
        public void actionPerformed(java.awt.event.ActionEvent e) {
            if (e.getSource() == Dradelor.this.getMaleVoice()) 
                connEtoC2(e);
            if (e.getSource() == Dradelor.this.getFemaleVoice()) 
                connEtoC3(e);
            if (e.getSource() == Dradelor.this.getBand()) 
                connEtoC4(e);
            if (e.getSource() == Dradelor.this.getCensored()) 
                connEtoC6(e);
            if (e.getSource() == Dradelor.this.getFavorite()) 
                connEtoC5(e);
            if (e.getSource() == Dradelor.this.getSaveButton()) 
                connEtoC7(e);
            if (e.getSource() == Dradelor.this.getDeleteButton()) 
                connEtoC8(e);
            if (e.getSource() == Dradelor.this.getNextButton()) 
                connEtoC9(e);
            if (e.getSource() == Dradelor.this.getStopButton()) 
                connEtoC10(e);
            if (e.getSource() == Dradelor.this.getCopyrightButton()) 
                connEtoC11(e);
            if (e.getSource() == Dradelor.this.getPlayButton()) 
                connEtoC12(e);
            if (e.getSource() == Dradelor.this.getEqualizer()) 
                connEtoC14(e);
            if (e.getSource() == Dradelor.this.getOpenButton()) 
                connEtoC16(e);
            if (e.getSource() == Dradelor.this.getConfigureButton()) 
                connEtoC17(e);
            if (e.getSource() == Dradelor.this.getPlayListButton()) 
                connEtoC19(e);
            if (e.getSource() == Dradelor.this.getAudioPlus()) 
                connEtoC20(e);
            if (e.getSource() == Dradelor.this.getAudioMin()) 
                connEtoC21(e);
            if (e.getSource() == Dradelor.this.getMuteButton()) 
                connEtoC22(e);
            if (e.getSource() == Dradelor.this.getSetRelativeVolumeButton()) 
                connEtoC24(e);
            if (e.getSource() == Dradelor.this.getEditPUPItem()) 
                connEtoC25(e);
            if (e.getSource() == Dradelor.this.getDeletePUPItem()) 
                connEtoC26(e);
            if (e.getSource() == Dradelor.this.getEditSongButton()) 
                connEtoC28(e);
        }
        public void keyPressed(KeyEvent e) {
        }
        public void keyReleased(KeyEvent e) {
            if (e.getSource() == Dradelor.this.getSongsTree()) 
                connEtoC18(e);
            if (e.getSource() == Dradelor.this.getSongVolume()) 
                connEtoC23(e);
        }
        public void keyTyped(KeyEvent e) {
        }
        public void mouseClicked(java.awt.event.MouseEvent e) {
        }
        public void mouseEntered(java.awt.event.MouseEvent e) {
        }
        public void mouseExited(java.awt.event.MouseEvent e) {
        }
        /**
         * Presses go to the same handler as releases, so the popup also appears on platforms whose
         * popup trigger is the press.
         */
        public void mousePressed(java.awt.event.MouseEvent e) {
            if (e.getSource() == Dradelor.this.getSongsTree()) 
                connEtoC27(e);
        }
        public void mouseReleased(java.awt.event.MouseEvent e) {
            if (e.getSource() == Dradelor.this.getSongsTree()) 
                connEtoC27(e);
        }
        public void valueChanged(javax.swing.event.TreeSelectionEvent e) {
            if (e.getSource() == Dradelor.this.getSongsTree()) 
                connEtoC15(e);
        }
        public void windowActivated(WindowEvent e) {
        }
        public void windowClosed(java.awt.event.WindowEvent e) {
            if (e.getSource() == Dradelor.this) 
                connEtoC13(e);
        }
        public void windowClosing(WindowEvent e) {
        }
        public void windowDeactivated(WindowEvent e) {
        }
        public void windowDeiconified(WindowEvent e) {
        }
        public void windowIconified(WindowEvent e) {
        }
        public void windowOpened(WindowEvent e) {
        }
    }
}

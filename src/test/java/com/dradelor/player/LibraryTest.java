/*
 * Drives the song library through the player window. The tests cover the tree built at start, a
 * parameters file given to main, a repository that cannot be created or read, adding files with
 * Open, the details panel, rating changes with Save and autosave, deletion, the edit window that
 * also rewrites file tags, and the right-click menu. twoSongs seeds a database with a rated song
 * from the tagged file and an unrated one from the untagged file, so the tree holds one tag album
 * and one "Unknown Album". Many checks read songs.db directly; readSongs yields an empty map while
 * the file is missing or half-written, so those checks poll until the expected content appears.
 */
package com.dradelor.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import helliker.id3.MP3File;

import org.junit.Test;

import com.mpatric.mp3agic.Mp3File;

/**
 * The song library as the player window keeps it.
 */
public class LibraryTest extends DradelorTestCase {

	private Song waterloo;
	private Song rhapsody;

	private void twoSongs() throws Exception {
		// From the detail checks below, 10 is aggressivity, 40 rithm, 50 hit factor, 60 joy and 80
		// vitality; "F" selects a female voice, and the three flags read band on, favourite off
		// and censored on.
		waterloo = new Song(mp3(TAGGED, "abba - waterloo.mp3"), 10, 20, 30, 40, 50, 60, 70, 80, "F", true, false, true);
		rhapsody = new Song(mp3(PLAIN, "queen - bohemian rhapsody.mp3"));
		writeSongs(new File("songs.db"), waterloo, rhapsody);
	}

	private static String text(Dradelor dradelor, String name) {
		Object component = find(dradelor.getContentPane(), name);
		// Some details are shown as labels and others as text fields, so either kind is read.
		return (component instanceof JLabel) ? ((JLabel) component).getText() : ((JTextField) component).getText();
	}

	private static Setting setting(Dradelor dradelor, String name) {
		return find(dradelor.getContentPane(), name);
	}

	@Test
	public void startShowsTheSongTreeWithItsCountAndNewSongs() throws Exception {
		twoSongs();
		Dradelor dradelor = start();

		assertEquals("Songs (2)", songsTitle(dradelor));
		assertEquals("Waterloo", song(dradelor, "Abba", "Greatest Hits", "Waterloo").getName());
		assertEquals("Bohemian Rhapsody", song(dradelor, "Queen", "Unknown Album", "Bohemian Rhapsody").getName());
		// Both songs come from files copied moments earlier, and the tree marks their artist and
		// album as new.
		assertTrue(((ArtistTreeNode) node(dradelor, "Abba")).isNewArtist());
		assertTrue(((AlbumTreeNode) node(dradelor, "Queen", "Unknown Album")).isNewAlbum());
	}

	/** Writes a parameters file as the player keeps it, with the defaults and this repository. */
	private static void writeParameters(File file, String reposClassName, String db) throws Exception {
		DradelorParameters parameters = new DradelorParameters();
		parameters.setReposClassName(reposClassName);
		// The repository gets its database file name as the first element of its parameter array.
		parameters.setReposParameters(new Object[] {db});
		parameters.setPlayListClassName("com.dradelor.player.RandomPlayList");
		parameters.setNameParserClassName("com.dradelor.player.DefaultNameParser");
		parameters.setTimeAsNew(1);
		try (ObjectOutputStream output = new ObjectOutputStream(new FileOutputStream(file))) {
			output.writeObject(parameters);
		}
	}

	@Test
	public void mainReadsTheParametersFileItIsGiven() throws Exception {
		writeSongs(new File("other.db"), new Song(mp3(TAGGED, "abba - waterloo.mp3")),
				new Song(mp3(PLAIN, "queen - bohemian rhapsody.mp3")));
		writeParameters(new File("other.dat"), "com.dradelor.player.FileSongRepository", "other.db");

		// main is given another parameters file instead of dradelor.dat; it opens the window
		// itself, so the test waits for it.
		Dradelor.main(new String[] {"other.dat"});
		Dradelor dradelor = waitForWindow(Dradelor.class);
		// Removing every WindowAdapter before quit disposes the window keeps the test JVM running.
		for (WindowListener listener : dradelor.getWindowListeners()) {
			if (listener instanceof WindowAdapter) {
				dradelor.removeWindowListener(listener); // main's System.exit
			}
		}
		try {
			assertEquals("Songs (2)", songsTitle(dradelor));
		} finally {
			// This window was not opened through start, so closeWindows would not quit it; quit
			// stops its repository so it cannot write over later tests.
			quit(dradelor);
		}
	}

	@Test
	public void startShowsARepositoryItCannotCreateOrRead() throws Exception {
		// The repository class name resolves to nothing. startLater is used because the
		// constructor shows messages before it returns and would hold the test thread.
		writeParameters(new File("dradelor.dat"), "com.dradelor.player.NoSuchRepository", "songs.db");
		startLater();
		// The first OK dismisses the opening message; the next dialog carries the exception text.
		answer(JOptionPane.OK_OPTION);
		JOptionPane error = waitForDialogWith(JOptionPane.class);
		assertTrue(String.valueOf(error.getMessage()).startsWith("java.lang.NullPointerException"));
		answer(JOptionPane.OK_OPTION);

		// songs.db now holds bytes that are not a serialized map, and with no parameters file the
		// default repository tries to read it.
		Files.write(new File("songs.db").toPath(), "not a library".getBytes());
		new File("dradelor.dat").delete();
		Dradelor[] unread = startLater();
		answer(JOptionPane.OK_OPTION);
		// The constructor returns only after its message is dismissed, and the player then starts
		// with an empty library.
		assertTrue(waitFor(() -> unread[0] != null, 5000));
		try {
			assertEquals("Songs (0)", songsTitle(unread[0]));
			((FileSongRepository) field(unread[0], "repos")).tick(null);
			assertEquals("not a library", new String(Files.readAllBytes(new File("songs.db").toPath())));
		} finally {
			quit(unread[0]);
		}
	}

	@Test
	public void openAddsSongsNamedByTheFileAndDescribedByIt() throws Exception {
		File tagged = mp3(TAGGED, "abba - waterloo.mp3");
		// The mixed-case file name checks that the parsed artist and title come out as "Queen" and
		// "Bohemian Rhapsody".
		File plain = mp3(PLAIN, "QUEEN - bohemian RHAPSODY.mp3");
		Dradelor dradelor = start();
		assertEquals("Songs (0)", songsTitle(dradelor));

		clickLater(button(dradelor, "OpenButton"));
		JFileChooser chooser = waitForDialogWith(JFileChooser.class);
		// The chooser's filter accepts an upper-case .MP3 name and a folder, and rejects another
		// extension.
		assertTrue(chooser.getFileFilter().accept(new File("A - B.MP3")));
		assertTrue(chooser.getFileFilter().accept(music));
		assertFalse(chooser.getFileFilter().accept(new File("A - B.wav")));
		// Both files are expected in the library, so the Open chooser must take a multiple
		// selection.
		choose(tagged, plain);

		assertTrue(waitFor(() -> "Songs (2)".equals(songsTitle(dradelor)), 5000));
		Song song = song(dradelor, "Abba", "Greatest Hits", "Waterloo");
		// Bit rate and play time are read from the files: the tagged file is 64 kbps for 2 s and
		// the plain one 32 kbps for 3 s.
		assertEquals("64", song.getBitRate());
		assertEquals("0:02", song.getPlaytime());
		song = song(dradelor, "Queen", "Unknown Album", "Bohemian Rhapsody");
		assertEquals("32", song.getBitRate());
		assertEquals("0:03", song.getPlaytime());
	}

	@Test
	public void selectingASongShowsItsDetails() throws Exception {
		twoSongs();
		Dradelor dradelor = start();

		select(dradelor, "Abba", "Greatest Hits", "Waterloo");

		assertEquals("Abba", text(dradelor, "Artist"));
		assertEquals("Waterloo", text(dradelor, "Song"));
		// Each rating Setting shows its number in a field named JTextField1.
		assertEquals("40", text(setting(dradelor, "Rithm"), "JTextField1"));
		assertEquals("10", text(setting(dradelor, "Aggressivity"), "JTextField1"));
		assertEquals("50", text(setting(dradelor, "HitFactor"), "JTextField1"));
		assertTrue(((JRadioButton) find(dradelor.getContentPane(), "FemaleVoice")).isSelected());
		assertTrue(((JCheckBox) find(dradelor.getContentPane(), "Band")).isSelected());
		assertTrue(((JCheckBox) find(dradelor.getContentPane(), "Censored")).isSelected());
		assertFalse(((JCheckBox) find(dradelor.getContentPane(), "Favorite")).isSelected());
		assertEquals("0", text(dradelor, "TimesPlayed"));
		assertEquals("64", text(dradelor, "BitRate"));
		assertEquals("0:02", text(dradelor, "PlayTime"));
		// The song volume is shown with its sign, "+0" when unchanged.
		assertEquals("+0", text(dradelor, "SongVolume"));
	}

	private static String text(Setting setting, String name) {
		return ((JTextField) find(setting, name)).getText();
	}

	@Test
	public void ratingsAndTagsChangeTheSongAndSaveKeepsThem() throws Exception {
		twoSongs();
		Dradelor dradelor = start();
		select(dradelor, "Abba", "Greatest Hits", "Waterloo");
		// Save stays disabled until something in the song changes.
		assertFalse(button(dradelor, "SaveButton").isEnabled());

		click((JButton) find(setting(dradelor, "Rithm"), "Up"));
		click((JButton) find(setting(dradelor, "Joy"), "Down"));
		JTextField typed = find(setting(dradelor, "Loudness"), "JTextField1");
		// After setText a key release is sent as typing would send it, so the panel takes up the
		// typed 77.
		onEdt(() -> {
			typed.setText("77");
			typed.dispatchEvent(new KeyEvent(typed, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_7, '7'));
		});
		click((JRadioButton) find(dradelor.getContentPane(), "MaleVoice"));
		click((JCheckBox) find(dradelor.getContentPane(), "Band"));
		click((JCheckBox) find(dradelor.getContentPane(), "Favorite"));
		assertTrue(button(dradelor, "SaveButton").isEnabled());

		click(button(dradelor, "SaveButton"));
		assertFalse(button(dradelor, "SaveButton").isEnabled());
		Song saved = (Song) readSongs(new File("songs.db")).get("Abba#Waterloo");
		// Rithm went 40 up to 41 and joy went 60 down to 59; censored was not touched and keeps
		// its seeded true.
		assertEquals(41, saved.getRithm());
		assertEquals(59, saved.getJoy());
		assertEquals(77, saved.getLoudness());
		assertTrue(saved.isMaleVoice());
		assertFalse(saved.isBand());
		assertTrue(saved.isFavourite());
		assertTrue(saved.isCensored());

		// After a restart the details come from songs.db, which Save wrote above.
		dradelor = restart(dradelor);
		select(dradelor, "Abba", "Greatest Hits", "Waterloo");
		assertEquals("77", text(setting(dradelor, "Loudness"), "JTextField1"));
		assertTrue(((JRadioButton) find(dradelor.getContentPane(), "MaleVoice")).isSelected());
	}

	@Test
	public void autosaveWritesAChangeWithinTenSeconds() throws Exception {
		twoSongs();
		Dradelor dradelor = start();
		select(dradelor, "Abba", "Greatest Hits", "Waterloo");
		click((JButton) find(setting(dradelor, "Vitality"), "Up"));
		assertTrue(button(dradelor, "SaveButton").isEnabled());

		// Vitality goes 80 up to 81 without Save being pressed; the file is polled for up to 15 s,
		// and Save is then expected to turn disabled once the autosave has written it.
		assertTrue(waitFor(() -> ((Song) readSongs(new File("songs.db")).get("Abba#Waterloo")).getVitality() == 81, 15000));
		assertTrue(waitFor(() -> !button(dradelor, "SaveButton").isEnabled(), 2000));
	}

	@Test
	public void deleteRemovesAnAlbumOrASongAfterConfirmation() throws Exception {
		twoSongs();
		Dradelor dradelor = start();

		select(dradelor, "Abba", "Greatest Hits");
		clickLater(button(dradelor, "DeleteButton"));
		// Both Cancel and closing the dialog leave both songs; only OK deletes.
		answer(JOptionPane.CANCEL_OPTION);
		assertEquals(2, songCount(dradelor));
		clickLater(button(dradelor, "DeleteButton"));
		answer(JOptionPane.CLOSED_OPTION);
		assertEquals(2, songCount(dradelor));

		// With the album node selected, OK removes its one song.
		clickLater(button(dradelor, "DeleteButton"));
		answer(JOptionPane.OK_OPTION);
		assertTrue(waitFor(() -> songCount(dradelor) == 1, 5000));

		select(dradelor, "Queen", "Unknown Album", "Bohemian Rhapsody");
		JTree tree = tree(dradelor);
		// The Delete key release is queued with invokeLater because it opens a confirmation, which
		// answer then closes.
		javax.swing.SwingUtilities.invokeLater(() -> tree.dispatchEvent(
				new KeyEvent(tree, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED)));
		answer(JOptionPane.OK_OPTION);
		assertTrue(waitFor(() -> songCount(dradelor) == 0, 5000));

		// No Save is pressed, so the empty database comes from the autosave.
		assertTrue("the autosave writes a deletion", waitFor(() -> readSongs(new File("songs.db")).isEmpty(), 15000));
		assertEquals("Songs (0)", songsTitle(restart(dradelor)));
	}

	/** Edit button, fields as fill sets them, Apply. */
	private static void edit(Dradelor dradelor, Consumer<Container> fill) throws Exception {
		clickLater(button(dradelor, "EditSongButton"));
		SongEditPanel panel = waitForWindow(SongEditPanel.class);
		// fill runs on the event thread against the edit window's content pane.
		onEdt(() -> fill.accept(panel.getContentPane()));
		click((JButton) find(panel.getContentPane(), "ApplyButton"));
	}

	@Test
	public void editChangesTheLibraryAndTheFileTagsAndCountsARenamedSongOnce() throws Exception {
		twoSongs();
		Dradelor dradelor = start();
		select(dradelor, "Queen", "Unknown Album", "Bohemian Rhapsody");

		edit(dradelor, panel -> {
			((JTextField) find(panel, "ArtistTextField")).setText("Freddie");
			((JTextField) find(panel, "AlbumTextField")).setText("A Night At The Opera");
			((JTextField) find(panel, "TitleTextField")).setText("Rhapsody");
		});

		// The tree regroups the song under its new artist and album.
		assertEquals("Rhapsody", song(dradelor, "Freddie", "A Night At The Opera", "Rhapsody").getName());
		// The file keeps its name while its tags change; the album is read with one tag library,
		// and the ID3v2 artist and title with another.
		File file = new File(music, "queen - bohemian rhapsody.mp3");
		assertEquals("A Night At The Opera", new MP3File(file).getAlbum());
		assertEquals("Freddie", new Mp3File(file).getId3v2Tag().getArtist());
		assertEquals("Rhapsody", new Mp3File(file).getId3v2Tag().getTitle());

		click(button(dradelor, "SaveButton"));
		Dradelor restarted = restart(dradelor);
		assertEquals("Songs (2)", songsTitle(restarted));
		// Both the title and the count are 2 after the restart, so the renamed song is not listed
		// beside its old entry.
		assertEquals(2, songCount(restarted));

		select(restarted, "Freddie", "A Night At The Opera", "Rhapsody");
		clickLater(button(restarted, "DeleteButton"));
		answer(JOptionPane.OK_OPTION);
		assertTrue(waitFor(() -> songCount(restarted) == 1, 5000));
		// Deleting the renamed song leaves one entry in the file, so its old key is not left
		// behind.
		assertTrue(waitFor(() -> readSongs(new File("songs.db")).size() == 1, 15000));
		assertEquals("Songs (1)", songsTitle(restart(restarted)));
	}

	@Test
	public void editOfASongWhoseFileIsGoneShowsTheErrorAndChangesNothing() throws Exception {
		twoSongs();
		Dradelor dradelor = start();
		select(dradelor, "Queen", "Unknown Album", "Bohemian Rhapsody");
		// The file is removed after the song is selected, so writing the tags on Apply fails.
		new File(music, "queen - bohemian rhapsody.mp3").delete();

		clickLater(button(dradelor, "EditSongButton"));
		SongEditPanel panel = waitForWindow(SongEditPanel.class);
		onEdt(() -> ((JTextField) find(panel.getContentPane(), "TitleTextField")).setText("Rhapsody"));
		clickLater((JButton) find(panel.getContentPane(), "ApplyButton"));
		// OK closes the error; the edit window stays open and the song keeps its old name.
		answer(JOptionPane.OK_OPTION);
		assertTrue(panel.isShowing());
		assertEquals("Bohemian Rhapsody", song(dradelor, "Queen", "Unknown Album", "Bohemian Rhapsody").getName());
	}

	@Test
	public void editWithTheMp3OptionOffLeavesTheFile() throws Exception {
		twoSongs();
		Dradelor dradelor = start();
		select(dradelor, "Abba", "Greatest Hits", "Waterloo");

		edit(dradelor, panel -> {
			((JCheckBox) find(panel, "MP3CheckBox")).setSelected(false);
			((JTextField) find(panel, "AlbumTextField")).setText("Arrival");
		});

		assertEquals("Arrival", song(dradelor, "Abba", "Arrival", "Waterloo").getAlbum());
		assertEquals("greatest hits", new MP3File(new File(music, "abba - waterloo.mp3")).getAlbum());
	}

	private static void rightPress(Dradelor dradelor, String... path) throws Exception {
		JTree tree = tree(dradelor);
		onEdt(() -> {
			// makeVisible expands the parents so getPathBounds returns the row's rectangle.
			TreePath song = new TreePath(node(dradelor, path).getPath());
			tree.makeVisible(song);
			Rectangle row = tree.getPathBounds(song);
			// A right-button press 5 px inside the row, marked as a popup trigger.
			tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
					InputEvent.BUTTON3_DOWN_MASK, row.x + 5, row.y + 5, 1, true, MouseEvent.BUTTON3));
		});
	}

	@Test
	public void rightClickMenuEditsAndDeletesASong() throws Exception {
		twoSongs();
		Dradelor dradelor = start();

		rightPress(dradelor, "Abba", "Greatest Hits", "Waterloo");
		// The popup's items are read by reflection from the window's fields.
		JMenuItem edit = (JMenuItem) field(dradelor, "ivjEditPUPItem");
		assertTrue(waitFor(edit::isShowing, 2000));
		clickLater(edit);
		SongEditPanel panel = waitForWindow(SongEditPanel.class);
		assertEquals("Waterloo", ((JTextField) find(panel.getContentPane(), "TitleTextField")).getText());
		click((JButton) find(panel.getContentPane(), "Cancel"));

		rightPress(dradelor, "Abba", "Greatest Hits", "Waterloo");
		JMenuItem delete = (JMenuItem) field(dradelor, "ivjDeletePUPItem");
		assertTrue(waitFor(delete::isShowing, 2000));
		clickLater(delete);
		answer(JOptionPane.OK_OPTION);
		assertTrue(waitFor(() -> songCount(dradelor) == 1, 5000));
		// The tree model no longer maps the deleted song to any node.
		assertNull(((SongTreeModel) tree(dradelor).getModel()).getTreeNode(waterloo));
	}
}

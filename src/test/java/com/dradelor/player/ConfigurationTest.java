/*
 * Checks that the Configuration dialog shows the running player's settings and that its OK button
 * saves them, so that a restarted player in the same working directory uses them. The first test
 * seeds two song databases and moves the repository to the second one through the nested file
 * dialog. It then changes the name parser, playlist, days-as-new and equalizer mode, and reads the
 * results back after two restarts from the window, from Song's static parser and from the player's
 * parameters field. The second test checks that a days value that is not a number is reported and
 * blocks OK.
 */
package com.dradelor.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * Each setting made through the Configuration dialog's OK holds after a restart.
 */
public class ConfigurationTest extends DradelorTestCase {

	private static Configuration open(Dradelor dradelor) throws Exception {
		// The click is queued rather than run through invokeAndWait so the test thread is not held
		// while the dialog is up; waitForWindow returns the dialog once it shows.
		clickLater(button(dradelor, "ConfigureButton"));
		return waitForWindow(Configuration.class);
	}

	private static JTextField text(Configuration dialog, String name) {
		return find(dialog.getContentPane(), name);
	}

	@Test
	public void settingsMadeWithOkHoldAfterARestart() throws Exception {
		// songs.db holds one song and other.db holds two, so a tree count of 2 later proves the
		// player switched to the chosen file.
		writeSongs(new File("songs.db"), new Song(mp3(TAGGED, "abba - waterloo.mp3")));
		File other = new File("other.db").getAbsoluteFile();
		writeSongs(other, new Song(mp3(PLAIN, "queen - bohemian rhapsody.mp3")),
				new Song(mp3(TAGGED, "queen - we will rock you.mp3")));
		Dradelor dradelor = start();

		Configuration dialog = open(dradelor);
		assertEquals("com.dradelor.player.FileSongRepository", text(dialog, "Repository").getText());
		assertEquals("com.dradelor.player.DefaultNameParser", text(dialog, "NameParser").getText());
		assertEquals("com.dradelor.player.RandomPlayList", text(dialog, "PlayList").getText());
		assertEquals("1", text(dialog, "DaysNew").getText());
		clickLater((JButton) find(dialog.getContentPane(), "Configure"));
		FileSongConfigDialog files = waitForWindow(FileSongConfigDialog.class);
		JTextField dbFile = find(files.getContentPane(), "DBFileName");
		// The field may hold another spelling of the same path, so the canonical form is compared
		// with the absolute one.
		assertEquals(new File("songs.db").getAbsolutePath(), new File(dbFile.getText()).getCanonicalPath());
		clickLater((JButton) find(files.getContentPane(), "BrowseButton"));
		choose(other);
		// choose approves the chooser on the event thread, but the text field is filled
		// afterwards, so the test polls for up to 3 s.
		assertTrue(waitFor(() -> other.getPath().equals(dbFile.getText()), 3000));
		click((JButton) find(files.getContentPane(), "OKButton"));

		// The text fields are changed on the event thread, as Swing requires.
		onEdt(() -> {
			text(dialog, "NameParser").setText("com.dradelor.player.DashedNameParser");
			text(dialog, "PlayList").setText("com.dradelor.player.SequentialPlayList");
			text(dialog, "DaysNew").setText("5");
		});
		click((JRadioButton) find(dialog.getContentPane(), "EQ_per_song"));
		click((JButton) find(dialog.getContentPane(), "OK"));
		// Two songs can only come from other.db, so this shows that OK reloaded the library from
		// the newly chosen file.
		assertTrue(waitFor(() -> songCount(dradelor) == 2, 3000));

		Dradelor restarted = restart(dradelor);
		assertEquals("Songs (2)", songsTitle(restarted));
		// quit cleared Song's static parser, so this class can only come from the settings the
		// restarted player read.
		assertSame(DashedNameParser.class, Song.getNameParser().getClass());
		click(button(restarted, "PlayButton"));
		assertTrue(restarted.getTitle().startsWith("Dradelor - Active PlayList : Sequential PlayList"));
		click(button(restarted, "StopButton"));

		Configuration again = open(restarted);
		assertEquals("com.dradelor.player.DashedNameParser", text(again, "NameParser").getText());
		assertEquals("5", text(again, "DaysNew").getText());
		assertTrue(((JRadioButton) find(again.getContentPane(), "EQ_per_song")).isSelected());
		// OK is pressed with nothing changed; the third start checks that this second save still
		// keeps the per-song mode and the repository path.
		click((JButton) find(again.getContentPane(), "OK"));

		Dradelor third = restart(restarted);
		assertTrue(((DradelorParameters) field(third, "parameters")).isEqualizerPerSong());
		// The first repository parameter is the database path, here the absolute path of other.db.
		assertEquals(other.getPath(), ((DradelorParameters) field(third, "parameters")).getReposParameters()[0]);
	}

	@Test
	public void aDaysValueThatIsNoNumberIsShownAndOkAppliesNothing() throws Exception {
		Dradelor dradelor = start();
		Configuration dialog = open(dradelor);
		onEdt(() -> {
			text(dialog, "NameParser").setText("com.dradelor.player.DashedNameParser");
			text(dialog, "DaysNew").setText("two");
		});
		clickLater((JButton) find(dialog.getContentPane(), "OK"));
		// OK closes the message about "two"; the dialog must stay open and the typed parser must
		// not be applied.
		answer(JOptionPane.OK_OPTION);

		assertTrue(dialog.isShowing());
		assertSame(DefaultNameParser.class, Song.getNameParser().getClass());
	}
}

/*
 * Drives the playlist selection dialog and the About box. Tests check the five built-in playlists,
 * a filtered playlist configured and then used to pick songs, and a new playlist that is created,
 * selected by double click and deleted. They also check that a playlist class whose state cannot
 * be written is reported without losing the saved ones. After changes the player is restarted, so
 * assertions see what ./playlist/playlist.db kept. rated makes songs from the untagged file that
 * differ only in name, rithm, voice, band and favourite.
 */
package com.dradelor.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.ListModel;

import org.junit.Test;

/**
 * The playlists kept in ./playlist/playlist.db, their filters, and the About box.
 */
public class PlayListTest extends DradelorTestCase {

	private static PlayListSelectionDialog open(Dradelor dradelor) throws Exception {
		clickLater(button(dradelor, "PlayListButton"));
		return waitForWindow(PlayListSelectionDialog.class);
	}

	private static JList list(PlayListSelectionDialog dialog) {
		return find(dialog.getContentPane(), "PlayListList");
	}

	private static TreeSet shown(PlayListSelectionDialog dialog) {
		TreeSet descriptions = new TreeSet();
		ListModel model = list(dialog).getModel();
		for (int i = 0; i < model.getSize(); i++) {
			descriptions.add(model.getElementAt(i));
		}
		return descriptions;
	}

	private static FilteredPlayListDialog configureFiltered(PlayListSelectionDialog dialog) throws Exception {
		onEdt(() -> list(dialog).setSelectedValue("Plays Songs Using Filters", true));
		clickLater((JButton) find(dialog.getContentPane(), "ConfigureButton"));
		return waitForWindow(FilteredPlayListDialog.class);
	}

	private Song rated(String name, int rithm, boolean band, boolean favourite) throws Exception {
		// Each song uses the untagged file under "abba - name", so the name becomes its title;
		// rithm is the fourth number and the voice is always male.
		return new Song(mp3(PLAIN, "abba - " + name + ".mp3"), 0, 0, 0, rithm, 0, 0, 0, 0, "M", band, favourite, false);
	}

	@Test
	public void aConfiguredFilterChoosesTheSongsAndIsKept() throws Exception {
		writeSongs(new File("songs.db"), rated("slow", 30, false, false), rated("medium", 50, false, false),
				rated("fast", 90, true, false), rated("loved", 10, false, true));
		Dradelor dradelor = start();
		PlayListSelectionDialog dialog = open(dradelor);
		assertEquals(new TreeSet(Arrays.asList("Plays A Single Song", "Plays Songs Using Filters",
				"Plays Songs Using Smart Filters", "Random PlayList", "Sequential PlayList")), shown(dialog));

		FilteredPlayListDialog filter = configureFiltered(dialog);
		FilterSetting rithm = find(filter.getContentPane(), "RithmFilter");
		// Ticking the check box switches the rithm range on, as isFiltered confirms after the
		// restart.
		click((JCheckBox) find(rithm, "FilterCheckBox"));
		// Range 40 to 100 with male on, band off and favourite on; the fields are set on the event
		// thread.
		onEdt(() -> {
			((JTextField) find(rithm, "MinField")).setText("40");
			((JTextField) find(rithm, "MaxField")).setText("100");
			((JCheckBox) find(filter.getContentPane(), "MaleFilter")).setSelected(true);
			((JCheckBox) find(filter.getContentPane(), "BandFilter")).setSelected(false);
			((JCheckBox) find(filter.getContentPane(), "FavoriteFilter")).setSelected(true);
		});
		click((JButton) find(filter.getContentPane(), "OKButton"));
		click((JButton) find(dialog.getContentPane(), "SelectButton"));

		IPlayList active = (IPlayList) field(dradelor, "activePlayList");
		TreeSet chosen = new TreeSet();
		// Drawing songs until none remain collects the playlist's choices; the set drops any
		// repeats.
		while (active.hasNextSong()) {
			chosen.add(active.getNextSong().getName());
		}
		// Medium passes the range, slow (30) fails it and fast is a band song; loved is chosen
		// despite rithm 10, so its favourite flag lets it through.
		assertEquals(new TreeSet(Arrays.asList("Loved", "Medium")), chosen);

		Dradelor restarted = restart(dradelor);
		FilteredPlayListDialog kept = configureFiltered(open(restarted));
		FilterSetting keptRithm = find(kept.getContentPane(), "RithmFilter");
		assertTrue(keptRithm.isFiltered());
		assertEquals(40, keptRithm.getMinValue());
		assertEquals(100, keptRithm.getMaxValue());
		assertFalse(((JCheckBox) find(kept.getContentPane(), "BandFilter")).isSelected());
		assertTrue(((JCheckBox) find(kept.getContentPane(), "MaleFilter")).isSelected());
		assertTrue(((JCheckBox) find(kept.getContentPane(), "FavoriteFilter")).isSelected());
		// The joy filter was never ticked and stays off.
		assertFalse(((FilterSetting) find(kept.getContentPane(), "JoyFilter")).isFiltered());
	}

	/** New, with the description and class name typed and Set; Create is left to the caller. */
	private static JButton newPlayList(PlayListSelectionDialog dialog, String description, String className) throws Exception {
		clickLater((JButton) find(dialog.getContentPane(), "NewButton"));
		NewPlayListDialog create = waitForWindow(NewPlayListDialog.class);
		// Create is disabled until Set accepts the typed description and class name.
		assertFalse("Create waits for Set", ((JButton) find(create.getContentPane(), "CreateButton")).isEnabled());
		onEdt(() -> {
			((JTextField) find(create.getContentPane(), "Description")).setText(description);
			((JTextField) find(create.getContentPane(), "ClassName")).setText(className);
		});
		click((JButton) find(create.getContentPane(), "SetButton"));
		return find(create.getContentPane(), "CreateButton");
	}

	/** A playlist class of the user's own whose state cannot be written. */
	public static class UnsavedPlayList extends SequentialPlayList {
		/**
		 * Object is not Serializable, so writing a playlist of this class fails.
		 */
		private Object state = new Object();
	}

	@Test
	public void aNewPlayListIsCreatedSelectedByDoubleClickAndDeleted() throws Exception {
		writeSongs(new File("songs.db"), rated("slow", 30, false, false));
		Dradelor dradelor = start();
		PlayListSelectionDialog dialog = open(dradelor);

		click(newPlayList(dialog, "Party", "com.dradelor.player.SequentialPlayList"));
		assertTrue(shown(dialog).contains("Party"));

		JList list = list(dialog);
		onEdt(() -> {
			list.setSelectedValue("Party", true);
			java.awt.Rectangle row = list.getCellBounds(list.getSelectedIndex(), list.getSelectedIndex());
			// A two-click event on the selected row activates the playlist and closes the dialog.
			list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
					row.x + 2, row.y + 2, 2, false, MouseEvent.BUTTON1));
		});
		assertFalse(dialog.isShowing());
		// The library holds one song, so one song remains in the new playlist.
		assertTrue(dradelor.getTitle().startsWith("Dradelor - Active PlayList : Party (Remaining Songs : 1)"));

		PlayListSelectionDialog again = open(dradelor);
		onEdt(() -> list(again).setSelectedValue("Party", true));
		clickLater((JButton) find(again.getContentPane(), "DeleteButton"));
		// YES confirms the deletion.
		answer(JOptionPane.YES_OPTION);
		assertTrue(waitFor(() -> !shown(again).contains("Party"), 3000));

		// After the restart only the five built-in playlists are listed, so the deletion was
		// saved.
		assertEquals(5, shown(open(restart(dradelor))).size());
	}

	@Test
	public void aPlayListThatCannotBeSavedIsShownAndLeavesTheSavedOnes() throws Exception {
		Dradelor dradelor = start();
		PlayListSelectionDialog dialog = open(dradelor);
		click(newPlayList(dialog, "Party", "com.dradelor.player.SequentialPlayList"));

		// Create reports the failed save in a message, which answer closes.
		clickLater(newPlayList(dialog, "Unsaved", UnsavedPlayList.class.getName()));
		answer(JOptionPane.OK_OPTION);
		// The earlier "Party" survives the failed write and is still listed after a restart.
		assertTrue(shown(open(restart(dradelor))).contains("Party"));
	}

	@Test
	public void aboutShowsTheAboutDialog() throws Exception {
		Dradelor dradelor = start();
		clickLater(button(dradelor, "CopyrightButton"));
		AboutDialog about = waitForWindow(AboutDialog.class);
		// The About dialog shows its version in a label named VersionLabel.
		assertEquals("Version 1.1", ((javax.swing.JLabel) find(about.getContentPane(), "VersionLabel")).getText());
	}
}

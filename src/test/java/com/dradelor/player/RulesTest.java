/*
 * Checks rules that need no window or database: which songs a Filter passes, how a file name
 * becomes artist and title, how ProgressPanel scales seconds, and how long a song stays new.
 * Filter cases build songs that differ only in rithm, voice and three flags. They drain the
 * playlist into a sorted list of titles, so the order in which a playlist yields songs does not
 * matter.
 */
package com.dradelor.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JProgressBar;
import javax.swing.border.TitledBorder;

import org.junit.Test;

/**
 * The rules the player rests on: which songs a filter lets through, how a file name becomes artist
 * and title, how progress is scaled, and how long a song stays new.
 */
public class RulesTest {

	/**
	 * The name "abba - low" parses to title "Low", which is what the expected lists hold.
	 */
	private static Song song(String name, int rithm, String voice, boolean band, boolean favourite, boolean censored) {
		return new Song("music/abba - " + name + ".mp3", 0, 0, 0, rithm, 0, 0, 0, 0, voice, band, favourite, censored);
	}

	private static List names(IPlayList playList, Song... songs) {
		playList.initialize(songs);
		List names = new ArrayList();
		while (playList.hasNextSong()) {
			names.add(playList.getNextSong().getName());
		}
		java.util.Collections.sort(names);
		return names;
	}

	@Test
	public void aFilterLetsFavouritesPassAndChecksFlagsAndInclusiveRanges() {
		FilteredPlayList playList = new FilteredPlayList();
		Filter filter = playList.getFilter();
		filter.setMinimumValue(Filter.RITHM, 40);
		filter.setMaximumValue(Filter.RITHM, 60);
		filter.setMaleVoiceEnabled(true);
		filter.setFavoritesEnabled(true);

		// Low at 40 and High at 60 pass because the range is inclusive, while Over at 61 fails.
		// Woman, Band and Censored fail on their disabled flags. Loved passes despite them all as
		// a favourite, and Unvoiced, voice "X", passes too.
		assertEquals(Arrays.asList("High", "Loved", "Low", "Unvoiced"), names(playList,
				song("low", 40, "M", false, false, false), song("high", 60, "M", false, false, false),
				song("over", 61, "M", false, false, false), song("loved", 99, "F", true, true, true),
				song("woman", 50, "F", false, false, false), song("band", 50, "M", true, false, false),
				song("censored", 50, "M", false, false, true), song("unvoiced", 50, "X", false, false, false)));

		filter.setFemaleVoiceEnabled(true);
		filter.setBandEnabled(true);
		filter.setCensoredEnabled(true);
		// With favourites off, Loved fails on its rithm of 99, outside 40 to 60, while the three
		// flagged songs now pass.
		filter.setFavoritesEnabled(false);
		assertEquals(Arrays.asList("Band", "Censored", "Woman"), names(playList,
				song("loved", 99, "F", true, true, true), song("woman", 50, "F", false, false, false),
				song("band", 50, "M", true, false, false), song("censored", 50, "M", false, false, true)));
	}

	@Test
	public void aSmartFilteredPlayListYieldsEachAcceptedSongOnce() {
		SmartFilteredPlayList playList = new SmartFilteredPlayList();
		playList.getFilter().setMaleVoiceEnabled(true);
		Song[] songs = new Song[10];
		for (int i = 0; i < songs.length; i++) {
			// Rithms run 0 to 99 with no range set, so all ten pass; the TreeSet shows none was
			// yielded twice.
			songs[i] = song("song " + i, i * 11, "M", false, false, false);
		}
		List names = names(playList, songs);
		assertEquals(10, names.size());
		assertEquals(10, new java.util.TreeSet(names).size());
	}

	@Test
	public void theDashedParserMakesArtistAndTitleFromTheFileName() {
		// A dash splits the name even with no space before it. The artist keeps only its first
		// capital ("Vanhalen"), and each title word is capitalised.
		Song song = new Song("music/VanHalen- Why Can not.mp3");
		assertEquals("Vanhalen", song.getArtist());
		assertEquals("Why Can Not", song.getName());

		// With no dash, the artist is "Unknown" and the whole name is the title.
		song = new Song("music/Andante.mp3");
		assertEquals("Unknown", song.getArtist());
		assertEquals("Andante", song.getName());

		// Text after a second dash is dropped from the title.
		song = new Song("music/abba - waterloo - live.mp3");
		assertEquals("Abba", song.getArtist());
		assertEquals("Waterloo", song.getName());
	}

	@Test
	public void progressIsScaledAgainstTheSongsPlayTime() {
		ProgressPanel panel = new ProgressPanel();
		JProgressBar bar = (JProgressBar) panel.getComponent(0);
		Song song = new Song("music/abba - waterloo.mp3");
		song.setPlaytime("3:07");

		panel.startProgress(song);
		panel.setProgress(30);
		// 160 fits 30 of the 187 seconds in "3:07" on a scale of 1000: 30 * 1000 / 187 = 160 after
		// truncation.
		assertEquals(160, bar.getValue());
		assertEquals("Play Progress (0:30)", ((TitledBorder) panel.getBorder()).getTitle());

		// A play time of "Unknown" cannot be scaled, so the bar is disabled.
		song.setPlaytime("Unknown");
		panel.startProgress(song);
		assertFalse(bar.isEnabled());
	}

	@Test
	public void aSongStaysNewForTheConfiguredDays() throws Exception {
		Song song = new Song("music/abba - waterloo.mp3");
		Field created = Song.class.getDeclaredField("created");
		created.setAccessible(true);
		// created is private, so reflection sets it three days back. A one-day window then
		// excludes the song and a five-day window includes it.
		created.setLong(song, System.currentTimeMillis() - 3L * 24 * 60 * 60 * 1000);
		try {
			Song.setTimeAsNew(1);
			assertFalse(song.isNewSong());
			Song.setTimeAsNew(5);
			assertTrue(song.isNewSong());
		} finally {
			// timeAsNew is static and shared, so it is set back to 1 even when an assertion fails.
			Song.setTimeAsNew(1);
		}
	}
}

/*
 * Drives a started player window through its buttons and checks what playback leaves behind: the
 * window title, audio output, progress, play counts and times, saved data and volume. Playback
 * runs on a separate DradelorThread, so the tests poll with waitFor instead of asserting at once.
 * That thread is read from a private field right after Play is clicked, and stopping is checked by
 * waiting for it to end.
 */
package com.dradelor.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JProgressBar;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * Playing through the sound card stand-in, and the volume.
 */
public class PlaybackTest extends DradelorTestCase {

	/**
	 * Writes one tagged and one untagged file to songs.db before starting. The tests later find
	 * the tagged song under album "Greatest Hits" and the untagged one under "Unknown Album".
	 */
	private Dradelor twoSongs() throws Exception {
		writeSongs(new File("songs.db"), new Song(mp3(TAGGED, "abba - waterloo.mp3")),
				new Song(mp3(PLAIN, "queen - bohemian rhapsody.mp3")));
		return start();
	}

	/**
	 * The field is read by reflection, so call this after Play is clicked to hold the thread of
	 * that run.
	 */
	private static DradelorThread thread(Dradelor dradelor) throws Exception {
		return (DradelorThread) field(dradelor, "thread");
	}

	private static boolean playing(Dradelor dradelor, String title) {
		return dradelor.getTitle().contains("Playing : '" + title + "'");
	}

	@Test
	public void playRunsTheActivePlayListThroughTheSoundCard() throws Exception {
		Dradelor dradelor = twoSongs();
		Song waterloo = song(dradelor, "Abba", "Greatest Hits", "Waterloo");
		Song rhapsody = song(dradelor, "Queen", "Unknown Album", "Bohemian Rhapsody");
		dradelor.setActivePlayList(new SequentialPlayList());
		JProgressBar progress = find(find(dradelor.getContentPane(), "ProgressBar"), "Progress");
		long started = System.currentTimeMillis();

		click(button(dradelor, "PlayButton"));
		DradelorThread thread = thread(dradelor);
		assertTrue(waitFor(() -> dradelor.getTitle().startsWith(
				"Dradelor - Active PlayList : Sequential PlayList (Remaining Songs : 1) Playing : 'Waterloo'"), 3000));
		assertTrue("audio reaches the sound card", waitFor(() -> audio.length() > 0, 3000));
		assertTrue("the progress panel advances", waitFor(() -> progress.getValue() > 0, 3000));
		assertTrue(waitFor(() -> playing(dradelor, "Bohemian Rhapsody"), 5000));
		// A sequential list ends after its last song, so the thread ending shows both songs ran
		// through.
		assertTrue(waitFor(() -> !thread.isAlive(), 8000));

		assertEquals(1, waterloo.getPlayed());
		assertEquals(1, rhapsody.getPlayed());
		assertTrue(rhapsody.getLastPlayed() >= started);
		assertEquals("0:02", waterloo.getPlaytime());
		assertEquals("0:03", rhapsody.getPlaytime());
		assertTrue(audio.length() > 44100);

		click(button(dradelor, "SaveButton"));
		// The saved database reads back as a map keyed by artist, '#' and title.
		Song saved = (Song) readSongs(new File("songs.db")).get("Queen#Bohemian Rhapsody");
		assertEquals(1, saved.getPlayed());
		assertEquals(rhapsody.getLastPlayed(), saved.getLastPlayed());
	}

	@Test
	public void nextSkipsPlayPausesAndResumesAndStopEnds() throws Exception {
		writeSongs(new File("songs.db"), new Song(mp3(LONG, "abba - ring ring.mp3")),
				new Song(mp3(LONG, "queen - we will rock you.mp3")));
		Dradelor dradelor = start();
		dradelor.setActivePlayList(new SequentialPlayList());

		play(dradelor);
		DradelorThread thread = thread(dradelor);
		click(button(dradelor, "NextButton"));
		assertTrue(waitFor(() -> dradelor.getTitle().endsWith("Playing : 'We Will Rock You' by 'Queen'"), 3000));
		assertNotEquals("cut short", "0:06", song(dradelor, "Abba", "Unknown Album", "Ring Ring").getPlaytime());

		Thread.sleep(500);
		click(button(dradelor, "PlayButton"));
		// A stopped line still takes what fits in its buffer, so this wait lets output settle
		// before the length is sampled and compared 700 ms later.
		Thread.sleep(1500);
		long paused = audio.length();
		Thread.sleep(700);
		assertEquals("paused, no more audio", paused, audio.length());
		click(button(dradelor, "PlayButton"));
		assertTrue("resumed", waitFor(() -> audio.length() > paused, 3000));

		click(button(dradelor, "StopButton"));
		assertTrue(waitFor(() -> !thread.isAlive(), 3000));
		// After Stop the controls return to idle: Stop is disabled and Open is enabled again.
		assertFalse(button(dradelor, "StopButton").isEnabled());
		assertTrue(button(dradelor, "OpenButton").isEnabled());
	}

	@Test
	public void closingTheWindowStopsPlaying() throws Exception {
		Dradelor dradelor = twoSongs();
		select(dradelor, "Queen", "Unknown Album", "Bohemian Rhapsody");
		play(dradelor);
		DradelorThread thread = thread(dradelor);

		// Closing the window alone must end playback; dispose runs on the event dispatch thread
		// like any Swing call.
		onEdt(dradelor::dispose);
		assertTrue(waitFor(() -> !thread.isAlive(), 3000));
	}

	@Test
	public void volumeButtonsMuteAndTheSongVolumeReachThePlayer() throws Exception {
		Dradelor dradelor = twoSongs();
		select(dradelor, "Queen", "Unknown Album", "Bohemian Rhapsody");
		click(button(dradelor, "AudioPlus"));
		// With no player running, AudioPlus is ignored and the stored base keeps -1, the undefined
		// value.
		assertEquals("no player, no change", -1f, ((DradelorParameters) field(dradelor, "parameters")).getBaseVolume(), 0);

		dradelor.setActivePlayList(new SingleSongPlayList());
		play(dradelor);
		DradelorThread thread = thread(dradelor);
		click(button(dradelor, "AudioPlus"));
		click(button(dradelor, "AudioPlus"));
		click(button(dradelor, "AudioPlus"));
		click(button(dradelor, "AudioMin"));
		// Three raises and one lowering leave the base at 1, and the window's parameters hold the
		// same value.
		assertEquals(1f, thread.getBaseVolume(), 0);
		assertEquals(2f, thread.getVolume(), 0);
		assertEquals(1f, ((DradelorParameters) field(dradelor, "parameters")).getBaseVolume(), 0);

		click(button(dradelor, "MuteButton"));
		assertTrue(dradelor.isMute());
		assertSame(field(dradelor, "muteOnIcon"), button(dradelor, "MuteButton").getIcon());

		JTextField volume = find(dradelor.getContentPane(), "SongVolume");
		// setText sends no key events, so a KEY_RELEASED is dispatched by hand to reach the code
		// that copies typed text onto the selected song.
		onEdt(() -> {
			volume.setText("-2");
			volume.dispatchEvent(new KeyEvent(volume, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_2, '2'));
		});
		assertEquals("-2", song(dradelor, "Queen", "Unknown Album", "Bohemian Rhapsody").getVolume());
		assertTrue(button(dradelor, "SetRelativeVolumeButton").isEnabled());
		click(button(dradelor, "SetRelativeVolumeButton"));
		// The relative "-2" is applied to the base of 1: 1 - 2 gives -1.
		assertEquals(-1f, thread.getVolume(), 0);

		click(button(dradelor, "StopButton"));
		// The base volume must survive a restart, which only holds if it is saved with the
		// parameters.
		Dradelor restarted = restart(dradelor);
		assertEquals(1f, ((DradelorParameters) field(restarted, "parameters")).getBaseVolume(), 0);
	}
}

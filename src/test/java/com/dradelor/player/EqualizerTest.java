/*
 * Checks the 32-band equalizer dialog against the decoder of the song being played, and against
 * the equalizer a Song keeps when per-song mode is on. Each test starts from a one-song library
 * with that song selected. playing reads a band by reflection from the decoder of the running
 * player. From the asserted pairs, a slider position p gives the band value (p - 10) / 10: 15
 * gives 0.5, 20 gives 1 and 4 gives -0.6.
 */
package com.dradelor.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JSlider;

import javazoom.jl.decoder.Equalizer;

import org.junit.Test;

/**
 * The 32-band equalizer, shared or per song.
 */
public class EqualizerTest extends DradelorTestCase {

	private Dradelor oneSong() throws Exception {
		// The six-second file is used so the song is still playing while the dialog is opened and
		// the bands are read.
		writeSongs(new File("songs.db"), new Song(mp3(LONG, "abba - waterloo.mp3")));
		Dradelor dradelor = start();
		select(dradelor, "Abba", "Unknown Album", "Waterloo");
		return dradelor;
	}

	private static EqualizerDialog open(Dradelor dradelor) throws Exception {
		clickLater(button(dradelor, "Equalizer"));
		return waitForWindow(EqualizerDialog.class);
	}

	private static JSlider slider(EqualizerDialog dialog, int band) {
		// Each band is a panel named Band_n that holds a component named Slider.
		return find(find(dialog.getContentPane(), "Band_" + band), "Slider");
	}

	/** The band as the playing song's decoder has it. */
	private static float playing(Dradelor dradelor, int band) throws Exception {
		// field also searches superclasses; the chain goes from the window's thread to its player,
		// then to the decoder and its Equalizer.
		Object player = field(field(dradelor, "thread"), "player");
		return ((Equalizer) field(field(player, "decoder"), "equalizer")).getBand(band);
	}

	@Test
	public void applyHandsTheSharedBandsToThePlayingSong() throws Exception {
		Dradelor dradelor = oneSong();
		play(dradelor);

		EqualizerDialog dialog = open(dradelor);
		onEdt(() -> slider(dialog, 3).setValue(15));
		click((JButton) find(dialog.getContentPane(), "Apply"));

		// Band 3 at position 15 gives (15 - 10) / 10 = 0.5, and band 4, never moved, stays at 0.
		assertEquals(0.5f, playing(dradelor, 3), 0.0001f);
		assertEquals(0f, playing(dradelor, 4), 0.0001f);
		click((JButton) find(dialog.getContentPane(), "Cancel"));
	}

	@Test
	public void aPerSongEqualizerPlaysWithItsSongAndIsSavedWithIt() throws Exception {
		Dradelor dradelor = oneSong();
		// Per-song mode is switched on directly on the window, bypassing the Configuration dialog.
		dradelor.setEqualizerPerSong(true);

		EqualizerDialog dialog = open(dradelor);
		onEdt(() -> slider(dialog, 0).setValue(20));
		onEdt(() -> slider(dialog, 31).setValue(4));
		click((JButton) find(dialog.getContentPane(), "Close"));
		Song song = song(dradelor, "Abba", "Unknown Album", "Waterloo");
		assertEquals(1f, song.getEqualizer().getBand(0), 0.0001f);

		click(button(dradelor, "SaveButton"));
		// The database is keyed "Artist#Title", so this key is the song's entry.
		Song saved = (Song) readSongs(new File("songs.db")).get("Abba#Waterloo");
		assertEquals(1f, saved.getEqualizer().getBand(0), 0.0001f);
		assertEquals(-0.6f, saved.getEqualizer().getBand(31), 0.0001f);

		// The song's own bands must reach the decoder when it starts to play: position 20 gives 1
		// and position 4 gives -0.6.
		play(dradelor);
		assertEquals(1f, playing(dradelor, 0), 0.0001f);
		assertEquals(-0.6f, playing(dradelor, 31), 0.0001f);
		click(button(dradelor, "StopButton"));

		Dradelor restarted = restart(dradelor);
		// After the restart the band comes back from songs.db, which Save wrote above.
		assertEquals(1f, song(restarted, "Abba", "Unknown Album", "Waterloo").getEqualizer().getBand(0), 0.0001f);
	}

	@Test
	public void reopeningTheDialogShowsThePositionsApplied() throws Exception {
		Dradelor dradelor = oneSong();
		EqualizerDialog dialog = open(dradelor);
		onEdt(() -> {
			for (int band = 0; band < 32; band++) {
				// band % 21 gives positions 0 to 20 and then starts over at 0 for band 21, so both
				// ends of the slider range are used and most bands differ.
				slider(dialog, band).setValue(band % 21);
			}
		});
		click((JButton) find(dialog.getContentPane(), "Close"));

		EqualizerDialog reopened = open(dradelor);
		for (int band = 0; band < 32; band++) {
			assertEquals("band " + band, band % 21, slider(reopened, band).getValue());
		}
	}
}

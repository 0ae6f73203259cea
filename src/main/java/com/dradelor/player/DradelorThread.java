package com.dradelor.player;

import java.io.FileInputStream;

import javazoom.jl.decoder.Equalizer;
import javazoom.jl.player.Player;

/**
 * This class extends Thread and handles the operations related to playing music
 * in Dradelor Player.
 */
public class DradelorThread extends Thread {
	/**
	 * This is set from the caller's thread and read by the playing loop; it is volatile, as is the
	 * player, so each thread sees the other's latest write. terminate also closes the player to end
	 * the current song, and a player made after a stop is not played.
	 */
	private volatile boolean stopRequested = false;

	private volatile Player player = null;

	private boolean equalizerPerSong = false;

	private IPlayList playList = null;

	private Dradelor dradelor = null;

	private float baseVolume = -1;

	private Equalizer defaultEqualizer = null;

	private IProgress progress = null;

	/**
	 * Constructor.
	 * @param dradelor Dradelor
	 * @param playList IPlayList
	 * @param defaultEqualizer Equalizer
	 * @param equalizerPerSong boolean
	 * @param baseVolume float
	 * @param progress IProgress
	 */
	public DradelorThread(Dradelor dradelor, IPlayList playList,
			Equalizer defaultEqualizer, boolean equalizerPerSong,
			float baseVolume, IProgress progress) {
		super();
		this.dradelor = dradelor;
		this.playList = playList;
		this.defaultEqualizer = defaultEqualizer;
		this.equalizerPerSong = equalizerPerSong;
		this.baseVolume = baseVolume;
		setProgress(progress);
	}

	/**
	 * Returns the base volume set/used.
	 * @return float
	 */
	public float getBaseVolume() {
		if (player != null)
			return player.getBaseVolume();
		// Before the first song starts there is no player, so UNDEF is returned instead of a
		// value.
		return Player.UNDEF;
	}

	/**
	 * Returns the frequency of the song being played.
	 * @return int
	 */
	public int getFrequency() {
		// This needs a song to have started; with no player it throws.
		return player.getFrequency();
	}

	/**
	 * Returns the progress interface for the time object of the player.
	 * @return IProgress
	 */
	protected IProgress getProgress() {
		return progress;
	}

	/**
	 * Returns the formatted time for a given timelapsed in seconds.
	 * @param time long
	 * @return String
	 */
	private String getTimeString(long time) {
		String min = String.valueOf(time / 60);
		String sec = String.valueOf(time % 60);
		// The seconds are zero-padded to two digits, so 125 seconds gives "2:05" and 60 gives
		// "1:00".
		if (sec.length() == 1)
			sec = new StringBuffer("0").append(sec).toString();
		return new StringBuffer(min).append(":").append(sec)
				.toString();
	}

	/**
	 * Returns the current volume level.
	 * @return float
	 */
	public float getVolume() {
		if (player != null)
			return player.getVolume();
		return Player.UNDEF;
	}

	/**
	 * Returns true if the song being played is stereo, false otherwise.
	 * @return boolean
	 */
	public boolean isStereo() {
		return player.isStereo();
	}

	/**
	 * Turn mute on / off.
	 * @param val boolean
	 */
	public void mute(boolean val) {
		if (player != null)
			player.mute(val);
	}

	/**
	 * Go to next song (by terminating player).
	 */
	public void nextSong() {
		player.close();
	}

	/**
	 * Pauses the player.
	 */
	public void pause() {
		player.pause();
	}

	/**
	 * Resume playing from where left.
	 */
	public void resumePlay() {
		player.resume();
	}

	/**
	 * The main method.
	 */
	public void run() {
		// The loop checks the stop flag only between songs; terminate closes the player so that
		// play returns and the loop can end.
		while (playList.hasNextSong() && (!stopRequested)) {
			try {
				Song s = playList.getNextSong();
				dradelor.setTitle(new StringBuffer(
						"Dradelor - Active PlayList : ").append(
						playList.getDescription()).append(
						" (Remaining Songs : ").append(
						playList.getRemainingSongs()).append(") Playing : '")
						.append(s.getName()).append("' by '").append(
								s.getArtist()).append("'").toString());
				// The play count and last-played time are updated before playback, so a song that
				// fails to open is still counted.
				s.setPlayed(s.getPlayed() + 1);
				s.setLastPlayed(System.currentTimeMillis());
				// A song's own equalizer is used only when per-song mode is on and the song has
				// one; otherwise the default is used.
				if (equalizerPerSong && (s.getEqualizer() != null)) {
					player = new Player(new FileInputStream(s.getFile()), s
							.getEqualizer());
				} else {
					player = new Player(new FileInputStream(s.getFile()),
							defaultEqualizer);
				}
				// Progress tracking needs a known length; "UNKNOWN" or null skips it.
				if ((s.getPlaytime() != null)
						&& (!s.getPlaytime().equalsIgnoreCase("UNKNOWN"))) {
					getProgress().startProgress(s);
					player.setProgress(getProgress());
				} else {
					player.setProgress(null);
				}
				dradelor.saveCurrentSong();
				dradelor.setPlayingSong(s);
				dradelor.loadSong(s);
				player.setBaseVolume(baseVolume);
				player.setRelativeVolume(s.getVolume());
				long time = System.currentTimeMillis();
				// play blocks until the song ends or the player is closed by nextSong or
				// terminate.
				if (!stopRequested)
					player.play();
				player.close();
				// Elapsed time is wall-clock time, so time spent paused is included, and a song
				// cut short records a shorter playtime.
				time = (System.currentTimeMillis() - time) / 1000;
				// The measured playtime is saved only when it differs from the stored one, to
				// avoid rewriting the song each time.
				if ((s.getPlaytime() == null)
						|| (!s.getPlaytime().equalsIgnoreCase(getTimeString(time)))) {
					s.setPlaytime(getTimeString(time));
					dradelor.saveCurrentSong();
					dradelor.loadSong(s);
				}
				if (getProgress() != null)
					getProgress().endProgress();
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
		// This runs when the list is exhausted or a stop is requested, so the UI always returns to
		// its stopped state.
		dradelor.stopButton_ActionPerformed();
		if (getProgress() != null)
			getProgress().endProgress();
	}

	/**
	 * Sets a new base volume.
	 * @param value float
	 */
	public void setBaseVolume(float value) {
		if (player != null)
			player.setBaseVolume(value);
	}

	/**
	 * Sets the equalizer of the current player.
	 * @param e Equalizer
	 */
	public void setEqualizer(Equalizer e) {
		player.setEqualizer(e);
	}

	/**
	 * Sets the progress interface for the time object to be used.
	 * @param progress IProgress
	 */
	protected void setProgress(IProgress progress) {
		this.progress = progress;
	}

	/**
	 * Sets the volume.
	 * @param value float
	 */
	public void setVolume(float value) {
		if (player != null)
			player.setVolume(value);
	}

	/**
	 * Terminates the Player.
	 */
	public void terminate() {
		stopRequested = true;
		if (player != null) {
			// Resume first, so a paused player is not left blocked when it is closed.
			player.resume();
			player.close();
		}
	}
}

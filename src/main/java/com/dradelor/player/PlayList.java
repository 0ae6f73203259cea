package com.dradelor.player;

import java.io.Serializable;

import javax.swing.JDialog;

/**
 * The PlayList abstract class contains the description of the playlist.
 */
public abstract class PlayList implements IPlayList, Serializable {
	protected String description = null;

	/**
	 * Compares playlists by their description, ignoring case.
	 * @param o Object
	 * @return int
	 */
	public int compareTo(Object o) {
		// A null description on either playlist throws here; the comparison is case-insensitive,
		// so "Rock" and "rock" compare equal.
		return getDescription().toUpperCase().compareTo(
				((IPlayList) o).getDescription().toUpperCase());
	}

	public IPlayListConfig getConfigurationDialog(JDialog parent) {
		// The default is no dialog; a subclass that says it is configurable must override this, or
		// the Configure handler throws on null.
		return null;
	}

	public String getDescription() {
		return description;
	}

	public Filter getFilter() {
		return null;
	}

	public abstract Song getNextSong();

	public abstract int getRemainingSongs();

	public abstract boolean hasNextSong();

	public abstract void initialize(Song[] s);

	public abstract boolean isConfigurable();

	public void setDescription(String description) {
		this.description = description;
	}
}

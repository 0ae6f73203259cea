/*
 * Holds the player-wide settings as a serializable bean: class names for the repository, playlist
 * and name parser, the current directory, equalizer options, base volume, repository parameters
 * and the time-as-new value. It stores them only and applies none of them.
 */
package com.dradelor.player;

import java.io.Serializable;

import javazoom.jl.decoder.Equalizer;

/**
 * This is the class that contains parameters related to the Dradelor Player itself
 * (like if equalizer is per song, base volume etc.).
 */
public class DradelorParameters implements Serializable {
	private String reposClassName = null, playListClassName = null,
			nameParserClassName = null, currentDirectory = null;
	private Equalizer equalizer = null;
	private boolean equalizerPerSong = false;
	private int timeAsNew = 1;
	private float baseVolume = -1;
	private Object[] reposParameters = null;

	/**
	 * A fixed serialVersionUID lets streams written earlier still be read after compatible changes
	 * to the class.
	 */
	private static final long serialVersionUID = 4423828304770226032L;

	public DradelorParameters() {
		super();
	}

	public float getBaseVolume() {
		return baseVolume;
	}

	public String getCurrentDirectory() {
		return currentDirectory;
	}

	public boolean getEqualizerPerSong() {
		return equalizerPerSong;
	}

	public String getNameParserClassName() {
		return nameParserClassName;
	}

	public String getPlayListClassName() {
		return playListClassName;
	}

	public String getReposClassName() {
		return reposClassName;
	}

	public Object[] getReposParameters() {
		return reposParameters;
	}

	/**
	 * Zero is replaced by 1 and stored, so callers never get 0. An instance read from a stream
	 * that lacks this field gets 0, because field initializers do not run during deserialization.
	 */
	public int getTimeAsNew() {
		if (timeAsNew == 0)
			timeAsNew = 1;
		return timeAsNew;
	}

	/**
	 * Reads the same field as getEqualizerPerSong.
	 */
	public boolean isEqualizerPerSong() {
		return equalizerPerSong;
	}

	public void setBaseVolume(float baseVolume) {
		this.baseVolume = baseVolume;
	}

	public void setCurrentDirectory(String currentDirectory) {
		this.currentDirectory = currentDirectory;
	}

	public void setEqualizerPerSong(boolean equalizerPerSong) {
		this.equalizerPerSong = equalizerPerSong;
	}

	public void setNameParserClassName(String nameParserClassName) {
		this.nameParserClassName = nameParserClassName;
	}

	public void setPlayListClassName(String playListClassName) {
		this.playListClassName = playListClassName;
	}

	public void setReposClassName(String reposClassName) {
		this.reposClassName = reposClassName;
	}

	public void setReposParameters(Object[] reposParameters) {
		this.reposParameters = reposParameters;
	}

	public void setTimeAsNew(int timeAsNew) {
		this.timeAsNew = timeAsNew;
	}
}

/*
 * Plays a song list in random order without repeats: initialize copies the songs, and each
 * getNextSong removes one picked at random until hasNextSong turns false.
 */
package com.dradelor.player;

import java.util.ArrayList;
import java.util.Random;

public class RandomPlayList extends PlayList {
	private ArrayList list = null;
	private Random random = null;

	private static final long serialVersionUID = 1857917137565007844L;
public RandomPlayList() {
	super();
	setDescription("Random PlayList");
}
public int compareTo(Object another) {
	// Orders playlists by description, ignoring case.
	return getDescription().toUpperCase().compareTo(((IPlayList)another).getDescription().toUpperCase());
}
/**
 * @return com.dradelor.player.Song
 */
public Song getNextSong() {
	// For 4 songs and nextInt -7: -7 % 4 = -3, and abs gives index 3. Call only when hasNextSong
	// is true, because size 0 makes % throw ArithmeticException.
	int index = Math.abs (random.nextInt() % list.size());
	Song song = (Song) list.get(index);
	list.remove(index);
	return song;
}
/**
 * @return int
 */
public int getRemainingSongs() {
	return list.size();
}
/**
 * @return boolean
 */
public boolean hasNextSong() {
	if (list.size()>0)
		return true;
	return false;
}
public void initialize(Song [] songs) {
	list = new ArrayList();
	for (int i=0; i<songs.length; i++)
		list.add (songs[i]);
	random = new Random();
	random.setSeed(System.currentTimeMillis());
}
public boolean isConfigurable() {
	return false;
}
}

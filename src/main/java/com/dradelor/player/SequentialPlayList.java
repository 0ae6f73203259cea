/*
 * Plays songs in the order given to initialize, handing out and removing the head of the list on
 * each call.
 */
package com.dradelor.player;

import java.util.ArrayList;
import java.util.List;

public class SequentialPlayList extends PlayList {
	private List songs = new ArrayList();

	private static final long serialVersionUID = 8486277586990858362L;

public SequentialPlayList() {
	super();
	setDescription("Sequential PlayList");
}
public Song getNextSong() {
	// Call only when hasNextSong is true; get(0) on an empty list throws.
	Song song = (Song) songs.get(0);
	songs.remove(0);
	return song;
}
/**
 * @return int
 */
public int getRemainingSongs() {
	return songs.size();
}
/**
 * @return boolean
 */
public boolean hasNextSong() {
	if (songs.size()>0)
		return true;
	return false;
}
public void initialize(Song [] list) {
	// Clearing first lets the same instance be initialized again with a new song array.
	songs.clear();
	for (int i=0; i<list.length; i++)
		songs.add (list[i]);
}
public boolean isConfigurable() {
	return false;
}
}

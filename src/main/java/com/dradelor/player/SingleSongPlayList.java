/*
 * A playlist that yields, once, the first song given to initialize. The played flag is set by
 * getNextSong and cleared by initialize, and it drives hasNextSong and getRemainingSongs.
 */
package com.dradelor.player;

public class SingleSongPlayList extends PlayList {
	private Song song = null;
	boolean played = false;
	private static final long serialVersionUID = 217251242290412422L;

public SingleSongPlayList() {
	super();
	setDescription("Single Song PlayList");
}

public String getDescription() {
	return "Plays A Single Song";
}

public Song getNextSong() {
	played = true;
	return song;
}

public int getRemainingSongs() {
	if(song == null || played)
		return 0;
	else
		return 1;
}

public boolean hasNextSong() {
	if(!played)
		return true;
	else
		return false;
}

public void initialize(Song[] songs) {
	played = false;
	// An empty array throws ArrayIndexOutOfBoundsException, and any further songs are ignored.
	song = songs[0];
}

public boolean isConfigurable() {
	return false;
}
}

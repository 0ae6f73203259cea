/*
 * A playlist that sorts accepted songs into five rhythm buckets and draws from them without
 * replacement, favouring the bucket of the previous song. initialize filters the songs through
 * isSongAcceptable, fills the buckets and seeds the random source, so it must run before
 * getNextSong. Each pick is removed, so hasNextSong becomes false once all buckets are empty.
 * Callers must check it first, because getRandomList loops until it finds a non-empty bucket.
 */
package com.dradelor.player;

import java.util.ArrayList;
import java.util.Random;

public class SmartFilteredPlayList extends FilteredPlayList
{
	private ArrayList list_00_20 = new ArrayList();
	private ArrayList list_20_40 = new ArrayList();
	private ArrayList list_40_60 = new ArrayList();
	private ArrayList list_60_80 = new ArrayList();
	private ArrayList list_80_00 = new ArrayList();
	Random random = null;
	private Song previousSong = null;

public SmartFilteredPlayList() 
{
	super();
	setDescription("Plays Songs Using Smart Filters");
}

/**
 * The thresholds must match those in initialize: rithm 20 maps to the first bucket, 21 to the
 * second, 81 or more to the last, and a negative value to the first.
 */
private ArrayList getList(int rithm)
{
	ArrayList list = null;

	if(rithm < 21)
		list = list_00_20;
	else if(rithm < 41)
		list = list_20_40;
	else if(rithm < 61)
		list = list_40_60;
	else if(rithm < 81)
		list = list_60_80;
	else
		list = list_80_00;
		
	return list;
}

public Song getNextSong() 
{
	ArrayList list = null;
	Song song = null;
	int randomIndex = 0;
	
	// Makes up to three attempts, each with a 1 in 4 chance of forgetting the previous song and
	// choosing a random bucket (the absolute value of nextInt() % 4 is 0 to 3). An attempt is
	// accepted when its artist differs, ignoring case, from the previous one and mayPlay passes.
	// If none is accepted, the third draw is used anyway.
	for(int i = 0; i < 3; i++)
	{
		if(Math.abs(random.nextInt() % 4) == 0)
			previousSong = null;
		
		if(previousSong == null)
			list = getRandomList();
		else
		{
			list = getList(previousSong.getRithm());
			if(list.size() == 0)
				list = getRandomList();
		}

		randomIndex = Math.abs(random.nextInt() % list.size());
		song = (Song)list.get(randomIndex);
		
		if(previousSong == null || !previousSong.getArtist().equalsIgnoreCase(song.getArtist()))
			if(mayPlay(song))
				break;
	}
	
	// Removes the song drawn by the last attempt, whether or not it was accepted; songs drawn and
	// rejected earlier stay in their buckets.
	list.remove(randomIndex);

	previousSong = song;
	return song;
}

private ArrayList getRandomList()
{
	ArrayList list = null;

	// Picks one of the five buckets uniformly at random, retrying while the chosen one is empty;
	// if all are empty it never returns.
	while(list == null)
		switch(Math.abs(random.nextInt() % 5))
		{
			case 0:
			list = list_00_20.size() > 0 ? list_00_20 : null;
				break;
			case 1:
			list = list_20_40.size() > 0 ? list_20_40 : null;
				break;
			case 2:
			list = list_40_60.size() > 0 ? list_40_60 : null;
				break;
			case 3:
			list = list_60_80.size() > 0 ? list_60_80 : null;
				break;
			case 4:
			list = list_80_00.size() > 0 ? list_80_00 : null;
				break;
		}
		
	return list;
}

public int getRemainingSongs()
{
	return list_00_20.size() + list_20_40.size() + list_40_60.size()
		+ list_60_80.size() + list_80_00.size();
}

public boolean hasNextSong()
{
	if(getRemainingSongs() > 0)
		return true;
	else
		return false;
}

public void initialize(Song[] songs)
{
    list_00_20.clear();
    list_20_40.clear();
    list_40_60.clear();
    list_60_80.clear();
    list_80_00.clear();

    for(int i = 0 ; i < songs.length ; i++)
        if(isSongAcceptable(songs[i]))
        {
            if(songs[i].getRithm() < 21)
                list_00_20.add(songs[i]);
            else if(songs[i].getRithm() < 41)
                list_20_40.add(songs[i]);
            else if(songs[i].getRithm() < 61)
                list_40_60.add(songs[i]);
            else if(songs[i].getRithm() < 81)
                list_60_80.add(songs[i]);
            else
                list_80_00.add(songs[i]);
        }

	random = new Random();
	random.setSeed(System.currentTimeMillis());
}

/**
 * Passes when the song's annoyance is below a draw of 0 to 3. Annoyance 0 passes three times in
 * four, 2 passes once in four, 3 or more never passes, and a negative value always passes.
 */
private boolean mayPlay(Song song)
{
	int annoyance = Math.abs(random.nextInt() % 4);
	
	if(song.getAnnoyance() < annoyance)
		return true;
	else
		return false;
}
}

/*
 * A serializable record of one MP3 file: hand-set ratings such as rhythm, joy and annoyance, voice
 * and flags, play statistics, a per-song equalizer and volume, plus artist, album and title.
 * Construction stores the file, hands the song to the shared name parser, stamps the creation time
 * and reads the technical tags once through loadMP3Tags. The transient tagsLoaded flag blocks
 * later rereads until the song is deserialized; after that, getters that find their field unset
 * try again. Songs sort by artist, then album, then name, ignoring case.
 */
package com.dradelor.player;

import helliker.id3.MP3File;

import java.io.File;
import java.io.Serializable;

import javazoom.jl.decoder.Equalizer;

public class Song implements Serializable, Comparable
{
	private int rithm = 0;
	private int vitality = 0;
	private int joy = 0;
	private int danceability = 0;
	private int annoyance = 0;
	private int aggressivity = 0;
	private int loudness = 0;
	private int hitFactor = 0;
	private String voice = null;
	private boolean favourite = false;
	private boolean band = false;
	private boolean censored = false;
	/**
	 * The parser is shared by all songs and is created as a DefaultNameParser on first use unless
	 * setNameParser has supplied one.
	 */
	private static INameParser nameParser = null;
	private File file = null;
	private String artist = null;
	private String name = null;
	private boolean changed = false;
	private long lastPlayed = 0;
	private int played = 0;
	private boolean newSong = true;
	private long created = 0;
	/**
	 * Counted in days, with a default of 1. It is static, so it applies to all songs and is not
	 * saved with them.
	 */
	private static transient long timeAsNew = 1;
	public static transient String MALE_VOICE = "M";
	public static transient String FEMALE_VOICE = "F";
	private static final long serialVersionUID = -5201282248277484490L;
	/**
	 * The decoder's Equalizer is not serializable, so the song keeps its band values instead.
	 */
	private transient Equalizer equalizer = null;
	private float[] equalizerBands = null;
	private String volume = "+0";
	private String channelMode = null;
	private String layer = null;
	private String version = null;
	private String playtime = null;
	/**
	 * Transient, so it reads false again after deserialization and allows one more read of the
	 * file.
	 */
	private transient boolean tagsLoaded = false;
	private String bitRate = null;
	private String album = null;
	private static transient String defaultAlbumName = "Unknown Album";

	public Song(File file)
	{
		super();

		setFile(file);
		// parseSong receives this song after the file is set; in this constructor, artist and name
		// are set only by whatever it does.
		getNameParser().parseSong(this);
		created = System.currentTimeMillis();
		loadMP3Tags();
	}

public Song(File file, int aggressivity, int annoyance, int danceability,
    int rithm, int hitfactor, int joy, int loudness, int vitality,
    String voice, boolean band, boolean favourite, boolean censored)
{
	// Delegating first means that parsing and the tag read happen before the ratings are set.
	// setVoice throws NullPointerException if voice is null.
	this(file);

	setAggressivity(aggressivity);
	setAnnoyance(annoyance);
	setDanceability(danceability);
	setRithm(rithm);
	setHitFactor(hitfactor);
	setJoy(joy);
	setLoudness(loudness);
	setVitality(vitality);
	setVoice(voice);
	setBand(band);
	setFavourite(favourite);
	setCensored(censored);
}

public Song(String path)
{
	this(new File(path));
}

public Song(String path, int aggressivity, int annoyance, int danceability,
    int rithm, int hitfactor, int joy, int loudness, int vitality,
    String voice, boolean band, boolean favourite, boolean censored)
{
	this(new File(path), aggressivity, annoyance, danceability, rithm,
	    hitfactor, joy, loudness, vitality, voice, band, favourite, censored);
}
	/**
	 * Lowercases the text, then uppercases the first character and each character that follows a
	 * space. For example, "THE dark side" becomes "The Dark Side". A second space takes the flag,
	 * so "a  b" becomes "A  b".
	 */
	private String camelCase(String text)
	{
		StringBuffer buffer = new StringBuffer();
		char[] chars = text.toLowerCase().toCharArray();
		boolean previousSpace = true;

		for (int i = 0; i < chars.length; i++)
		{
			if (previousSpace)
			{
				buffer.append(String.valueOf(chars[i]).toUpperCase());
				previousSpace = false;
			} else
			{
				buffer.append(chars[i]);
				if (Character.isSpaceChar(chars[i]))
					previousSpace = true;
			}
		}
		
		return buffer.toString();
	}
	/**
	 * The artist and the name must be non-null or this throws. getAlbum substitutes the default
	 * name, so songs without an album tag compare as that name.
	 */
	public int compareTo(Object o)
	{
		if (!(o instanceof Song))
			throw new ClassCastException();

		Song anotherSong = (Song) o;

		if (anotherSong.getArtist().equalsIgnoreCase(getArtist()))
		{
			if (anotherSong.getAlbum().equalsIgnoreCase(getAlbum()))
				return getName().toUpperCase().compareTo(anotherSong.getName().toUpperCase());
			else
				return getAlbum().toUpperCase().compareTo(anotherSong.getAlbum().toUpperCase());
		} else
			return getArtist().toUpperCase().compareTo(anotherSong.getArtist().toUpperCase());
	}
/**
 * Writes the tags to the MP3 file, then updates this song.
 */
public void editSong(String artist, String album, String title)
{
    try
    {
        // An error writing the file is thrown on, before the fields below are set.
        MP3File mp3 = new MP3File(getFile());
        mp3.setArtist(artist);
        mp3.setAlbum(album);
        mp3.setTitle(title);
        mp3.writeTags();
    }
    catch(Throwable T)
    {
        throw new RuntimeException("Could not write the tags of " + getFile() + "\n" + T, T);
    }

    setArtist(artist);
    setAlbum(album);
	setName(title);
}
public int getAggressivity()
{
	return aggressivity;
}
public String getAlbum()
{
	if(album == null)
		loadMP3Tags();
	
	// Both null and blank give the default name; for example, "  " yields "Unknown Album".
	if(album == null || album.trim().equals(""))
		return getDefaultAlbumName();
	else
		return album;
}
public int getAnnoyance()
{
	return annoyance;
}
public String getArtist()
{
	return artist;
}
public String getBitRate()
{
    // "Unknown" counts as unset, so a deserialized song whose earlier read failed tries again.
    // Within one object, tagsLoaded stops the reread.
    if(bitRate == null || bitRate.equals("Unknown"))
        loadMP3Tags();
        
    if(bitRate == null)
        return "Unknown";
    else
    	return bitRate;
}
public String getChannelMode()
{
	if(channelMode == null)
		loadMP3Tags();
		
	if(channelMode == null)
		return "Unknown";
	else
    	return channelMode;
}
public int getDanceability()
{
	return danceability;
}
public static String getDefaultAlbumName()
{
	return defaultAlbumName;
}
public Equalizer getEqualizer()
{
	// Rebuilds the equalizer from the stored bands, which is how a deserialized song gets it back;
	// it returns null if no equalizer was ever set.
	if (equalizer == null && equalizerBands != null)
		equalizer = new Equalizer(equalizerBands);
	return equalizer;
}
public File getFile()
{
	return file;
}
public int getHitFactor()
{
	return hitFactor;
}
public String getId()
{
	// Yields "artist#name"; a null part appears as the text "null".
	StringBuffer buffer = new StringBuffer();
	
	buffer.append(getArtist());
	buffer.append("#");
	buffer.append(getName());
	
	return buffer.toString();
}
public int getJoy()
{
	return joy;
}
public long getLastPlayed()
{
	return lastPlayed;
}
public String getLayer()
{
	if(layer == null)
		loadMP3Tags();
		
	if(layer == null)
		return "Unknown";
	else
    	return layer;
}
public int getLoudness()
{
	return loudness;
}
public String getName()
{
	return name;
}
public static INameParser getNameParser()
{
	if(nameParser == null)
		nameParser = new DefaultNameParser();
	
	return nameParser;
}
public int getPlayed()
{
	return played;
}
public String getPlaytime()
{
	if(playtime == null)
		loadMP3Tags();
		
	if(playtime == null)
		return "Unknown";
	else
    	return playtime;
}
public int getRithm()
{
	return rithm;
}
public String getVersion()
{
	return version;
}
public int getVitality()
{
	return vitality;
}
public String getVoice()
{
	return voice;
}
public String getVolume()
{
	return volume;
}
public boolean isBand()
{
	return band;
}
public boolean isCensored()
{
	return censored;
}
public boolean isChanged()
{
	return changed;
}
public boolean isFavourite()
{
	return favourite;
}
public boolean isFemaleVoice()
{
	if (getVoice() != null)
		return getVoice().equalsIgnoreCase(FEMALE_VOICE);
	else
		return false;
}
public boolean isMaleVoice()
{
	if (getVoice() != null)
		return getVoice().equalsIgnoreCase(MALE_VOICE);
	else
		return false;
}
/**
 * A song counts as new for timeAsNew days after it was created.
 */
public boolean isNewSong()
{
	// With timeAsNew 1, the limit is 86,400,000 ms: a song created 23 hours ago is new, one
	// created 25 hours ago is not. timeAsNew is a long, so the product is computed in long.
	if (System.currentTimeMillis() - created < (timeAsNew * 24 * 60 * 60 * 1000))
		return true;
	else
		return false;
}
private boolean isTagsLoaded()
{
	return tagsLoaded;
}
private void loadMP3Tags()
{
	if (!isTagsLoaded())
	{
		try
		{
			// If a read throws partway, the fields set before the failure keep their values and
			// the later ones stay null. The flag below is still set, so getters with a fallback
			// then report "Unknown" or the default album.
			MP3File mp3 = new MP3File(getFile());
			setChannelMode(mp3.getMPEGChannelMode());
			setLayer(mp3.getMPEGLayer());
			setVersion(mp3.getMPEGVersion());
			
			// The album is camel-cased, so "THE WALL" is stored as "The Wall".
			setAlbum(camelCase(mp3.getAlbum()));
			
			if(mp3.getPlayingTime() > 0)
				setPlaytime(mp3.getPlayingTimeString());
			else
				setPlaytime("Unknown");

			if(mp3.getBitRate() > 0)
				setBitRate(String.valueOf(mp3.getBitRate()));
			else
				setBitRate("Unknown");
		} catch (Throwable T)
		{
		}

		setTagsLoaded(true);
	}
}
public void setAggressivity(int newAggressivity)
{
	aggressivity = newAggressivity;
}
public void setAlbum(String newAlbum)
{
	album = newAlbum;
}
public void setAnnoyance(int newAnnoyance)
{
	annoyance = newAnnoyance;
}
public void setArtist(String newArtist)
{
	artist = newArtist;
}
public void setBand(boolean newBand)
{
	band = newBand;
}
public void setBitRate(String newBitRate)
{
	bitRate = newBitRate;
}
public void setCensored(boolean newCensored)
{
	censored = newCensored;
}
public void setChanged(boolean newChanged)
{
	changed = newChanged;
}
public void setChannelMode(String newChannelMode)
{
	channelMode = newChannelMode;
}
public void setDanceability(int newDanceability)
{
	danceability = newDanceability;
}
public static void setDefaultAlbumName(String newDefaultAlbumName)
{
	defaultAlbumName = newDefaultAlbumName;
}
public void setEqualizer(Equalizer newEqualizer)
{
	equalizer = newEqualizer;
	// Copies the band values into a plain array, which is the part that gets serialized.
	// newEqualizer must be non-null.
	equalizerBands = new float[newEqualizer.getBandCount()];
	for (int i = 0; i < equalizerBands.length; i++)
		equalizerBands[i] = newEqualizer.getBand(i);
}
public void setFavourite(boolean newFavourite)
{
	favourite = newFavourite;
}
public void setFemaleVoice()
{
	setVoice("F");
}
public void setFile(File newFile)
{
	file = newFile;
}
public void setHitFactor(int newHitFactor)
{
	hitFactor = newHitFactor;
}
public void setJoy(int newJoy)
{
	joy = newJoy;
}
public void setLastPlayed(long newLastPlayed)
{
	lastPlayed = newLastPlayed;
}
public void setLayer(String newLayer)
{
	layer = newLayer;
}
public void setLoudness(int newLoudness)
{
	loudness = newLoudness;
}
public void setMaleVoice()
{
	setVoice("M");
}
public void setName(String newName)
{
	name = newName;
}
public static void setNameParser(INameParser newNameParser)
{
	nameParser = newNameParser;
}
public void setNewSong(boolean newNewSong)
{
	newSong = newNewSong;
}
public void setPlayed(int newPlayed)
{
	played = newPlayed;
}
public void setPlaytime(String newPlaytime)
{
	playtime = newPlaytime;
}
public void setRithm(int newRithm)
{
	rithm = newRithm;
}
private void setTagsLoaded(boolean newTagsLoaded)
{
	tagsLoaded = newTagsLoaded;
}
/**
 * @param newTimeAsNew number of days a song counts as new
 */
public static void setTimeAsNew(int newTimeAsNew)
{
	timeAsNew = newTimeAsNew;
}
public void setVersion(String newVersion)
{
	version = newVersion;
}
public void setVitality(int newVitality)
{
	vitality = newVitality;
}
/**
 * Stores "M" or "F" depending on the first letter; other values are ignored.
 */
public void setVoice(String newVoice)
{
    // The check ignores case, so "female" and "F" both store "F". A non-matching value keeps the
    // previous voice, and null throws NullPointerException.
    if (newVoice.toUpperCase().startsWith("M"))
	    voice = "M";
    else if (newVoice.toUpperCase().startsWith("F"))
        voice = "F";
}
public void setVolume(String newVolume)
{
	volume = newVolume;
}
}

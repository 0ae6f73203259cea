package com.dradelor.player;

import javax.swing.JDialog;

/**
 * An IPlayList is responsible of generating a sequence of Songs from a given collection
 * 
 * 
 */
public interface IPlayList extends Comparable {
  
  /**
   * Returns a configuration dialog for the playlist, if any.
   * 
   * @param parent Parent dialog
   * @return IPlayListConfig A Dialog to configure the playlist or null if unused.
   */
  public IPlayListConfig getConfigurationDialog(JDialog parent);
	
	/**
	 * Initializes a play list with a collection of Songs, obtained from a repository.
	 * 
	 * @param collection Array of songs to initialize the playlist
	 */
	public void initialize(Song[] collection);
	
	/**
	 * Gets the current max number of songs the Play List has.
	 * 
	 * @return int The number of songs that can be played from the Play List
	 */
	public int getRemainingSongs();
	
	/**
	 * Indicates if the playlist can grant a new song for playing
	 * 
	 * @return boolean True if there are songs to be played
	 */
	public boolean hasNextSong();
	
	/**
	 * Gets the song to be played.
	 * 
	 * @return Song The next song to be played
	 */
	public Song getNextSong();
	
	/**
	 * Gets the filter used by the playlist or null if unused.
	 * 
	 * @return Filter The filter used by the playlist
	 */
	public Filter getFilter();

  /**
   * Indicates if a playlist has a custom configuration dialog to modify options.
   * 
   * @return boolean True if there is custom configuration dialog
   */
  public boolean isConfigurable();
  
  
  /**
   * Gets the description of the PlayList
   * 
   * @return String The description of the PlayList
   */
  public String getDescription();
  
  /**
   * Sets the description of the PlayList
   * 
   * @param description The description of the PlayList
   */
  public void setDescription(String description);
}

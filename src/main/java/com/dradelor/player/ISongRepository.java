package com.dradelor.player;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * Defines the implementation of a Song Repository.
 * Data about songs is expected to be stored in a Relational Database.
 * 
 *
 */
public interface ISongRepository {
  
  /* Configuration dialog */
  /**
   * Returns an IConfigDialog that is used for configuring the song Repository
   * 
   * @param owner The parent frame
   * @return The Configuration dialog or null if not supported
   */
  public IConfigDialog getConfigDialog(Frame owner);
  
  /**
   * Returns an IConfigDialog that is used for configuring the song Repository
   * 
   * @param owner The parent dialog
   * @return The Configuration dialog or null if not supported
   */
  public IConfigDialog getConfigDialog(JDialog owner);
  
  /**
   * Set the parameters for the ISongRepository
   * 
   * @param params Array of parameters used by the ISongRepository
   */
  public void setDBParameters(Object[] params);
  
  /**
   * Retrieves the parameters used for the ISongRepository
   * 
   * @return Array of parameters used by the Song Repository
   */
  public Object[] getDBParameters();
  
  /**
   * Get the count of songs in the collection
   * 
   * @return int The number of songs in the collection.
   */
  public int getSongsCount();

  /**
   * Get all of the songs in the collection
   * 
   * @return The songs in the collection
   */
  public Song[] getSongs();

  /**
   * Adds a Song to the repository.
   * To accomplish this operation, the song should point to a valid
   * operative location.
   * 
   * @param song The song to be added to the repository
   * @return boolean true if the song was succesfully added.
   */
  public boolean addSong(Song song);

  /**
   * Removes the song from the repository
   * 
   * @param song The song to be removed
   */
  public void removeSong(Song song);

  /**
   * Save the song's data into the repository
   * 
   * @param song The song to be saved 
   */
  public void saveSong(Song song);
  
  /**
   * Save all the collection
   */
  public void saveSongs();
  
  /**
   * Load songs from the database
   */
  public void loadSongs();

}

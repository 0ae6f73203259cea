package com.dradelor.player;

/**
 * Defines the capabilities of a name parser.
 * A name parser is the responsible to grant the user some way to set Song fields
 * based on the location (path, folder, url) of the file.
 * 
 * 
 */
public interface INameParser {
  /**
   * Parses the location of a song and sets
   * the corresponding fields of the song.
   * 
   * @param song The song with a valid location.
   */
  public void parseSong(Song song);
}

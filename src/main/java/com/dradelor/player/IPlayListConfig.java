package com.dradelor.player;

/**
 * A custom configuration GUI for a playlist. When defining a configuration dialog, the user will be
 * prompt to enter a filter before. Then, the system will call his code to finish the play list.
 * 
 *
 */
public interface IPlayListConfig {

  /*
   * Shows the dialog to configure the PlayList.
   * 
   * @param plDialog The parent dialog
   * @param filter The filter used to select the songs, if any.
   */
  public void show(PlayListSelectionDialog plDialog, Filter filter);

}

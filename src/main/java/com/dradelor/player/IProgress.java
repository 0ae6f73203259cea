package com.dradelor.player;

/**
 * Used to monitor Player progress.
 * This events are supposed to be fired from the player operations.
 * 
 * 
 */
public interface IProgress {
    
    /**
     * Signals the beginning of the progress meter
     * 
     */
    public void startProgress(Song song);
    
    /**
     * Sets the current progress of the Player
     * 
     * @param position Position of the player
     */
    public void setProgress(int position);
    
    /**
     * Finishes the process of monitorizing the progress of the
     * player.
     */
    public void endProgress();

}

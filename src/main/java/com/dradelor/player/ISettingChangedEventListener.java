package com.dradelor.player;

/**
 * Interface that defines event listener for setting changed events.
 * 
 * 
 */
public interface ISettingChangedEventListener {
    
    /**
     * Implements the code to be executed when an action is performed
     * 
     * @param e Event fired when a setting is changed
     */
    public void processEvent(SettingChangedEvent e);

}

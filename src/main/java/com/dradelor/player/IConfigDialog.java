package com.dradelor.player;

import java.awt.Dimension;

/**
 * This class manages the configuration of DradelorPlayer Components.
 * 
 * 
 * 
 */
public interface IConfigDialog {
	/**
	 * These three match methods of java.awt.Component, so a Swing dialog can implement the
	 * interface without extra code.
	 */
	public void show();
	public Dimension getSize();
	public void setLocation(int x, int y);
	
	/**
	 * Configures a IConfigDialog using predetermined parameters
	 * 
	 * @param params A list of parameters
	 */
	public void setConfigParameters(Object[] params);
	
	/**
	 * Get the parameters from the IConfigDialog.
	 * These parameters will be used by the object to save its status.
	 * 
	 * @return Array of objects containing a list of parameters
	 */
	public Object[] getConfigParameters();
}

package com.dradelor.player;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.JDialog;

/**
 * Base class for dialog boxes. It provides a show method that shows the dialog
 * box centered on the screen.
 */
public abstract class DradelorDialog extends JDialog {
	/**
	 * Constructor.
	 */
	public DradelorDialog() {
		super();
	}

	/**
	 * Constructor.
	 * 
	 * @param owner
	 *            Dialog
	 */
	public DradelorDialog(Dialog owner) {
		super(owner);
	}

	/**
	 * Constructor.
	 * 
	 * @param owner
	 *            Dialog
	 * @param title
	 *            String
	 */
	public DradelorDialog(Dialog owner, String title) {
		super(owner, title);
	}

	/**
	 * Constructor.
	 * 
	 * @param owner
	 *            Dialog
	 * @param title
	 *            String
	 * @param modal
	 *            boolean
	 */
	public DradelorDialog(Dialog owner, String title, boolean modal) {
		super(owner, title, modal);
	}

	/**
	 * Constructor.
	 * 
	 * @param owner
	 *            Dialog
	 * @param modal
	 *            boolean
	 */
	public DradelorDialog(Dialog owner, boolean modal) {
		super(owner, modal);
	}

	/**
	 * Constructor.
	 * 
	 * @param owner
	 *            Frame
	 */
	public DradelorDialog(Frame owner) {
		super(owner);
	}

	/**
	 * Constructor.
	 * 
	 * @param owner
	 *            Frame
	 * @param title
	 *            String
	 */
	public DradelorDialog(Frame owner, String title) {
		super(owner, title);
	}

	/**
	 * Constructor.
	 * 
	 * @param owner
	 *            Frame
	 * @param title
	 *            String
	 * @param modal
	 *            boolean
	 */
	public DradelorDialog(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
	}

	/**
	 * Constructor.
	 * 
	 * @param owner
	 *            Frame
	 * @param modal
	 *            boolean
	 */
	public DradelorDialog(Frame owner, boolean modal) {
		super(owner, modal);
	}

	/**
	 * Re-defined to show the dialog centered on the screen.
	 */
	public void show() {
		// The screen size is read at each call, so a resolution change between shows is picked up.
		Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension w = getSize();
		// The size is clamped only for computing the position, so an oversized dialog lands at 0,0
		// instead of off-screen; the dialog itself is not resized. For example, an 800x600 dialog
		// on a 1280x1024 screen is placed at 240,212.
		if (w.height > screenDim.height)
			w.height = screenDim.height;
		if (w.width > screenDim.width)
			w.width = screenDim.width;
		setLocation((screenDim.width - w.width) / 2,
				(screenDim.height - w.height) / 2);
		// The location must be set before the dialog is shown, since a modal dialog blocks here
		// until it closes.
		super.show();
	}
}

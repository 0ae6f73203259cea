package com.dradelor.player;

import javax.sound.sampled.LineEvent;

/**
 * This is a dummy line listener class that ignores all line events.
 */
public class LineListener implements javax.sound.sampled.LineListener {
	/**
	 * Constructor.
	 */
	public LineListener() {
		super();
	}

	/**
	 * Does nothing.
	 */
	public void update(LineEvent e) {
	}
}

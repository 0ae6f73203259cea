/*
 * Receives audio line events and reads each event's line without using it.
 */
package com.dradelor.player;

import javax.sound.sampled.Line;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;

public class Test
implements LineListener{
	public void update(LineEvent event) {
		Line line = event.getLine();
	}
}

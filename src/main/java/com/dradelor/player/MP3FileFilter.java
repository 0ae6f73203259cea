package com.dradelor.player;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows folders and .mp3 files, in any letter case.
 */
public class MP3FileFilter extends FileFilter {

/**
 * Folders must pass or the chooser could not be browsed into them; "A - B.MP3" passes too.
 */
public boolean accept(File file) {
	return file.isDirectory() || file.getName().toLowerCase().endsWith(".mp3");
}

public String getDescription() {
	return "MP3 Files";
}
}

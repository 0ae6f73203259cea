package com.dradelor.player;

import java.awt.Frame;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Simple repository that stores Songs in a serialized TreeMap on the file system 
 */
public class FileSongRepository implements ISongRepository {
	/**
	 * Maps song id to Song, ordered by id, and serves as the lock for every change. It is null
	 * until loadSongs runs, so loadSongs must come first.
	 */
	private TreeMap map = null;
	/**
	 * Dirty flag. Every change sets it and a successful write clears it.
	 */
	private boolean save = false;
	private File db = null;
	private long lastSaved = 0L;
	private Timer timer = null;
	private Dradelor dradelor = null;
	/**
	 * Static, so one dialog is shared by all repositories. It is created with the first parent
	 * passed in, and later parents are ignored.
	 */
	private static IConfigDialog dialog = null;
	
	public FileSongRepository(Dradelor dradelor) {
		super();
		this.dradelor = dradelor;
	}
	
	/**
	 * @param song com.dradelor.player.Song
	 */
	public boolean addSong(Song song) {
		synchronized(map) {
			String id = song.getId();
			// A duplicate id is rejected: the method returns false and keeps the stored song.
			if (!map.containsKey(id)) {
				map.put(id, song);
				save = true;
				return true;
			} else {
				return false;
			}
		}
	}
	
	public boolean addSong(File file) {
		synchronized(map) {
			Song song = new Song(file);
			String id = song.getId();
			if (!map.containsKey(id)) {
				map.put(id, song);
				save = true;
				return true;
			} else {
				return false;
			}
		}
	}
	
	public IConfigDialog getConfigDialog(Frame parent) {
		if (dialog == null) {
			dialog = new FileSongConfigDialog(parent, true);
		}
		
		return dialog;
	}

	public IConfigDialog getConfigDialog(JDialog parent) {
		if (dialog == null) {
			dialog = new FileSongConfigDialog(parent, true);
		}
		
		return dialog;
	}
	
	public Object[] getDBParameters() {
		// Requires db to have been set by setDBParameters.
		return new Object[] {db.getAbsolutePath()};
	}
	
	private Map getMap() {
		return map;
	}
	
	/**
	 * @return com.dradelor.player.Song[]
	 */
	public Song[] getSongs() {
		synchronized(map) {
			Song[] songs = new Song[map.size()];
			Iterator it = map.values().iterator();
			int i = 0;
			while(it.hasNext()) {
				songs[i++] = (Song)it.next();
			}
			return songs;
		}
	}
	
	public int getSongsCount() {
		return map.values().size();
	}
	
	private void loadDB() {
		try {
			// A missing file starts an empty map. A read failure also leaves an empty map when
			// none existed before; it is shown, and the file is not written over until a change.
			if (db.exists()) {
				try (FileInputStream input = new FileInputStream(db)) {
					ObjectInputStream ois = new ObjectInputStream(input);
					map = (TreeMap)ois.readObject();
				}
			} else {
				map = new TreeMap();
			}
		} catch (Throwable t) {
			if (map == null) {
				map = new TreeMap();
			}
			save = false;
			JOptionPane.showMessageDialog(dradelor, "Could not read the songs from\n" + db + "\n Reason:" + t.getClass().getName() + ", " + t.getMessage(), "Load Error", JOptionPane.ERROR_MESSAGE);
		}

		// Ticks every 10 s on a daemon thread. Each call of loadSongs starts another timer.
		timer = new Timer(true);
		timer.schedule(new TimerTask() {
			public void run() {
				tick(timer);
			}
		}, 10000L, 10000L);
	}
	
	public void loadSongs() {
		loadDB();	
	}
	
	/**
	 * @param song com.dradelor.player.Song
	 */
	public void removeSong(Song song) {
		synchronized(map) {
			map.remove(song.getId());
			save = true;
		}
	}
	
	private void saveDB() {
		try {
			synchronized(map) {
				// Serializing and clearing the flag both happen under the map lock, so no change
				// can slip in between them.
				if (save) {
					// Written to a side file that then takes the place of db, so a failed write
					// leaves the songs saved before.
					File written = new File(db.getPath() + ".tmp");
					try (FileOutputStream output = new FileOutputStream(written)) {
						ObjectOutputStream oos = new ObjectOutputStream(output);
						oos.writeObject(map);
						lastSaved = System.currentTimeMillis();
						save = false;
						oos.close();
					}
					Files.move(written.toPath(), db.toPath(), StandardCopyOption.REPLACE_EXISTING);
					save = false;
				}
			}
			// Reached even when nothing was written. If the write throws, this line is skipped and
			// save stays true, so a later tick tries again.
			dradelor.disableSaveButton();
		} catch (Throwable t) {
			save = true;
			JOptionPane.showMessageDialog(dradelor, "Could not save the songs to\n" + db + "\n Reason:" + t.getClass().getName() + ", " + t.getMessage(), "Save Error", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	public void saveSong(Song song) {
		synchronized(map) {
			song.setChanged(false);
			String id = song.getId();
			// Removing the instance first drops the entry under an id it had before an edit, so
			// the map holds it under its current id only.
			map.values().remove(song);
			map.put(id, song);
			save = true;
		}
	}
	
	public void saveSongs() {
		saveDB();
	}
	
	/**
	 * @param parameters
	 */
	public void setDBParameters(Object[] parameters) {
		// Anything other than exactly one non-null element is ignored. That element must be a
		// String.
		if (parameters.length != 1 || parameters[0] == null) {
			return;
		}

		db = new File((String)parameters[0]);
		File parent = db.getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		// Marks the map dirty so the next tick writes it to the new file.
		save = true;
	}
	
	public void tick(Timer timer) {
		if (save) {
			// Writes at most once per 5 s after the last save. For example, with lastSaved at
			// 12000 ms, a tick at 16000 skips and a tick at 22000 writes.
			if (System.currentTimeMillis() - lastSaved > 5000L) {
				saveDB();
			}
		} else {
			return;
		}
	}
}

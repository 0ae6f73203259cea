package com.dradelor.player;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;

/**
 * Runs each test in a clean working directory (surefire's, under target/) with the player's files
 * removed, and drives the windows the way a user does: by finding components by name and clicking
 * them on the event thread.
 */
public abstract class DradelorTestCase {
	/** 44.1 kHz stereo, 64 kbps, 2 s, ID3v2 album "greatest hits". */
	protected static final String TAGGED = "tagged.mp3";
	/** 22.05 kHz mono, 32 kbps, 3 s, no tags. */
	protected static final String PLAIN = "plain.mp3";
	/** 44.1 kHz stereo, 32 kbps, 6 s, no tags. */
	protected static final String LONG = "long.mp3";

	protected File music = new File("music").getAbsoluteFile();
	protected File audio = new File("target/audio.raw");

	@Before
	public void cleanWorkingDirectory() throws Exception {
		// Windows left open by an earlier test in this JVM are disposed before its files are
		// removed.
		closeWindows();
		new File("dradelor.dat").delete();
		new File("songs.db").delete();
		new File("playlist/playlist.db").delete();
		audio.delete();
		new File("target").mkdirs();
		music.mkdirs();
		// mkdirs above makes listFiles non-null here; only plain files directly in music are
		// removed.
		for (File old : music.listFiles()) {
			old.delete();
		}
	}

	/**
	 * Players from start are quit after each test; those from startLater are not listed here and
	 * must be quit by the test.
	 */
	private List started = new ArrayList();

	@After
	public void closeWindows() throws Exception {
		for (Object dradelor : started) {
			quit((Dradelor) dradelor);
		}
		started.clear();
		onEdt(() -> {
			for (Window window : Window.getWindows()) {
				window.dispose();
			}
		});
	}

	/**
	 * Ends a player as its process would end: the window closes, its repository writes no more, so
	 * it cannot overwrite the files of a later start in this JVM, and Song's name parser is gone.
	 */
	protected static void quit(Dradelor dradelor) throws Exception {
		// Dispose first, then stop saving; a timer tick left running could overwrite the files
		// that the next start in this JVM reads.
		onEdt(dradelor::dispose);
		Object repos = field(dradelor, "repos");
		Field save = repos.getClass().getDeclaredField("save");
		save.setAccessible(true);
		save.setBoolean(repos, false);
		((Timer) field(repos, "timer")).cancel();
		// The name parser is static in Song; clearing it means a restart must set it again from
		// its parameters.
		Song.setNameParser(null);
	}

	/**
	 * Starts the player on another thread, for a start that shows a message first; the player
	 * stands in the array once its constructor returns.
	 */
	protected static Dradelor[] startLater() {
		Dradelor[] dradelor = new Dradelor[1];
		// Not packed or shown, and not added to started; the slot stays null until the constructor
		// returns, so callers poll it.
		new Thread(() -> dradelor[0] = new Dradelor()).start();
		return dradelor;
	}

	protected Dradelor restart(Dradelor dradelor) throws Exception {
		quit(dradelor);
		return start();
	}

	/** Copies a test MP3 into ./music under the given name. */
	protected File mp3(String resource, String name) throws Exception {
		File file = new File(music, name);
		try (InputStream input = getClass().getResourceAsStream("/" + resource)) {
			// REPLACE_EXISTING lets a test copy the same name twice without failing.
			Files.copy(input, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return file;
	}

	/** Writes a songs database as the repository keeps it, keyed by song id. */
	protected static void writeSongs(File db, Song... songs) {
		TreeMap map = new TreeMap();
		for (Song song : songs) {
			// Keyed by song id, as in "Abba#Waterloo", which is the key tests use to read a song
			// back.
			map.put(song.getId(), song);
		}
		SongConverter.saveSongs(db, map);
	}

	/** The songs database as it stands, or an empty map while it is missing or being written. */
	protected static TreeMap readSongs(File db) {
		try (ObjectInputStream input = new ObjectInputStream(new FileInputStream(db))) {
			return (TreeMap) input.readObject();
		} catch (Exception e) {
			return new TreeMap();
		}
	}

	protected static void onEdt(Runnable runnable) throws Exception {
		SwingUtilities.invokeAndWait(runnable);
	}

	protected static void click(AbstractButton button) throws Exception {
		onEdt(button::doClick);
	}

	/** For a click that opens a modal dialog. */
	protected static void clickLater(AbstractButton button) {
		// invokeAndWait would block until the modal dialog closed, so the test could never answer
		// it.
		SwingUtilities.invokeLater(button::doClick);
	}

	protected static <T extends Component> T find(Container root, String name) {
		return find(root, child -> name.equals(child.getName()));
	}

	protected static <T extends Component> T findType(Container root, Class<T> type) {
		return find(root, type::isInstance);
	}

	/**
	 * Depth-first in component order; the first match wins and null means none. The cast is
	 * unchecked, so a wrong type fails at the caller.
	 */
	private static <T extends Component> T find(Container root, Predicate<Component> wanted) {
		for (Component child : root.getComponents()) {
			if (wanted.test(child)) {
				return (T) child;
			}
			if (child instanceof Container) {
				T found = find((Container) child, wanted);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	protected static boolean waitFor(BooleanSupplier condition, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			if (condition.getAsBoolean()) {
				return true;
			}
			Thread.sleep(50);
		}
		// Checked once more after the deadline, so a condition that turned true during the last
		// sleep still counts.
		return condition.getAsBoolean();
	}

	protected static <T extends Window> T waitForWindow(Class<T> type) throws Exception {
		Window[] found = new Window[1];
		waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (type.isInstance(window) && window.isShowing()) {
					found[0] = window;
					return true;
				}
			}
			return false;
		}, 10000);
		assertNotNull("no " + type.getSimpleName() + " shown", found[0]);
		// An empty event-thread task returns only after events queued before it have run, so the
		// window's components are in place.
		onEdt(() -> {});
		return (T) found[0];
	}

	/** Waits for a showing dialog that holds a component of the given type. */
	protected static <T extends Component> T waitForDialogWith(Class<T> type) throws Exception {
		Object[] found = new Object[1];
		waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					found[0] = findType((JDialog) window, type);
					if (found[0] != null) {
						return true;
					}
				}
			}
			return false;
		}, 10000);
		assertNotNull("no dialog with a " + type.getSimpleName(), found[0]);
		onEdt(() -> {});
		return (T) found[0];
	}

	/** Answers the next confirmation dialog, as a click on its button does. */
	protected static void answer(int option) throws Exception {
		JOptionPane pane = waitForDialogWith(JOptionPane.class);
		// Setting the value closes the option pane as a click on that button would.
		onEdt(() -> pane.setValue(Integer.valueOf(option)));
	}

	/** Picks a file in the next file chooser and approves it. */
	protected static void choose(File... files) throws Exception {
		JFileChooser chooser = waitForDialogWith(JFileChooser.class);
		onEdt(() -> {
			if (chooser.isMultiSelectionEnabled()) {
				chooser.setSelectedFiles(files);
			} else {
				// A single-selection chooser takes only the first file.
				chooser.setSelectedFile(files[0]);
			}
			chooser.approveSelection();
		});
	}

	protected static Object field(Object owner, String name) throws Exception {
		Class type = owner.getClass();
		// getDeclaredField sees one class only, so superclasses are searched in turn; a field
		// found nowhere fails the test.
		while (type != null) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(owner);
			} catch (NoSuchFieldException e) {
				type = type.getSuperclass();
			}
		}
		fail("no field " + name);
		return null;
	}

	/** Starts the player window as main does, in this working directory. */
	protected Dradelor start() throws Exception {
		// The constructor runs on the test thread as in main; only pack and show go to the event
		// thread.
		Dradelor dradelor = new Dradelor();
		started.add(dradelor);
		onEdt(() -> {
			dradelor.pack();
			dradelor.setVisible(true);
		});
		return dradelor;
	}

	protected static JButton button(Dradelor dradelor, String name) {
		return find(dradelor.getContentPane(), name);
	}

	/** Presses Play and waits until audio reaches the sound card stand-in. */
	protected void play(Dradelor dradelor) throws Exception {
		click(button(dradelor, "PlayButton"));
		// cleanWorkingDirectory deletes target/audio.raw before each test, so any bytes in it come
		// from this playback.
		assertTrue(waitFor(() -> audio.length() > 0, 3000));
	}

	protected static JTree tree(Dradelor dradelor) {
		return find(dradelor.getContentPane(), "SongsTree");
	}

	protected static String songsTitle(Dradelor dradelor) {
		return ((TitledBorder) ((javax.swing.JComponent) find(dradelor.getContentPane(), "TreePanel")).getBorder()).getTitle();
	}

	/** The node shown as path[0] > path[1] > ..., from the root's children down. */
	protected static DefaultMutableTreeNode node(Dradelor dradelor, String... path) {
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree(dradelor).getModel().getRoot();
		for (String name : path) {
			DefaultMutableTreeNode next = null;
			for (int i = 0; i < node.getChildCount(); i++) {
				// With duplicate names the last matching child wins; no match fails the test.
				if (name.equals(node.getChildAt(i).toString())) {
					next = (DefaultMutableTreeNode) node.getChildAt(i);
				}
			}
			assertNotNull("no tree node " + name, next);
			node = next;
		}
		return node;
	}

	protected static void select(Dradelor dradelor, String... path) throws Exception {
		TreePath selection = new TreePath(node(dradelor, path).getPath());
		onEdt(() -> {
			tree(dradelor).setSelectionPath(selection);
			tree(dradelor).scrollPathToVisible(selection);
		});
	}

	protected static Song song(Dradelor dradelor, String artist, String album, String title) {
		return (Song) node(dradelor, artist, album, title).getUserObject();
	}

	/** All songs the tree shows. */
	protected static int songCount(Dradelor dradelor) {
		int count = 0;
		Enumeration nodes = ((DefaultMutableTreeNode) tree(dradelor).getModel().getRoot()).depthFirstEnumeration();
		while (nodes.hasMoreElements()) {
			// Artist and album nodes are not SongTreeNodes, so only songs are counted.
			if (nodes.nextElement() instanceof SongTreeNode) {
				count++;
			}
		}
		return count;
	}
}

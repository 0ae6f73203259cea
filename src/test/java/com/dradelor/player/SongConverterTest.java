/*
 * Runs SongConverter on a song database. main is called in this JVM to move every song to a new
 * directory. A bad argument count is checked in a separate java process for its usage message and
 * exit status.
 */
package com.dradelor.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

import org.junit.Test;

/**
 * SongConverter &lt;db_file&gt; &lt;new_path&gt;.
 */
public class SongConverterTest extends DradelorTestCase {

	@Test
	public void rewritesThePathPrefixOfEverySongInPlace() throws Exception {
		File db = new File("songs.db");
		writeSongs(db, new Song(mp3(TAGGED, "abba - waterloo.mp3")), new Song(mp3(PLAIN, "queen - bohemian rhapsody.mp3")));
		String tunes = new File(music.getParentFile(), "tunes").getAbsolutePath();

		// Only the directory changes: each file keeps its name under the new path, and songs stay
		// keyed by artist and title.
		SongConverter.main(new String[] {db.getPath(), tunes});

		TreeMap songs = readSongs(db);
		assertEquals(2, songs.size());
		assertEquals(new File(tunes, "abba - waterloo.mp3"), ((Song) songs.get("Abba#Waterloo")).getFile());
		assertEquals(new File(tunes, "queen - bohemian rhapsody.mp3"), ((Song) songs.get("Queen#Bohemian Rhapsody")).getFile());
	}

	@Test
	public void aWrongArgumentCountPrintsTheSyntaxAndExits8() throws Exception {
		// A separate JVM is needed because the converter exits with status 8, which would end the
		// test run itself.
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "com.dradelor.player.SongConverter", "songs.db")
				.redirectErrorStream(true).start();
		// Output is read to the end before waitFor, so a full pipe cannot stall the child. Errors
		// are merged in, so the message counts on either stream.
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);

		assertEquals(8, process.waitFor());
		assertTrue(output, output.contains("SongConverter <db_file> <New_Path>"));
	}
}

/*
 * Rewrites the stored file path of every song in a serialized song database so each path starts
 * with a new prefix, then writes the database back over the same file. main loads the TreeMap with
 * loadSongs and passes each song's absolute path through convert. It collects the songs into a
 * fresh map keyed by id and hands that map to saveSongs. A load or save failure prints the stack
 * trace and ends the process with code 8.
 */
package com.dradelor.player;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Iterator;
import java.util.TreeMap;

public class SongConverter
{

    public SongConverter()
    {
    }

    /**
     * Replaces the first new_path.length() characters of old_path with new_path, so the old and
     * new prefixes must be the same length; for example, old "/old/x.mp3" with new "/new" gives
     * "/new" + "/x.mp3" = "/new/x.mp3". An old_path shorter than new_path makes substring throw.
     */
    public static String convert(String old_path, String new_path)
    {
        return new StringBuffer(new_path).append(old_path.substring(new_path.length())).toString();
    }

    public static void exit(int return_code)
    {
        System.exit(return_code);
    }

    public static TreeMap loadSongs(File file)
    {
        ObjectInputStream input = null;
        try
        {
            input = new ObjectInputStream(new FileInputStream(file));
            TreeMap songs = (TreeMap)input.readObject();
            input.close();
            return songs;
        }
        catch(Throwable throwable)
        {
            throwable.printStackTrace();
            exit(8);
        }
        // exit stops the JVM, so callers never receive this null.
        return null;
    }

    public static void main(String args[])
    {
        if(args.length != 2)
        {
            showSyntax();
            exit(8);
        }
        TreeMap songs = loadSongs(new File(args[0]));
        TreeMap convertedSongs = new TreeMap();
        for(Iterator iterator = songs.values().iterator(); iterator.hasNext();)
        {
            Song song = (Song)iterator.next();
            System.out.println(new StringBuffer("Converting '").append(song.getName()).append("' by '").append(song.getArtist()).append("'").toString());
            song.setFile(new File(convert(song.getFile().getAbsolutePath(), args[1])));
            // The Song objects are changed in place; only the map holding them is new.
            convertedSongs.put(song.getId(), song);
        }

        saveSongs(new File(args[0]), convertedSongs);
    }

    public static void saveSongs(File file, TreeMap songs)
    {
        ObjectOutputStream output = null;
        try
        {
            output = new ObjectOutputStream(new FileOutputStream(file));
            output.writeObject(songs);
            output.close();
        }
        catch(Throwable throwable)
        {
            throwable.printStackTrace();
            exit(8);
        }
    }

    public static void showSyntax()
    {
        System.out.println("Syntax:");
        System.out.println("");
        System.out.println("SongConverter <db_file> <New_Path>");
    }
}

/*
 * Tree model that groups songs under one ArtistTreeNode per artist, kept in the artists map keyed
 * by artist name. initialize clears the root and the map, sorts the songs in a TreeSet, and
 * creates an artist node the first time each artist appears. It adds every song to its artist
 * node, then calls reload so attached trees redraw. getTreeNode finds a song's node through the
 * same map.
 */
package com.dradelor.player;

import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

public class SongTreeModel extends DefaultTreeModel
{

    public SongTreeModel(TreeNode root)
    {
        super(root);
        artists = new HashMap();
    }

    public SongTreeModel(TreeNode root, boolean asksAllowsChildren)
    {
        super(root, asksAllowsChildren);
        artists = new HashMap();
    }

    /**
     * Returns null when no artist node exists for the song's artist, such as a song whose artist
     * matches none seen at the last initialize.
     */
    public DefaultMutableTreeNode getTreeNode(Song song)
    {
        if(artists.containsKey(song.getArtist()))
        {
            ArtistTreeNode artistNode = (ArtistTreeNode)artists.get(song.getArtist());
            return artistNode.getTreeNode(song);
        } else
        {
            return null;
        }
    }

    public void initialize(Song songs[])
    {
        Object root = getRoot();
        if(root != null && (root instanceof DefaultMutableTreeNode))
            ((DefaultMutableTreeNode)root).removeAllChildren();
        artists.clear();
        // Sorting uses Song's natural ordering, so songs that compare equal are kept once.
        TreeSet sorted = new TreeSet();
        for(int i = 0; i < songs.length; i++)
            sorted.add(songs[i]);

        for(Iterator iterator = sorted.iterator(); iterator.hasNext();)
        {
            Song song = (Song)iterator.next();
            ArtistTreeNode artistNode;
            if(artists.containsKey(song.getArtist()))
            {
                artistNode = (ArtistTreeNode)artists.get(song.getArtist());
            } else
            {
                artistNode = new ArtistTreeNode(song, true);
                artists.put(song.getArtist(), artistNode);
                ((DefaultMutableTreeNode)getRoot()).add(artistNode);
            }
            artistNode.add(artistNode, song);
        }

        reload();
    }

    HashMap artists;
}

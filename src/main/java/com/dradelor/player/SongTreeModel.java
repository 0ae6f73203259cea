package com.dradelor.player;

import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

public class SongTreeModel extends DefaultTreeModel
{

    /**
     * Tree model grouping songs under one node per artist, looked up by artist name.
     */
    public SongTreeModel(TreeNode treenode)
    {
        super(treenode);
        artists = new HashMap();
    }

    public SongTreeModel(TreeNode treenode, boolean asksAllowsChildren)
    {
        super(treenode, asksAllowsChildren);
        artists = new HashMap();
    }

    /**
     * Returns null when no node exists for the song's artist.
     */
    public DefaultMutableTreeNode getTreeNode(Song song)
    {
        if(artists.containsKey(song.getArtist()))
        {
            ArtistTreeNode artisttreenode = (ArtistTreeNode)artists.get(song.getArtist());
            return artisttreenode.getTreeNode(song);
        } else
        {
            return null;
        }
    }

    /**
     * Rebuilds the whole tree: clears the root and the artist index, sorts the songs through a
     * TreeSet (which drops songs comparing equal), then adds each one under its artist node,
     * creating that node on first sight.
     */
    public void initialize(Song song[])
    {
        Object root = getRoot();
        if(root != null && (root instanceof DefaultMutableTreeNode))
            ((DefaultMutableTreeNode)getRoot()).removeAllChildren();
        artists.clear();
        TreeSet treeset = new TreeSet();
        for(int i = 0; i < song.length; i++)
            treeset.add(song[i]);

        Object artistNode = null;
        Song song1;
        // The update clause runs after the body, so artistNode is always set before each song is
        // added.
        for(Iterator iterator = treeset.iterator(); iterator.hasNext(); ((ArtistTreeNode) (artistNode)).add(((ArtistTreeNode) (artistNode)), song1))
        {
            song1 = (Song)iterator.next();
            ArtistTreeNode artisttreenode = null;
            if(artists.containsKey(song1.getArtist()))
            {
                artistNode = (ArtistTreeNode)artists.get(song1.getArtist());
            } else
            {
                artistNode = new ArtistTreeNode(song1, true);
                artists.put(song1.getArtist(), artistNode);
                ((DefaultMutableTreeNode)getRoot()).add(((DefaultMutableTreeNode) (artistNode)));
            }
        }

        // Tells listeners the whole structure changed.
        reload();
    }

    HashMap artists;
}

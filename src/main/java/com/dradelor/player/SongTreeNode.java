/*
 * Tree node that holds a Song and shows the song's name as its label; with no user object the
 * label is null, and any other object type fails the cast.
 */
package com.dradelor.player;

import javax.swing.tree.DefaultMutableTreeNode;

public class SongTreeNode extends DefaultMutableTreeNode
{

    public SongTreeNode()
    {
    }

    public SongTreeNode(Object userObject)
    {
        super(userObject);
    }

    public SongTreeNode(Object userObject, boolean allowsChildren)
    {
        super(userObject, allowsChildren);
    }

    public String toString()
    {
        if(getUserObject() != null)
            return ((Song)getUserObject()).getName();
        else
            return null;
    }
}

package com.dradelor.player;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

public class AlbumTreeNode extends DefaultMutableTreeNode{
	
	private boolean newAlbum = false;

	public AlbumTreeNode() {
		super();
	}

	/**
	 * @param userObject java.lang.Object
	 */
	public AlbumTreeNode(Object userObject) {
		super(userObject);
	}

	/**
	 * @param userObject java.lang.Object
	 * @param allowsChildren boolean
	 */
	public AlbumTreeNode(Object userObject, boolean allowsChildren) {
		super(userObject, allowsChildren);
	}
	public void add(Song song) {
		
		SongTreeNode node = new SongTreeNode(song, false);
		// Any one new song marks the whole album new, and nothing here clears the flag.
		if (song.isNewSong()){
			this.setNewAlbum(true);
		}
		add(node);
	}
	/**
	 * Returns the child node whose song has the same name as the given song, or null.
	 * @return javax.swing.tree.DefaultMutableTreeNode
	 */
	public DefaultMutableTreeNode getTreeNode(Song song) {
		DefaultMutableTreeNode result = null;
		// Matches by song name only, so the first child with that name wins. Every child must be a
		// SongTreeNode, and a child whose song name is null throws.
		for (Enumeration e = this.children(); e.hasMoreElements();) {
			result = (SongTreeNode)(e.nextElement());
			if (((Song)result.getUserObject()).getName().equals(song.getName()))
				break;
			else
				result = null;
		}
		
		return result;
	}
	public boolean isNewAlbum() {
		return newAlbum;
	}
	/**
	 * @param newAlbum boolean
	 */
	public void setNewAlbum(boolean newAlbum) {
		this.newAlbum = newAlbum;
	}
	public String toString() {
		// Songs without an album show the shared default name. A node with no song shows null.
		if (getUserObject() != null){
			Song s = ((Song)getUserObject());
			if (s.getAlbum() != null)
				return s.getAlbum();
			else
				return Song.getDefaultAlbumName();
		}else
			return null;
	}
}

package com.dradelor.player;

import java.util.Enumeration;
import java.util.HashMap;

import javax.swing.tree.DefaultMutableTreeNode;

public class ArtistTreeNode extends DefaultMutableTreeNode {
	
	private boolean newArtist = false;
	private HashMap albums; // key -> String, value -> AlbumTreeNode
	public ArtistTreeNode() {
		super();
		albums = new HashMap();
	}
	/**
	 * @param userObject java.lang.Object
	 */
	public ArtistTreeNode(Object userObject) {
		super(userObject);
		albums = new HashMap();
	}
	/**
	 * @param userObject java.lang.Object
	 * @param allowsChildren boolean
	 */
	public ArtistTreeNode(Object userObject, boolean allowsChildren) {
		super(userObject, allowsChildren);
		albums = new HashMap();
	}
	/**
	 * @param node com.dradelor.player.ArtistTreeNode
	 * @param song com.dradelor.player.Song
	 */
	public void add(ArtistTreeNode node, Song song) {
		// The new album node is attached to node, not to this. albums is keyed by album name, and
		// HashMap accepts a null key, so all songs without an album share one album node.
		AlbumTreeNode result = null;
		// check if album already exist
		if (albums.containsKey(song.getAlbum())){ // exist
			// get existing album
			result = (AlbumTreeNode)albums.get(song.getAlbum());
		}else{ // don't exist
			// create new album
			result = new AlbumTreeNode(song, true);
			albums.put(song.getAlbum(), result);
			node.add(result);
		}
		// The artist is marked new by any one new song, and nothing here clears the flag.
		if (song.isNewSong())
			this.setNewArtist(true);
		// add song in album tree
		result.add(song);
	}
	/**
	 * @return javax.swing.tree.DefaultMutableTreeNode
	 * @param song com.dradelor.player.Song
	 */
	public DefaultMutableTreeNode getTreeNode(Song song) {
		DefaultMutableTreeNode result = null;
		// Searches albums in child order and returns the first song with a matching name, or null.
		// Every child must be an AlbumTreeNode.
		for (Enumeration e = this.children(); e.hasMoreElements();) {
			result = ((AlbumTreeNode)(e.nextElement())).getTreeNode(song);
			if (result != null)
				break;
		}
		return result;
	}
	/**
	 * @return boolean
	 */
	public boolean isNewArtist() {
		
		return newArtist;
	}
	/**
	 * @param newArtist boolean
	 */
	public void setNewArtist(boolean newArtist) {
		this.newArtist = newArtist;
	}
	public String toString() {
		if (getUserObject() != null)
			return ((Song)getUserObject()).getArtist();
		else
			return null;
	}
}

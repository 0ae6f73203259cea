/*
 * Fills in a song's artist and title from its file name, split at dashes. Each part is
 * title-cased: lowercase throughout, with a capital at the start and after each space.
 */
package com.dradelor.player;

import java.util.StringTokenizer;

public class DashedNameParser implements INameParser{

	private String camelCase(String name) {
		StringBuffer newname= new StringBuffer();
		// Lowercasing first means only the first letter of a word stays capital, so "VanHalen"
		// becomes "Vanhalen". A letter after a space character, as Character.isSpaceChar defines
		// it, is capitalised; tabs do not count.
		char[] input=name.toLowerCase().toCharArray();
		boolean first=true;
		for (int i=0;i<input.length;i++){
			if (first){
				newname.append(String.valueOf(input[i]).toUpperCase());
				first=false;
				}
			else{
				newname.append(input[i]);
				if (Character.isSpaceChar(input[i]))
					first=true;
				}
			}
		return newname.toString();
	}

	public void parseSong(Song song) {
		// Andante.mp3 --> Unknown Andante
		// VanHalen- Why Can not.mp3 --> Vanhalen Why Can Not
		// that kind of thing
		String filename=song.getFile().getName();
		// Drops the last four characters, such as ".mp3". "Queen - Bohemian rhapsody.mp3" becomes
		// the artist "Queen" and the title "Bohemian Rhapsody".
		filename=filename.substring(0,(filename.length()-4));
		StringTokenizer dashed= new StringTokenizer(filename,"-");
		// StringTokenizer skips empty tokens, so "-Andante" gives one token and the artist
		// "Unknown". Only the first two tokens are used when there are more.
		if (dashed.countTokens()<2){
			song.setArtist("Unknown");
			song.setName(this.camelCase(filename));
			}
		else{
			song.setArtist(this.camelCase(dashed.nextToken().trim()));
			song.setName(this.camelCase(dashed.nextToken().trim()));
			}
		}
}

/*
 * Serializable filter settings kept as String entries in one HashMap. Boolean flags exist only as
 * the presence of their key with the value "1", and removing the key turns a flag off. Numeric
 * bounds are stored as decimal text under the key plus "_MIN" or "_MAX" and are parsed back on
 * read. A missing bound reads as NOT_FILTERED.
 */
package com.dradelor.player;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Key/Value map
 */
public class Filter implements Serializable {
	// filters
	public static final String RITHM		= "Rithm";
	public static final String VITALITY		= "Vitality";
	public static final String JOY	 		= "Joy";
	public static final String DANCEABILITY	= "Danceability";
	public static final String ANNOYANCE	= "Annoyance";
	public static final String LOUDNESS		= "Loudness";
	public static final String AGGRESSIVITY	= "Aggressivity";
	public static final String HITFACTOR	= "Hit Factor";
	public static final String MALE_VOICE	= "Male";
	public static final String FEMALE_VOICE	= "Female";
	public static final String BAND			= "Band";
	public static final String CENSORED		= "Censored";
	public static final String FAVORITES	= "Favorites";

	/**
	 * Returned when a bound is absent. A bound stored as -1 reads back identically, so the two
	 * cases cannot be told apart.
	 */
	public static final int NOT_FILTERED = -1;
	
	private HashMap settings = new HashMap();
	
	/**
	 * Drops all flags and all bounds together.
	 */
	public void clear() {
		settings.clear();
	}

	/**
	 * @param key
	 * @return
	 */
	public int getMaximumValue(String key) {
		// setMaximumValue("Joy", 7) stores "Joy_MAX" mapped to "7", and this then parses it back
		// as 7.
		if (settings.containsKey(key + "_MAX")) {
			return Integer.parseInt((String)settings.get(key + "_MAX"));
		} else {
			return NOT_FILTERED;
		}
	}
	
	/**
	 * @param key
	 * @return
	 */
	public int getMinimumValue(String key) {
		if (settings.containsKey(key + "_MIN")) {
			return Integer.parseInt((String)settings.get(key + "_MIN"));
		} else {
			return NOT_FILTERED;
		}
	}
	
	public boolean isBandEnabled() {
		// Only presence counts, and the stored "1" is never read.
		return settings.containsKey(BAND);
	}
	
	public boolean isCensoredEnabled() {
		return settings.containsKey(CENSORED);
	}
	
	public boolean isFavoritesEnabled() {
		return settings.containsKey(FAVORITES);
	}
	
	public boolean isFemaleVoiceEnabled() {
		return settings.containsKey(FEMALE_VOICE);
	}
	
	public boolean isMaleVoiceEnabled() {
		return settings.containsKey(MALE_VOICE);
	}

	public void setBandEnabled(boolean filter) {
		if (filter) {
			settings.put(BAND, "1");
		} else {
			settings.remove(BAND);
		}
	}
	
	public void setCensoredEnabled(boolean filter) {
		if (filter) {
			settings.put(CENSORED, "1");
		} else {
			settings.remove(CENSORED);
		}
	}
	
	public void setFavoritesEnabled(boolean filter) {
		if (filter) {
			settings.put(FAVORITES, "1");
		} else {
			settings.remove(FAVORITES);
		}
	}
	
	public void setFemaleVoiceEnabled(boolean filter) {
		if (filter) {
			settings.put(FEMALE_VOICE, "1");
		} else {
			settings.remove(FEMALE_VOICE);
		}
	}
	
	public void setMaleVoiceEnabled(boolean filter) {
		if (filter) {
			settings.put(MALE_VOICE, "1");
		} else {
			settings.remove(MALE_VOICE);
		}
	}

	/**
	 * @param key
	 * @param value
	 */
	public void setMaximumValue(String key, int value) {
		// The suffix keeps minimum and maximum of one key apart, and writing again replaces the
		// earlier value.
		settings.put(key + "_MAX", String.valueOf(value));
	}
	
	/**
	 * @param key
	 * @param value
	 */
	public void setMinimumValue(String key, int value) {
		settings.put(key + "_MIN", String.valueOf(value));
	}
}

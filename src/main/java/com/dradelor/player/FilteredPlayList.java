/*
 * Builds a queue of songs that pass the current Filter and hands them out one at a time in random
 * order, never repeating a song until the queue is rebuilt. initialize must run before
 * getNextSong, since it fills the queue and creates the random generator. Acceptance is decided by
 * a favourite override, then trait flags, then inclusive numeric ranges.
 */
package com.dradelor.player;

import java.util.ArrayList;
import java.util.Random;

import javax.swing.JDialog;

public class FilteredPlayList extends PlayList {
    /**
     * Transient, so it is not serialized with the playlist; it is created on first request and
     * reused afterwards.
     */
    private transient FilteredPlayListDialog dialog = null;
    private Filter filter = new Filter();
    /**
     * Holds the accepted Song objects still waiting to play; it shrinks by one on each getNextSong
     * call.
     */
    private ArrayList toPlay = new ArrayList();

    /**
     * Stays null until initialize runs, so getNextSong must not be called before initialize.
     */
    private Random random = null;

    private static final long serialVersionUID = 2141613921042573227L;

    public FilteredPlayList() {
        setDescription("Plays Songs Using Filters");
    }

    /**
     * Only the first call's parent is used; later calls return the same dialog whatever parent
     * they pass.
     */
    public IPlayListConfig getConfigurationDialog(JDialog parent) {
        if (dialog == null) {
            dialog = new FilteredPlayListDialog(parent);
        }

        return dialog;
    }

    public Filter getFilter() {
        return filter;
    }

    public Song getNextSong() {
        // The remainder of a negative nextInt is negative, so abs maps it into 0..size-1: with
        // nextInt -7 and size 5, -7 % 5 is -2, giving position 2. An empty list makes the
        // remainder divide by zero, so callers check hasNextSong first.
        int pos = Math.abs(random.nextInt() % toPlay.size());
        Song s = (Song) toPlay.get(pos);
        // Removing the picked song is what prevents repeats within one pass.
        toPlay.remove(pos);

        return s;
    }

    public int getRemainingSongs() {
        return toPlay.size();
    }

    public boolean hasNextSong() {
        if (toPlay.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    public void initialize(Song[] songs) {
        // Clearing first drops any songs left from a previous pass, so each call starts from the
        // given array alone.
        toPlay.clear();

        for (int i = 0; i < songs.length; i++) {
            if (isSongAcceptable(songs[i])) {
                toPlay.add(songs[i]);
            }
        }

        random = new Random();
        random.setSeed(System.currentTimeMillis());
    }

    public boolean isConfigurable() {
        return true;
    }

    protected boolean isSongAcceptable(Song song) {
        int minValue = 0;
        int maxValue = 0;

        // A favourite passes at once when favourites are enabled, skipping every later check,
        // including the ranges.
        if (song.isFavourite() && getFilter().isFavoritesEnabled()) {
            return true;
        }

        // A disabled flag rejects only songs that have that trait; songs without it carry on to
        // the next check.
        if (!getFilter().isBandEnabled() && song.isBand()) {
            return false;
        }

        if (!getFilter().isCensoredEnabled() && song.isCensored()) {
            return false;
        }

        if (!getFilter().isFemaleVoiceEnabled() && song.isFemaleVoice()) {
            return false;
        }

        if (!getFilter().isMaleVoiceEnabled() && song.isMaleVoice()) {
            return false;
        }

        //aggressivity
        maxValue = getFilter().getMaximumValue(Filter.AGGRESSIVITY);

        // A maximum of NOT_FILTERED switches the whole range off, so the minimum is read only when
        // a maximum is set.
        if (maxValue != Filter.NOT_FILTERED) {
            minValue = getFilter().getMinimumValue(Filter.AGGRESSIVITY);

            // Both bounds are inclusive: with minimum 3 and maximum 7, a value of 7 passes and 8
            // is rejected.
            if ((song.getAggressivity() < minValue) ||
                    (song.getAggressivity() > maxValue)) {
                return false;
            }
        }

        //annoyance
        maxValue = getFilter().getMaximumValue(Filter.ANNOYANCE);

        if (maxValue != Filter.NOT_FILTERED) {
            minValue = getFilter().getMinimumValue(Filter.ANNOYANCE);

            if ((song.getAnnoyance() < minValue) ||
                    (song.getAnnoyance() > maxValue)) {
                return false;
            }
        }

        //danceability
        maxValue = getFilter().getMaximumValue(Filter.DANCEABILITY);

        if (maxValue != Filter.NOT_FILTERED) {
            minValue = getFilter().getMinimumValue(Filter.DANCEABILITY);

            if ((song.getDanceability() < minValue) ||
                    (song.getDanceability() > maxValue)) {
                return false;
            }
        }

        //hit factor
        maxValue = getFilter().getMaximumValue(Filter.HITFACTOR);

        if (maxValue != Filter.NOT_FILTERED) {
            minValue = getFilter().getMinimumValue(Filter.HITFACTOR);

            if ((song.getHitFactor() < minValue) ||
                    (song.getHitFactor() > maxValue)) {
                return false;
            }
        }

        //joy
        maxValue = getFilter().getMaximumValue(Filter.JOY);

        if (maxValue != Filter.NOT_FILTERED) {
            minValue = getFilter().getMinimumValue(Filter.JOY);

            if ((song.getJoy() < minValue) || (song.getJoy() > maxValue)) {
                return false;
            }
        }

        //loudness
        maxValue = getFilter().getMaximumValue(Filter.LOUDNESS);

        if (maxValue != Filter.NOT_FILTERED) {
            minValue = getFilter().getMinimumValue(Filter.LOUDNESS);

            if ((song.getLoudness() < minValue) ||
                    (song.getLoudness() > maxValue)) {
                return false;
            }
        }

        //rithm
        maxValue = getFilter().getMaximumValue(Filter.RITHM);

        if (maxValue != Filter.NOT_FILTERED) {
            minValue = getFilter().getMinimumValue(Filter.RITHM);

            if ((song.getRithm() < minValue) || (song.getRithm() > maxValue)) {
                return false;
            }
        }

        //vitality
        maxValue = getFilter().getMaximumValue(Filter.VITALITY);

        if (maxValue != Filter.NOT_FILTERED) {
            minValue = getFilter().getMinimumValue(Filter.VITALITY);

            if ((song.getVitality() < minValue) ||
                    (song.getVitality() > maxValue)) {
                return false;
            }
        }

        return true;
    }

    public void setFilter(Filter filter) {
        // The new filter affects only the next initialize call; songs already queued are not
        // checked again.
        this.filter = filter;
    }
}

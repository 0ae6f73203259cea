package com.dradelor.player;

import javazoom.jl.decoder.Equalizer;

/*
 * Defines the methods a Component should implement to support different equalizers.
 * 
 * 
 */
public interface IEqualizer {
  /**
   * Sets the filter for the Equalizer.
   */
  public void setEqualizer(Equalizer equalizer);

}

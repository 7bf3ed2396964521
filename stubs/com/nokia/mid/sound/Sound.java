/*
 * Stand-in for the Nokia UI API's Sound, which no package registry serves: only what the game uses
 * of it, a plain tone played through MIDP 2.0's Manager.playTone.
 */
package com.nokia.mid.sound;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

/**
 * A tone of a given frequency and length.
 */
public class Sound
{
  private int note;
  private int duration;
  private int gain = 100;

  /**
   * The frequency in Hz becomes the nearest MIDI note, 69 being 440 Hz; the duration is in ms.
   */
  public Sound(int frequency, long duration)
  {
    note = (int) Math.floor(69 + 12 * Math.log(frequency / 440.0) / Math.log(2) + 0.5);
    this.duration = (int) duration;
  }

  /**
   * The volume, 0 to 100.
   */
  public void setGain(int gain)
  {
    this.gain = gain;
  }

  public void play(int loops)
  {
    try
    {
      // A count of 0 plays nothing here; Nokia's Sound loops endlessly.
      for (int i = 0; i < loops; i++)
        Manager.playTone(note, duration, gain);
    }
    catch (MediaException e)
    {
      e.printStackTrace();
    }
  }
}

/*
 * Keeps a set of AudioPlayable items. Adding one through addPlayingAndStopOthers first runs
 * stopAllPlaying, which calls stopPlaying on each tracked item and removes it, then adds the new
 * one. Every change logs the set's size and contents through toString.
 */
package app.crypto;

import logging.Logger;

import java.util.HashSet;

public final class PlayingAudioManager {
  /**
   * Untyped HashSet, so adding an item equal to one already present leaves a single entry.
   */
  public final HashSet playingSet = new HashSet();

  public final void addPlayingAndStopOthers(AudioPlayable audioPlayable) {
    Logger.debug("PlayingAudioManager", "addPlayingAndStopOthers: adding " + audioPlayable);
    // Stopping comes before the add, so the new item is not itself stopped.
    stopAllPlaying();
    Logger.debug("PlayingAudioManager", "addPlaying: adding " + audioPlayable);
    this.playingSet.add(audioPlayable);
    Logger.debug("PlayingAudioManager", toString());
  }

  public final void stopAllPlaying() {
    for (AudioPlayable audioPlayable : (HashSet<AudioPlayable>) this.playingSet) {

      Logger.debug("PlayingAudioManager", "stopPlaying: stopping and removing " + audioPlayable);
      audioPlayable.stopPlaying();
      removePlaying(audioPlayable);
    }
    Logger.debug("PlayingAudioManager", this.toString());
  }

  public final void removePlaying(AudioPlayable audioPlayable) {
    Logger.debug("PlayingAudioManager", "removePlaying: removing " + audioPlayable);
    // Removing an item not in the set changes nothing but still logs.
    this.playingSet.remove(audioPlayable);
    Logger.debug("PlayingAudioManager", this.toString());
  }

  @Override
  public final String toString() {
    return "Currently in list " + this.playingSet.size() + " items. " + this.playingSet;
  }
}

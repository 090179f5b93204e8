/*
 * Plays one SoundPool sample as soon as it finishes loading. Load callbacks for other sample ids
 * are ignored. A match plays at full left and right volume, priority 1, with no loop and at normal
 * rate.
 */
package app.util;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
  public final int soundId;
  public final SoundPool soundPool;

  public SoundLoadListener(int soundId, SoundPool soundPool) {
    this.soundId = soundId;
    this.soundPool = soundPool;
  }

  @Override
  public final void onLoadComplete(SoundPool loadedPool, int sampleId, int status) {
    int soundId = this.soundId;
    SoundPool soundPool = this.soundPool;
    if (sampleId == soundId) {
      soundPool.play(
          soundId,
          1.0F,
          1.0F,
          1,
          0,
          1.0F
      );
    }
  }
}

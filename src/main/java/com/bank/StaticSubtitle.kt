/*
 * Presents a fixed cue list as an ExoPlayer subtitle with a single event at time 0, and returns
 * those cues for any time, or none when cues is null.
 */
package com.bank

import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle

public class StaticSubtitle(public val cues: Any?) : Subtitle {
  /**
   * -1 means there is no later event after any time.
   */
  public override fun getNextEventTimeIndex(timeUs: Long): Int = -1

  public override fun getCues(timeUs: Long): List<Cue> = (cues as List<Cue>?).orEmpty()

  public override fun getEventTimeCount(): Int = 1

  public override fun getEventTime(index: Int): Long = 0
}

/*
 * Plays a single story video inside a view, driven by Otto bus events that seek, pause or resume
 * the player. setStoryVideo sets the cache, placeholder and fragment tag before any local video is
 * set up. createLoadControl derives every buffer duration from PRELOAD_BUFFER_SECONDS. stopPlayer
 * detaches, stops and clears the player at once, but defers its release.
 */
package ua.telviro.ui.view.player

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.LoadControl
import com.squareup.otto.Subscribe
import java.util.concurrent.TimeUnit
import ua.telviro.R
import ua.telviro.ui.srories.SeekVideo
import ua.telviro.ui.srories.view.StoriesView
import ua.telviro.ui.tools.UiUtils

class StoryPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : MKPlayer(context, attrs, defStyleAttr) {

    /**
     * Seconds fed into all four buffer durations of createLoadControl: 0 gives 0 ms each, 3 gives
     * 3000 ms each.
     */
    var PRELOAD_BUFFER_SECONDS: Int = 0
        private set

    override fun init() {
        inflate(context, R.layout.story_video_player, this)
    }

    @Subscribe
    fun onStoriesScrollEvent(event: SeekVideo) {
        // Events that arrive while no player exists are dropped.
        player?.let {
            seekTo(event.seekTo)
            // Without isPlay only the seek happens and the play state is left as it was.
            if (event.isPlay)
                onPauseResume(true)
        }
    }

    @Subscribe
    fun onStoriesScrollEvent(event: StoriesView.Companion.StoriesScrollEvent) {
        player?.run {
            // Codes other than 1 and 2 are ignored.
            when (event.get()) {
                1 ->
                    onPauseResume(true)
                2 ->
                    onPauseResume(false)
            }
        }
    }

    fun setStoryVideo(cashName: String, uri: Uri?, fragmentTag: String) {
        setCacheSizeMb(20)
        videoCacheName = cashName
        resetPlaceHolder()
        mFragmentTag = fragmentTag
        // A null uri still leaves the cache name, placeholder and tag updated; only the video view
        // is hidden.
        if (uri == null) {
            UiUtils.hide(vidView)
            return
        }
        localVideoUri = uri
        setupLocalVideo()
    }

    override fun createLoadControl(): LoadControl {
        return DefaultLoadControl
            .Builder()
            .setAllocator(DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
            .setBufferDurationsMs(
                TimeUnit.MILLISECONDS.convert(PRELOAD_BUFFER_SECONDS.toLong(), TimeUnit.SECONDS).toInt(),
                TimeUnit.MILLISECONDS.convert(PRELOAD_BUFFER_SECONDS.toLong(), TimeUnit.SECONDS).toInt(),
                TimeUnit.MILLISECONDS.convert(PRELOAD_BUFFER_SECONDS.toLong(), TimeUnit.SECONDS).toInt(),
                TimeUnit.MILLISECONDS.convert(PRELOAD_BUFFER_SECONDS.toLong(), TimeUnit.SECONDS).toInt())
            .build()
    }

    fun stopPlayer() {
        val stopPlayer = player ?: return
        // Detaching first keeps the stop from calling back into this view.
        stopPlayer.removeListener(this)
        stopPlayer.playWhenReady = false
        stopPlayer.stop()
        // Release runs on a later pass of the view's message queue, and any failure is reported
        // rather than thrown.
        post {
            try {
                stopPlayer.release()
            } catch (throwable: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(throwable)
            }
        }
        // Cleared at once so the event handlers ignore later events.
        player = null
    }

}

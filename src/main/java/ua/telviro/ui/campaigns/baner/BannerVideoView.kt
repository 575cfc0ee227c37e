/*
 * Plays a campaign banner's mobile video on top of MKPlayer, with a poster image, a mute toggle, a
 * retry button and a tappable link. bind turns the banner into a Video and installs a listener
 * that posts Ready, Load, End and Error events to the UI bus, tagged with the banner's pager
 * position. Focus-change events from the bus pause playback when the banner leaves focus, and
 * resume and rewind it when the banner gains focus. On detach the ExoPlayer is stopped at once,
 * and its release is posted to run later. The load control takes its buffer size from remote
 * config.
 */
package ua.telviro.ui.campaigns.baner

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.android.exoplayer2.source.TrackGroupArray
import com.squareup.otto.Subscribe
import java.util.concurrent.TimeUnit
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.Baner
import ua.telviro.data.rest.entities.api2.Video
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.campaigns.landing.CampaignLandingView
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MKImageView
import ua.telviro.ui.view.player.MKPlayer
import ua.telviro.ui.webview.WebViewFragment
import ua.telviro.utils.AnalyticsUtils
import unnamed.CompatHelpers

class BannerVideoView : MKPlayer {

    /**
     * bannerPosition is the pager position passed to bind. currentBannerPosition is the last
     * focused position seen in a change event; it starts at 0 and null events map to 0.
     */
    private var bannerPosition: Int = 0
    private var currentBannerPosition: Int = 0

    private var bannerItem: Baner? = null

    private lateinit var muteBtn: View
    private lateinit var playBtn: View
    private lateinit var bannerLink: View

    /**
     * Forwards player callbacks as bus events carrying the banner position, so subscribers can
     * tell which page changed state.
     */
    class VideoPlayerListener(private val position: Int) : MKPlayer.Listener {

        override fun onReady(player: MKPlayer) {
            EventBus.postToUi(OnVideoBannerStateChangedEvent(OnVideoBannerStateChangedEvent.State.Ready, position))
        }

        override fun onLoad(player: MKPlayer) {
            EventBus.postToUi(OnVideoBannerStateChangedEvent(OnVideoBannerStateChangedEvent.State.Load, position))
        }

        override fun onEnd(player: MKPlayer) {
            EventBus.postToUi(OnVideoBannerStateChangedEvent(OnVideoBannerStateChangedEvent.State.End, position))
        }

        override fun onError(player: MKPlayer) {
            EventBus.postToUi(OnVideoBannerStateChangedEvent(OnVideoBannerStateChangedEvent.State.Error, position))
        }

    }

    class OnVideoBannerStateChangedEvent(state: OnVideoBannerStateChangedEvent.State, val position: Int) :
            EventBus.Event<OnVideoBannerStateChangedEvent.State>(state) {
        enum class State {
            Ready,
            Load,
            Error,
            End
        }
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr)

    @Subscribe
    fun onBannerChangedEvent(event: BannerView.OnBannerChangedEvent) {
        // This banner was neither the focused page nor the newly focused one, so it only records
        // the new position. With bannerPosition 4 and currentBannerPosition 3, an event for 5 just
        // stores 5.
        if (bannerPosition != currentBannerPosition && bannerPosition != event.get()) {
            currentBannerPosition = event.get() ?: 0
            return
        }

        // From here the banner is losing or gaining focus. With current 4, an event for 5 pauses
        // it. An event for 4 resumes it and rewinds it to 0.
        val isBannerInFocus = event.get() == bannerPosition
        onPauseResume(isBannerInFocus)

        if (event.get() == bannerPosition) {
            seekTo(0)
        }

        currentBannerPosition = event.get() ?: 0
    }

    @Subscribe
    fun onLandingShowHideEvent(event: CampaignLandingView.OnLandingShowHideEvent?) {
    }

    /**
     * Starts with needPlayOnLoadMute set. The retry and error paths clear it, and the mute toggle
     * sets it from the button's previous state.
     */
    override fun init() {
        setCacheSizeMb(CACHE_SIZE_IN_MB)
        needPlayOnLoadMute = true
    }

    override fun createLoadControl(): LoadControl {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val preloadBufferSeconds = remoteConfig.getLong("video_banner_preload_buffer_seconds")
        // A missing or non-positive remote value falls back to 5 seconds. For example, 0 becomes 5
        // s, which is 5000 ms.
        val seconds = if (preloadBufferSeconds <= 0) PRELOAD_BUFFER_SECONDS.toLong() else preloadBufferSeconds

        val intValue = TimeUnit.MILLISECONDS.convert(seconds, TimeUnit.SECONDS).toInt()
        // The same value serves as both the minimum and the maximum buffer. The playback-start
        // thresholds are capped at that value so they never exceed the minimum buffer, which
        // DefaultLoadControl checks.
        return DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
            .setBufferDurationsMs(
                intValue,
                intValue,
                minOf(DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS, intValue),
                minOf(DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS, intValue)
            )
            .build()
    }

    /**
     * Runs from onFinishInflate, because the lateinit button fields must be found in the inflated
     * layout before any click or mute logic touches them.
     */
    override fun initViews() {
        super.initViews()

        muteBtn = findViewById(R.id.banner_mute_icon)
        playBtn = findViewById(R.id.play_icon_layout)
        bannerLink = findViewById(R.id.banner_link)

        muteBtn.setOnClickListener { this.onBannerMuteClicked() }
        bannerLink.setOnClickListener { this.onBannerLinkClicked() }
        playBtn.setOnClickListener { this.onRetryPlayClicked() }
    }

    private fun onBannerLinkClicked() {
        val bannerItem = bannerItem ?: return

        if (!bannerItem.link.isNullOrEmpty()) {

            // Tries the link as an in-app deep link first, and opens it in a web view only when it
            // is not handled.
            val isDeepLink = DeepLinkDispatcher(BaseActivity.get(context))
                    .startDeepLinkIfSupport(Uri.parse(bannerItem.link))
            if (!isDeepLink) {
                WebViewFragment.show(context, bannerItem.link)
            }

            // Analytics are sent whether the link opened as a deep link or in the web view.
            AnalyticsUtils.getHelper().pushClickBanner(context, bannerItem, bannerPosition)
            val analytics = MKAnalytics.get()
            // Each putAnalyticsData call returns the analytics object that the next call builds
            // on. The banner is added first, then the position, then the click event is pushed.
            val analyticsWithBanner = CompatHelpers.putAnalyticsData(
                    MKAnalytics.Companion, arrayOf<Any?>("CH_BANNER", bannerItem), analytics)
            // The analytics position is sent as bannerPosition.
            CompatHelpers.putAnalyticsData(
                    MKAnalytics.Companion, arrayOf<Any?>("CH_BANNER_POSITION", bannerPosition), analyticsWithBanner)
                    .pushEvent(EventType.BANNER_CLICK)
        }
    }

    private fun onBannerMuteClicked() {
        // Does nothing when there is no Video or neither a URL nor a YouTube id.
        val video = video ?: return

        val hasVideo = !video.url.isNullOrEmpty() || !video.youtube.isNullOrEmpty()

        if (!hasVideo) return

        // An activated button means sound is on. A tap from inactive unmutes (volume 1 with
        // network wake mode), and a tap from active mutes (volume 0 with no wake mode).
        val wasActivated = muteBtn.isActivated
        muteBtn.isActivated = !wasActivated

        if (!video.youtube.isNullOrEmpty()) {
            when {
                // With no YouTube view yet, only the button state flips.
                mYouTubeWebView == null -> {
                }

                !wasActivated -> mYouTubeWebView?.unMute()

                else -> mYouTubeWebView?.mute()
            }
        } else {
            player?.let { eb ->
                when {
                    !wasActivated -> {
                        eb.setWakeMode(C.WAKE_MODE_NETWORK)
                        eb.volume = 1.0f
                    }
                    else -> {
                        eb.setWakeMode(C.WAKE_MODE_NONE)
                        eb.volume = 0.0f
                    }
                }
            }
        }

        // Both flags take the pre-tap state. Unmuting clears needPlayOnLoadMute and loopPlay, and
        // muting sets them again.
        needPlayOnLoadMute = wasActivated
        loopPlay = wasActivated
    }

    /**
     * A failing release is recorded to Crashlytics instead of crashing the app.
     */
    private fun releasePlayerSafely(eb: ExoPlayer) {
        try {
            eb.release()
        } catch (t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }

    /**
     * The player is detached from this listener and stopped right away. It is held in a local for
     * the posted release because the field is cleared at once.
     */
    override fun onDetachedFromWindow() {
        // release Exoplayer
        player?.let { eb ->
            eb.removeListener(this)
            eb.playWhenReady = false
            eb.stop()

            post { releasePlayerSafely(eb) }

            player = null
        }
        super.onDetachedFromWindow()
    }

    /**
     * Proceeds only when the play button is showing, as onError leaves it, and the banner has a
     * non-empty link. The retry then starts with sound on.
     */
    private fun onRetryPlayClicked() {
        bannerItem ?: return
        video ?: return
        if (!UiUtils.visible(playBtn) || bannerItem?.link.isNullOrEmpty()) return
        UiUtils.hide(playBtn)
        muteBtn.isActivated = true
        needPlayOnLoadMute = false
        prepareVideoPlayer()
    }

    /**
     * Swaps the mute button for the retry button and clears the progress and controls before
     * notifying the listener, which posts an Error bus event.
     */
    override fun onError() {
        UiUtils.hide(muteBtn)
        UiUtils.show(playBtn)

        UiUtils.hide(progress)
        needPlayOnLoadMute = false
        hideControl()

        // notify failure callback
        if (listener != null) {
            listener?.onError(this)

        }
    }

    /**
     * Resets isResumed and shows progress only when there is no poster to cover the wait. Player
     * setup is posted, and it re-reads video, returning if it has become null.
     */
    override fun prepareVideoPlayer() {
        isResumed = null
        UiUtils.setVisible(video?.poster.isNullOrEmpty(), progress)

        UiUtils.hide(muteBtn)
        UiUtils.hide(playBtn)
        // prepare
        post {
            val video = video ?: return@post
            if (!video.youtube.isNullOrEmpty()) {
                initializeYoutubePlayer()
            } else {
                initializePlayer()
            }
        }
    }

    /**
     * The listener and bannerPosition both use the pager position given here, so bus events and
     * focus checks refer to the same numbering.
     */
    fun bind(item: Baner, position: Int, fragmentTag: String?) {
        bannerItem = item
        bannerPosition = position

        listener = VideoPlayerListener(position)

        val video = Video()
        video.poster = item.image
        video.url = item.video_mobile_url

        setVideo(video, fragmentTag)
    }

    /**
     * Only the banner that currently has focus reacts to fragment show and hide.
     */
    override fun onFragmentShowHideEvent(event: BaseFragment.OnFragmentShowHideEvent) {
        if (currentBannerPosition == bannerPosition) {
            super.onFragmentShowHideEvent(event)
        }
    }

    override fun resetPlaceHolder() {
        super.resetPlaceHolder()
        UiUtils.show(muteBtn)
    }

    override fun setupPlaceHolder() {
        val v = video ?: return
        // The poster is loaded only into an MKImageView holder that already has a background, and
        // only when a poster URL exists.
        if (holder is MKImageView && !v.poster.isNullOrEmpty() && holder?.background != null) {
            (holder as MKImageView).setImageUrl(v.poster)
        }
    }

    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        onLoadingChanged(isLoading)
    }


    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onPlaybackStateChanged(state: Int) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onPositionDiscontinuity(reason: Int) {

    }

    @Deprecated("Deprecated in Java")
    override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
    }

    override fun onStaticMetadataChanged(metadataList: List<Metadata>) {
    }

    override fun onExperimentalSleepingForOffloadChanged(sleepingForOffload: Boolean) {
    }

    override fun onExperimentalOffloadSchedulingEnabledChanged(offloadSchedulingEnabled: Boolean) {
    }

    /**
     * Buttons are wired as soon as inflation finishes, and the built-in player controls are turned
     * off in favor of this view's own buttons.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        vidView?.apply {
            this.useController = false
        }
    }

    companion object {
        /**
         * PRELOAD_BUFFER_SECONDS is the fallback buffer length used when remote config gives none.
         * CACHE_SIZE_IN_MB is passed to setCacheSizeMb in init.
         */
        private const val PRELOAD_BUFFER_SECONDS = 5
        private const val CACHE_SIZE_IN_MB = 20
    }
}

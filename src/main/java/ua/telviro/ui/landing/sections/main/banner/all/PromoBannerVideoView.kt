/*
 * Plays a banner's mobile video inside a landing carousel, built on MKPlayer. bind copies the
 * banner's image and video URL into a Video and hands it to setVideo. Event-bus handlers for
 * banner change, landing show/hide, banner show/hide and fragment show/hide update shared flags
 * (isCurrentLanding, isCurrentBanner, isBannerShown, currentBannerPosition), then route through
 * hideShowBannerEvent to start, rewind or pause the player. When the player field is null,
 * onAttachedToWindow, onBannerChangedEvent and onFragmentShowHideEvent build playback again.
 * Player state changes are rebroadcast, tagged with this banner's position, through
 * VideoPlayerListener.
 */
package ua.telviro.ui.landing.sections.main.banner.all

import com.google.android.exoplayer2.metadata.Metadata
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlaybackParameters
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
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
import ua.telviro.ui.landing.sections.main.banner.model.VideoPauseChangeBanner
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MKImageView
import ua.telviro.ui.view.player.MKPlayer
import ua.telviro.ui.webview.WebViewFragment
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.TinyDB

/**
 * Open so that subclasses can override hideFirstMargin, setLoop and the event handlers.
 */
open class PromoBannerVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MKPlayer(context, attrs, defStyle) {

    /**
     * Kept so that playback can be rebuilt in onAttachedToWindow after the player has been
     * released.
     */
    private var mVideo: Video? = null
    private var isCurrentLanding = false
    /**
     * Null until the first banner-change event for this landing. Checks use "!= false", so null
     * counts as current.
     */
    private var isCurrentBanner: Boolean? = null
    /**
     * Null until a banner show/hide event for this landing arrives. Like isCurrentBanner, null is
     * treated as shown.
     */
    private var isBannerShown: Boolean? = null

    /**
     * Position last announced for this landing, compared against this view's own bannerPosition to
     * decide autoplay and rewinding.
     */
    private var currentBannerPosition = 0
    private var bannerPosition = 0
    private var bannerItem: Baner? = null

    private var muteBtn: View? = null
    private var playBtn: View? = null
    private var bannerLink: View? = null

    /**
     * Each call replaces the listener and the Video, so a recycled view reports state under its
     * new position. needPause is cleared before setVideo runs.
     */
    fun bind(baner: Baner?, bannerPosition: Int, fragmentTag: String?, landing: String?) {
        hideFirstMargin(bannerPosition)
        muteBtn?.isActivated = TinyDB(context).getBoolean("is_mute")

        bannerItem = baner
        this.bannerPosition = bannerPosition
        listener = VideoPlayerListener(bannerPosition)

        val mVideo = Video()
        mVideo.poster = baner?.image
        mVideo.url = baner?.video_mobile_url

        needPause = false
        this.mLandingTag = landing
        this.mFragmentTag = fragmentTag
        this.mVideo = mVideo

        setVideo(mVideo, fragmentTag, landing)
    }

    /**
     * A remote value of zero or less, including the 0 that a missing key reads as, falls back to
     * PRELOAD_BUFFER_SECONDS.
     */
    override fun createLoadControl(): LoadControl {
        val preloadBufferSeconds = FirebaseRemoteConfig.getInstance()
            .getLong("video_banner_preload_buffer_seconds")
            .let { if (it <= 0) null else it }
            ?: PRELOAD_BUFFER_SECONDS.toLong()

        // For example, 5 seconds becomes 5000 ms, which is used as both the minimum and maximum
        // buffer.
        val bufferTimeMillis = TimeUnit.MILLISECONDS
            .convert(preloadBufferSeconds, TimeUnit.SECONDS)
            .toInt()

        return DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
            .setBufferDurationsMs(
                bufferTimeMillis,
                bufferTimeMillis,
                minOf(DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS, bufferTimeMillis),
                minOf(DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS, bufferTimeMillis)
            )
            .build()
    }

    open fun hideFirstMargin(bannerPosition: Int) {
        // No-op by default; subclasses may override.
    }

    /**
     * Called again from onBannerChangedEvent and onFragmentShowHideEvent, so views are looked up
     * again and click listeners are set again each time. initViews must run before setUpListeners,
     * because the listeners attach to the views it finds.
     */
    override fun init() {
        setCacheSizeMb(CACHE_SIZE_IN_MB)
        // Starts the first load muted. onAttachedToWindow and onError overwrite this flag later.
        needPlayOnLoadMute = true
        initViews()
        setUpListeners()
    }

    override fun initViews() {
        super.initViews()
        muteBtn = findViewById<View>(R.id.banner_mute_icon)
        playBtn = findViewById<View>(R.id.play_icon_layout)
        bannerLink = findViewById<View>(R.id.banner_link)

    }

    /**
     * A landing-tag request is posted once for every child added, not once per view.
     */
    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        EventBus.postToUi(GetCurrentLandingTag())
    }

    override fun onAttachedToWindow() {
        isCurrentLanding = true
        if (player == null) {
            // Autoplay on load is allowed only if this view holds the banner position last
            // announced as current.
            needPlayOnLoadMute = currentBannerPosition == bannerPosition

            setLoop()
            listener = VideoPlayerListener(bannerPosition)
            setVideo(mVideo, mFragmentTag, mLandingTag)
        }

        // isCurrentLanding is set before super runs, so the view counts as on the current landing
        // as soon as it is attached.
        super.onAttachedToWindow()
    }

    /**
     * Default disables looping. Called before setVideo in onAttachedToWindow so that subclasses
     * can choose.
     */
    open fun setLoop() {
        loopPlay = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        vidView?.useController = false
    }

    @Subscribe
    fun onOnSeekToEventEvent(event: OnSeekToEvent) {
        // isShown is false when this view or any ancestor is not visible, so hidden banners ignore
        // seek requests.
        if (isShown) {
            event.get()?.let { seekTo(it) }
        }
    }

    @Subscribe
    open fun onBannerChangedEvent(event: OnLandingBannerChangedEvent) {
        val landingBanner = event.get() ?: return
        if (mLandingTag == landingBanner.landingTag) {
            // For example, with banners 0, 1 and 2 and an event for position 1: view 1 becomes
            // current and may play from the start, while views 0 and 2 pause and keep their
            // position.
            val isCurrentBanner = landingBanner.position == bannerPosition
            this.currentBannerPosition = landingBanner.position
            this.isCurrentBanner = isCurrentBanner
            needPause = currentBannerPosition == bannerPosition && isBannerShown != false

            if (player == null) {
                muteBtn?.isActivated = TinyDB(context).getBoolean("is_mute")
                init()
                val listener = VideoPlayerListener(bannerPosition)
                this.listener = listener
                setupVideo()
            }

            val needShow = isCurrentBanner && isCurrentLanding && isBannerShown != false
            // Inside this branch the tag check always holds, so needSeek is true exactly when this
            // view is not the announced banner.
            val needSeek = mLandingTag == landingBanner.landingTag && currentBannerPosition != bannerPosition
            hideShowBannerEvent(needShow, needSeek)
        } else {
            // An event for a different landing pauses this view and rewinds it to 0.
            hideShowBannerEvent(false, false)
        }
    }

    /**
     * Does nothing while there is no player. needSeek false means rewind to 0, so the newly
     * current banner plays from its beginning and the others keep their place.
     */
    private fun hideShowBannerEvent(needShow: Boolean, needSeek: Boolean) {
        player?.let {
            if (needShow) {
                needPause = false
                it.playWhenReady = true
            }

            if (!needSeek) {
                seekTo(0)
            }

            onPauseResume(needShow)
        }
    }

    @Subscribe
    open fun onLandingShowHideEvent(event: CampaignLandingView.OnLandingShowHideEvent) {
        // The event carries a landing tag. This view is current only when that tag equals its own.
        isCurrentLanding = mLandingTag == event.get()
        if (isCurrentLanding) {
            player?.let {
                // Only acts when the landing becomes current and the player reports false from
                // isPlaying; otherwise the current playback is left alone.
                if (!it.isPlaying) {
                    val needShow = mLandingTag != null && isCurrentLanding &&
                            isCurrentBanner != false && isBannerShown != false
                    hideShowBannerEvent(needShow, false)
                }
            }
        } else {
            hideShowBannerEvent(false, false)
        }
    }

    @Subscribe
    open fun onBannerShowHideEvent(event: CampaignLandingView.OnBannerShowHideEvent) {
        // Events without a payload are ignored completely, and no state changes.
        val show = event.get() ?: return
        if (mLandingTag == show.landingTag) {
            isBannerShown = show.show
            // needSeek true keeps the playback position when a banner is hidden or shown again. If
            // isCurrentBanner is still null, the banner counts as current.
            hideShowBannerEvent(show.show && isCurrentBanner != false, true)
        } else {
            hideShowBannerEvent(false, false)
        }
    }

    @Subscribe
    override fun onFragmentShowHideEvent(event: BaseFragment.OnFragmentShowHideEvent) {
        // Playback is rebuilt only when the fragment is shown and this view is actually visible.
        // Any other combination releases the player.
        if (event.isShow && isShown) {
            muteBtn?.isActivated = TinyDB(context).getBoolean("is_mute")
            needPause = currentBannerPosition == bannerPosition && isBannerShown != false
            // needPause is set before init and setupVideo run, from the same current-banner and
            // shown test as in onBannerChangedEvent.
            init()
            listener = VideoPlayerListener(bannerPosition)
            setupVideo()
        } else releasePlayer()
    }

    override fun setupPlaceHolder() {
        val holderView = holder
        // The poster is loaded only into an MKImageView holder that has a non-empty poster and a
        // background already set. Otherwise the holder is left as it is.
        if (holderView is MKImageView) {
            val video = video
            val poster = video?.poster
            if (!poster.isNullOrEmpty() && holderView.background != null) {
                holderView.setImageUrl(video?.poster)
            }
        }
    }

    override fun resetPlaceHolder() {
        super.resetPlaceHolder()
        muteBtn?.let { UiUtils.show(it) }
    }

    override fun prepareVideoPlayer() {
        // isResumed is reset to null before each preparation.
        isResumed = null
        // The progress view is shown only when there is no poster to display during loading.
        UiUtils.setVisible(video?.poster.isNullOrEmpty(), progress)
        muteBtn?.let { UiUtils.hide(it) }
        playBtn?.let { UiUtils.hide(it) }
        // Playback starts in a posted runnable rather than inside this call.
        post { startVideoPlayback() }
    }

    /**
     * The play button becomes the retry control and the mute button is hidden. needPlayOnLoadMute
     * is cleared, so a retry does not start muted through that flag. The listener then posts an
     * Error state with this banner's position.
     */
    override fun onError() {
        muteBtn?.let { UiUtils.hide(it) }
        playBtn?.let { UiUtils.show(it) }
        UiUtils.hide(progress)
        needPlayOnLoadMute = false

        hideControl()
        listener?.onError(this)
    }

    private fun setUpListeners() {
        muteBtn?.setOnClickListener { onBannerMuteClicked() }
        bannerLink?.setOnClickListener { onBannerLinkClicked() }
        playBtn?.setOnClickListener { onRetryPlayClicked() }
    }

    private fun onBannerMuteClicked() {
        val video = video ?: return
        // Videos with neither a direct URL nor a YouTube id ignore mute clicks.
        if (video.url.isNullOrEmpty() && video.youtube.isNullOrEmpty()) return

        val isActivated = muteBtn != null && muteBtn!!.isActivated
        // The stored flag and the button state flip together. The volume below is chosen from the
        // state before the click: if the button was activated, the volume becomes 0, otherwise 1.
        TinyDB(context).putBoolean("is_mute", !isActivated)

        muteBtn?.isActivated = !isActivated
        // A YouTube id takes priority. The web player is toggled instead of the player volume.
        if (!video.youtube.isNullOrEmpty()) {
            mYouTubeWebView?.let {
                if (isActivated) it.mute() else it.unMute()
            }
        } else {
            player?.volume = if (isActivated) 0f else 1f
        }
    }

    private fun onBannerLinkClicked() {
        val bannerItem = bannerItem ?: return
        val url = bannerItem.link
        if (url.isNullOrEmpty()) return

        val activity = BaseActivity.get(context)
        // Links that the deep-link dispatcher handles open in the app. All others open in a web
        // view. Analytics are sent in both cases, but not when the link is empty.
        if (!DeepLinkDispatcher(activity).startDeepLinkIfSupport(Uri.parse(url))) {
            WebViewFragment.show(context, url)
        }

        AnalyticsUtils.getHelper().pushClickBanner(context, bannerItem, bannerPosition)
        MKAnalytics.get().run {
            putData(MKAnalytics.mapOf("CH_BANNER", bannerItem))
            putData(MKAnalytics.mapOf("CH_BANNER_POSITION", bannerPosition))
            pushEvent(EventType.BANNER_CLICK)
        }
    }

    private fun onRetryPlayClicked() {
        val playBtn = playBtn ?: return

        // Acts only while the play button is visible, which onError arranges, and only if the
        // banner has a non-empty link.
        if (video != null && UiUtils.visible(playBtn)) {
            val link = bannerItem?.link
            if (link.isNullOrEmpty()) return

            UiUtils.hide(playBtn)
            // The button is marked activated and needPlayOnLoadMute is cleared before the player
            // is prepared again.
            muteBtn?.isActivated = true
            needPlayOnLoadMute = false
            prepareVideoPlayer()
        }
    }

    private fun startVideoPlayback() {
        if (video != null) {
            // A YouTube id is preferred over the direct URL. Without a video, nothing starts.
            if (!video!!.youtube.isNullOrEmpty()) initializeYoutubePlayer()
            else initializePlayer()
        }
    }


    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Not used
    }

    override fun onExperimentalSleepingForOffloadChanged(sleepingForOffload: Boolean) {
        // Not used
    }

    override fun onExperimentalOffloadSchedulingEnabledChanged(offloadSchedulingEnabled: Boolean) {
        // Not used
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        // Forwards to onLoadingChanged, whose body is empty, so loading changes have no effect
        // here.
        onLoadingChanged(isLoading)
    }

    @Deprecated("Deprecated in Player.Listener")
    override fun onLoadingChanged(isLoading: Boolean) {
        // Not used
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // Not used
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelectionArray: TrackSelectionArray) {
        // Not used
    }

    override fun onStaticMetadataChanged(metadataList: List<Metadata>) {
        // Not used
    }

    @Deprecated("Deprecated in Player.Listener")
    override fun onSeekProcessed() {
        // Not used
    }

    @Deprecated("Deprecated in Player.Listener")
    override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
        // Not used
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        // Not used
    }

    override fun onPlaybackStateChanged(state: Int) {
        // Not used
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // Not used
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        // Not used
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        // Not used
    }

    override fun onPositionDiscontinuity(reason: Int) {
        // Not used
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        // Not used
    }

    override fun onEvents(player: Player, events: Player.Events) {
        // Not used
    }

    /**
     * Listener removal, stop and cleanup happen at once, while the final release() call is posted and
     * the field is cleared immediately so other handlers treat the player as gone.
     */
    private fun releasePlayer() {
        player?.let {
            it.removeListener(this)
            it.playWhenReady = false
            it.stop()
            post { releaseExoPlayer(it) }
            player = null
        }
    }

    /**
     * Runs releasePlayer first, so the player field is already cleared when disablePlayer is
     * called.
     */
    fun releasePlayerAndCash() {
        releasePlayer()
        super.disablePlayer()
    }

    private fun releaseExoPlayer(exoPlayer: ExoPlayer) {
        // Any Throwable from release is sent to Crashlytics and suppressed, so the runnable posted
        // by releasePlayer does not throw.
        try {
            exoPlayer.release()
        } catch (t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }

    /**
     * The payload supplies landingTag and position. A null payload is ignored by
     * onBannerChangedEvent.
     */
    class OnLandingBannerChangedEvent(data: VideoPauseChangeBanner?) : EventBus.Event<VideoPauseChangeBanner?>(data)
    /**
     * The payload is the target passed to seekTo. A null payload is ignored.
     */
    class OnSeekToEvent(data: Int?) : EventBus.Event<Int?>(data)
    /**
     * Carries no payload. It is posted from onViewAdded.
     */
    class GetCurrentLandingTag

    /**
     * position is the banner index, so a single subscriber can tell which banner in the carousel
     * changed state.
     */
    class OnVideoBannerStateChangedEvent(data: OnVideoBannerStateChangedEvent.State, val position: Int) : EventBus.Event<OnVideoBannerStateChangedEvent.State>(data) {
        enum class State {
            Ready,
            Load,
            Error,
            End
        }
    }

    /**
     * The position is fixed at construction, which is why a new instance is created whenever bind
     * or a rebuild assigns a new listener. The player argument is not used.
     */
    class VideoPlayerListener(private val position: Int) : MKPlayer.Listener {

        override fun onReady(player: MKPlayer) {
            EventBus.postToUi(OnVideoBannerStateChangedEvent(OnVideoBannerStateChangedEvent.State.Ready, position))
        }

        override fun onLoad(player: MKPlayer) {
            EventBus.postToUi(OnVideoBannerStateChangedEvent(OnVideoBannerStateChangedEvent.State.Load, position))
        }

        override fun onError(player: MKPlayer) {
            EventBus.postToUi(OnVideoBannerStateChangedEvent(OnVideoBannerStateChangedEvent.State.Error, position))
        }

        override fun onEnd(player: MKPlayer) {
            EventBus.postToUi(OnVideoBannerStateChangedEvent(OnVideoBannerStateChangedEvent.State.End, position))
        }

    }

    companion object {
        /**
         * Fallback used by createLoadControl when the remote value is zero or less.
         */
        protected const val PRELOAD_BUFFER_SECONDS = 5
        /**
         * Passed to setCacheSizeMb at the start of init.
         */
        protected const val CACHE_SIZE_IN_MB = 20
    }
}

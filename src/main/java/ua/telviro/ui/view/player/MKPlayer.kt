package ua.telviro.ui.view.player

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.squareup.otto.Subscribe
import java.io.File
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Video
import ua.telviro.facilities.EventBus
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MKImageView

/**
 * Video view of the app: plays a stream URL (or a local file) with ExoPlayer through a disk cache,
 * or a YouTube id in a YoutubePlayerView, over a poster image. Subclasses change the layout
 * (init), the buffering (createLoadControl) and the poster and error handling.
 */
open class MKPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), Player.Listener, ExoPlayer.AudioOffloadListener {

    interface Listener {
        fun onReady(player: MKPlayer)
        fun onLoad(player: MKPlayer)
        fun onError(player: MKPlayer)
        fun onEnd(player: MKPlayer)
    }

    /** Posted when the user closes the player with its close button. */
    class CloseMKPlayerEvent

    @JvmField
    var vidView: PlayerView? = null
    @JvmField
    var holder: MKImageView? = null
    @JvmField
    var play: View? = null
    @JvmField
    var progress: View? = null
    @JvmField
    var close: View? = null
    @JvmField
    var mYoutubeVideoLayout: FrameLayout? = null

    protected var player: ExoPlayer? = null

    var mYouTubeWebView: YoutubePlayerView? = null
        protected set

    var listener: Listener? = null

    private var currentVideo: Video? = null
    val video: Video?
        get() = currentVideo

    var localVideoUri: Uri? = null
    var videoCacheName: String? = null
    var mFragmentTag: String? = null
    var mLandingTag: String? = null

    private var cacheSizeMb: Int = DEFAULT_CACHE_SIZE_IN_MB
    private var cacheInUse: String? = null

    /** Pause once the video is loaded instead of playing it. */
    var needPause = false
    /** Start the video without sound. */
    var needPlayOnLoadMute = false
    /** Start the video over when it ends. */
    var loopPlay = true
    /** The last pause/resume asked for; null until one is asked for after the video was prepared. */
    var isResumed: Boolean? = null

    val isPlaying: Boolean
        get() = player?.isPlaying == true || mYouTubeWebView?.isPlaying == true

    /**
     * Height the video takes at the view's width: from the video's own size once it is known,
     * else the view's height; 0 while the player is hidden.
     */
    val videoHeight: Int
        get() {
            if (visibility != View.VISIBLE) return 0
            val size = player?.videoSize
            return if (size != null && size.width > 0 && size.height > 0 && width > 0) {
                width * size.height / size.width
            } else height
        }

    init {
        this.init()
    }

    /**
     * Builds the content of the view; the default layout holds the poster, the video and the
     * YouTube frame.
     */
    open fun init() {
        inflate(context, R.layout.mk_player, this)
        initViews()
    }

    /**
     * Finds the player's parts; a part the layout lacks stays null.
     */
    open fun initViews() {
        vidView = findViewById(R.id.myVideo)
        holder = findViewById(R.id.holder)
        play = findViewById(R.id.play_icon)
        progress = findViewById(R.id.progress_video_view)
        close = findViewById(R.id.close)
        mYoutubeVideoLayout = findViewById(R.id.mk_youtube_video)
        holder?.setOnClickListener { onHolderClicked() }
        close?.setOnClickListener { onCloseClicked() }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Parts given as children in a layout exist only now.
        initViews()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.unregisterSafely(this)
        releaseCurrentPlayer()
        super.onDetachedFromWindow()
    }

    open fun createLoadControl(): LoadControl {
        return DefaultLoadControl.Builder().build()
    }

    fun setCacheSizeMb(cacheSizeMb: Int) {
        this.cacheSizeMb = cacheSizeMb
    }

    fun setVideo(video: Video?) {
        setVideo(video, mFragmentTag, mLandingTag)
    }

    fun setVideo(video: Video?, fragmentTag: String?) {
        setVideo(video, fragmentTag, mLandingTag)
    }

    /**
     * Shows [video] (its poster first, then the video); a null video hides the player.
     */
    fun setVideo(video: Video?, fragmentTag: String?, landingTag: String?) {
        releaseCurrentPlayer()
        currentVideo = video
        localVideoUri = null
        mFragmentTag = fragmentTag
        mLandingTag = landingTag
        setupVideo()
    }

    /**
     * Plays the file at [uri] on the device (e.g. a video picked for a story).
     */
    fun setLocalVideo(uri: Uri?, fragmentTag: String?) {
        releaseCurrentPlayer()
        currentVideo = null
        localVideoUri = uri
        mFragmentTag = fragmentTag
        setupVideo()
    }

    fun setupVideo() {
        if (currentVideo == null && localVideoUri == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        resetPlaceHolder()
        setupPlaceHolder()
        prepareVideoPlayer()
    }

    /**
     * Plays [localVideoUri], a file on the device, instead of the video's URL.
     */
    fun setupLocalVideo() {
        visibility = View.VISIBLE
        UiUtils.show(vidView)
        resetPlaceHolder()
        prepareVideoPlayer()
    }

    open fun resetPlaceHolder() {
        holder?.let {
            it.setImageDrawable(null)
            UiUtils.show(it)
        }
        play?.let { UiUtils.hide(it) }
        progress?.let { UiUtils.hide(it) }
    }

    open fun setupPlaceHolder() {
        val poster = currentVideo?.poster
        if (!poster.isNullOrEmpty()) {
            holder?.setImageUrl(poster)
        }
    }

    open fun prepareVideoPlayer() {
        isResumed = null
        progress?.let { UiUtils.show(it) }
        post {
            val video = currentVideo
            if (localVideoUri == null && video != null && !video.youtube.isNullOrEmpty()) {
                initializeYoutubePlayer()
            } else {
                initializePlayer()
            }
        }
    }

    /**
     * Plays the local file or the video's URL with ExoPlayer through the cache named
     * [videoCacheName].
     */
    fun initializePlayer() {
        val uri = localVideoUri ?: currentVideo?.getUrl()?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
        if (uri == null) {
            onError()
            return
        }
        val exoPlayer = player ?: createPlayer().also { player = it }
        vidView?.player = exoPlayer
        exoPlayer.repeatMode = if (loopPlay) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        exoPlayer.volume = if (needPlayOnLoadMute) 0f else 1f
        exoPlayer.setMediaItem(MediaItem.fromUri(uri))
        exoPlayer.prepare()
        exoPlayer.playWhenReady = isResumed ?: !needPause
    }

    private fun createPlayer(): ExoPlayer {
        val cacheName = videoCacheName ?: DEFAULT_CACHE_NAME
        if (cacheInUse != cacheName) {
            cacheInUse?.let { releaseCache(it) }
            retainCache(cacheName)
            cacheInUse = cacheName
        }
        val cacheFactory = CacheDataSource.Factory()
            .setCache(getCache(context, cacheName, cacheSizeMb))
            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        val exoPlayer = ExoPlayer.Builder(context)
            .setLoadControl(createLoadControl())
            .setMediaSourceFactory(DefaultMediaSourceFactory(cacheFactory))
            .build()
        exoPlayer.addListener(this)
        exoPlayer.addAudioOffloadListener(this)
        return exoPlayer
    }

    /**
     * Plays the video's YouTube id in a YoutubePlayerView put into the YouTube frame.
     */
    fun initializeYoutubePlayer() {
        val videoId = currentVideo?.youtube
        val frame = mYoutubeVideoLayout
        if (videoId.isNullOrEmpty() || frame == null) {
            onError()
            return
        }
        val webView = mYouTubeWebView ?: (LayoutInflater.from(context)
            .inflate(R.layout.product_list_youtube_webview, frame, false) as YoutubePlayerView).also {
            frame.addView(it)
            mYouTubeWebView = it
        }
        webView.listener = object : YoutubePlayerView.Listener {
            override fun onReady() {
                progress?.let { UiUtils.hide(it) }
                holder?.let { UiUtils.hide(it) }
                if (isResumed == false || (isResumed == null && needPause)) webView.pause()
                listener?.onReady(this@MKPlayer)
            }

            override fun onEnd() {
                listener?.onEnd(this@MKPlayer)
            }

            override fun onError() {
                this@MKPlayer.onError()
            }
        }
        UiUtils.hide(vidView)
        UiUtils.show(frame)
        webView.loadVideo(videoId, needPlayOnLoadMute, loopPlay)
    }

    fun onPauseResume(resume: Boolean) {
        isResumed = resume
        player?.playWhenReady = resume
        mYouTubeWebView?.let { if (resume) it.play() else it.pause() }
    }

    fun seekTo(positionMs: Long) {
        player?.seekTo(positionMs)
        mYouTubeWebView?.seekTo(positionMs)
    }

    fun seekTo(positionMs: Int) {
        seekTo(positionMs.toLong())
    }

    fun hideControl() {
        vidView?.hideController()
    }

    /**
     * Releases the player and the disk cache it played through.
     */
    fun disablePlayer() {
        releaseCurrentPlayer()
        cacheInUse?.let { releaseCache(it) }
        cacheInUse = null
    }

    private fun releaseCurrentPlayer() {
        player?.let {
            it.removeListener(this)
            it.removeAudioOffloadListener(this)
            it.release()
            player = null
        }
        vidView?.player = null
        mYouTubeWebView?.let {
            mYoutubeVideoLayout?.removeView(it)
            it.destroy()
            mYouTubeWebView = null
        }
    }

    open fun onError() {
        progress?.let { UiUtils.hide(it) }
        holder?.let { UiUtils.show(it) }
        listener?.onError(this)
    }

    fun onHolderClicked() {
        if (player == null && mYouTubeWebView == null) {
            if (currentVideo != null || localVideoUri != null) prepareVideoPlayer()
        } else {
            onPauseResume(true)
        }
    }

    fun onCloseClicked() {
        onPauseResume(false)
        EventBus.postToUi(CloseMKPlayerEvent())
    }

    /**
     * The fragment showing this player (by its class name, [mFragmentTag]) was shown or hidden:
     * playback follows it.
     */
    @Subscribe
    open fun onFragmentShowHideEvent(event: BaseFragment.OnFragmentShowHideEvent) {
        if (mFragmentTag == null || mFragmentTag != event.get()) return
        onPauseResume(event.isShow)
    }

    @Deprecated("Deprecated in Player.Listener")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                progress?.let { UiUtils.show(it) }
                listener?.onLoad(this)
            }
            Player.STATE_READY -> {
                progress?.let { UiUtils.hide(it) }
                holder?.let { UiUtils.hide(it) }
                UiUtils.show(vidView)
                listener?.onReady(this)
            }
            Player.STATE_ENDED -> {
                listener?.onEnd(this)
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        onError()
    }

    // Callbacks of the older ExoPlayer event listener; ExoPlayer 2.19 no longer calls them.

    open fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
    }

    open fun onStaticMetadataChanged(metadataList: List<Metadata>) {
    }

    open fun onSeekProcessed() {
    }

    open fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
    }

    companion object {
        private const val DEFAULT_CACHE_SIZE_IN_MB = 50
        private const val DEFAULT_CACHE_NAME = "mk_player_video"
        private val caches = HashMap<String, SimpleCache>()
        private val cacheUsers = HashMap<String, Int>()

        @Synchronized
        private fun retainCache(name: String) {
            cacheUsers[name] = (cacheUsers[name] ?: 0) + 1
        }

        /**
         * One cache per name for the whole process: a cache folder may be opened only once.
         */
        @Synchronized
        private fun getCache(context: Context, name: String, sizeMb: Int): SimpleCache {
            return caches.getOrPut(name) {
                SimpleCache(
                    File(context.cacheDir, name),
                    LeastRecentlyUsedCacheEvictor(sizeMb * 1024L * 1024L),
                    StandaloneDatabaseProvider(context.applicationContext)
                )
            }
        }

        @Synchronized
        private fun releaseCache(name: String) {
            val users = (cacheUsers[name] ?: 0) - 1
            if (users > 0) {
                cacheUsers[name] = users
                return
            }
            cacheUsers.remove(name)
            caches.remove(name)?.release()
        }
    }
}

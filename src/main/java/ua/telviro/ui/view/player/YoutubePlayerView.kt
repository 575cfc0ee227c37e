package ua.telviro.ui.view.player

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView

/**
 * Web view that plays one YouTube video through the YouTube iframe player; MKPlayer puts it into
 * its YouTube frame for videos that come as a YouTube id instead of a stream URL.
 */
@SuppressLint("SetJavaScriptEnabled")
class YoutubePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : WebView(context, attrs, defStyleAttr) {

    interface Listener {
        fun onReady()
        fun onEnd()
        fun onError()
    }

    var listener: Listener? = null

    var isPlaying = false
        private set

    init {
        settings.javaScriptEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        addJavascriptInterface(PlayerBridge(), BRIDGE_NAME)
    }

    /**
     * Loads the iframe player for [videoId]; it starts on its own, muted when [mute] is set, and
     * starts over at the end when [loop] is set.
     */
    fun loadVideo(videoId: String, mute: Boolean, loop: Boolean) {
        // The id is put into the page's script, so only the characters of YouTube ids are kept.
        val id = videoId.filter { it.isLetterOrDigit() || it == '-' || it == '_' }
        val html = """
            <html><body style="margin:0;background:#000">
            <div id="player"></div>
            <script src="https://www.youtube.com/iframe_api"></script>
            <script>
            var player;
            function onYouTubeIframeAPIReady() {
              player = new YT.Player('player', {
                width: '100%', height: '100%', videoId: '$id',
                playerVars: {autoplay: 1, playsinline: 1, mute: ${if (mute) 1 else 0}, loop: ${if (loop) 1 else 0}, playlist: '$id'},
                events: {
                  onReady: function(e) { e.target.playVideo(); $BRIDGE_NAME.onReady(); },
                  onStateChange: function(e) { $BRIDGE_NAME.onStateChange(e.data); },
                  onError: function(e) { $BRIDGE_NAME.onError(); }
                }
              });
            }
            </script>
            </body></html>
        """.trimIndent()
        loadDataWithBaseURL(BASE_URL, html, "text/html", "utf-8", null)
    }

    fun mute() {
        callPlayer("mute")
    }

    fun unMute() {
        callPlayer("unMute")
    }

    fun play() {
        callPlayer("playVideo")
    }

    fun pause() {
        callPlayer("pauseVideo")
    }

    fun seekTo(positionMs: Long) {
        evaluateJavascript("if (player) player.seekTo(${positionMs / 1000.0}, true);", null)
    }

    private fun callPlayer(method: String) {
        evaluateJavascript("if (player) player.$method();", null)
    }

    /**
     * Called by the page's script on a binder thread, so every call is posted to the view.
     */
    private inner class PlayerBridge {
        @JavascriptInterface
        fun onReady() {
            post { listener?.onReady() }
        }

        @JavascriptInterface
        fun onStateChange(state: Int) {
            post {
                isPlaying = state == STATE_PLAYING
                if (state == STATE_ENDED) listener?.onEnd()
            }
        }

        @JavascriptInterface
        fun onError() {
            post {
                isPlaying = false
                listener?.onError()
            }
        }
    }

    companion object {
        private const val BRIDGE_NAME = "MKYoutubePlayer"
        private const val BASE_URL = "https://www.youtube.com"
        // Player states of the iframe API.
        private const val STATE_ENDED = 0
        private const val STATE_PLAYING = 1
    }
}

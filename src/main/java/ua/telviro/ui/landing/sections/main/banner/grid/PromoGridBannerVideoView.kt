/*
 * Subclass of PromoBannerVideoView that the banner adapter inflates for video rows. It turns
 * looping on and sends the player's loading callback to onLoadingChanged. Most player listener
 * callbacks get empty bodies, so the base class's handling of them does not run here. Its
 * event-bus handlers for landing, fragment and banner show/hide and banner change events are
 * redeclared with @Subscribe and pass straight to the base handlers.
 */
package ua.telviro.ui.landing.sections.main.banner.grid

import com.google.android.exoplayer2.metadata.Metadata
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.squareup.otto.Subscribe
import ua.telviro.ui.campaigns.landing.CampaignLandingView
import ua.telviro.ui.landing.sections.main.banner.all.PromoBannerVideoView
import ua.telviro.ui.main.BaseFragment

@StabilityInferred(parameters = 1)
class PromoGridBannerVideoView : PromoBannerVideoView {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    /**
     * onLoadingChanged is overridden with an empty body below, so this callback has no effect in
     * this class.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {
        onLoadingChanged(isLoading)
    }

    /**
     * Only sets the base class's loopPlay flag; it does not start playback.
     */
    public override fun setLoop() {
        loopPlay = true
    }

    @Subscribe
    override fun onLandingShowHideEvent(event: CampaignLandingView.OnLandingShowHideEvent) {
        super.onLandingShowHideEvent(event)
    }

    /**
     * This empty override and the ones after it replace the base class's handling of these player
     * events, so nothing happens in this view when they fire.
     */
    override fun onPlaybackStateChanged(state: Int) {

    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

    }

    override fun hideFirstMargin(position: Int) {

    }

    override fun onTracksChanged(
        trackGroups: TrackGroupArray,
        trackSelections: TrackSelectionArray
    ) {

    }

    override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {

    }

    override fun onStaticMetadataChanged(metadataList: List<Metadata>) {

    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }

    override fun onSeekProcessed() {

    }

    override fun onEvents(player: Player, events: Player.Events) {

    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

    }

    override fun onExperimentalSleepingForOffloadChanged(sleepingForOffload: Boolean) {

    }

    override fun onPositionDiscontinuity(reason: Int) {

    }

    override fun onExperimentalOffloadSchedulingEnabledChanged(offloadSchedulingEnabled: Boolean) {

    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }

    @Subscribe
    override fun onFragmentShowHideEvent(event: BaseFragment.OnFragmentShowHideEvent) {
        super.onFragmentShowHideEvent(event)
    }

    @Subscribe
    override fun onBannerChangedEvent(event: OnLandingBannerChangedEvent) {
        super.onBannerChangedEvent(event)
    }

    @Subscribe
    override fun onBannerShowHideEvent(event: CampaignLandingView.OnBannerShowHideEvent) {
        super.onBannerShowHideEvent(event)
    }
}

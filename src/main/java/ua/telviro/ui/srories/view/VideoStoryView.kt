/*
 * Shows one video slide of a story. initVideoSlide records the slide, its position and the story
 * reference, and shows the slide image as a background. While attached, the view listens on
 * EventBus for PlayPauseStoryVideoEvent. It starts playback only when an event is marked started,
 * names this view's story and position, and the slide has a video source. Any other event stops
 * the player.
 */
package ua.telviro.ui.srories.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference
import javax.inject.Inject
import ua.telviro.data.rest.entities.api2.story.Slide
import ua.telviro.databinding.StoryVideoViewBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.srories.PlayPauseStoryVideoEvent
import ua.telviro.ui.view.player.MKPlayer

class VideoStoryView : FrameLayout {

    private lateinit var binding: StoryVideoViewBinding
    /**
     * -1 marks a view that has no slide yet; initVideoSlide replaces it with the slide's index in
     * its story.
     */
    private var currentPosition: Int = -1
    @Inject
    lateinit var fragment: WeakReference<BaseFragment>

    lateinit var mSlide: Slide
    lateinit var mStoryReference: String
    lateinit var mListener: MKPlayer.Listener

    constructor(context: Context) : super(context){    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs){    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){    }

   /**
    * Must run before a started event arrives, because the event handler reads the lateinit
    * mStoryReference and mSlide.
    */
   public fun initVideoSlide(slide: Slide, position: Int, storyReference: String, listener: MKPlayer.Listener, loadedList: ArrayList<Boolean>){
       currentPosition = position
       mStoryReference = storyReference
       mSlide = slide
       mListener = listener
       binding.storyVideoBgImage.setImageUrl(slide.src)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        // The player is stopped before unregistering, so playback does not outlive the view's time
        // on screen.
        binding.storyViewVideoPlayer.stopPlayer()
        EventBus.unregister(this)
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = StoryVideoViewBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }

    @Subscribe
    fun onStopRefreshFutureCampaigns(eventPlay: PlayPauseStoryVideoEvent){
        // An event whose payload is null is ignored completely, and the player is not stopped.
        val showed = eventPlay.get() ?: return
        // For example, an event for story "a" at slidePosition 2 starts playback in the view for
        // "a" at position 2 and stops it in the view at position 1.
        if (showed.isStarted && mStoryReference.equals(showed.storyReference) && currentPosition.equals(showed.slidePosition)){
            if (!mSlide.srcVideo.isNullOrEmpty()){
                binding.storyViewVideoPlayer.setStoryVideo(mSlide.reference, Uri.parse(mSlide.srcVideo), "SingleStoryFragment")
                // The listener is attached right after the video is set, so it receives this
                // slide's player callbacks.
                binding.storyViewVideoPlayer.listener = mListener
                return
            }
        }
        binding.storyViewVideoPlayer.stopPlayer()
    }
}

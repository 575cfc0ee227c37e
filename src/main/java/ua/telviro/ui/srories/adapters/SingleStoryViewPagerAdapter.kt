/*
 * Builds ViewPager pages for a story's slides, inflating a video layout when a slide has a video
 * source and an image layout otherwise. Each page marks its slide in a per-slide loaded-flag list
 * once its media is ready and reports the index to the load listener. Tap zones on every page ask
 * the story listener to step through slides, and an upward swipe asks it to open a link.
 * storyLayout is set by each page build before the tap zones are looked up, so the two steps must
 * keep that order.
 */
package ua.telviro.ui.srories.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.engine.GlideException
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.story.Slide
import ua.telviro.ui.srories.ILoadImageListener
import ua.telviro.ui.srories.IShowNextPhotoListener
import ua.telviro.ui.srories.OnSwipeTouchListener
import ua.telviro.ui.srories.view.VideoStoryView
import ua.telviro.ui.view.MKImageView
import ua.telviro.ui.view.player.MKPlayer

/**
 * slideList fixes the page count, and its size at construction also sizes isLoadedList, so the
 * list must not change length afterwards.
 */
class SingleStoryViewPagerAdapter(
    private val context: Context,
    private val slideList: List<Slide>,
    private val loadListener: ILoadImageListener,
    private val storyListener: IShowNextPhotoListener,
    private val storyReference: String
) : PagerAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * One flag per slide, indexed by page position; flags start false and this code only ever sets
     * them to true.
     */
    private val isLoadedList = ArrayList<Boolean>()
    private var menuClicked = false
    internal var limit: Long = 500
    /**
     * Holds the most recently inflated page and is overwritten on every instantiateItem call, so
     * it refers only to the newest page built.
     */
    lateinit var storyLayout: View

    init {
        val count = slideList.count()
        for (i in 0 until count) {
            isLoadedList.add(false)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int = slideList.count()

    override fun getItemPosition(`object`: Any): Int {
        // Treats every page as stale, so notifyDataSetChanged makes the pager destroy and rebuild
        // all pages.
        return POSITION_NONE
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        // A null or empty srcVideo selects the image layout; for example, srcVideo "" goes to
        // showImageStory.
        val video = slideList[position].srcVideo
        if (video.isNullOrEmpty()) {
            showImageStory(view, position)
        } else {
            storyLayout = inflater.inflate(R.layout.story_video_view, view, false)
            val videoStoryView = storyLayout as VideoStoryView
            videoStoryView.initVideoSlide(slideList[position], position, storyReference, object : MKPlayer.Listener {
                override fun onReady(player: MKPlayer) {}
                override fun onLoad(player: MKPlayer) {
                    // Guards against repeated onLoad calls: if it fires twice for position 2,
                    // loaded(2) is reported once.
                    if (!isLoadedList[position]) {
                        isLoadedList[position] = true
                        loadListener.loaded(position)
                    }
                }

                override fun onError(player: MKPlayer) {}
                override fun onEnd(player: MKPlayer) {}
            }, isLoadedList)
        }

        // Both layouts must contain views with ids reverse and skip, or the calls below fail on a
        // null view.
        val reverse = storyLayout.findViewById<View>(R.id.reverse)
        val skip = storyLayout.findViewById<View>(R.id.skip)

        // Swiping up on either tap zone opens the story link
        val onTouchListener: OnSwipeTouchListener = object : OnSwipeTouchListener(reverse.context) {
            override fun onSwipeTop() {
                storyListener.openUrl()
            }
        }

        // The reverse zone passes false and the skip zone passes true to showNextPhoto.
        reverse.setOnClickListener {
            storyListener.showNextPhoto(false)
        }
        // Both zones share one swipe listener, so an upward swipe on either opens the link.
        reverse.setOnTouchListener(onTouchListener)
        skip.setOnClickListener {
            storyListener.showNextPhoto(true)
        }
        skip.setOnTouchListener(onTouchListener)

        view.addView(storyLayout)
        return storyLayout
    }

    private fun showImageStory(view: ViewGroup, position: Int) {
        storyLayout = inflater.inflate(R.layout.story_image_view, view, false)
        val imageView = storyLayout.findViewById<MKImageView>(R.id.story_image)
        imageView.useStorySizeJava = true
        imageView.requestListener = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false leaves failure handling to Glide; the slide's flag stays false,
                // so isLoadedImage keeps reporting it as not loaded.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Unlike the video path, this has no guard, so every ready callback reports the
                // position again.
                isLoadedList[position] = true
                loadListener.loaded(position)
                return false
            }

        }
        val src: String? = slideList[position].src
        if (src == null || src != imageView.originImageUrl) {
            imageView.setImageUrl(src)
        }
        imageView.setImageUrl(slideList[position].src)
    }


    /**
     * Positions past the slide count return false instead of throwing; negative positions are not
     * checked.
     */
    fun isLoadedImage(position: Int): Boolean {
        return if (position < isLoadedList.count()) {
            isLoadedList[position]
        } else {
            false
        }

    }


    override fun isViewFromObject(view: View, viewObject: Any): Boolean {
        // The page object is the inflated view itself, as returned by instantiateItem.
        return view == viewObject
    }
}

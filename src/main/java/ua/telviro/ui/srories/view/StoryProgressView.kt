/*
 * Draws a horizontal row of story progress bars, one per story with fixed gaps between them, and
 * moves through them as each bar finishes. A count setter rebuilds the bars, and a duration setter
 * then gives each bar its duration and a callback bound to its index. Bars built by
 * setStoriesCount alone therefore do not advance until setStoryDuration runs. The callbacks share
 * current, isSkipStart and isReverseStart with skip, reverse, pause and resume. The start callback
 * records the active index, and the finish callback goes forward, goes back or completes,
 * reporting each step to the StoriesListener.
 */
package ua.telviro.ui.srories.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import ua.telviro.R
import ua.telviro.ui.view.stories.PausableProgressBar

class StoryProgressView : LinearLayout {
    /**
     * Holds the bars in display order, so index i is story i and matches the index captured by
     * callback(i).
     */
    private val progressBars = ArrayList<PausableProgressBar>()
    /**
     * Set by skip and reverse and cleared in the finish callback, so while either flag is set a
     * further skip or reverse is ignored.
     */
    private var isSkipStart = false
    private var isReverseStart = false
    internal var isComplete = false
    var isPaused: Boolean = false
    private var storiesCount = -1
    /**
     * Index of the active bar, or -1 before any bar has started; pause, resume, skip and reverse
     * return early while it is negative.
     */
    private var current = -1
    private var storiesListener: StoriesListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    /**
     * Drops the old bars' callbacks and views, then adds one bar per story with a spacer between
     * each pair, so a count of 3 gives bar, space, bar, space, bar. The bars get no duration or
     * callback here.
     */
    private fun bindViews() {
        for (progressBar in progressBars) {
            progressBar.removeCallback()
            progressBar.clear()
        }
        progressBars.clear()
        removeAllViews()

        var i = 0
        while (i < storiesCount) {
            val p = createProgressBar()
            progressBars.add(p)
            addView(p)
            if (i + 1 < storiesCount) {
                addView(createSpace())
            }
            i++
        }
    }

    private fun callback(index: Int): PausableProgressBar.Callback {
        return object : PausableProgressBar.Callback {
            override fun onStartProgress() {
                current = index
                storiesListener?.onCheckIsLoaded()
            }

            override fun onFinishProgress() {
                // A reverse arrives here after setMin, so this branch steps back. With current 1
                // it reports onPrev(0), resets bars 1 onward, sets current to 0 and starts bar 0.
                // With current 0 it reports onPrev(-1) and restarts bar 0.
                if (isReverseStart) {

                    storiesListener?.onPrev(current - 1)

                    if (current - 1 >= 0) {
                        for (i in current until progressBars.size) {
                            progressBars[i].setMinWithoutCallback()
                        }

                        progressBars[--current].startProgress()

                    } else if (current >= 0) {
                        progressBars[current].startProgress()
                    }

                    isReverseStart = false
                    return

                }

                // With 3 bars and current 1, next is 2, so bar 1 is filled, onNext(2) is sent and
                // bar 2 starts. With current 2, next is 3 and the row completes instead.
                val next = current + 1

                if (next <= (progressBars.size - 1)) {
                    if (current < 0)
                        current = 0

                    progressBars[current].setMaxWithoutCallback()
                    storiesListener?.onNext(next)
                    progressBars[next].startProgress()
                } else {
                    progressBars[current].setMaxWithoutCallback()
                    isComplete = true
                    storiesListener?.onComplete()
                }

                // Clearing the flag here lets skip work again once the skipped bar has finished.
                isSkipStart = false
            }

        }
    }

    private fun createProgressBar(): PausableProgressBar {

        val p = PausableProgressBar(context)
        p.layoutParams = PROGRESS_BAR_LAYOUT_PARAM
        return p

    }

    private fun createSpace(): View {
        val v = View(context)
        v.layoutParams = SPACE_LAYOUT_PARAM
        return v
    }

    /**
     * Reads only the initial count; no bars exist until setStoriesCount or
     * setStoriesCountWithDurations calls bindViews.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        orientation = HORIZONTAL

        val a = context.obtainStyledAttributes(attrs, R.styleable.StoryProgressView)
        // first attribute of the StoryProgressView styleable: the initial stories count
        storiesCount = a.getInt(0, 0)
        a.recycle()
    }

    private fun removeStoriesListener() {
        storiesListener = null
    }

    /**
     * Clears each bar and the listener. With at least one bar, current ends at -1, so pause,
     * resume, skip and reverse then do nothing.
     */
    fun destroy() {
        for (pb in progressBars) {
            pb.removeCallback()
            current = -1
            pb.setMin()
            pb.clear()
        }
        removeStoriesListener()
    }

    fun pause() {
        if (current < 0)
            return
        progressBars[current].pauseProgress()
        isPaused = true
    }


    fun restartCurrent() {
        if (current < 0 || progressBars.isEmpty())
            return
        progressBars[current].startProgress()
        isPaused = false
    }

    /**
     * Unlike pause, this also empties the active bar without firing its callback.
     */
    fun stopCurrent() {
        if (current < 0 || progressBars.isEmpty())
            return
        progressBars[current].pauseProgress()
        progressBars[current].setMinWithoutCallback()
        isPaused = true
    }

    fun resume() {
        if (current < 0)
            return
        progressBars[current].resumeProgress()
        isPaused = false
    }

    /**
     * Sets isReverseStart before setMin so that, when the bar's finish callback runs, it steps
     * back instead of forward.
     */
    fun reverse() {
        if (isSkipStart || isReverseStart)
            return

        if (current < 0)
            return

        val p = progressBars[current]
        isReverseStart = true
        p.setMin()
    }

    /**
     * Sets isSkipStart before setMax; the finish callback then advances and clears the flag.
     */
    fun skip() {
        if (isSkipStart || isReverseStart)
            return

        if (current < 0)
            return

        val p = progressBars[current]
        isSkipStart = true
        p.setMax()
    }

    fun setStoriesCount(count: Int) {
        storiesCount = count
        bindViews()
    }

    /**
     * Takes the count from the list size so that durations[i] matches bar i, then binds each bar's
     * duration and callback in one pass.
     */
    fun setStoriesCountWithDurations(durations: ArrayList<Long>) {
        storiesCount = durations.size

        bindViews()

        for (i in progressBars.indices) {
            progressBars[i].setDuration(durations[i])
            progressBars[i].setCallback(callback(i))
        }
    }

    fun setStoriesListener(storiesListener: StoriesListener) {
        this.storiesListener = storiesListener
    }

    /**
     * Works only on bars that already exist, so it must follow setStoriesCount; calling it again
     * replaces each bar's callback.
     */
    fun setStoryDuration(duration: Long) {
        for (i in progressBars.indices) {
            progressBars[i].setDuration(duration)
            progressBars[i].setCallback(callback(i))
        }
    }

    fun startStories() {
        if (progressBars.isNotEmpty()) {
            progressBars[0].startProgress()
        }
    }

    /**
     * An index equal to the bar count moves to the last bar. For 3 bars, from 3 becomes 2, bars 0
     * and 1 are filled without callbacks, and bar 2 starts.
     */
    fun startStories(from: Int) {
        var fromDecreased = from
        if (fromDecreased >= progressBars.size) {
            fromDecreased--
        }

        for (i in 0 until fromDecreased) {
            progressBars[i].setMaxWithoutCallback()
        }
        progressBars[fromDecreased].startProgress()
    }

    interface StoriesListener {
        fun onNext(currentIndex: Int)
        fun onPrev(previousIndex: Int)
        fun onComplete()

        /**
         * Sent from each bar's start callback, after current has been set to that bar.
         */
        fun onCheckIsLoaded()
    }

    companion object {
        private const val TAG = "StoryProgressView"
        private val PROGRESS_BAR_LAYOUT_PARAM =
            LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        /**
         * Spacers are 5 pixels wide, while bars have zero width and weight 1, so the bars share
         * the rest of the row equally.
         */
        private val SPACE_LAYOUT_PARAM = LayoutParams(5, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

/*
 * A pane that hosts the product video player above a product grid and moves the player as the grid
 * scrolls. setList hooks a scroll listener that adds each dy to filterController.playerY and then
 * calls invalidateVideo. From the play state, device type and that offset, invalidateVideo either
 * keeps the player at the top following the scroll (setVideoTop) or docks it shrunk at the bottom
 * (setVideoBottom). Moves between those two places are animated through the single animator field,
 * and each animation's end calls invalidateVideo again to settle the final placement.
 */
package ua.telviro.ui.products

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Video
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.view.player.MKPlayer
import ua.telviro.utils.DeviceUtils

class PlayerPane : LinearLayout, MKPlayer.Listener {

    var mkPlayer: MKPlayer? = null
        private set

    @Inject
    lateinit var activity: BaseActivity

    // for tablets:
    private var playerElevation = 0
    /**
     * Holds the most recent slide animation; isAnimating reads it so the placement methods do
     * nothing while a slide is running.
     */
    private var animator: ValueAnimator? = null
    /**
     * Set by setList; initView does nothing until this is known.
     */
    private var grid: RecyclerView? = null

    @Inject
    lateinit var filterController: FilterController

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        init()
    }

    private fun init() {
        inflate(context, R.layout.product_player_pane, this)
    }

    private fun initViews() {
        mkPlayer = findViewById(R.id.player)
    }

    /**
     * Sets the grid's top padding to the video height times the player scale, so the list starts
     * below the player. For example, a videoHeight of 400 on a landscape tablet with scale 0.75
     * gives a padding of 300. It returns early until both the player and the grid exist, which is
     * why it is called again from setList and onReady.
     */
    fun initView() {
        if (mkPlayer == null) return
        if (grid == null) return
        val paddingY: Float
        if (DeviceUtils.isTablet(context)) {
            if (DeviceUtils.isPortraitOrientation(context)) {
                paddingY = 1f
            } else {
                paddingY = TABLET_LANDSCAPE_VIDEO_SCALE
                mkPlayer!!.scaleY = paddingY
                mkPlayer!!.scaleX = paddingY
            }
        } else {
            paddingY = 1f
        }
        val g = grid!!
        g.setPadding(
            g.paddingLeft,
            (mkPlayer!!.videoHeight * paddingY).toInt(),
            g.paddingRight,
            g.paddingBottom,
        )
    }

    /**
     * Chooses the placement. When playing on a tablet and playerY is at least videoHeight (for
     * example 500 against 400), the player docks at the bottom. Otherwise on a tablet it follows
     * the scroll. A playing phone keeps it pinned at offset 0. When not playing, it always follows
     * -playerY.
     */
    private fun invalidateVideo() {
        val player = mkPlayer ?: return
        if (player.isPlaying) {
            if (DeviceUtils.isTablet(context)) {
                val playerY = filterController.playerY
                val videoHeight = player.videoHeight
                if (playerY >= videoHeight) {
                    setVideoBottom()
                } else {
                    setVideoTop(-filterController.playerY)
                }
            } else {
                setVideoTop(0)
            }
        } else {
            setVideoTop(-filterController.playerY)
        }
    }

    private val isAnimating: Boolean
        get() = animator != null && animator!!.isRunning

    /**
     * Drops the app-bar scrolling behavior so the pane stops moving with the app bar. It then
     * shrinks the player to 0.45 and shifts it left by a quarter of its width.
     */
    private fun setVideoBottom() {
        if (isAnimating) return
        val player = mkPlayer ?: return
        (layoutParams as CoordinatorLayout.LayoutParams).behavior = null
        requestLayout()
        player.scaleX = TABLET_SMALL_VIDEO_SCALE
        player.scaleY = TABLET_SMALL_VIDEO_SCALE
        player.elevation = playerElevation.toFloat()
        player.translationX = (-player.width / 4).toFloat()
        // The docked position is height minus three quarters of the player height, for example
        // 1000 - 400*3/4 = 700. The slide-in runs only if the player is not already there.
        if (player.translationY != (height - player.height * 3 / 4).toFloat()) {
            startAnimOn()
        }
    }

    /**
     * If the player sits exactly at the docked position, it first slides off. The animation end
     * calls invalidateVideo, which comes back here with translationY equal to height and so takes
     * the else branch.
     */
    private fun setVideoTop(scrollY: Int) {
        if (isAnimating) return
        val player = mkPlayer ?: return
        if (player.translationY == (height - player.height * 3 / 4).toFloat()) {
            startAnimOff()
        } else {
            (layoutParams as CoordinatorLayout.LayoutParams).behavior = AppBarLayout.ScrollingViewBehavior()
            requestLayout()
            if (DeviceUtils.isTablet(context) && !DeviceUtils.isPortraitOrientation(context)) {
                player.scaleX = TABLET_LANDSCAPE_VIDEO_SCALE
                player.scaleY = TABLET_LANDSCAPE_VIDEO_SCALE
                player.translationX = 0f
                // With the scale applied around the center, 0.75 leaves an eighth of the height
                // empty above the player, and shifting it up by height/8 (50 for a height of 400)
                // lines up its top edge. minOf keeps it from moving below that point.
                player.translationY =
                    minOf(-player.height / 8, scrollY - player.height / 8).toFloat()
                player.elevation = 0f
            } else {
                player.scaleX = 1f
                player.scaleY = 1f
                player.translationX = 0f
                // scrollY is the negated scroll offset, so the player rises with the content, and
                // minOf stops it from moving below its top position.
                player.translationY = minOf(0, scrollY).toFloat()
                player.elevation = 0f
            }
        }
    }

    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                filterController.playerY += dy
                invalidateVideo()
            }
        }

    /**
     * Slides the player from the docked position down to the pane's bottom edge (translationY
     * equal to height).
     */
    private fun startAnimOff() {
        val player = mkPlayer ?: return
        animator = ValueAnimator.ofFloat(
            (height - player.height * 3 / 4).toFloat(),
            height.toFloat(),
        ).apply {
            duration = ANIM_TIME.toLong()
            addUpdateListener(UpdateAnimListener(player))
            addListener(InvalidateVideoAnimListener(this@PlayerPane))
            start()
        }
    }

    /**
     * Reverse of startAnimOff: slides the player up from the bottom edge into the docked position.
     */
    private fun startAnimOn() {
        val player = mkPlayer ?: return
        animator = ValueAnimator.ofFloat(
            height.toFloat(),
            (height - player.height * 3 / 4).toFloat(),
        ).apply {
            duration = ANIM_TIME.toLong()
            addUpdateListener(UpdateAnimListener(player))
            addListener(InvalidateVideoAnimListener(this@PlayerPane))
            start()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        playerElevation = resources.getDimensionPixelOffset(R.dimen.app_padding_half)
        initViews()
        // When no view scope is found, injection is skipped and the lateinit fields stay unset.
        ViewScope.viewScope(context)?.inject(this)
        @Suppress("LeakingThis")
        isEnabled = false
        mkPlayer?.listener = this
        // Here grid is still null, so this returns early; the padding is set later by setList or
        // onReady.
        initView()
    }

    /**
     * Bus registration and the player listener are paired with their removal in
     * onDetachedFromWindow.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
        mkPlayer?.listener = this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
        mkPlayer?.listener = null
    }

    fun setList(grid: RecyclerView, video: Video?) {
        // Removing first keeps the listener from being added twice when setList is called again on
        // the same grid.
        grid.removeOnScrollListener(scrollListener)
        grid.addOnScrollListener(scrollListener)
        this.grid = grid
        initView()
        mkPlayer?.setVideo(video, "NewProductListFragment")
    }

    @Subscribe
    fun onCloseMKPlayerEvent(ev: MKPlayer.CloseMKPlayerEvent) {
        // A close request slides the player out of the docked position; the animation end then
        // reapplies the placement.
        startAnimOff()
    }

    override fun onLoad(player: MKPlayer) {}
    override fun onEnd(player: MKPlayer) {}
    /**
     * Recomputes the grid padding from the player's current videoHeight on the activity's UI
     * thread.
     */
    override fun onReady(player: MKPlayer) {
        activity.runOnUiThread { initView() }
    }

    override fun onError(player: MKPlayer) {
        // An error is handled like ready, so the padding is still recomputed.
        onReady(player)
    }

    /**
     * Holds the pane weakly so a running animator does not keep it alive.
     */
    class InvalidateVideoAnimListener(view: PlayerPane) : AnimatorListenerAdapter() {
        private val viewRef = WeakReference(view)
        override fun onAnimationEnd(animation: Animator) {
            viewRef.get()?.invalidateVideo()
        }
    }

    /**
     * Copies each animated value into the player's translationY, holding the player weakly.
     */
    class UpdateAnimListener(view: MKPlayer) : ValueAnimator.AnimatorUpdateListener {
        private val viewRef = WeakReference(view)
        override fun onAnimationUpdate(animation: ValueAnimator) {
            viewRef.get()?.translationY = animation.animatedValue as Float
        }
    }

    companion object {
        private const val ANIM_TIME = 300
        private const val TABLET_LANDSCAPE_VIDEO_SCALE = 0.75f
        private const val TABLET_SMALL_VIDEO_SCALE = 0.45f
    }
}

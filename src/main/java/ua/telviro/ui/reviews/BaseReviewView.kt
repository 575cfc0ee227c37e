/*
 * Abstract frame layout that shows one review: author name, date, verified-buyer badge, text and
 * avatar. Every constructor calls init. init inflates the subclass's layoutId into this view,
 * looks up the child views, injects dependencies through ViewScope and sets the date formatter's
 * zone from DeviceUtils. setContent stores the review, fills the child views and loads the avatar
 * with Glide at the size the subclass returns from getViewSize. Subclasses supply layoutId and
 * getViewSize, and may extend initViews and setContent.
 */
package ua.telviro.ui.reviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.text.SimpleDateFormat
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.data.auth.AuthController
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.reviews.Review
import ua.telviro.data.reviews.ReviewController
import ua.telviro.ui.view.MKImageView
import ua.telviro.ui.view.MKTextView
import ua.telviro.utils.DeviceUtils
import ua.telviro.utils.ImageUtils

abstract class BaseReviewView : FrameLayout {

    @Inject
    lateinit var reviewController: ReviewController

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var deepLinkDispatcher: DeepLinkDispatcher

    @Inject
    lateinit var hostProvider: HostProvider
    lateinit var nameTextView: MKTextView
    lateinit var staffIcon: MKImageView
    lateinit var avatar: ImageView
    lateinit var textView: MKTextView
    lateinit var alreadyBought: MKTextView
    lateinit var dateTextView: MKTextView

    /**
     * The pattern gives day, abbreviated month and 24-hour time; the month name follows the
     * default locale, and init replaces the time zone.
     */
    val viewDateFormat: SimpleDateFormat = SimpleDateFormat("dd MMM HH:mm")

    var review: Review? = null
    val content: Review?
        get() = review

    /**
     * layoutId is read in init while the superclass constructor is still running, so an override
     * must not depend on the subclass's own fields, which are not initialized yet.
     */
    abstract val layoutId: Int
    abstract fun getViewSize(): Int

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // Inflating has to come before initViews, otherwise the findViewById lookups there would
        // find no children.
        LayoutInflater.from(context).inflate(layoutId, this)
        initViews()
        ViewScope.viewScope(context).inject(this)
        viewDateFormat.timeZone = DeviceUtils.getUATimeZone()
    }

    open fun initViews() {
        nameTextView = findViewById(R.id.name_text_view)
        staffIcon = findViewById(R.id.staff_icon)
        avatar = findViewById(R.id.avatar)
        textView = findViewById(R.id.review_text)
        alreadyBought = findViewById(R.id.already_bought)
        dateTextView = findViewById(R.id.date_text_view)
    }

    /**
     * Defaults compact to false; the base implementation does not read that flag.
     */
    open fun setContent(review: Review) {
        setContent(review, false)
    }

    @SuppressLint("SetTextI18n")
    open fun setContent(review: Review, compact: Boolean) {
        this.review = review
        visibility = VISIBLE

        nameTextView.setText(review.name)
        dateTextView.setText(review.getCreatedViewDate(viewDateFormat))
        // A null verifiedBuyer counts as not verified and hides the badge.
        alreadyBought.visibility = if (review.verifiedBuyer == true) View.VISIBLE else View.GONE
        // Text that is blank after trimming is hidden, null text is hidden, and any other text is
        // shown trimmed; for example, "  great " displays as "great" and "   " hides the view.
        if (review.text != null && review.text?.trim()?.isEmpty() == true) {
            textView.setVisibility(View.GONE)
        } else if (review.text != null) {
            textView.setVisibility(View.VISIBLE)
            textView.setText(review.text?.trim())
        } else {
            textView.setVisibility(View.GONE)
        }

        val imageSize = getViewSize()

        // With no avatar URL list, the previous image is cleared so a stale avatar does not stay
        // visible; the early return skips only the Glide load.
        if (review.avatars == null || review.avatars!!.urls == null) {
            avatar.setImageDrawable(null)
            return
        }

        // Loads whatever getClosestThumbnail returns for the URL list and the pixel size from
        // getViewSize.
        ImageUtils.getGlide(context)
            .load(getClosestThumbnail(review.avatars!!.urls!!, imageSize))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(avatar)
    }
}

/*
 * Review view for product comments that adds staff styling and colour details on top of
 * BaseReviewView. It inflates product_comment and sizes avatars from comment_avatar_size. After
 * the base fill, it either marks the entry as staff with an icon, the admin name and a tinted
 * background, or resets those for regular authors.
 */
package ua.telviro.ui.reviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import java.util.Locale
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.reviews.Review
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.ResourcesUtils

class CommentView : BaseReviewView {
    override val layoutId: Int
        get() = R.layout.product_comment

    override fun getViewSize(): Int {
        return resources.getDimensionPixelSize(R.dimen.comment_avatar_size)
    }

    override fun setContent(review: Review, compact: Boolean) {
        super.setContent(review, compact)
        // A null isStaff is treated as a regular author. Both branches set the icon, name and
        // background, so whatever a previous review left there is overwritten.
        if (review.isStaff == null || review.isStaff == false) {
            nameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            staffIcon.visibility = View.GONE
            nameTextView.setText(review.name)
            setBackgroundColor(ResourcesUtils.getColor(context, android.R.color.transparent))
        } else {
            UiUtils.show(staffIcon)
            staffIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_notification))
            nameTextView.setText(R.string.mk_admin_name)
            setBackgroundColor(ResourcesUtils.getColor(context, R.color.admin_comment))
        }
        // A non-empty colour replaces the badge text with the formatted colour string, lowercased
        // in the root locale; for example, "Black" is passed as "black". The badge is still shown
        // or hidden by verifiedBuyer in the base class.
        val color = review.color
        if (color != null) {
            val colorString = if (color.isEmpty()) null else color
            if (colorString != null) {
                val colorText = context.getString(R.string.review_product_color, colorString.lowercase(Locale.ROOT))
                alreadyBought.text = colorText
            }
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr)
}

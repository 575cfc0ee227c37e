/*
 * Compound view that shows a supplier rating: the average as text and on a rating bar, the number
 * of reviews, and one progress bar for each star level. The binding is attached and ViewScope
 * injection runs in onFinishInflate. setRating therefore works only after the view has been
 * inflated from XML.
 */
package ua.telviro.ui.supplier.contacts

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.bank.StringUtils2
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.supplier.Rating
import ua.telviro.databinding.BrandRatingViewBinding
import ua.telviro.ui.brands.ViewScope

class SupplierRatingView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    lateinit var binding: BrandRatingViewBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BrandRatingViewBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }

    fun setRating(rating: Rating) {
        // Before display, the average's toString form is passed to StringUtils2.replace with "."
        // and "," as arguments.
        binding.supplierRatingTextView.text = StringUtils2.replace(
            rating.average.toString(),
            ".",
            ","
        )
        binding.supplierRatingBar.rating = rating.average
        binding.supplierReviewsTotal.text = context.getString(R.string.supplier_marks_count, rating.reviews_total)

        // Each bar's max is the total review count and its progress is the count for its star
        // level, so the bar fills by that share. Example: with 20 reviews of which 5 are
        // five-star, starsRating5 is a quarter full.
        with(binding) {
            starsRating5.max = rating.reviews_total
            starsRating4.max = rating.reviews_total
            starsRating3.max = rating.reviews_total
            starsRating2.max = rating.reviews_total
            starsRating1.max = rating.reviews_total

            starsRating5.progress = rating.reviews_5
            starsRating4.progress = rating.reviews_4
            starsRating3.progress = rating.reviews_3
            starsRating2.progress = rating.reviews_2
            starsRating1.progress = rating.reviews_1
        }
    }
}

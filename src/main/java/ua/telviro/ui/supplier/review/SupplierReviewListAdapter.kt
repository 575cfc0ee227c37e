/*
 * Adapts the shared review list to a supplier page. Review rows are bound to the supplier review
 * layout, and the header row shows the supplier info stored by setSupplierInfo. Other view types
 * fall through to AbstractReviewListAdapter. Comment analytics are reported with the list's
 * source, and photo taps open a preview over every photo in the list.
 */
package ua.telviro.ui.supplier.review

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.reviews.Review
import ua.telviro.data.rest.entities.api2.reviews.ReviewType
import ua.telviro.data.rest.entities.api2.reviews.SupplierReview
import ua.telviro.data.rest.entities.api2.supplier.SupplierInfoResponse
import ua.telviro.ui.product.preview.ProductImagePreviewActivity
import ua.telviro.ui.reviews.AbstractReviewListAdapter
import ua.telviro.ui.reviews.SupplierReviewView
import ua.telviro.ui.supplier.info.SupplierInfoView
import ua.telviro.utils.AnalyticsUtils

import unnamed.CompatHelpers

class SupplierReviewListAdapter(source: Source.SourceList, delegate: AbstractReviewListAdapter.Delegate) :
    AbstractReviewListAdapter<SupplierReview>(ReviewType.REVIEW, delegate, source) {
    /**
     * Stays null until setSupplierInfo is called. Setting it only stores the value, so the header
     * shows it on its next bind.
     */
    private var supplierInfoResponse: SupplierInfoResponse? = null
    override fun trackAddComment(context: Context) {
        AnalyticsUtils.getHelper().pushAddReviewComment(context, getSource())
    }

    override fun trackViewComment(context: Context) {
        AnalyticsUtils.getHelper().pushViewReviewComments(context, getSource())
    }

    override fun bindReview(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        val o = data.get(pos)
        // Rows whose data item is not a SupplierReview are left as they are.
        if (o !is SupplierReview) {
            return
        }

        val view = viewHolder.itemView as SupplierReviewView
        val review = o
        view.setContent(review, false, pos)
        // Expansion, vote and comment counts are read from the shared data by position or review
        // reference, so a recycled view shows the current state rather than its previous review's.
        view.setExpanded(data.isExpanded(pos))
        view.myVote = data.getVote(pos)
        view.setCommentsAmount(
            data.getCommentsAmount(review.reference),
            data.hasMoreComments(review.reference)
        )
        // Only the left padding is replaced; top, right and bottom keep their current values.
        view.setPadding(
            view.resources.getDimension(R.dimen.review_side_padding).toInt(),
            view.paddingTop,
            view.paddingRight,
            view.paddingBottom
        )
    }

    // A review item uses the supplier review layout
    override fun getReviewLayout(viewType: Int): Int {
        return if (viewType == AbstractReviewListAdapter.VIEW_TYPE_REVIEW) R.layout.item_review_supplier else super.getReviewLayout(
            viewType
        )
    }

    // The header is the supplier info
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // If no supplier info has been set yet, the header view keeps whatever it showed before.
        if (getItemViewType(position) == AbstractReviewListAdapter.VIEW_TYPE_HEADER) {
            val view = viewHolder.itemView as SupplierInfoView
            supplierInfoResponse?.let {
                view.setSupplierInfo(it)
            }
        } else
            super.onBindViewHolder(viewHolder, position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == AbstractReviewListAdapter.VIEW_TYPE_HEADER) {
            // The anonymous holder wraps the inflated supplier_info_view, whose root
            // onBindViewHolder casts to SupplierInfoView.
            object : RecyclerView.ViewHolder(CompatHelpers.inflate(
                viewGroup,
                R.layout.supplier_info_view,
                viewGroup,
                false
            )
            ) {
            }
        } else super.onCreateViewHolder(
            viewGroup,
            viewType
        )
    }

    override fun onPhotoClicked(c: Context, review: Review, photoId: Int) {
        val photos = data.allPhotos
        // The review reference and photoId map to a position in the flattened list of all photos,
        // so the preview opens on the tapped photo and can page through every review's photos.
        val flatIndex = photos.getFlatIndex(review.reference, photoId)
        ProductImagePreviewActivity.start(
            c, photos.flatten(), "", flatIndex, true, review.productKey
        )
    }

    fun setSupplierInfo(info: SupplierInfoResponse?) {
        this.supplierInfoResponse = info
    }
}

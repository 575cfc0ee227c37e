/*
 * Shows review screens in a side dialog anchored to the end edge, holding them in a child fragment
 * back stack. The companion functions create the dialog, put a content-type int in its arguments
 * and show it. onViewCreated reads that type and pushes the matching child fragment on first
 * creation only. The add-review path passes its values through init fields instead of the bundle,
 * so init must run before show. Back presses pop the child stack while it has more than one entry,
 * and otherwise close the dialog.
 */
package ua.telviro.ui.reviews

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Source.SourceList
import ua.telviro.data.rest.entities.api2.reviews.Rating
import ua.telviro.data.reviews.ReviewController
import ua.telviro.ui.reviews.AbstractReviewListAdapter.Page
import ua.telviro.ui.reviews.AddReviewFragment.Delegate

class ReviewFragmentContainer : DialogFragment() {
    /**
     * These five fields are used only by the add-review path. init sets them before the dialog is
     * shown, and onViewCreated reads them once; they are not written to the arguments bundle.
     */
    private var productUuid: String? = null
    private var displayPage: Page? = null
    private var source: SourceList? = null
    private var delegate: Delegate? = null
    private var reviewController: ReviewController? = null

    private fun init(productUuid: String?, displayPage: Page?, source: SourceList?,
                     delegate: Delegate?, reviewController: ReviewController?) {
        this.productUuid = productUuid
        this.displayPage = displayPage
        this.source = source
        this.delegate = delegate
        this.reviewController = reviewController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.SideDialogFragment)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                // The first child screen is also added to the back stack, so a count of 1 means
                // only that screen is present. Popping it would leave the dialog empty, so the
                // dialog is dismissed instead.
                if (childFragmentManager.backStackEntryCount > 1) {
                    childFragmentManager.popBackStack()
                } else {
                    dismiss()
                }
            }
        }
        // Gravity.END places the dialog window against the end edge of the screen, which gives the
        // side-panel position.
        dialog.window?.setGravity(Gravity.END)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.reviews_fragment_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contentType = arguments?.getInt(KEY_CONTENT_TYPE)
        // When state is being restored, the child fragment manager brings back its own stack, so
        // adding again would put a duplicate on top. A missing or unknown content type shows
        // nothing.
        if (savedInstanceState == null) when (contentType) {
            CONTENT_TYPE_ADD_REVIEW -> showAddReviewFragment(productUuid, displayPage, source, delegate, reviewController)
            CONTENT_TYPE_REVIEWS -> showReviewsFragment()
        }
    }

    fun showAddReviewFragment(productUuid: String?, displayPage: Page?, source: SourceList?,
                              delegate: Delegate?, reviewController: ReviewController?) {
        val f = AddReviewFragment()
        f.init(productUuid, displayPage, source, delegate, reviewController)
        // add keeps any fragment already in the container underneath. addToBackStack lets the
        // dialog's back handler pop this screen later.
        childFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(R.id.review_fragment_parent, f)
                .addToBackStack(null)
                .commit()
    }

    fun showReviewsFragment() {
        val f = ReviewsFragment()
        // Passes on the container's whole bundle, which holds the ReviewsFragment.getBundle values
        // plus KEY_CONTENT_TYPE.
        f.arguments = arguments
        childFragmentManager.beginTransaction()
                .replace(R.id.review_fragment_parent, f)
                .addToBackStack(null)
                .commit()
    }

    companion object {

        private const val KEY_CONTENT_TYPE = "KEY_CONTENT_TYPE"

        const val CONTENT_TYPE_REVIEWS = 1

        const val CONTENT_TYPE_ADD_REVIEW = 2

        @JvmStatic
        fun showAddReview(activity: FragmentActivity, productUuid: String?, page: Page?,
                          source: SourceList?, delegate: Delegate?,
                          reviewController: ReviewController?) {
            val c = ReviewFragmentContainer()
            val b = Bundle()
            b.putInt(KEY_CONTENT_TYPE, CONTENT_TYPE_ADD_REVIEW)
            c.arguments = b
            // init must run before show, because onViewCreated reads these fields when the dialog
            // view is created.
            c.init(productUuid, page, source, delegate, reviewController)
            c.show(activity.supportFragmentManager, "ReviewFragmentContainer")
        }

        @JvmStatic
        fun showReviews(activity: FragmentActivity, productUuid: String, rating: Rating?, displayPage: Page,
                        source: SourceList) {
            val c = ReviewFragmentContainer()
            val b = ReviewsFragment.getBundle(productUuid, rating, displayPage, source)
            // The content type goes into the same bundle as the ReviewsFragment values, and that
            // bundle later becomes the child's arguments.
            b.putInt(KEY_CONTENT_TYPE, CONTENT_TYPE_REVIEWS)
            c.arguments = b
            c.show(activity.supportFragmentManager, "ReviewFragmentContainer")
        }
    }

}

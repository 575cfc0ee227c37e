/*
 * Supplies a two-tab pager for writing either a review or a question. Both tabs inflate the same
 * layout, cast it to AddReviewView and set it up with one shared view model plus the page it
 * stands for. Position 1 maps to the questions page and every other position to reviews, and the
 * page is also stored as the view's tag.
 */
package ua.telviro.ui.reviews

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.lang.ref.WeakReference
import ua.telviro.R
import ua.telviro.ui.view.tabs.BaseTabPageAdapter

class AddReviewPageAdapter(parent: Fragment) : BaseTabPageAdapter() {

    /**
     * Scoped to the parent fragment, so both tabs read and write the same text, rating and photos.
     */
    private val viewModel: AddReviewViewModel =
        ViewModelProvider(parent).get(AddReviewViewModel::class.java)

    private val parentFragment: WeakReference<Fragment> = WeakReference(parent)

    override fun getCount(): Int {
        return 2
    }

    override fun getTabTitle(position: Int): CharSequence {
        return if (position == 0) "ОТЗЫВ" else "ВОПРОС"
    }

    override fun getTabLayoutId(position: Int): Int {
        return R.layout.add_review_page_view
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): View {
        val view = super.instantiateItem(collection, position) as AddReviewView

        val page = when (position) {
            1 -> {
                AbstractReviewListAdapter.Page.QUESTIONS
            }
            else -> {
                AbstractReviewListAdapter.Page.REVIEWS
            }

        }

        // The fragment is held weakly, so if it is gone, setup is skipped but the view is still
        // returned.
        parentFragment.get()?.let { view.setup(viewModel, it, page) }


        view.tag = page
        // Only the question tab stretches its text field to fill the page height.
        if (position == 1) {
            view.findViewById<View>(R.id.add_review_edittext).layoutParams.height =
                ViewGroup.LayoutParams.MATCH_PARENT
        }

        return view
    }

    companion object {
        const val DEFAULT_SNACKBAR_DURATION = 3000
        const val REVIEW_PUBLISH_DELAY_MILLIS = 2000
    }

    interface Delegate {
        fun addReview(review: String?, rating: Int)
        fun addQuestion(question: String?)
        fun openQuestions(productUuid: String?)
    }
}

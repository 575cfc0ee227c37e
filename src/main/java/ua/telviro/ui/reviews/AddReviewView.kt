/*
 * Binds this form to an AddReviewViewModel in two directions. setup loads the current draft into
 * the views and adds listeners that push each edit back into the model. Photo state comes the
 * other way, through LiveData observed on the fragment's lifecycle, which drives a horizontal
 * PhotoAdapter and the upload-error line. setup is meant to run after inflation, once
 * onFinishInflate has done its binding.
 */
package ua.telviro.ui.reviews

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import ua.telviro.R
import ua.telviro.ui.view.MKTextView

/**
 * The entry form of the add-review dialog (one per page): the text, and for reviews also the star
 * rating and the attached photos. Everything typed or picked goes straight into the shared
 * AddReviewViewModel, so both pages of the dialog see the same draft.
 */
class AddReviewView : LinearLayout {

    /**
     * Every field is nullable, and setup reaches each one only through ?. or ?:, so a view left
     * unset is skipped instead of crashing.
     */
    @JvmField
    var parent: ScrollView? = null
    @JvmField
    var addReviewLabel: TextView? = null
    @JvmField
    var editText: EditText? = null
    @JvmField
    var ratingBar: SimpleRatingBar? = null
    @JvmField
    var photosList: RecyclerView? = null
    @JvmField
    var failedUploadsText: MKTextView? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding happens here because the child views exist only once inflation has finished.
        ButterKnife.bind(this)
    }

    /**
     * Fills the form from the view model and writes every change back to it. Rating and photos
     * are shown only on the reviews page; questions are text only.
     */
    fun setup(viewModel: AddReviewViewModel, fragment: Fragment, page: AbstractReviewListAdapter.Page) {
        // Any page other than REVIEWS is treated as the questions page, both for the label and for
        // hiding the rating and photos.
        val isReview = page == AbstractReviewListAdapter.Page.REVIEWS
        addReviewLabel?.setText(if (isReview) R.string.reviews else R.string.questions)

        editText?.let { input ->
            input.setText(viewModel.text.value)
            // The watcher is added after the draft text is restored, so restoring it does not call
            // updateText. Each later edit sends the whole text, with a null Editable sent as an
            // empty string.
            input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewModel.updateText(s?.toString() ?: "")
                }
            })
        }

        ratingBar?.let { bar ->
            bar.visibility = if (isReview) View.VISIBLE else View.GONE
            // A missing rating shows as 0 stars.
            bar.rating = (viewModel.rating.value ?: 0).toFloat()
            // The float rating is truncated by toInt, so a bar value of 3.5 is stored as 3.
            bar.setOnRatingBarChangeListener { _, rating, _ -> viewModel.setRating(rating.toInt()) }
        }

        // Without a photo list the method ends here, and failedUploadsText is left as it is.
        val list = photosList ?: return
        if (!isReview) {
            list.visibility = View.GONE
            failedUploadsText?.visibility = View.GONE
            return
        }
        // The delegate only forwards trash and retry taps to the view model; the list then changes
        // through the observers below.
        val adapter = PhotoAdapter(false, object : PhotoAdapter.Delegate {
            override fun onTrashClicked(id: Int) {
                viewModel.removePhotoAt(id)
            }

            override fun onRetryClicked(position: Int) {
                viewModel.retry(position)
            }
        })
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
        // Each emission replaces the whole photo list, with null treated as empty, and the list
        // stays hidden while the adapter has no items.
        viewModel.photos.observe(fragment, Observer { photos ->
            adapter.photos = photos ?: arrayListOf()
            list.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
        })
        // Incremental changes are applied to the same adapter; a null update is ignored.
        viewModel.photoUpdates.observe(fragment, Observer { updates ->
            updates?.let { adapter.notifyItemChanges(it) }
        })
        // Only an explicit true shows the error line; false or null hides it.
        viewModel.showUploadError.observe(fragment, Observer { show ->
            failedUploadsText?.visibility = if (show == true) View.VISIBLE else View.GONE
        })
    }
}

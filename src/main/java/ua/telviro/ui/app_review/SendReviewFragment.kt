/*
 * Sends a typed app review. The fragment builds its view model from the injected REST API, checks
 * the text when the send button is pressed, and reacts to three LiveData streams from the view
 * model: progress visibility, errors and the server's reply. A reply closes the fragment after its
 * message, if any, is shown. show() opens it through MainActivity's navigation controller.
 */
package ua.telviro.ui.app_review

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.databinding.SendReviewFragmentBinding
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MKToast

/**
 * The app feedback form opened from the market review prompt (MarketReviewDialogFragment): the
 * text is sent with SendReviewViewModel.sendReview; the server's answer is shown and the screen
 * closes.
 */
class SendReviewFragment : BaseFragment() {

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    private lateinit var binding: SendReviewFragmentBinding

    private lateinit var viewModel: SendReviewViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SendReviewFragmentBinding.inflate(layoutInflater)
        // coroutinesRestApi has to be set before this line, as the factory reads it and an unset
        // lateinit throws. ViewModelProvider keeps the same view model across configuration
        // changes, so a send in progress outlives a rotation.
        viewModel = ViewModelProvider(this, SendReviewViewModelFactory(coroutinesRestApi))
            .get(SendReviewViewModel::class.java)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sendReviewButton.setOnClickListener {
            // Null text and whitespace-only input both end up empty. For example, "  " trims to
            // "", so it gets the required-field error below.
            val message = binding.sendReviewEditText.text?.toString()?.trim().orEmpty()
            if (message.isEmpty()) {
                binding.sendReviewEditTextInputLayout.error = getString(R.string.error_field_required)
                return@setOnClickListener
            }
            // Clears an earlier error once valid text is sent. The progress view is shown at once,
            // without waiting for the view model's progress stream.
            binding.sendReviewEditTextInputLayout.error = null
            UiUtils.show(binding.progressView)
            viewModel.sendReview(message)
        }
        // A null progress value counts as hidden.
        viewModel.isShowProgressView().observe(viewLifecycleOwner) { show ->
            UiUtils.setVisible(show == true, binding.progressView)
        }
        viewModel.showError().observe(viewLifecycleOwner) { error ->
            showError(error)
        }
        viewModel.getSendReviewResponse().observe(viewLifecycleOwner) { response ->
            val context = context ?: return@observe
            // An empty server message shows no toast, but the screen still closes.
            if (response.message.isNotEmpty()) {
                MKToast.show(context, response.message)
            }
            removeFragment(context)
        }
    }

    companion object {
        val FRAGMENT_TAG: String = SendReviewFragment::class.java.simpleName

        /**
         * Opens in the current tab; does nothing for a context without MainActivity.
         */
        @JvmStatic
        fun show(context: Context?) {
            context ?: return
            MainActivity.getMainActivity(context)?.navigationFragmentController
                ?.show(SendReviewFragment::class.java, null, null, null, null)
        }
    }
}

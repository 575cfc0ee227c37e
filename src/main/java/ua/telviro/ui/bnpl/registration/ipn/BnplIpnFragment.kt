/*
 * Shows the BNPL step that asks for an IPN. show stores the BnplStep under "bnpl_step" and
 * replaces the current tab's fragment. onCreate inflates the binding, and onViewCreated builds the
 * view model and then fills the views from that step. Text edits go to the view model for
 * validation, and the main button asks it to look up the entered value. The view model's state
 * flow then drives the progress view, error display, button enablement and the request for the
 * next panel.
 */
package ua.telviro.ui.bnpl.registration.ipn

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bank.postFabVisibility
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.telviro.R
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplStep
import ua.telviro.databinding.BnplFragmentIpnBinding
import ua.telviro.ui.bnpl.FragmentScope
import ua.telviro.ui.bnpl.dialogs.ShowBnplProgressDialog
import ua.telviro.ui.bnpl.registration.BnplAbstractFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.Retrofit2ErrorUtils
import ua.telviro.utils.extentions.setImageViewOrHide
import ua.telviro.utils.extentions.setTextOrHide

class BnplIpnFragment : BnplAbstractFragment() {

    companion object {
        val FRAGMENT_TAG: String = BnplIpnFragment::class.java.simpleName

        /**
         * Nothing is shown when activity is null or when MainActivity.getMainActivity finds no
         * main activity.
         */
        fun show(activity: Context?, bnplStep: BnplStep) {
            if (activity == null) return
            val args = bundleOf(
                "bnpl_step" to bnplStep,
            )

            MainActivity.getMainActivity(activity)?.let { mainActivity ->
                val navigationFragmentController = mainActivity.navigationFragmentController
                navigationFragmentController.show(
                    BnplIpnFragment::class.java,
                    navigationFragmentController.currentTabContainer,
                    args,
                    NavigationFragmentController.Flags.REPLACE_BNPL,
                    null
                )
            }
        }
    }

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi
    var binding: BnplFragmentIpnBinding? = null
    private var ipnTextWatcher: TextWatcher? = null

    private lateinit var viewModel: BnplIpnViewModel
    /**
     * This must run before initViews, because the watcher and click listeners set up there call
     * viewModel.
     */
    private fun initViewModel() {
        viewModel = ViewModelProvider(
            this, BnplIpnViewModelFactory(
                coroutinesRestApi, bnplStepsController
            )
        ).get(BnplIpnViewModel::class.java)

        // Collection is tied to the view's lifecycleScope; every use of binding below still goes
        // through a null check.
        viewLifecycleOwner.lifecycleScope.launch {
            // Every emission is applied as a whole: progress visibility, then error, then
            // validation, then polling.
            viewModel.bnplIpnState.collect { state ->
                UiUtils.setVisible(state.isLoading, binding?.progressView)

                // An error is shown only while the fragment still has a context; otherwise it is
                // dropped.
                state.error?.let {
                    context?.let { context ->
                        Retrofit2ErrorUtils().error(it, context, null)
                    }
                }
                // The validation result sets both the button state and the input error; a null
                // messageId clears the error text.
                state.ipnValidationResult?.let {
                    binding?.let { binding ->
                        binding.useIpnButton.isEnabled = it.isValid
                        binding.bnplIpnInputLayout.error =
                            it.messageId?.let { it1 -> context?.getString(it1) }
                    }
                }

                // When pollNextUrl is set, the step from the arguments is handed back to
                // bnplStepsController to load the next panel; missing arguments or a missing step
                // mean no request.
                if (state.pollNextUrl) {
                    arguments?.let { arguments ->
                        val step = if (Build.VERSION.SDK_INT >= 33) {
                            arguments.getParcelable("bnpl_step", BnplStep::class.java)
                        } else {
                            arguments.getParcelable<Parcelable>("bnpl_step") as? BnplStep
                        }
                        step?.let { bnplStep ->
                            bnplStepsController.getBnplPanel(
                                context, bnplStep = bnplStep
                            )
                        }
                    }
                }
            }
        }
    }

    private fun initViews() {
        binding?.let { binding ->
            setScrollListener(binding.taxInfoContainer)

            arguments?.let { arguments ->
                val step = if (Build.VERSION.SDK_INT >= 33) {
                    arguments.getParcelable("bnpl_step", BnplStep::class.java)
                } else {
                    arguments.getParcelable<Parcelable>("bnpl_step") as? BnplStep
                }
                step?.let { bnplStep ->
                    binding.ipnImageView.setImageViewOrHide(bnplStep.layout?.image)
                    binding.ipnTitle.setTextOrHide(bnplStep.layout?.title)
                    binding.ipnDiscription.setTextOrHide(bnplStep.layout?.text)
                    binding.ipnIcon.setImageViewOrHide(bnplStep.layout?.bnplNote?.img)
                    binding.ipnIconMessage.setTextOrHide(bnplStep.layout?.bnplNote?.text)
                    // The old watcher is removed first, so a second onViewCreated on the same
                    // reused binding doesn't leave two watchers calling the view model on each
                    // edit.
                    ipnTextWatcher?.let { binding.bnplIpnEditTextView.removeTextChangedListener(it) }
                    val watcher = object : TextWatcher {
                        override fun onTextChanged(
                            s: CharSequence?, start: Int, before: Int, count: Int
                        ) {
                            viewModel.ipnChangeListener(s.toString())
                        }

                        override fun beforeTextChanged(
                            s: CharSequence?, start: Int, count: Int, after: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable?) {}
                    }
                    ipnTextWatcher = watcher
                    binding.bnplIpnEditTextView.addTextChangedListener(watcher)

                    // The button starts disabled and only a validation result from the state flow
                    // enables it.
                    binding.useIpnButton.isEnabled = false
                    binding.useIpnText.setText(bnplStep.layout?.mainButton?.text)
                    binding.useIpnButton.setOnClickListener {
                        // The text is read at click time, so the lookup uses whatever is in the
                        // field now.
                        viewModel.getInfoByTax(binding.bnplIpnEditTextView.text.toString())
                    }
                    binding.goToDiaButton.setText(bnplStep.layout?.secondaryButton?.text)
                    binding.goToDiaButton.setOnClickListener {
                        // The secondary button asks for the panel at the layout's secondary URL
                        // rather than the step itself.
                        bnplStepsController.getBnplPanel(
                            context, path = bnplStep.layout?.secondaryButton?.url
                        )
                    }
                }
            }
        }
    }

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?
    ): View {
        // This relies on onCreate having inflated binding; after onDestroy, binding is null and
        // the !! throws.
        return binding!!.root
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    override fun showAppBarShadow() {}

    override fun getCustomPaddingRect(): Rect {
        // The top inset equals the bottom tab bar height, and the other sides stay zero.
        val margin = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, margin, 0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated once per fragment instance, so each view recreation returns this
        // same root.
        binding = BnplFragmentIpnBinding.inflate(layoutInflater)
    }

    override fun createFragmentGraph(): ObjectGraph = FragmentScope.fragmentScope(this).resultGraph

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewModel()
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared only here, not when the view is destroyed, so it outlives
        // individual views.
        binding = null
    }

    @Subscribe
    override fun onShowBnplProgressDialog(event: ShowBnplProgressDialog) {
        super.onShowBnplProgressDialog(event)
    }

    @Subscribe
    override fun onShowHideProgressEvent(event: BaseFragment.OnShowHideProgressEvent?) {
        super.onShowHideProgressEvent(event)
    }
}

/*
 * Shows one BNPL registration step screen before the Diia step. show puts a BnplStep in the
 * arguments under "bnpl_step" and opens the fragment in the current tab. onCreate inflates the
 * binding. onViewCreated builds the view model once, then fills the views from the step on every
 * view creation. initViewModel collects the view model's state to drive the progress view and
 * report errors. Both buttons pass their step URL to bnplStepsController.getBnplPanel.
 * Dependencies come from the graph returned by createFragmentGraph.
 */
package ua.telviro.ui.bnpl.registration.diia.pre_dia

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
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
import ua.telviro.databinding.BnplFragmentPreDiaBinding
import ua.telviro.ui.bnpl.FragmentScope
import ua.telviro.ui.bnpl.dialogs.ShowBnplProgressDialog
import ua.telviro.ui.bnpl.registration.BnplAbstractFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.Retrofit2ErrorUtils
import ua.telviro.utils.extentions.setImageViewOrHide
import ua.telviro.utils.extentions.setTextOrHide

@StabilityInferred(parameters = 0)
class BnplPreDiaFragment : BnplAbstractFragment() {
    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    var binding: BnplFragmentPreDiaBinding? = null
    private lateinit var viewModel: BnplPreDiaViewModel

    companion object {
        val FRAGMENT_TAG: String = BnplPreDiaFragment::class.java.simpleName

        /**
         * Does nothing for a null context, or when MainActivity.getMainActivity returns null. The
         * step is stored under the same "bnpl_step" key that initViews reads.
         */
        fun show(activity: Context?, bnplStep: BnplStep) {
            if (activity == null) return

            val args = bundleOf("bnpl_step" to bnplStep)

            MainActivity.getMainActivity(activity)?.run {
                val navigationFragmentController = this.navigationFragmentController
                navigationFragmentController.show(
                    BnplPreDiaFragment::class.java,
                    navigationFragmentController.currentTabContainer,
                    args,
                    NavigationFragmentController.Flags.REPLACE_BNPL,
                    null
                )
            }
        }
    }

    private fun initViewModel() {
        // The factory gives the view model the injected API and bnplStepsController, so injection
        // must be done before this runs.
        viewModel = ViewModelProvider(
            this,
            BnplPreDiaViewModelFactory(coroutinesRestApi, bnplStepsController)
        )[BnplPreDiaViewModel::class.java]

        // The collector runs in the fragment's lifecycleScope, not the view's. Because
        // initViewModel runs only once, one collector stays alive across view recreations. Each
        // state sets the progress view's visibility. It reports an error only while a context is
        // attached.
        lifecycleScope.launch {
            viewModel.bnplIpnState.collect {
                UiUtils.setVisible(it.isLoading, binding?.progressView)
                val error = it.error
                if (error != null) {
                    context?.let { context -> Retrofit2ErrorUtils().error(error, context, null) }
                }
            }
        }
    }

    /**
     * Returns without touching the views if the binding, the arguments or the step is missing.
     */
    private fun initViews() {
        val contentBinding = binding ?: return
        val arguments = arguments ?: return
        // On API 33 and above the typed getParcelable is used. On older versions the untyped call
        // plus a safe cast turns a value of another type into null.
        val bnplStep = (if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable("bnpl_step", BnplStep::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Parcelable>("bnpl_step") as? BnplStep
        }) ?: return

        with(contentBinding) {
            ipnImageView.setImageViewOrHide(bnplStep.layout?.image)
            ipnTitle.setTextOrHide(bnplStep.layout?.title)
            ipnDiscription.setTextOrHide(bnplStep.layout?.text)
            ipnIcon.setImageViewOrHide(bnplStep.layout?.bnplNote?.img)
            ipnIconMessage.setTextOrHide(bnplStep.layout?.bnplNote?.text)

            useIpnText.setText(bnplStep.layout?.mainButton?.text)
            // Each listener captures the step read here, so a click uses the arguments as they
            // were when the views were filled.
            useIpnButton.setOnClickListener { onUseIpnButtonClick(bnplStep) }

            goToDiaButton.setText(bnplStep.layout?.secondaryButton?.text)
            goToDiaButton.setOnClickListener { onGoToDiaButtonClick(bnplStep) }
        }
    }

    private fun onUseIpnButtonClick(bnplStep: BnplStep) {
        // The URL may be null when the layout or its main button is absent. getPanel receives it
        // as is.
        bnplStepsController.getBnplPanel(context, bnplStep.layout?.mainButton?.url)
    }

    private fun onGoToDiaButtonClick(bnplStep: BnplStep) {
        bnplStepsController.getBnplPanel(context, bnplStep.layout?.secondaryButton?.url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated in onCreate, not on view creation, so the same view hierarchy is
        // reused whenever the view is recreated.
        binding = BnplFragmentPreDiaBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only when the fragment itself is destroyed. createContentView reads it with !!,
        // so it must run between onCreate and onDestroy.
        binding = null
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View = binding!!.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is created once, before the views are first filled; the views are
        // filled on every view creation.
        if (!::viewModel.isInitialized) initViewModel()
        initViews()
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
    }

    /**
     * Rect takes left, top, right and bottom, so only the top gets the bottom tab bar height as
     * its offset.
     */
    override fun getCustomPaddingRect(): Rect = Rect(
        0, resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height), 0, 0
    )

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    @Subscribe
    override fun onShowBnplProgressDialog(event: ShowBnplProgressDialog) {
        super.onShowBnplProgressDialog(event)
    }

    @Subscribe
    override fun onShowHideProgressEvent(event: BaseFragment.OnShowHideProgressEvent?) {
        super.onShowHideProgressEvent(event)
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    override fun showAppBarShadow() {
        // No app bar shadow on this screen.
    }
}

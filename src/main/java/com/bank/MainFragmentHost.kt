/*
 * Hosts a bottom-navigation screen that keeps three child fragments in one container and switches
 * between them by hiding all of them and showing one. A screen change goes through the shared
 * events view model: openScreen posts a screen, and the events observer receives a ScreenUpdated
 * whose one-shot content is a cash-pending flag. It then picks the fragment and swaps visibility.
 * Design values from the design view model, or from showErrorWithDesign, are kept in a field so
 * that error dialogs can use its button colour and corner radius. showErrors maps each error type
 * to a dialog, the server error screen or the base handler.
 */
package com.bank

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainFragmentHost :
    BaseFragment2(R.layout.fragment_main_new_design) {

    /**
     * Built by MainFragmentBinder from the inflated root view.
     */
    val binding: FragmentMainNewDesignBinding by viewBinding(MainFragmentBinder)
    /**
     * May stay null until a design arrives, so every dialog reads its colour and radius
     * null-safely.
     */
    private var design: Design? = null

    val mainViewModel: SharedEventsViewModel by viewModel<SharedEventsViewModel>()
    private val navigationViewModel: DesignViewModel by viewModel<DesignViewModel>()

    /**
     * Created once with the host, so each switch reuses these three instances rather than building
     * new fragments.
     */
    private val homeFragment = MainScreenNewDesignFragment()
    private val productsFragment = ProductsFragment()
    private val moreFragment = MoreFragment()

    /**
     * Rewrites the three menu titles from string resources and is called on every screen switch.
     */
    override fun setNextButtonText() {
        with(binding) {
            val navigation = bnView
            navigation.menu.findItem(R.id.itemMain).title =
                getString(R.string.button_nav_text_main)
            navigation.menu.findItem(R.id.itemProducts).title =
                getString(R.string.button_nav_text_products)
            navigation.menu.findItem(R.id.itemMore).title =
                getString(R.string.button_nav_text_more)
        }
    }

    fun openScreen(screen: MainScreen2) {
        mainViewModel.updateScreen(screen)
    }

    /**
     * Stores the design before showing errors so the dialogs built in showErrors use it; a later
     * value from the design observer overwrites it.
     */
    fun showErrorWithDesign(error: Result.Error, design: Design?) {
        this.design = design
        showErrors(error)
    }

    /**
     * Returns one of the three held instances. For Tertiary it first sets isCashPending on the
     * products fragment, so Tertiary with true leaves isCashPending true until the next Tertiary
     * request.
     */
    fun getScreenFragment(screen: MainScreen2, isNewGetCashFlow: Boolean = false): BaseFragment2 {
        return when (screen) {
            MainScreen2.Primary -> homeFragment
            MainScreen2.Tertiary -> productsFragment.apply<ProductsFragment> { this.isCashPending = isNewGetCashFlow }
            MainScreen2.Secondary -> moreFragment

        }
    }

    fun setProgressVisible(isVisible: Boolean) {
        binding.progress.flProgress.setVisible(isVisible)
    }

    /**
     * Any fragments already registered under the simple-class-name tags are removed in the same
     * transaction before fresh ones are added, so each tag ends up with one fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All screens share one container; only the home screen is visible at first.
        childFragmentManager.beginTransaction().also { tx ->
            listOf(moreFragment, productsFragment, homeFragment)
                .mapNotNull { childFragmentManager.findFragmentByTag(it::class.java.simpleName) }
                .forEach { tx.remove(it) }
        }
            .add(R.id.flContainerMainFragment, moreFragment, moreFragment::class.java.simpleName).hide(moreFragment)
            .add(R.id.flContainerMainFragment, productsFragment, productsFragment::class.java.simpleName)
            .hide(productsFragment)
            .add(R.id.flContainerMainFragment, homeFragment, homeFragment::class.java.simpleName)
            .show(homeFragment).commit()

        // Bound to the view lifecycle, so the callback is dropped when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, MainBackPressCallback(this))

        mainViewModel.events.observe(viewLifecycleOwner) {
            if (it is ScreenUpdated) {
                // The block runs only when getContentIfNotHandled returns non-null.
                it.event.getContentIfNotHandled()?.let { isCashRequestPending ->

                    val fragment = getScreenFragment(screen = it.screen, isNewGetCashFlow = isCashRequestPending).also {
                        setNextButtonText()
                    }

                    // Hides all three by the tags added in onViewCreated, then shows the chosen
                    // one; the !! throws if any tag lookup returns null.
                    childFragmentManager.beginTransaction()
                        .hide(childFragmentManager.findFragmentByTag(moreFragment::class.java.simpleName)!!)
                        .hide(childFragmentManager.findFragmentByTag(productsFragment::class.java.simpleName)!!)
                        .hide(childFragmentManager.findFragmentByTag(homeFragment::class.java.simpleName)!!)
                        .show(fragment)
                        .commit()
                }
            }
        }

        with(binding) {

            bnView.setOnItemSelectedListener(CampaignStepMapper(this@MainFragmentHost, 4))
            // Kept for the error dialogs built in showErrors.
            navigationViewModel.design.observe(viewLifecycleOwner) { design = it }

            navigationViewModel.subscribeDesignRoom()

            // Each screenLiveData value is passed to a LambdaDispatcher3 built with 8, this host
            // and the binding.
            mainViewModel.screenLiveData.observe(viewLifecycleOwner, Observer { LambdaDispatcher3(8, this@MainFragmentHost, this)(it) })

        }
    }

    /**
     * The colour argument is not used; only isAppearanceLightStatusBars is set to false.
     */
    override fun setToolbarTopMargin(color: Int) {

        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView)
            .isAppearanceLightStatusBars = false

    }

    /**
     * Handles each entry of error.errors in turn, so one Result.Error with two entries can open
     * two dialogs.
     */
    override fun showErrors(error: Result.Error) {
        error.errors.forEach {
            when (it) {
                is ProtocolError -> {
                    // Falls back to the generic error string when the protocol message is null.
                    showErrorDialog(
                        message = it.message ?: getString(R.string.error_message),
                        cornerRadius = design?.buttonCornerRadius,
                        designInfo = DesignInfo(buttonTextColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius)
                    )
                }
                is Error500 -> {
                    // The server error screen replaces the dialog only when the error asks for it.
                    if (it.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        showErrorDialog(
                            message = it.message ?: getString(R.string.error_500),
                            cornerRadius = design?.buttonCornerRadius,
                            designInfo = DesignInfo(buttonTextColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius)
                        )
                    }
                }
                ErrorIo -> {
                    showErrorDialog(
                        message = getString(R.string.error_no_internet_connection),
                        cornerRadius = design?.buttonCornerRadius,
                        designInfo = DesignInfo(buttonTextColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius)
                    )
                }
                else -> {
                    // Hands the whole Result.Error to the base handler, once for every entry not
                    // matched above.
                    super.showErrors(error)
                }
            }
        }
    }

    /**
     * Looks up each required view by id and throws NullPointerException naming the missing
     * resource. The root must be a ConstraintLayout, or the cast throws.
     */
    private object MainFragmentBinder : Function1<View, FragmentMainNewDesignBinding> {
        override fun invoke(p0: View): FragmentMainNewDesignBinding {
            val rootView = p0
        val bnView =
            ViewBindings.findChildViewById<BottomNavigationView>(rootView, R.id.bnView) ?: throw NullPointerException(
                "Missing required view with ID: " +
                    rootView.resources.getResourceName(R.id.bnView)
            )
        val flContainerMainFragment =
            ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.flContainerMainFragment)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        rootView.resources.getResourceName(R.id.flContainerMainFragment)
                )
        val progressView = ViewBindings.findChildViewById<View>(rootView, R.id.progress)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    rootView.resources.getResourceName(R.id.progress)
            )
        // The progress view is cast to FrameLayout and used as both the root and the flProgress of
        // ProgressBinding.
        val flProgress = progressView as FrameLayout
        val componentProgressBinding = ProgressBinding(flProgress, flProgress)
        return FragmentMainNewDesignBinding(
            rootView as ConstraintLayout, bnView,
            componentProgressBinding
        )
        }
    }

    companion object
}

/*
 * Shows one BNPL registration step on screen, built from a BnplStep passed in the fragment
 * arguments. The companion show puts the step into a bundle under "bnpl_step" and asks the main
 * activity's navigation controller to open this screen in the current tab container. onCreate
 * inflates the binding, then initViews reads the step back and fills the images, titles, item list
 * and a button that opens the black info screen. Otto subscription events set a flag, and when the
 * screen becomes visible again with that flag set, the BNPL panel is requested again for the
 * stored step.
 */
package ua.telviro.ui.bnpl.registration.black

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.postFabVisibility
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import ua.telviro.R
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplStep
import ua.telviro.databinding.BnplFragmentBlackBinding
import ua.telviro.ui.black.BlackInfoFragment
import ua.telviro.ui.black.BlackInfoView
import ua.telviro.ui.black.header.BlackInfoHeaderView
import ua.telviro.ui.bnpl.FragmentScope
import ua.telviro.ui.bnpl.registration.BnplAbstractFragment
import ua.telviro.ui.bnpl.registration.black.adapter.BnplBlackItemsAdapter
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.utils.extentions.addItemDecorationFromDrawable
import ua.telviro.utils.extentions.setImageViewOrHide
import ua.telviro.utils.extentions.setTextOrHide

class BnplBlackFragment : BnplAbstractFragment() {

    /**
     * Set only when the argument holds a BnplStep. It stays null otherwise, which also turns off
     * the panel request in onFragmentScreenVisibilityChanged.
     */
    var bnplStep: BnplStep? = null

    var binding: BnplFragmentBlackBinding? = null

    /**
     * Set by either subscription event and never cleared here, so every later return to a visible
     * screen requests the panel again.
     */
    private var isBlackSubscribed = false

    private fun initViews() {
        // With null arguments, or no BnplStep under the key, no view is filled and bnplStep keeps
        // its old value.
        arguments?.let {
            @Suppress("DEPRECATION")
            val bnplStep = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("bnpl_step", BnplStep::class.java)
            } else {
                it.getParcelable<Parcelable>("bnpl_step") as? BnplStep
            }

            if (bnplStep != null) {
                this.bnplStep = bnplStep
                setImages(bnplStep)
                setTitle(bnplStep)
                setBlackInfo(bnplStep)
                setTryBlackButton(bnplStep)
                setScrollListener(binding?.infoContainer)
            }
        }
    }

    private fun setBlackInfo(bnplStep: BnplStep) {
        binding?.let { binding ->
            binding.bnplBlackInfoTitle.setTextOrHide(bnplStep.layout?.title2)

            bnplStep.layout?.items?.let {
                // A null or empty item list leaves the recycler with no layout manager and no
                // adapter.
                if (it.isNotEmpty()) {
                    val adapter = BnplBlackItemsAdapter(it)
                    binding.bnplBlackRecyclerView.layoutManager = LinearLayoutManager(context)
                    // Turning nested scrolling off keeps the list from scrolling by itself inside
                    // the surrounding scrolling container.
                    binding.bnplBlackRecyclerView.isNestedScrollingEnabled = false
                    // requireContext is safe to call here only because this runs from onCreate,
                    // while the fragment is attached.
                    binding.bnplBlackRecyclerView.addItemDecorationFromDrawable(requireContext(),
                            R.drawable.recycler_view_divider_16dp)
                    binding.bnplBlackRecyclerView.adapter = adapter
                }
            }
        }
    }

    private fun setImages(bnplStep: BnplStep) {
        binding?.let { binding ->
            binding.nortazoLogo.setImageViewOrHide(bnplStep.layout?.image1)
            binding.bnplBlackImage.setImageViewOrHide(bnplStep.layout?.image2)
        }
    }

    private fun setTitle(bnplStep: BnplStep) {
        binding?.let { binding ->
            binding.bnplBlackTitle.setTextOrHide(bnplStep.layout?.title)
        }
    }

    private fun setTryBlackButton(bnplStep: BnplStep) {
        binding?.let { binding ->
            binding.tryBlackButtonText.setTextOrHide(bnplStep.layout?.buttonTxt)

            binding.tryBlackButton.setOnClickListener {
                BlackInfoFragment.showWithoutRemoveAll(requireContext())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated here rather than in createContentView, so initViews can fill its
        // views first. createContentView then returns the same root.
        binding = BnplFragmentBlackBinding.inflate(layoutInflater)
        initViews()
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
    }

    override fun showAppBarShadow() {
        // do nothing
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    override fun getCustomPaddingRect() = Rect(0,
            resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height),
            0, 0)

    @Subscribe
    override fun onShowHideProgressEvent(event: BaseFragment.OnShowHideProgressEvent?) {
        super.onShowHideProgressEvent(event)
    }

    @Subscribe
    fun onTryBlackSubscribed(event: BlackInfoHeaderView.Companion.TryBlackSubscribed) {
        isBlackSubscribed = true
    }

    @Subscribe
    fun onBlackSubscribed(event: BlackInfoView.BlackSubscribed) {
        isBlackSubscribed = true
    }

    override fun onFragmentScreenVisibilityChanged(show: Boolean) {
        super.onFragmentScreenVisibilityChanged(show)
        // The panel is requested only when all three hold: the screen is shown, a subscription
        // event has arrived, and the steps controller is ready.
        if (show && isBlackSubscribed && isBnplStepsControllerInitialized()) {
            if (bnplStep != null) {
                bnplStepsController.getBnplPanel(context = context, bnplStep = bnplStep)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once binding is cleared, the binding?.let blocks skip their work and createContentView
        // would throw.
        binding = null
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?,
    ): View {
        // The non-null assertion depends on onCreate having run and onDestroy not having run yet.
        return binding!!.root
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    companion object {

        val FRAGMENT_TAG: String = BnplBlackFragment::class.java.simpleName

        /**
         * Returns silently when the context is null or when no MainActivity is found for it.
         */
        fun show(activity: Context?, bnplStep: BnplStep) {
            activity ?: return

            val args = bundleOf("bnpl_step" to bnplStep)

            MainActivity.getMainActivity(activity)?.let { mainActivity ->
                with(mainActivity.navigationFragmentController) {
                    show(
                            BnplBlackFragment::class.java,
                            currentTabContainer,
                            args,
                            NavigationFragmentController.Flags.REPLACE_BNPL,
                            null
                    )
                }
            }
        }
    }
}

/*
 * Shows the promo walkthrough. It requests the promo screens from PromoViewModel and, on success,
 * fills a pager adapter with them and their design info and links a dot indicator to the pager.
 * The start button moves forward one page at a time. On the last page it either asks for the
 * notification permission, on Android 13 and later when that permission is not granted, or leaves
 * through the Listener's promoToAuth. setWalkthroughListener must run before the user finishes,
 * because promoNavigator is lateinit.
 */
package com.bank

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.bank.creditdnepr.view.DotIndicatorView
import com.bank.domain.model.Result
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.promo.PromoScreenInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

class WalkthroughFragment : BaseFragment2(R.layout.fragment_walkthrough) {

    val binding by viewBinding(FragmentWalkthroughBinding::bind)

    private val viewModel by viewModel<PromoViewModel>()

    lateinit var permissionHelper: NotificationPermissionHelper

    lateinit var promoNavigator: Listener

    /**
     * Updated from each successful promo result and copied onto the adapter when content is shown;
     * it stays null until then.
     */
    var designInfo: DesignInfo? = null

    /** Asks for the notification permission on the last page; granted or not, the walkthrough ends. */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { gotoMain() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            this@WalkthroughFragment.viewModel.promoResult.observe(viewLifecycleOwner) {
                // Only a successful result carries the screens and their design.
                if (it.status == Result.Status.SUCCESS) {
                    designInfo = it.data!!.designInfo
                    showContent(it.data!!.promo)
                }
            }
            // Called on every view creation, so coming back to the view requests the screens
            // again.
            this@WalkthroughFragment.viewModel.getPromoScreensInfo("promo")
        }
    }

    private fun FragmentWalkthroughBinding.showContent(
        promoResult: List<PromoScreenInfo>
    ) {
        // The adapter gets designInfo before it is attached to the pager and before it receives
        // the screens.
        val adapter = PromoScreenAdapter()
        adapter.designInfo = designInfo
        vpInfo.adapter = adapter
        adapter.promoScreens = promoResult
        root.findViewById<DotIndicatorView>(R.id.indicator).attachViewPager(vpInfo)

        // it is the newly selected page index; with 4 screens, only index 3 gives the full start
        // button.
        vpInfo.doOnPageChanged {
            updateStartButton(it == promoResult.size - 1)
        }

        btnStart.setOnClickListener {
            val currentItem = vpInfo.currentItem
            // With 4 screens, a tap on pages 0 to 2 moves to the next page, and a tap on page 3
            // ends the walkthrough.
            if (currentItem == promoResult.size - 1) {
                // Below Android 13 there is no runtime notification permission, so the walkthrough
                // ends at once; from 13 on, the request is made only while the permission is not
                // granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                ) {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    gotoMain()
                }
            } else {
                vpInfo.currentItem = currentItem + 1
            }
        }
        // Sets the button for the first page without waiting for a page change: one screen starts
        // it expanded, and an empty list compares 0 with -1, so it stays shrunk.
        updateStartButton(0 == promoResult.size - 1)
    }

    /**
     * The last page extends the button and shows the start text; any other page shrinks it and
     * clears its text.
     */
    private fun updateStartButton(isLastPage: Boolean) {
        with(binding) {
            if (isLastPage) {
                btnStart.setText(getString(R.string.walk_through_screen_start))
                btnStart.extend()
            } else {
                btnStart.shrink()
                btnStart.setText("")
            }
        }
    }

    override fun setToolbarTopMargin(topInset: Int) {
        binding.clToolBar.updatePadding(top = topInset)
    }

    private fun gotoMain() {
        promoNavigator.promoToAuth(this)
    }

    fun setWalkthroughListener(listener: Listener) {
        promoNavigator = listener
    }

    /** The host of this screen: leaves the walkthrough for the authorisation flow. */
    interface Listener {
        fun promoToAuth(fragment: WalkthroughFragment)
    }

    companion object
}

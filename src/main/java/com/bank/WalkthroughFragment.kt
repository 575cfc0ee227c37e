package com.bank

import android.os.Bundle
import android.view.View
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

class WalkthroughFragment : BaseFragment2(R.layout.fragment_walkthrough) {

    val binding by viewBinding(FragmentWalkthroughBinding::bind)

    private val viewModel by viewModel<PromoViewModel>()

    lateinit var permissionHelper: NotificationPermissionHelper

    lateinit var promoNavigator: Listener

    lateinit var designInfo: DesignInfo

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            this@WalkthroughFragment.viewModel.promoResult.observe(viewLifecycleOwner) {
                showContent(it)
            }
            // Observation is registered before the request, so the first result reaches
            // showContent.
            this@WalkthroughFragment.viewModel.getPromoScreensInfo("promo")
        }
    }

    private fun FragmentWalkthroughBinding.showContent(
        promoResult: List<PromoEntity>
    ) {
        val adapter = PromoAdapter(
            designInfo
        )
        vpInfo.adapter = adapter
        adapter.submitList(promoResult)
        dotIndicator.attachToPager(vpInfo)

        vpInfo.doOnPageChanged {
            // The last page index is size - 1. For an empty list that is -1, which no page
            // matches.
            updateStartButton(it == promoResult.size - 1)
        }

        btnStart.setOnClickListener {
            val currentItem = vpInfo.currentItem
            if (currentItem == promoResult.size - 1) {
                // Granting and denying both lead to gotoMain, so a refusal never blocks leaving
                // the walkthrough.
                permissionHelper.requestPostNotificationsPermission(
                    fragment = this@WalkthroughFragment,
                    target = false,
                    onGrant = ::gotoMain,
                    onDeny = ::gotoMain,
                    Unit
                )
            } else {
                vpInfo.currentItem = currentItem + 1
            }
        }
        // Sets the initial button state for page 0. A single-page list shows the start label at
        // once.
        updateStartButton(0 == promoResult.size - 1)
    }

    private fun updateStartButton(isLastPage: Boolean) {
        with(binding) {
            if (isLastPage) {
                btnStart.setText(getString(R.string.walk_through_screen_start))
                btnStart.extend()
            } else {
                // The button shrinks before its label is cleared, and on the last page the label
                // is set before it extends.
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

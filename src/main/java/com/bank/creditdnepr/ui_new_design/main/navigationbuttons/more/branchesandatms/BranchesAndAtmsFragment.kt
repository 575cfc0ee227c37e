package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bank.BaseFragment2
import com.bank.BranchesAtmsViewModel
import com.bank.CallbackDispatcher
import com.bank.DelegatingCallback
import com.bank.FragmentBranchesAndAtmsBinding
import com.bank.domain.model.design.Design
import com.bank.viewBinding
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Branches and ATMs around the user: a list and a map of the same places in one container, the
 * list shown first. Opened from "More", from top-up by cash and from the card order info.
 */
class BranchesAndAtmsFragment : BaseFragment2(R.layout.fragment_branches_and_atms) {

    val binding by viewBinding(FragmentBranchesAndAtmsBinding::bind)

    val switchViewModel: BranchesAtmsViewModel by activityViewModel()

    /** Whether the screen was opened from the top-up screen; decides the isCashIn filter. */
    @JvmField
    var comeFromTopUpScreen: Boolean = false

    var listFragment: Fragment? = null
    var mapFragment: Fragment? = null

    val design: Design?
        get() = arguments?.getParcelable(EXTRA_SCREEN_DESIGN)

    /** The location permission result; DelegatingCallback 0 asks for the location or loads without it. */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        DelegatingCallback(this, 0)
    )

    fun isTopUpByCash(): Boolean? = arguments?.getBoolean(EXTRA_IS_TOP_UP_BY_CASH)

    fun isBranchesOnly(): Boolean? = arguments?.getBoolean(EXTRA_IS_NEED_SHOW_BRANCHES)

    override fun setToolbarTopMargin(topMargin: Int) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        comeFromTopUpScreen = arguments?.getBoolean(EXTRA_COME_FROM_TOP_UP_SCREEN) ?: false

        binding.ivBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        binding.layoutProgress.flProgress.visibility = View.VISIBLE
        switchViewModel.branchesAndAtms.observe(viewLifecycleOwner) {
            CallbackDispatcher(this, 7).invoke(it)
        }

        locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    companion object {
        private const val EXTRA_COME_FROM_TOP_UP_SCREEN = "EXTRA_COME_FROM_TOP_UP_SCREEN"
        private const val EXTRA_IS_TOP_UP_BY_CASH = "EXTRA_IS_TOP_UP_BY_CASH"
        private const val EXTRA_IS_NEED_SHOW_BRANCHES = "EXTRA_IS_NEED_SHOW_BRANCHES"
        private const val EXTRA_SCREEN_DESIGN = "EXTRA_SCREEN_DESIGN"

        fun createBundle(
            comeFromTopUpScreen: Boolean,
            isTopUpByCash: Boolean,
            isNeedShowBranches: Boolean,
            design: Design?
        ): Bundle = bundleOf(
            EXTRA_COME_FROM_TOP_UP_SCREEN to comeFromTopUpScreen,
            EXTRA_IS_TOP_UP_BY_CASH to isTopUpByCash,
            EXTRA_IS_NEED_SHOW_BRANCHES to isNeedShowBranches,
            EXTRA_SCREEN_DESIGN to design
        )

        fun newInstance(bundle: Bundle): BranchesAndAtmsFragment =
            BranchesAndAtmsFragment().apply { arguments = bundle }

        /** Opened from the card order info: all places, not from top-up. */
        fun getInstance(design: Design?): BranchesAndAtmsFragment =
            newInstance(createBundle(false, false, false, design))
    }
}

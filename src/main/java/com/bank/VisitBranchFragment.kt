/*
 * Shows a screen that sends the user to branches, support or the main screen. The view binding and
 * a Koin-backed DesignViewModel are set up as delegated properties. Once the view exists, the view
 * model subscription starts and the three buttons get click listeners. Base-class hooks fill in
 * the texts and apply the top inset to the logo.
 */
@file:OptIn(KoinInternalApi::class)

package com.bank

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.bank.FragmentVisitBranchBinding
import com.rebbix.telviro.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi

@ApiMarker
class VisitBranchFragment : BaseFragment2(
    layoutId = R.layout.fragment_visit_branch,
) {
    private val binding: FragmentVisitBranchBinding by ViewBindingFactory.viewBinding(this, FragmentVisitBranchBinding::bind)
    /**
     * run executes while the fragment is constructed, so the Koin scope is read then. The fragment
     * itself is the owner, so the view model lives for the fragment rather than its activity.
     */
    private val viewModel: DesignViewModel by run {
        val scope = getKoinScope()
        viewModels(
            ownerProducer = { this@VisitBranchFragment },
            factoryProducer = {
                KoinViewModelFactory(DesignViewModel::class, scope, null, null)
            },
        )
    }
    lateinit var viewModelFactory: ViewModelFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.subscribeDesignRoom()
        initViews(binding)
    }

    /**
     * The inset becomes top padding on the logo, which pushes the header down below the system bar
     * area.
     */
    override fun setToolbarTopMargin(topInset: Int) {
        val view = binding.ivLogo
        view.setViewPadding(
            top = topInset
        )
    }

    /**
     * The title reuses the declined-permissions title string, while the description has its own
     * visit-branch text.
     */
    override fun setNextButtonText() {
        binding.btnBranches.text = getString(R.string.re_identification_to_branches)
        binding.btnSupport.text = getString(R.string.re_identification_to_support)
        binding.btnMain.text = getString(R.string.re_identification_to_main)

        val description = getString(R.string.re_identification_visit_branch_description)

        binding.tvDescription.text = description

        val visitBranchTitle = getString(R.string.re_identification_to_declined_permissions_title)

        binding.tvTitle.text = visitBranchTitle
    }

    /**
     * Each listener is given the fragment instance rather than the clicked view.
     */
    private fun initViews(binding: FragmentVisitBranchBinding) = with(binding) {
        btnBranches.setOnClickListener(OpenBranchesClickListener(this@VisitBranchFragment))
        btnMain.setOnClickListener(MainClickListener(this@VisitBranchFragment))
        btnSupport.setOnClickListener(SupportClickListener2(this@VisitBranchFragment))
    }
}

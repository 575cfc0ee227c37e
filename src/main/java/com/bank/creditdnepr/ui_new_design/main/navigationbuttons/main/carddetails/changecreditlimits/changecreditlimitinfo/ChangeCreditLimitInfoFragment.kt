/*
 * Shows a read-only screen about a credit-limit change, filling the logo, title and description
 * from a ChangeLimitEvent passed in the arguments under "SHARED_EVENT". A design view model is
 * observed, and the latest successful Design is kept so the done button can be tinted with its
 * button colour. Both the done button and the system back action finish the whole hosting activity
 * rather than popping this fragment. The base fragment supplies the button text and status-bar
 * inset through the overridden hooks.
 */
@file:OptIn(KoinInternalApi::class)

package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changecreditlimits.changecreditlimitinfo

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.marginTop
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import com.bank.BaseFragment2
import com.bank.BankUtils
import com.bank.DesignViewModel
import com.bank.FragmentChangeCreditLimitInfoBinding
import com.bank.ImageLoader.load
import com.bank.domain.model.Result
import org.koin.core.scope.Scope
import com.bank.ViewBindingFactory.viewBinding
import com.bank.ViewUtils
import com.bank.ViewUtils.setMargins
import com.bank.domain.model.design.Design
import com.bank.domain.model.sharedevent.SharedEvent
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class ChangeCreditLimitInfoFragment : BaseFragment2(R.layout.fragment_change_credit_limit_info) {

    val binding by viewBinding(FragmentChangeCreditLimitInfoBinding::bind)

    // View model resolved through this fragment's scope, stored in its own view model store
    private val viewModel: DesignViewModel by run {
        // The owner producer returns the fragment itself, so the view model is stored with this
        // fragment rather than the activity.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val scope: Scope = getKoinScope()
        // The Koin factory builds the view model from this fragment's scope, passing null for both
        // the qualifier and the parameters.
        createViewModelLazy(
            DesignViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = { KoinViewModelFactory(DesignViewModel::class, scope, null, null) }
        )
    }

    /**
     * Stays null until the first SUCCESS result, and LOADING or ERROR results keep the previous
     * value.
     */
    var design: Design? = null
    override fun setNextButtonText() {
        binding.btnDone.text = getString(R.string.error_screen_button_text)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.designState.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Result.Status.SUCCESS -> {
                    design = result.data
                }

                Result.Status.LOADING -> Unit
                Result.Status.ERROR -> Unit
            }
        }
        viewModel.subscribeDesignRoom()

        binding.run {

            // If the arguments or the event are absent, the views keep whatever the layout
            // defines.
            arguments?.getParcelable<SharedEvent.ChangeLimitEvent>("SHARED_EVENT")?.let {

                ivLogo.load(it.image)
                tvTitle.text = it.title
                tvDescription.text = it.contentText
            }

            // Disabling the tapped view stops a second tap from calling finish again while the
            // activity closes, and postDelayed re-enables it after 400 ms.
            btnDone.setOnClickListener { view ->
                ViewUtils.disableView(view)
                applyButtonState(
                    false,
                    btnDone,
                    color = BankUtils.parseColorOrNull(design?.buttonColor)
                )
                ViewUtils.disableView(btnDone)
                requireActivity().finish()
                view.postDelayed({
                    ViewUtils.enableView(view)
                }, 400)
            }

            // Tying the callback to viewLifecycleOwner removes it when this view is destroyed, so
            // back only finishes the activity while this screen is shown.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        requireActivity().finish()
                    }
                }
            )
        }
    }

    override fun setToolbarTopMargin(topInset: Int) {
        val window = requireActivity().window
        // Light status bars mean dark status-bar icons are drawn.
        WindowInsetsControllerCompat(window, window.decorView)
            .isAppearanceLightStatusBars = true

        // The inset is added to the logo's current top margin, so a 24 px inset and a 16 px margin
        // give 40 px.
        binding.ivLogo.setMargins(top = topInset + binding.ivLogo.marginTop)
    }

    companion object
}

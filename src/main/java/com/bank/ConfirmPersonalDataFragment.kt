/*
 * Fragment for the personal-data confirmation screen. It binds its layout through
 * ConfirmBindingFactory and reads an optional PersonalInfoDomain from its arguments. onViewCreated
 * forces the binding first, registers an observer on the view model's designState, and only then
 * calls subscribeDesignRoom.
 */
package com.bank

import org.koin.androidx.viewmodel.ext.android.viewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity
import com.bank.domain.model.auth.PersonalInfoDomain
import com.rebbix.telviro.R
import androidx.core.view.updatePadding

class ConfirmPersonalDataFragment : BaseFragment2(R.layout.fragment_confirm_personal_data) {

    val binding: FragmentConfirmPersonalDataBinding by viewBinding(ConfirmBindingFactory::bind)

    /**
     * Read from arguments on every access; null when there are no arguments or EXTRA_FORM is
     * absent.
     */
    val personalInfoArgument: PersonalInfoDomain?
        get() = arguments?.getParcelable<PersonalInfoDomain>(EXTRA_FORM)

    // The DI scope is resolved once, when the fragment is constructed
    private val viewModel: DesignViewModel by viewModel()

    var callback: CashCreditActivity.Callback? = null

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Accessing the binding binds the views
        binding
        val designObserver = DispatchingFunction2(this, 4)
        // Observing with viewLifecycleOwner ties the observer to the view's lifecycle rather than
        // the fragment's.
        viewModel.designState.observe(viewLifecycleOwner) { designObserver(it) }
        viewModel.subscribeDesignRoom()
    }

    /**
     * The toolbar's top padding grows by the status bar height so its content is pushed below the
     * status bar.
     */
    override fun setToolbarTopMargin(statusBarHeight: Int) {
        binding.clToolBar.run {
            updatePadding(top = statusBarHeight)
        }
    }

    companion object {
        private const val EXTRA_FORM = "EXTRA_FORM"
    }
}

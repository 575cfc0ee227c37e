package com.bank

import android.os.Bundle
import android.view.View
import com.bank.domain.model.design.Design
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Contact-person step of the cash credit flow. The design result builds the screen (ResultDispatcher4
 * branch 6: colours, the field groups from EXTRA_FIELDS, the title, the buttons); Next validates and
 * hands the entered fields to the listener (ContactPersonSubmitListener).
 */
class ContactPersonFragment : BaseFragment2(R.layout.fragment_cash_contact_person) {

    interface OnContactPersonConfirm {
        fun onConfirm(fieldsInfoMap: LinkedHashMap<String, Any?>)
    }

    val binding by viewBinding(FragmentCashContactPersonBinding::bind)

    /** The design of the last successful design result; the field items read their colours from it. */
    var design: Design? = null

    /** Receives the entered fields once Next finds them valid. */
    var pendingSubmit: OnContactPersonConfirm? = null
        private set

    private val designViewModel: DesignViewModel by viewModel()

    fun setPersonalInfoDataListener(listener: OnContactPersonConfirm) {
        pendingSubmit = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        designViewModel.designState.observe(viewLifecycleOwner) { ResultDispatcher4(this, 6).invoke(it) }
        designViewModel.subscribeDesignRoom()
    }

    override fun setToolbarTopMargin(topMargin: Int) {
        binding.clToolBar.setMargins(top = topMargin)
    }

    companion object {
        const val EXTRA_IS_BACK_STEP = "EXTRA_IS_BACK_STEP"
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_FIELDS = "EXTRA_FIELDS"
    }
}

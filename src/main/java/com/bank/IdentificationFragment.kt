/*
 * Shows the form passed under EXTRA_FORM as one inflated row per value, with the form's title and
 * description when present. It reports the user's answer through the listener given to
 * setPersonalInfoDataListener. Both buttons send the same title-value pairs, differing only in the
 * flag. The back arrow works only when EXTRA_IS_BACK_STEP is true, and close finishes the whole
 * activity.
 */
package com.bank

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bank.domain.model.auth.PersonalInfoDomain
import com.rebbix.telviro.R

/**
 * Identification step of the cash credit flow: lists the client's data the bank holds (the
 * form's values) and asks to confirm it or to report it as changed.
 */
class IdentificationFragment : BaseFragment2(R.layout.fragment_bki_identification) {

    interface PersonalInfoDataListener {
        fun onDataConfirmed(info: List<Pair<String, String>>, isUpdated: Boolean)
    }

    private val binding by viewBinding(FragmentBkiIdentificationBinding::bind)

    /**
     * Held in a plain field, so it is set only for this instance; with none set, both buttons do
     * nothing.
     */
    private var listener: PersonalInfoDataListener? = null

    fun setPersonalInfoDataListener(listener: PersonalInfoDataListener) {
        this.listener = listener
    }

    override fun setNextButtonText() {
        binding.btnConfirm.text = getString(R.string.deposit_confirm_button_text)
        binding.btnChange.text = getString(R.string.bki_change_data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no form, info is empty and no rows are added, while the title and
        // description keep the layout's text.
        val form = arguments?.getParcelable<PersonalInfoDomain>(EXTRA_FORM)
        // The shown values are sent back as they are, title with value.
        val info = form?.values.orEmpty().map { it.title to it.value }
        with(binding) {
            llProgressContainer.hide()
            tvProgressTitle.hide()
            form?.title?.let { tvTitle.text = it }
            form?.description?.let { tvDescription.text = it }
            // Each row is inflated with llContainer as parent only for its layout params, then
            // added explicitly.
            form?.values.orEmpty().forEach { value ->
                val item = layoutInflater.inflate(R.layout.layout_note_bki_item, llContainer, false)
                item.findViewById<ImageView>(R.id.ivLogo).hide()
                item.findViewById<TextView>(R.id.tvTitle).text = value.title
                item.findViewById<TextView>(R.id.tvDescription).text = value.value
                llContainer.addView(item)
            }
            // getBoolean yields false when the key is missing, and null arguments also fail the
            // comparison, so the arrow is hidden unless the caller wrote true.
            if (arguments?.getBoolean(EXTRA_IS_BACK_STEP) == true) {
                ivBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            } else {
                ivBack.hide()
            }
            ivClose.setOnClickListener { requireActivity().finish() }
            ivSupportLogo.setOnClickListener { showSupportDialog() }
            btnConfirm.setOnClickListener { listener?.onDataConfirmed(info, false) }
            // The data is reported as no longer up to date.
            btnChange.setOnClickListener { listener?.onDataConfirmed(info, true) }
        }
    }

    override fun setToolbarTopMargin(topMargin: Int) {
        binding.clToolBar.setMargins(top = topMargin)
    }

    companion object {
        const val EXTRA_IS_BACK_STEP = "EXTRA_IS_BACK_STEP"
        const val EXTRA_FORM = "EXTRA_FORM"
    }
}

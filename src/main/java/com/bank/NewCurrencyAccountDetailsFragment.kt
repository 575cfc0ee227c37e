/*
 * Shows the screen for opening a new account under a tariff code, collecting an optional email
 * before confirming. On view creation it reads the tariff code and screen code from the arguments,
 * wires the toolbar, checkbox, email field and confirm button, and starts loading either product
 * info or screen info. The text watcher keeps email current and the checkbox sets emailSkipped;
 * the confirm handler reads both to validate and then calls onNext, which asks the view model to
 * open the account. Four view model streams feed the result: three call showSuccessPage, and
 * blankData replaces this screen with a SuccessPageFragment.
 */
package com.bank

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Patterns
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.Observer
import com.rebbix.telviro.R
import java.util.Locale
import java.util.regex.Pattern
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewCurrencyAccountDetailsFragment :
    BaseFragment2(R.layout.fragment_new_currency_account_details) {

    companion object {
        const val KEY_TARIFF_MODEL_CODE = "tariffModelCode"
        const val KEY_TARIFF_MODEL_NAME = "tariffModelName"

        /**
         * The account of [tariffModelCode]; it is opened under the screen code onNext sends
         * (M_NEWACCOUNT).
         */
        fun newInstance(tariffModelCode: String) = NewCurrencyAccountDetailsFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_TARIFF_MODEL_CODE, tariffModelCode)
                putString("screenCode", "M_NEWACCOUNT")
            }
        }
    }

    val viewModel: NewCurrencyAccountViewModel by viewModel()

    val binding: FragmentNewCurrencyAccountDetailsBinding by viewBinding(FragmentNewCurrencyAccountDetailsBinding::bind)
    /**
     * Trimmed text of the email field, refreshed on each edit and checked by the confirm handler;
     * onNext reads the field again instead.
     */
    var email = ""
    /**
     * True while the skip checkbox is ticked; then confirm skips all email checks and onNext sends
     * a null email.
     */
    private var emailSkipped: Boolean = false
    private var currentScreenTitle: String? = null


    /**
     * Taken from the screenCode argument; onNext does nothing while it is null or empty.
     */
    private var currentScreenCode: String? = null
    var tariffModelName: String? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // newInstance stores no name, so on that path the toolbar title stays null.
        tariffModelName = arguments?.getString(KEY_TARIFF_MODEL_NAME)


        arguments?.getString("screenCode")?.let { mCurrentScreenCode ->
            currentScreenCode = mCurrentScreenCode
        }


        binding.run {
            tvToolbarTitle.text = tariffModelName
            // Both buttons disable themselves and re-enable after 400 ms, so quick repeated taps
            // are ignored.
            tbBack.setOnClickListener { v: View ->
                v.disable()
                requireActivity().onBackPressed()
                v.postDelayed({ v.enable() }, 400)
            }
            btnConfirm.setOnClickListener { v: View ->
                v.disable()
                // Checks run in order and only the first failing one shows an error: empty, then
                // format, then blocked ending, which is matched on a lowercase copy so uppercase
                // endings are caught too.
                if (!emailSkipped) when {
                    email.isEmpty() -> showErrorMessage(getString(R.string.error_email_empty))
                    !Patterns.EMAIL_ADDRESS.matcher(email)
                        .matches() -> showErrorMessage(getString(R.string.error_email_no_valid))
                    // Addresses in blocked top-level domains are rejected
                    Pattern.compile("^.*(\\.ru|\\.su|\\.\u0440\u0444|\\.by|\\.\u0431\u0435\u043b)$")
                        .matcher(email.lowercase(Locale.ROOT)).matches() -> showErrorMessage(getString(R.string.error_email_block_list))
                    else -> onNext()
                } else onNext()
                v.postDelayed({ v.enable() }, 400)
            }
            // Ticking disables the field and hides the keyboard; unticking enables it again with
            // the earlier text and email value kept.
            chbEmail.setOnCheckedChangeListener { _, isChecked ->
                etEmail.isEnabled = !isChecked
                if (isChecked) {
                    customHideKeyboard()
                }
                adjustPanTogglePanel(this)
                emailSkipped = isChecked
            }
            // The title turns the primary colour when the trimmed text is non-empty and grey
            // otherwise, so spaces alone count as empty.
            etEmail.doOnTextChanged { text, _, _, _ ->
                email = text!!.trim().toString()
                adjustPanTogglePanel(this)
                if (email.isNotEmpty()) tvSendEmailTitle.setTextColor(
                    ContextCompat.getColor(
                        this@NewCurrencyAccountDetailsFragment.requireActivity(),
                        R.color.colorPrimary
                    )
                ) else tvSendEmailTitle.setTextColor(
                    ContextCompat.getColor(
                        this@NewCurrencyAccountDetailsFragment.requireActivity(),
                        R.color.grayBlur
                    )
                )
            }
        }

        viewModel.openCurrencyAccountData.observe(viewLifecycleOwner) {
            showSuccessPage(it.textInfo.orEmpty())
        }

        viewModel.getInfoText.observe(viewLifecycleOwner, Observer {
            if (it != null) showSuccessPage(it)
        })

        viewModel.getProductInfo.observe(viewLifecycleOwner, Observer {
            showSuccessPage(it)
        })

        // Missing fields become empty strings, and the card number is spaced only when present;
        // after navigating into flContainer this fragment is popped from the parent back stack.
        viewModel.blankData.observe(viewLifecycleOwner, Observer {
            requireActivity().navigateSecond(
                SuccessPageFragment.newInstance(
                    title = it.title.orEmpty(),
                    sign = it.sign.orEmpty(),
                    alias = it.nameProduct.orEmpty(),
                    number = it.numberProduct?.spacedCardNumber().orEmpty(),
                    detail = it.htmlDescription.orEmpty(),
                    errorTitle = it.errorDescription.orEmpty(),
                    currentScreenCode = it.screenCode.orEmpty(),
                    alert = it.alertMessage.orEmpty(),
                    buttonText = it.mainButtonText.orEmpty(),
                    titleCenter = it.titleCenter.orEmpty(),
                    titleLeft = it.titleLeft.orEmpty(),
                    titleRight = it.titleRight.orEmpty(),
                    exchangeRateLeft = it.exchangeRateLeft.orEmpty(),
                    exchangeRateRight = it.exchangeRateRight.orEmpty(),
                    confirmImageId = R.drawable.ic_blank,
                    confirmImageUrl = "",
                    showSharing = true,
                ), R.id.flContainer
            )
            parentFragmentManager.popBackStack()
        })

        // With no tariff code nothing loads; the two listed codes load screen info for
        // M_NEWACCOUNT, and any other code loads its CARDS product info.
        if (tariffModelCode != null) {
            if (tariffModelCode != "DIGIT_ESUPPORT_CARD_UAH" && tariffModelCode != "TAR_MIU_CARD_UAH") {
                viewModel.loadProductInfo("CARDS", tariffModelCode!!)
            } else {
                viewModel.loadScreenInfo("M_NEWACCOUNT")
            }
        }
    }


    /**
     * Left empty, so the toolbar margin is not changed for any state.
     */
    override fun setToolbarTopMargin(isChangeState: Int) {

    }

    override fun setNextButtonText() {

        binding.btnConfirm.text = getString(R.string.confirm_photo_screen_button_confirm)

        binding.tvSendEmailTitle.text = getString(R.string.send_to_email)

        val str = SpannableString(getString(R.string.confirm_get_to_email_bold))
        // Bold covers the whole first string; exclusive flags keep the regular text appended after
        // it from turning bold.
        str.setSpan(StyleSpan(Typeface.BOLD), 0, getString(R.string.confirm_get_to_email_bold).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val builder = SpannableStringBuilder()
        builder.append(str).append(getString(R.string.confirm_get_to_email))
        binding.tvSendEmailDescription.text = builder
    }

    private fun onNext() {
        if (currentScreenCode.isNullOrEmpty() || tariffModelCode.isNullOrEmpty()) return
        // Any non-empty screen code is replaced here: an argument of X still opens the account
        // under M_NEWACCOUNT.
        currentScreenCode = "M_NEWACCOUNT"
        // The email is sent from the field's current text in lowercase using Locale.ROOT, so the
        // result does not depend on the device language; surrounding spaces are trimmed first.
        viewModel.openCurrencyAccount(currentScreenCode!!, tariffModelCode!!, if (!emailSkipped) binding.etEmail.text.toString().trim().lowercase(
            Locale.ROOT) else null)
    }

    /**
     * Read from the arguments on every access, not stored.
     */
    val tariffModelCode: String?
        get() = arguments?.getString(KEY_TARIFF_MODEL_CODE)
}

/*
 * Shows an email entry screen where Next is enabled only while the text matches Android's email
 * address pattern, and a tap passes the typed email to authHandler. On each tap the button is
 * disabled, and a posted runnable re-enables it 400 ms later.
 */
package com.bank

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import com.rebbix.telviro.R

class AuthEmailFragment : BaseFragment(R.layout.fragment_auth_email) {
    private val binding: AuthEmailBinding by viewBinding(AuthEmailBinding::bind)

    var authHandler: EmailVideoInfoListener? = null

    /**
     * Sets the screen title as well as the button label, both from string resources.
     */
    override fun setNextButtonText() {
        binding.tvTitle.setText(R.string.auth_email_title)
        binding.btnNext.setText(R.string.auth_phone_btn_next)
    }

    override fun setToolbarTopMargin(margin: Int) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners below close over this local binding instead of reading the delegate each
        // time.
        val binding = this.binding
        activity?.let { FragmentNavigator.showKeyboard(it, binding.etEmail) }

        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.btnNext.isEnabled = s != null && Patterns.EMAIL_ADDRESS.matcher(s).matches()
            }
        })

        binding.btnNext.setOnClickListener { v ->
            v.disable()
            val email = binding.etEmail.text.toString()
            // If authHandler was never set, the tap only toggles the button.
            authHandler?.sendEmail(email)
            v.postDelayed(HideKeyboardRunnable(v), 400)
        }
    }

    /**
     * When run, only re-enables the view it was given and does nothing with the keyboard.
     */
    private class HideKeyboardRunnable(private val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }

    companion object
}

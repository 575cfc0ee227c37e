/*
 * Opens an email composer addressed to the support address shown in the binding, with a subject
 * taken from resources. The ACTION_SEND intent carries an ACTION_SENDTO mailto selector, so the
 * chooser offers email apps; if no activity can start, the exception is swallowed and nothing
 * happens.
 */
package com.bank

import android.content.Intent
import android.net.Uri
import android.view.View
import com.rebbix.telviro.R

class MailSupportClickListener(val binding: SupportDialogBinding, val dialog: MessengerBottomSheetDialog): View.OnClickListener {

    override fun onClick(v: View) {
        with(binding) {
            val addresses = arrayOf(tvSelectSupportMail.text.toString())
            val selectorIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
            }
            val intent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_EMAIL, addresses)
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    dialog.getString(R.string.support_screen_support_mail_subject_text, null)
                )
                selector = selectorIntent
            }
            try {
                dialog.startActivity(intent)
            } catch (e: Exception) {
            }
        }
    }
}

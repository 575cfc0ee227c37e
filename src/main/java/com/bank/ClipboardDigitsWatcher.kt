/*
 * Watches an EditTemplateFragment field. Before every edit to it, the watcher replaces the
 * clipboard's primary clip with a digits-only, card-formatted copy of the clip's first item, so
 * whatever is pasted next is already cleaned.
 */
package com.bank

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment

class ClipboardDigitsWatcher(val fragment: EditTemplateFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) = Unit

    /**
     * Rewrites the clipboard before each edit, so a paste receives only the digits, grouped in
     * fours (BankUtils.formatCardNumber).
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        val clipboard =
            fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            // Non-digits are dropped, so "4111-1111 1111 1111" becomes "4111111111111111". An item
            // with no text interpolates as "null", which filters to an empty string.
            val abc = "${clipboard.getPrimaryClip()?.getItemAt(0)?.text}".filter { it.isDigit() }
            val res = BankUtils.formatCardNumber(abc)
            val clip = ClipData.newPlainText("buffer text", res)
            clipboard.setPrimaryClip(clip)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

}

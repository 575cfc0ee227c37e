/*
 * Keeps a fragment's search text in step with an edit field, lowercasing it after every change.
 * The two earlier callbacks do nothing.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountFragment
import java.util.Locale

class LowerCaseTextWatcher(val fragment: NewCurrencyAccountFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // convert text to lower case and pass to fragment
        fragment.searchText = s.toString().lowercase(Locale.ROOT)
    }
}

package com.bank

import android.util.Base64
import com.bank.domain.model.cashcredit.SignDocuments
import com.rebbix.telviro.R
import ua.nortazo.hubapp.MainActivity

/**
 * The kind value selects the branch, and target must have the type that branch casts to, or run
 * throws ClassCastException.
 */
class DispatchRunnable3(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> (target as MainActivity).updateUi()
        }
    }
}

/*
 * A dialog dismiss listener whose callback ignores the dismissed dialog entirely.
 */
package com.bank

import android.content.DialogInterface

internal class TemplateNameDismissListener() : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
    }
}

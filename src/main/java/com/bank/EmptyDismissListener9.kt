/*
 * Dialog dismiss listener that ignores every dismiss event.
 */
package com.bank

import android.content.DialogInterface

class EmptyDismissListener9 : DialogInterface.OnDismissListener {
	override fun onDismiss(dialog: DialogInterface) { }
}

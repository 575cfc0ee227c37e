/*
 * Cancel listener whose onCancel ignores its possibly null dialog.
 */
package com.bank

import android.content.DialogInterface

class DialogCancelListener : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        // Cancelling needs no handling.
    }

}

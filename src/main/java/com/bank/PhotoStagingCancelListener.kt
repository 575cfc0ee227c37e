/*
 * Forwards a dialog cancel to the wrapped PhotoStaging by calling its cancel method.
 */
package com.bank

import android.content.DialogInterface

internal class PhotoStagingCancelListener(private val dialog: PhotoStaging) :
    DialogInterface.OnCancelListener {

    override fun onCancel(dialogInterface: DialogInterface?) {
        dialog.cancel()
    }

}

/*
 * On a button click, rebuilds the device auth dialog's content view and installs it in the shown
 * dialog, if there is one. It then restarts login with the pending request, if there is one.
 */
package com.bank

import android.content.DialogInterface

import com.facebook.login.DeviceAuthDialog

class DeviceAuthRetryListener(
    val dialog: DeviceAuthDialog
) : DialogInterface.OnClickListener {
    /**
     * The clicked dialog and the button index are ignored, so every button retries.
     */
    override fun onClick(dialogInterface: DialogInterface?, n: Int) {
        val dialogView = dialog.initializeContentView(false)
        val existingDialog = dialog.getDialog()
        if (existingDialog != null) {
            existingDialog.setContentView(dialogView)
        }
        val pendingLoginRequest = dialog.request
        if (pendingLoginRequest != null) {
            dialog.startLogin(pendingLoginRequest)
        }
    }
}

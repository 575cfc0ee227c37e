/*
 * Finishes a device login when any dialog button is pressed, passing the stored user id,
 * permission lists, access token and optional dates to the dialog's completeLogin, whatever button
 * was clicked.
 */
package com.bank

import android.content.DialogInterface
import com.facebook.login.DeviceAuthDialog
import java.util.Date

class DeviceAuthClickListener(
    val dialog: DeviceAuthDialog,
    val userId: String,
    val permissions: DeviceAuthDialog.PermissionsLists,
    val accessToken: String,
    val expirationDate: Date?,
    val refreshDate: Date?,
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        DeviceAuthDialog.Companion.also {
            dialog.completeLogin(userId, permissions, accessToken, expirationDate, refreshDate)
        }
    }
}

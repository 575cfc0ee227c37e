/*
 * Passes an activity result to the fragment's login client, with the login request code, when the
 * result code is -1 (Activity.RESULT_OK); any other code finishes the activity.
 */
package com.bank

import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import com.facebook.login.LoginClient

class LoginResultHandler(val fragment: LoginFragment, val activity: FragmentActivity) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == -1) {
            fragment.loginClient.onActivityResult(LoginClient.getLoginRequestCode(), result.resultCode, result.data)
        } else {
            activity.finish()
        }
    }
}

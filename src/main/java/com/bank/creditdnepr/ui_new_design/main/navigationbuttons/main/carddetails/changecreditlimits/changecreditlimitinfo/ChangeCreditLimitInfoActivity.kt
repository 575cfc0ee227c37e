/*
 * Shows a credit limit change event only after checking the profile session, inside a coroutine
 * tied to the activity's lifecycle. On SUCCESS, the ChangeLimitEvent from the extras goes to
 * ChangeCreditLimitInfoFragment. On ERROR, the same event goes to AuthActivity with the
 * "CHANGE_LIMIT" command, and this activity closes. With any other status, neither branch runs and
 * nothing is shown.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changecreditlimits.changecreditlimitinfo

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bank.ErrorHandlingActivity
import com.bank.FragmentNavigator
import com.bank.FunctionWrapper
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.domain.model.Result
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.repository.ProfileRepository
import com.bank.withArgs
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class ChangeCreditLimitInfoActivity : ErrorHandlingActivity() {

  private val profileRepository: ProfileRepository by inject()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    lifecycleScope.launch {
      val session = profileRepository.getSession()
      if (session.status == Result.Status.SUCCESS) {
        session.data!!
        // Skipped when restoring state, so the fragment is not opened a second time. A missing
        // payload also shows nothing.
        if (savedInstanceState == null) {
          intent?.extras?.let {
            val payload = it.getParcelable<SharedEvent.ChangeLimitEvent>(KEY_PAYLOAD)
            payload?.let { payload ->
              val fragment = ChangeCreditLimitInfoFragment()
              fragment.withArgs { FunctionWrapper(payload, 6).invoke(this) }
              FragmentNavigator.openFragment(this@ChangeCreditLimitInfoActivity, fragment)
            }
          }

        }
      }
      if (session.status == Result.Status.ERROR) {
        session.error!!

        // No valid session: go through authorization and come back with the same payload
        intent?.extras?.let {
          val payload = it.getParcelable<SharedEvent.ChangeLimitEvent>(KEY_PAYLOAD)
          payload?.let { payload ->
            Intent(this@ChangeCreditLimitInfoActivity, AuthActivity::class.java).let { intent ->
              intent.putExtra("cmd", "CHANGE_LIMIT")
              intent.putExtra(KEY_PAYLOAD, payload)
              startActivity(intent)
            }
            // The activity finishes only when a payload exists. Without one it stays open and
            // empty.
            finish()
          }
        }

      }
    }
  }

  companion object {
    /**
     * The same key reads the event from this activity's extras and stores it in the AuthActivity
     * intent.
     */
    const val KEY_PAYLOAD = "PAYLOAD_CHANGE_CREDIT_LIMIT"
  }
}

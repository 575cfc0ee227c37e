/*
 * Handles an incoming 3DS confirmation. On creation it cancels the notifications whose ids are
 * stored in preferences, clears the stored 3DS request, and then loads the session in the
 * lifecycle scope. With a session on a first creation, it shows the confirm fragment built from
 * the intent extras. Without a session it forwards the PAYLOAD_3DS_KEY payload to AuthActivity and
 * finishes. The repository is resolved lazily from the activity's Koin scope, and PaymentViewModel
 * is built by a Koin factory over that same scope.
 */
@file:OptIn(KoinInternalApi::class)

package com.bank.creditdnepr.ui_new_design.confirm3ds

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.bank.ErrorHandlingActivity
import com.bank.FragmentNavigator
import com.bank.PaymentViewModel
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.domain.model.Result
import com.bank.domain.repository.ProfileRepository
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class Confirm3dsActivity : ErrorHandlingActivity() {

    companion object {
    }

    /**
     * SYNCHRONIZED makes the repository resolve only once, even if it is first read from different
     * threads.
     */
    private val profileRepositoryLazy: Lazy<ProfileRepository> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(ProfileRepository::class, null, null)
    }

    private val scope = getKoinScope()

    /**
     * The view model lives in this activity's ViewModelStore and survives configuration changes.
     * The factory runs only when none is stored yet.
     */
    private val viewModelLazy: ViewModelLazy<PaymentViewModel> = ViewModelLazy(
        PaymentViewModel::class,
        { viewModelStore },
        { KoinViewModelFactory(PaymentViewModel::class, scope, null, null) }
    )

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val from = NotificationManagerCompat.from(this)
        // The stored strings are ids of the notifications shown for pending 3DS requests
        viewModelLazy.value.preferences.getStringSet()?.forEach {
            // Each stored entry must parse as an Int, and toInt throws on any other string.
            from.cancel(it.toInt())
        }

        // The stored ids are cleared only after the loop has read and cancelled them.
        viewModelLazy.value.preferences.clear3dsRequest()
        lifecycleScope.launch {

            val profileRepository = profileRepositoryLazy.value
            val result = profileRepository.getSession()
            if (result.status == Result.Status.SUCCESS) {
                result.data!!
                // A null bundle marks a first creation. After recreation the fragment manager
                // restores the fragment, so it is not added a second time.
                if (bundle == null) {
                    intent?.extras?.let { bundle ->
                        val fragment = ConfirmFragment.Companion.createArguments(bundle)
                        FragmentNavigator.navigateTo(this@Confirm3dsActivity, fragment)
                    }
                }
            }
            if (result.status == Result.Status.ERROR) {
                result.error!!
                val extras = intent?.extras
                val payload = extras?.getParcelable<Parcelable>("PAYLOAD_3DS_KEY")

                // Without a session the 3DS payload is passed on to the auth flow
                payload?.let {
                    // With no payload in the extras, nothing is started and the activity stays
                    // open.
                    val intent = Intent(this@Confirm3dsActivity, AuthActivity::class.java)
                    intent.putExtra("cmd", "MAINSCREEN_PAYLOAD")
                    intent.putExtra("MAINSCREEN_PAYLOAD", it)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }
}

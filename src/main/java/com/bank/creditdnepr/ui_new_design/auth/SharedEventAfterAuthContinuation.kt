/*
 * Runs as a suspend continuation that loads the session from the profile repository. On success it
 * queues the shared event on the activity's view model, first asking for contact permission unless
 * the container holds a password screen inside AuthFragment or a MainFragmentHost. On error it
 * navigates to a new AuthFragment that carries the event. Any other status does nothing.
 */
package com.bank.creditdnepr.ui_new_design.auth

import androidx.fragment.app.Fragment
import com.bank.CreatePasswordFragment2
import com.bank.EnterPasswordFragment
import com.bank.FragmentNavigator
import com.bank.MainFragmentHost
import com.bank.domain.model.Result
import com.bank.domain.model.sharedevent.SharedEvent
import com.rebbix.telviro.R
import kotlinx.coroutines.CoroutineScope

// Delivers a shared event once the session is available, or returns to the auth screen with it.
class SharedEventAfterAuthContinuation(
    private val activity: AuthActivity,
    private val event: SharedEvent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = AuthActivity.getProfileRepository(activity).getSession()

        if (Result.Status.SUCCESS == result.status) {
            // A SUCCESS result is expected to carry data, and the !! throws if it does not.
            result.data!!
            val nbu: Fragment? =
                activity.getSupportFragmentManager().findFragmentById(R.id.flContainer)

            val currentFragment =
                activity.getSupportFragmentManager().findFragmentById(R.id.flContainer)

            // True only when the container holds an AuthFragment that has an enter- or
            // create-password child fragment. Any other fragment gives false.
            val isEnterPasswordOnTop =
                currentFragment is AuthFragment &&
                    currentFragment.getChildFragmentManager().getFragments().any { fragment ->
                        fragment is EnterPasswordFragment || fragment is CreatePasswordFragment2
                    }

            if (isEnterPasswordOnTop) {
                activity.viewModel.putSharedEvent(event)
            } else if (nbu is MainFragmentHost) {
                activity.viewModel.putSharedEvent(event)
            } else {
                // Only this branch asks for contact permission, and it does so before the event is
                // queued.
                activity.requestContactPermission()
                activity.viewModel.putSharedEvent(event)
            }
        }
        if (Result.Status.ERROR == result.status) {
            result.error!!
            FragmentNavigator.navigateTo(
                activity,
                AuthFragment.newInstance(event)
            )
        }
    }
}

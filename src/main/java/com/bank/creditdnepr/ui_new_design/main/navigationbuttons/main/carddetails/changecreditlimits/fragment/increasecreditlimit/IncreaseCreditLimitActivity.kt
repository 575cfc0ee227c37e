/*
 * Hosts the increase-credit-limit flow inside one container fragment. When the intent already
 * carries a screen state, the activity shows it right away together with the card extra. Otherwise
 * it reads the cancel and info event payloads and first asks the profile repository for a session.
 * If the session call succeeds, each present payload becomes a screen state with its last flag
 * false and is shown. If it fails, each present payload is forwarded to the auth screen with a
 * matching command and this activity finishes. Child screens call next and backClick to leave the
 * flow or step back.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changecreditlimits.fragment.increasecreditlimit

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bank.ErrorHandlingActivity
import com.bank.FragmentNavigator
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.limits.IncreaseCreditLimitScreen
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.repository.ProfileRepository
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class IncreaseCreditLimitActivity : ErrorHandlingActivity() {

    private val profileRepository: ProfileRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing container, so returning here
        // avoids adding a second one and repeating the session check.
        if (savedInstanceState != null) {
            return
        }
        val screenState: IncreaseCreditLimitScreen? = intent?.extras?.getParcelable(
            "EXTRA_INCREASE_CREDIT_LIMIT_SCREEN"
        )
        if (screenState != null) {
            val card = intent?.extras?.getParcelable<Card>("EXTRA_CARD")
            val fragment = IncreaseCreditLimitFragment.newInstance(screenState, card)
            FragmentNavigator.replaceFragment(this@IncreaseCreditLimitActivity, fragment)
        } else {
            // Both payloads may be absent; then neither branch below acts, and the activity stays
            // open with no fragment.
            val changeLimitCancelEvent = intent?.extras?.getParcelable<SharedEvent.IncreaseCreditLimitCanselEvent>("PAYLOAD_CHANGE_CREDIT_LIMIT")
            val changeLimitInfoEvent = intent?.extras?.getParcelable<SharedEvent.IncreaseCreditLimitInfoEvent>("PAYLOAD_CHANGE_LIMIT_INFO")
            // Opened from a shared event: show the screen only with a valid session, otherwise go through auth
            lifecycleScope.launch {
                // getSession suspends inside lifecycleScope, so the call is cancelled if the
                // activity is destroyed before it answers.
                val result = profileRepository.getSession()
                if (result.status === Result.Status.SUCCESS) {
                    // The not-null assertion throws if a successful result has no data, which ends
                    // the coroutine before any screen is placed.
                    result.data!!
                    // The two events are handled independently, so when both payloads are present
                    // both fragments are placed one after the other.
                    changeLimitCancelEvent?.let {
                        val screenState = IncreaseCreditLimitScreen.ChangeLimitCancel(
                            it.title,
                            it.contentText,
                            it.image,
                            false
                        )
                        val fragment = IncreaseCreditLimitFragment.newInstance(screenState)
                        FragmentNavigator.replaceFragment(this@IncreaseCreditLimitActivity, fragment)
                    }
                    changeLimitInfoEvent?.let {
                        val screenState = IncreaseCreditLimitScreen.ChangeLimitInfo(
                            it.orderId,
                            it.title,
                            it.contentText,
                            it.image,
                            false
                        )
                        val fragment = IncreaseCreditLimitFragment.newInstance(screenState)
                        FragmentNavigator.replaceFragment(this@IncreaseCreditLimitActivity, fragment)
                    }
                }
                // This is a separate check rather than an else, so a status that is neither
                // success nor error leaves the screen empty.
                if (result.status === Result.Status.ERROR) {
                    result.error!!
                    changeLimitCancelEvent?.let {
                        val mainIntent =
                            Intent(this@IncreaseCreditLimitActivity, AuthActivity::class.java)
                        // Each cmd value is paired with its own payload key: CHANGE_LIMIT_CANCEL
                        // with PAYLOAD_CHANGE_CREDIT_LIMIT here, and CHANGE_LIMIT_INFO with
                        // PAYLOAD_CHANGE_LIMIT_INFO below.
                        mainIntent.putExtra("cmd", "CHANGE_LIMIT_CANCEL")
                        mainIntent.putExtra(
                            "PAYLOAD_CHANGE_CREDIT_LIMIT",
                            changeLimitCancelEvent
                        )
                        startActivity(mainIntent)
                        // On this path no fragment was ever added, so finishing removes an empty
                        // activity from the back stack.
                        finish()
                    }
                    changeLimitInfoEvent?.let {
                        val mainIntent =
                            Intent(this@IncreaseCreditLimitActivity, AuthActivity::class.java)
                        mainIntent.putExtra("cmd", "CHANGE_LIMIT_INFO")
                        mainIntent.putExtra(
                            "PAYLOAD_CHANGE_LIMIT_INFO",
                            changeLimitInfoEvent
                        )
                        startActivity(mainIntent)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * The flow reached its end (or an error closed it): the screen is left.
     */
    fun next() {
        finish()
    }

    /**
     * The back step was accepted: one screen back, or out of the flow from its first screen.
     */
    fun backClick() {
        // Only entries on the activity's own fragment back stack are counted. For example, a count
        // of 2 pops one entry, while a count of 0 closes the activity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    companion object
}

package com.bank

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.telviro.MainApplication
import ua.telviro.TestServer

/**
 * Reaches the bank SDK the way the app does: Freebank.launchFreebank from an app screen (as
 * ui/freebank/FreeBankController does) starts AuthActivity, which signs in against TestServer.
 * [signIn] ends on MainFragmentHost (home, products, more) with an access token stored, so later
 * bank requests carry X-Access-Token. Give the home screen's answers with [answer] before or after.
 */
object BankSession {
    const val API = "/api-aos/vNORTAZO/"
    const val PHONE = "+380501112233"
    const val CODE = "1234"

    /** The server's answer to the phone: the one-time code step. */
    const val OTP_STEP = """{"data":{"step":"validateOtp","otpType":"OTP","title":"Code"}}"""

    /** The server's answer to a right code: the main screen with the tokens the access token is built from. */
    const val MAIN_STEP = """{"data":{"step":"mainScreen","challengeToken":"challenge0123456","refreshToken":"refresh012345678","selfToken":"self012345678901"}}"""

    /** Answers a bank API path (relative to the SDK's base, e.g. "cards"). */
    fun answer(path: String, json: String, code: Int = 200) = TestServer.answer(API + path, json, code)

    /** Starts the SDK as the app does for its signed-in user (id 77, [PHONE]); returns the started AuthActivity. */
    fun launch(): AuthActivity {
        val appScreen = Robolectric.buildActivity(Activity::class.java).setup().get()
        MainApplication.getInstance().freebank.launchFreebank(appScreen, "77", PHONE, "Ivan", "Petrenko", "Ivanovych", true)
        val started = shadowOf(appScreen).nextStartedActivity
        return Robolectric.buildActivity(AuthActivity::class.java, started).setup().get()
    }

    /** Launches and signs in with the one-time code (contacts permission already granted); ends on MainFragmentHost. */
    fun signIn(): AuthActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        answer("authorization/register_v2", OTP_STEP)
        answer("authorization/validate_otp_onboarding", MAIN_STEP)
        val activity = launch()
        await("code screen") { activity.shown<OtpFragment>() }
        activity.findViewById<EditText>(com.rebbix.telviro.R.id.etEnterOtp).setText(CODE)
        await("main screens") { activity.shown<MainFragmentHost>() }
        return activity
    }

    /** Runs the main looper until [get] gives non-null (at most ~5 s). */
    fun <T> await(what: String, get: () -> T?): T {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            runCatching(get).getOrNull()?.let { return it }
            Thread.sleep(30)
        }
        throw AssertionError("$what never came; requests: ${TestServer.requests.map { it.method + " " + it.path }}")
    }

    /** The first added fragment of type [F] anywhere in the activity (child fragments included). */
    inline fun <reified F : Fragment> FragmentActivity.shown(): F? = find(supportFragmentManager, F::class.java)

    fun <F : Fragment> find(fm: FragmentManager, type: Class<F>): F? {
        fm.fragments.forEach { f ->
            if (type.isInstance(f) && f.isAdded) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    /** Body of the last request to [path] (relative to the SDK's base), or null. */
    fun sent(path: String): String? =
        synchronized(TestServer.requests) { TestServer.requests.lastOrNull { it.path!!.startsWith(API + path) } }?.body?.clone()?.readUtf8()
}

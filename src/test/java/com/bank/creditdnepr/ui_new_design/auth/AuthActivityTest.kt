package com.bank.creditdnepr.ui_new_design.auth

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bank.BankSession
import com.bank.BankSession.await
import com.bank.BankSession.shown
import com.bank.BindingDialogFragment
import com.bank.ContactPersonFragment2
import com.bank.ContactPersonFragment3
import com.bank.CreatePasswordFragment2
import com.bank.EnterPasswordFragment
import com.bank.InfoAboutStepsFragment
import com.bank.MainFragmentHost
import com.bank.NeedToCallFragment
import com.bank.OtpFragment
import com.bank.SelectCardsFragment
import com.bank.domain.model.auth.ContactPersonDomain
import com.bank.domain.repository.AuthRepository
import com.google.android.material.textfield.TextInputLayout
import com.rebbix.telviro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.telviro.TestServer

/** Bank sign-in: phone and one-time code, the PIN of a returning user, and the errors on the way. */
@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {

    @Test
    fun phoneAndCodeSignInOpensTheMainScreensWithAnAccessToken() {
        val activity = BankSession.signIn()
        // the bank's windows are kept out of screenshots and screen recordings
        assertTrue((activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE) != 0)
        val phone = BankSession.sent("authorization/register_v2")!!
        assertTrue(phone, phone.contains("\"login\":\"${BankSession.PHONE}\"") && phone.contains("\"fName\":\"Ivan\""))
        assertEquals("""{"otp":"1234"}""", BankSession.sent("authorization/validate_otp_onboarding"))
        // the main screens' own requests go out signed in
        val profile = await("profile request") { TestServer.requests.firstOrNull { it.path!!.startsWith(BankSession.API + "profile") } }
        assertTrue(!profile.getHeader("X-Access-Token").isNullOrEmpty())
    }

    @Test
    fun wrongCodeShowsTheServersMessageAndStaysOnTheCodeScreen() {
        BankSession.answer("authorization/register_v2", BankSession.OTP_STEP)
        BankSession.answer("authorization/validate_otp_onboarding", """{"errors":[{"message":"Wrong code"}]}""", code = 400)
        val activity = BankSession.launch()
        val otp = await("code screen") { activity.shown<OtpFragment>() }
        activity.findViewById<EditText>(R.id.etEnterOtp).setText("9999")
        await("error text") { otp.requireView().findViewById<TextView>(R.id.tvDescription).text.toString().takeIf { it == "Wrong code" } }
        assertNull(activity.shown<MainFragmentHost>())
    }

    /** A new user creates the app password: a repeat that differs shows the error, the same PIN saves it and signs in. */
    @Test
    fun newUserSetsThePasswordAfterAMismatchAndOpensTheMainScreens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        BankSession.answer("authorization/register_v2", BankSession.OTP_STEP)
        BankSession.answer("authorization/validate_otp_onboarding", """{"data":{"step":"newApplicationPassword"}}""")
        BankSession.answer("authorization/password_sign_in", BankSession.MAIN_STEP)
        val activity = BankSession.launch()
        await("code screen") { activity.shown<OtpFragment>() }
        activity.findViewById<EditText>(R.id.etEnterOtp).setText(BankSession.CODE)
        val create = await("create password") { activity.shown<CreatePasswordFragment2>() }
        val tap = { key: Int -> repeat(6) { create.requireView().findViewById<TextView>(key).performClick() } }
        tap(R.id.tvOne)
        tap(R.id.tvTwo)
        await("mismatch error") { activity.shown<BindingDialogFragment<*>>() }
        assertNull(BankSession.sent("authorization/password_sign_in"))
        tap(R.id.tvOne)
        await("main screens") { activity.shown<MainFragmentHost>() }
        assertEquals("111111", runBlocking { GlobalContext.get().get<AuthRepository>().getAppPassword() })
    }

    /** The need-to-call step's "change phone" clears the stored sign-in data and starts sign-in again. */
    @Test
    fun changePhoneOnTheNeedToCallScreenRestartsSignIn() {
        BankSession.answer("authorization/register_v2", BankSession.OTP_STEP)
        BankSession.answer("authorization/validate_otp_onboarding", """{"data":{"step":"needToCall","title":"Call us","description":"Please call the bank","url":"0800 500 000"}}""")
        val activity = BankSession.launch()
        await("code screen") { activity.shown<OtpFragment>() }
        activity.findViewById<EditText>(R.id.etEnterOtp).setText(BankSession.CODE)
        val call = await("need-to-call screen") { activity.shown<NeedToCallFragment>() }
        call.requireView().findViewById<View>(R.id.btnChangePhone).performClick()
        val restart = await("sign-in again") { shadowOf(activity).nextStartedActivity }
        assertEquals(AuthActivity::class.java.name, restart.component!!.className)
    }

    /** A select-card step that sends no "cards" opens the card choice with an empty list. */
    @Test
    fun selectCardStepWithoutCardsOpensAnEmptyCardChoice() {
        val activity = enterCodeAnsweredWith("""{"data":{"step":"selectCard"}}""")
        val choice = await("card choice") { activity.shown<SelectCardsFragment>() }
        assertEquals(0, choice.requireView().findViewById<RecyclerView>(R.id.rvCards).adapter!!.itemCount)
    }

    /** The authentication-method preview with an empty form still opens the onboarding steps info. */
    @Test
    fun authenticationMethodPreviewWithAnEmptyFormOpensTheStepsInfo() {
        val activity = enterCodeAnsweredWith("""{"data":{"step":"selectAuthenticationMethodPreview","form":[]}}""")
        val info = await("steps info") { activity.shown<InfoAboutStepsFragment>() }
        assertTrue(info.requireView().findViewById<View>(R.id.btnNext).isShown)
    }

    /** The contact person step: the typed phone goes with the first contact to the second contact's screen. */
    @Test
    fun contactPersonsTypedPhoneGoesWithTheContact() {
        val activity = enterCodeAnsweredWith("""{"data":{"step":"contact_persons","form":[{"id":"contact_person_type","order":1,"required":true,"title":"Who"},
            {"id":"last_name","order":2,"required":true,"title":"Surname","re":".*"},{"id":"first_name","order":3,"required":true,"title":"Name","re":".*"},
            {"id":"patronymic_name","order":4,"required":false,"title":"Middle name","re":".*"},{"id":"phone","order":5,"required":true,"title":"Phone","re":"\\d{12}"}]}}""")
        val first = await("contact person") { activity.shown<ContactPersonFragment2>()?.view }
        first.findViewById<TextInputLayout>(R.id.tlTypeContact).editText!!.setText("Mother")
        first.findViewById<TextInputLayout>(R.id.tlPhone).editText!!.setText("+38 (067) 111-22-33")
        first.findViewById<View>(R.id.btnNext).performClick()
        val second = await("second contact") { activity.shown<ContactPersonFragment3>() }
        assertEquals("+380671112233", second.requireArguments().getParcelable<ContactPersonDomain>("contact_data")!!.phone)
    }

    @Test
    fun returningUsersPinOpensTheMainScreens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val stored = GlobalContext.get().get<AuthRepository>()
        // a previous session left the phone, the PIN and the refresh token in the SDK's prefs
        runBlocking { stored.saveUserPhone(BankSession.PHONE); stored.saveAppPassword("121212"); stored.saveRefreshToken("refresh012345678") }
        BankSession.answer("session", "{}")
        BankSession.answer("authorization/challenge_token", """{"data":{"challengeToken":"challenge0123456","selfToken":"self012345678901"}}""")
        val activity = BankSession.launch()
        val pin = await("PIN screen") { activity.shown<EnterPasswordFragment>() }
        shadowOf(Looper.getMainLooper()).idle()
        // its keypad stays on screen: it is the PIN's only input
        assertTrue(pin.requireView().findViewById<View>(R.id.keyboardView).isShown)
        // the user taps 1 2 1 2 1 2 on the PIN keyboard
        repeat(3) { pin.requireView().findViewById<TextView>(R.id.tvOne).performClick(); pin.requireView().findViewById<TextView>(R.id.tvTwo).performClick() }
        await("main screens") { activity.shown<MainFragmentHost>() }
        // the new access token (challenge_token's answer with the stored refresh token) signs the main screens' requests
        val profile = await("profile request") { TestServer.requests.firstOrNull { it.path!!.startsWith(BankSession.API + "profile") } }
        assertTrue(!profile.getHeader("X-Access-Token").isNullOrEmpty())
    }

    /** Signs in with the one-time code, the server answering it with [step]; returns the activity. */
    private fun enterCodeAnsweredWith(step: String): AuthActivity {
        BankSession.answer("authorization/register_v2", BankSession.OTP_STEP)
        BankSession.answer("authorization/validate_otp_onboarding", step)
        val activity = BankSession.launch()
        await("code screen") { activity.shown<OtpFragment>() }
        activity.findViewById<EditText>(R.id.etEnterOtp).setText(BankSession.CODE)
        return activity
    }
}

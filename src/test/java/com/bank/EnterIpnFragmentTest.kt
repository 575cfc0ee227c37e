package com.bank

import android.Manifest
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bank.BankSession.await
import com.bank.BankSession.shown
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import com.rebbix.telviro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A new bank client is led after the one-time code into the onboarding step the server names (tax id, documents to sign, tax residency), whose answer is posted. */
@RunWith(RobolectricTestRunner::class)
class EnterIpnFragmentTest {
    private fun openTaxIdStep(): Pair<AuthActivity, EnterIpnFragment> {
        val activity = afterCode("""{"data":{"step":"taxId","title":"Your tax id"}}""")
        return activity to await("tax id screen") { activity.shown<EnterIpnFragment>() }
    }

    /** Launches as a new client whose right code the server answers with [step]. */
    private fun afterCode(step: String): AuthActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        BankSession.answer("authorization/register_v2", BankSession.OTP_STEP)
        BankSession.answer("authorization/validate_otp_onboarding", step)
        val activity = BankSession.launch()
        await("code screen") { activity.shown<OtpFragment>() }
        activity.findViewById<EditText>(R.id.etEnterOtp).setText(BankSession.CODE)
        return activity
    }

    /** The signing step: Accept downloads the documents, signs each with the device's certificate and submits them; the next step opens. */
    @Test
    fun documentsAreSignedAndSubmitted() {
        // an earlier step (the signature document) left the device's certificate
        GlobalContext.get().get<RsaBCKeysUseKeys>().saveCertificate(Base64.encodeToString(BankSession.selfSigned("client").second.encoded, Base64.NO_WRAP))
        val url = BankSession.document("%PDF-1.4".toByteArray())
        BankSession.answer("authorization/sign_documents", """{"data":{"step":"email","title":"E-mail"}}""")
        val activity = afterCode("""{"data":{"step":"sign_documents","files":[{"title":"Contract","url":"$url","type":"AGR","order":1}]}}""")
        await("documents") { activity.shown<PdfDocsListFragment2>()?.view }.findViewById<TextView>(R.id.btnAcceptPdf).performClick()
        val sent = await("signed documents") { BankSession.sent("authorization/sign_documents") }
        assertTrue(sent, sent.contains(url) && sent.contains("\"type\":\"AGR\"") && sent.contains("\"content\":\"MI"))
        await("e-mail step") { activity.shown<AuthEmailFragment>() }
    }

    /** The tax residency step: its required country is picked from the field's list, and Next sends it. */
    @Test
    fun taxResidencyCountryIsPickedAndSent() {
        BankSession.answer("authorization/questionnaire/tax_residency_info", """{"data":{"step":"email","title":"E-mail"}}""")
        val activity = afterCode("""{"data":{"step":"questionnaire/tax_residency_info","title":"Tax residency","form":[{"id":"country","order":1,
            "required":true,"title":"Country","type":"options","values":[{"title":"Poland","value":"PL"}]}]}}""")
        val step = await("tax residency step") { activity.shown<TaxResidencyInfoFragment>()?.view }
        val country = step.findViewById<EditText>(R.id.textInputEditText)
        country.performClick()
        val list = await("country list") { activity.shown<PersonalInfoFormFragment>()?.view }
        await("Poland") { list.findViewById<RecyclerView>(R.id.rvFormValues).findViewHolderForAdapterPosition(0) }.itemView.performClick()
        list.findViewById<TextView>(R.id.btnNext).performClick()
        await("picked country") { country.text.toString().takeIf { it == "Poland" } }
        step.findViewById<TextView>(R.id.btnNext).performClick()
        val sent = await("tax residency request") { BankSession.sent("authorization/questionnaire/tax_residency_info") }
        assertTrue(sent, sent.contains("\"country\":\"PL\""))
        await("e-mail step") { activity.shown<AuthEmailFragment>() }
    }

    /** A required yes/no question: Next waits for an answer, then sends the picked one; if this breaks, the answer is dropped and the step never ends. */
    @Test
    fun requiredYesNoAnswerIsSent() {
        BankSession.answer("authorization/questionnaire/personal_info", """{"data":{"step":"email","title":"E-mail"}}""")
        val activity = afterCode("""{"data":{"step":"questionnaire/personal_info","title":"About you","form":[{"id":"is_public_person","order":1,
            "required":true,"title":"Are you a public person?","type":"switch"}]}}""")
        val step = await("yes/no question") { activity.shown<BranchesFragment>()?.view }
        val next = step.findViewById<TextView>(R.id.btnNext)
        assertFalse(next.isEnabled)
        step.findViewById<View>(R.id.mcvYes).performClick()
        assertTrue(next.isEnabled)
        next.performClick()
        val sent = await("personal info request") { BankSession.sent("authorization/questionnaire/personal_info") }
        assertTrue(sent, sent.contains("\"is_public_person\":true"))
        await("e-mail step") { activity.shown<AuthEmailFragment>() }
    }

    /** The address step: with "lives at the registration address" picked, the registration address (city and street type picked from the server's lists, house typed) is sent; if this breaks, it is sent as null. */
    @Test
    fun registrationAddressIsPickedAndSent() {
        BankSession.answer("authorization/questionnaire/personal_info", """{"data":{"step":"email","title":"E-mail"}}""")
        BankSession.answer("authorization/tool_services/find_address_by_city", """{"data":[{"id":7,"kodOblId":80,"cityKindId":1,"cityKindName":"м.","cityName":"Київ","postIndex":"01001"}]}""")
        BankSession.answer("authorization/tool_services/street_type", """{"data":[{"id":3,"code":"ST","name":"вулиця"}]}""")
        val activity = afterCode("""{"data":{"step":"questionnaire/personal_info","title":"About you","form":[{"id":"address_same_registration","order":1,
            "required":true,"title":"Registration address","type":"switch"}]}}""")
        val form = await("address step") { activity.shown<AddressFormFragment>()?.takeIf { it.view != null } }
        form.binding.mcvYes.performClick()
        // each field opens a list of the server's answer; its first row is picked
        fun pick(field: View, query: String) {
            field.performClick()
            val list = await("list") { activity.shown<SearchDialog<*>>()?.view }
            list.findViewById<EditText>(R.id.etSearch).setText(query)
            await("first row") { list.findViewById<RecyclerView>(R.id.rvSearchResult).findViewHolderForAdapterPosition(0) }.itemView.performClick()
            await("list closed") { true.takeIf { activity.shown<SearchDialog<*>>() == null } }
        }
        pick(form.binding.etCity, "Київ")
        pick(form.binding.etStreetType, "")
        form.binding.etStreetName.setText("Хрещатик")
        form.binding.etHouseNumber.setText("12")
        form.binding.btnNext.performClick()
        val sent = await("personal info request") { BankSession.sent("authorization/questionnaire/personal_info") }
        assertTrue(sent, sent.contains("\"addr_living_city\":\"7\"") && sent.contains("\"addr_living_street_type\":\"3\"") && sent.contains("\"addr_living_house\":\"12\""))
    }

    @Test
    fun newClientEntersTaxIdAndItIsPosted() {
        BankSession.answer("authorization/taxId", """{"data":{"step":"email","title":"E-mail"}}""")
        val (activity, screen) = openTaxIdStep()
        val view = screen.requireView()
        assertEquals("Your tax id", view.findViewById<TextView>(R.id.tvTitle).text.toString())
        view.findViewById<EditText>(R.id.etEnterIpn).setText("1234567890")
        view.findViewById<TextView>(R.id.btnNext).performClick()
        val sent = await("tax id request") { BankSession.sent("authorization/taxId") }
        assertTrue(sent, sent.contains("\"taxId\":\"1234567890\""))
        // the server's next step follows
        await("e-mail step") { activity.shown<AuthEmailFragment>() }
    }

    @Test
    fun shortTaxIdCannotBeSentAndServerRejectionIsShown() {
        BankSession.answer("authorization/taxId", """{"errors":[{"message":"Tax id is not valid"}]}""", code = 400)
        val view = openTaxIdStep().second.requireView()
        val next = view.findViewById<TextView>(R.id.btnNext)
        view.findViewById<EditText>(R.id.etEnterIpn).setText("12345")
        assertFalse(next.isEnabled)
        view.findViewById<EditText>(R.id.etEnterIpn).setText("1234567890")
        next.performClick()
        await("server error shown") { view.findViewById<TextView>(R.id.tvError).text.toString().takeIf { it == "Tax id is not valid" } }
    }
}

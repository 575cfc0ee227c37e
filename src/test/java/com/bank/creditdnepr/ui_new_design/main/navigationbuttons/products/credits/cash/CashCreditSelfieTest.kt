package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash

import android.Manifest
import android.widget.TextView
import com.bank.BankSession
import com.bank.BankSession.shown
import com.bank.CameraPermissionFragment
import com.bank.ConfirmDocumentPhotoFragment
import com.bank.PdfDocsListFragment
import com.bank.PhotoCaptureFragment
import com.bank.StatusFragment
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.repository.SharedEventRepository
import com.rebbix.telviro.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Cash credit from the bank home: the selfie step opens the camera, shows the taken selfie and sends it once confirmed; the signing step sends the signed documents. */
@RunWith(RobolectricTestRunner::class)
class CashCreditSelfieTest {
    @Test
    fun selfieIsTakenConfirmedAndSent() {
        val cash = openCashCredit("""{"data":{"step":"cash_selfie","orderId":"o7"}}""")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        BankSession.await("camera permission") { cash.shown<CameraPermissionFragment>()?.view }.findViewById<TextView>(R.id.btnAgree).performClick()
        val camera = BankSession.await("selfie camera") { cash.shown<PhotoCaptureFragment>() }
        val photo = File.createTempFile("selfie", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        camera.onFilePathReady(photo.path)
        val confirm = BankSession.await("selfie to confirm") { cash.shown<ConfirmDocumentPhotoFragment>()?.view }
        confirm.findViewById<TextView>(R.id.btnConfirmPhoto).performClick()
        val body = BankSession.await("selfie sent") { BankSession.sent("loans/cash")?.takeIf { it.contains("AQID") } }
        assertTrue(body, body.contains("o7"))
    }

    /** The signing step: Sign downloads the documents, signs each with the certificate it builds and sends them; the server's next step opens. */
    @Test
    fun signedDocumentsAreSentAndTheNextStepOpens() {
        val url = BankSession.document("%PDF-1.4".toByteArray())
        val names = """"domainComponent":"bank","countryName":"UA","stateOrProvinceName":"Kyiv","organizationName":"Bank","localityName":"Kyiv","serialNumber":"1""""
        val cash = openCashCredit("""{"data":{"step":"cash_sign_documents","orderId":"o7","form":[{"id":"f1","order":1,"required":true,"title":"Documents",
            "files":[{"title":"Contract","url":"$url","type":"AGR_LOAN","order":1}],"certificateData":{"issuer":{$names},
            "subject":{$names,"commonName":"Ivan","surname":"Petrenko","givenName":"Ivan","pseudonym":"ivan","title":"client","organizationalUnitName":"retail"}}}]}}""")
        val documents = BankSession.await("documents to sign") { cash.shown<PdfDocsListFragment>()?.view }
        BankSession.answer("loans/cash", """{"data":{"step":"cash_documents_signed","orderId":"o7"}}""")
        documents.findViewById<TextView>(R.id.btnSign).performClick()
        BankSession.await("next step") { cash.shown<StatusFragment>() }
        val body = BankSession.sent("loans/cash")!!
        assertTrue(body, body.contains("\"f1\"") && body.contains("AGR_LOAN") && body.contains("o7"))
    }

    /** Signs in and opens the cash credit as a notification's button does; [firstStep] is the server's first step. */
    private fun openCashCredit(firstStep: String): CashCreditActivity {
        BankSession.answer("loans/cash", firstStep)
        val home = BankSession.signIn()
        // a notification's "cash credit" button hands the home this event (MarketingNotificationDetailsViewModel.putNavigationEvent)
        runBlocking { GlobalContext.get().get<SharedEventRepository>().putSharedEvent(SharedEvent.MarketingNotificationNavigationEvent(OpenScreen.OpenCashCredit)) }
        val started = BankSession.await("cash credit screen") { shadowOf(home).nextStartedActivity }
        return Robolectric.buildActivity(CashCreditActivity::class.java, started).setup().get()
    }
}

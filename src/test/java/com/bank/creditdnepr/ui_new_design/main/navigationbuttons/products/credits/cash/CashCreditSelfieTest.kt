package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash

import android.Manifest
import android.widget.TextView
import com.bank.BankSession
import com.bank.BankSession.shown
import com.bank.CameraPermissionFragment
import com.bank.ConfirmDocumentPhotoFragment
import com.bank.PhotoCaptureFragment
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

/** Job 49, cash credit: from the bank home the selfie step opens the camera, shows the taken selfie and sends it once confirmed. */
@RunWith(RobolectricTestRunner::class)
class CashCreditSelfieTest {
    @Test
    fun selfieIsTakenConfirmedAndSent() {
        BankSession.answer("loans/cash", """{"data":{"step":"cash_selfie","orderId":"o7"}}""")
        val home = BankSession.signIn()
        // a notification's "cash credit" button hands the home this event (MarketingNotificationDetailsViewModel.putNavigationEvent)
        runBlocking { GlobalContext.get().get<SharedEventRepository>().putSharedEvent(SharedEvent.MarketingNotificationNavigationEvent(OpenScreen.OpenCashCredit)) }
        val started = BankSession.await("cash credit screen") { shadowOf(home).nextStartedActivity }
        val cash = Robolectric.buildActivity(CashCreditActivity::class.java, started).setup().get()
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
}

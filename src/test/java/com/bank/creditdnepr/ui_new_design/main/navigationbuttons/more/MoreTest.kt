package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more

import android.Manifest
import ua.telviro.ShopScreens
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.AtmsListFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.BranchesAndAtmsActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import ua.telviro.ShopScreens.layOutAsPhone
import android.view.View
import com.bank.AllExchangeCurrenciesFragment
import com.bank.BankSession
import com.bank.BankSession.await
import com.bank.BankSession.shown
import com.bank.BindingDialogFragment
import com.bank.EnterPasswordFragment
import com.bank.HistoryFragment
import com.bank.MainFragmentHost
import com.bank.MoreFragment
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.profile.ProfileActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.referral.ReferralActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings.SettingsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings.SettingsNewDesignFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.termsandconditions.TermsAndConditionsActivity
import com.bank.domain.model.credit.CreditMarketingInfo
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rebbix.telviro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import ua.telviro.TestServer

/** The bank's "More" tab, reached from sign-in: its profile block and cards open their screens. */
@RunWith(RobolectricTestRunner::class)
class MoreTest {

    @Test
    fun profileBlockOpensTheProfile() {
        val (activity, more) = openMore()
        await("profile shown") { more.binding.tvUserName.text.toString().takeIf { it.startsWith("Ivan") } }
        assertEquals(ProfileActivity::class.java.name, tap(activity, more.binding.mcvUserBlockInfo).component!!.className)
    }

    /** The terms and conditions answer (info_screen termsAndConditionsV3) is what the terms card opens. */
    @Test
    fun termsCardOpensTheTermsWithTheirAnswer() {
        val (activity, more) = openMore()
        await("terms answer") { more.binding.mcvCurrencyInfo.takeIf { it.visibility == View.VISIBLE && more.binding.mcvTermsAndConditions.hasOnClickListeners() } }
        val terms = tap(activity, more.binding.mcvTermsAndConditions)
        assertEquals(TermsAndConditionsActivity::class.java.name, terms.component!!.className)
        assertEquals("Terms", terms.getParcelableExtra<CreditMarketingInfo>("EXTRA_SCREEN_INFO")!!.title)
    }

    /** On a phone's screen the tab's cards reach below it: the last, re-identification, scrolled to and touched, opens re-identification. */
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @Test
    fun reIdentificationCardScrolledToOnAPhoneOpensIt() {
        val (activity, more) = openMore()
        val card = await("re-identification card") { more.binding.mcvReidentification.takeIf { it.visibility == View.VISIBLE } }
        layOutAsPhone(activity.window.decorView)
        more.binding.scrollView.scrollTo(0, card.bottom)
        assertEquals(ReIdentificationActivity::class.java.name, tap(activity, card).component!!.className)
    }

    /** Settings' Exit, confirmed, logs out (profile/logout) and starts sign-in again. */
    @Test
    fun exitLogsOutAndStartsSignInAgain() {
        BankSession.answer("profile/logout", """{"data":{"result":"OK"}}""")
        val (activity, more) = openMore()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, tap(activity, more.binding.mcvSettingsBlock)).setup().get()
        await("settings") { settings.shown<SettingsNewDesignFragment>() }.binding.btnExit.performClick()
        await("exit confirmation") { settings.shown<BindingDialogFragment<*>>() }.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        val restart = await("sign-in again") { shadowOf(settings).nextStartedActivity }
        assertEquals(AuthActivity::class.java.name, restart.component!!.className)
        assertTrue(TestServer.requests.any { it.path == BankSession.API + "profile/logout" })
    }

    /** Settings show the profile's visible-to-others setting, and the push toggle sends the new choice to profile/is_push. */
    @Test
    fun settingsShowTheProfileSwitchesAndSendThePushChoice() {
        BankSession.answer("profile/is_push", """{"status":"OK"}""")
        val (activity, more) = openMore()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, tap(activity, more.binding.mcvSettingsBlock)).setup().get()
        val screen = await("settings") { settings.shown<SettingsNewDesignFragment>() }
        await("visible to others") { screen.binding.switchShareAccount.takeIf { it.isChecked } }
        screen.binding.swToggle.performClick()
        assertEquals("""{"isPush":true}""", await("push choice") { BankSession.sent("profile/is_push") })
    }

    /** On a phone without biometrics, turning biometric sign-in on shows why it cannot be and leaves the switch off: no password is asked for. */
    @Test
    fun biometricSwitchOnAPhoneWithoutBiometricsShowsTheNoticeAndStaysOff() {
        val (activity, more) = openMore()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, tap(activity, more.binding.mcvSettingsBlock)).setup().get()
        val screen = await("settings") { settings.shown<SettingsNewDesignFragment>() }
        // The phone has no strong biometrics (Robolectric reports them by default).
        Shadow.extract<ShadowBiometricManager>(settings.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        screen.binding.swBiometric.performClick()
        val notice = await("biometric notice") { settings.shown<BindingDialogFragment<*>>() }
        assertEquals(settings.getString(R.string.settings_biometric_disabled_message), notice.requireView().findViewById<TextView>(R.id.tvDescription).text.toString())
        assertFalse(screen.binding.swBiometric.isChecked)
        assertNull(settings.shown<EnterPasswordFragment>())
    }

    /** A row of the branches and ATMs list opens that branch's sheet (name, address, hours, directions). */
    @Test
    fun branchRowOpensItsSheet() {
        BankSession.answer("bankInfo/branches", """{"data":[{"branchID":5,"name":"Central branch","address":"Khreshchatyk 1","workHours":"9-18","latitude":"50.45","longitude":"30.52"}]}""")
        BankSession.answer("bankInfo/atms", """{"data":[]}""")
        val (activity, more) = openMore()
        val list = branchesList(tap(activity, more.binding.mcvBranchesBlock))
        await("branch row") { layOutAsPhone(list); list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        assertEquals("Central branch", sheet.findViewById<TextView>(R.id.tvName)!!.text.toString())
    }

    /** Two branches screens open at once each list their own answer: the second one's rows leave the first one's as they were. */
    @Test
    fun secondBranchesScreenLeavesTheFirstOnesRows() {
        val central = """{"branchID":5,"name":"Central branch","address":"Khreshchatyk 1","workHours":"9-18","latitude":"50.45","longitude":"30.52"}"""
        BankSession.answer("bankInfo/branches", """{"data":[$central]}""")
        BankSession.answer("bankInfo/atms", """{"data":[]}""")
        val (activity, more) = openMore()
        val opened = tap(activity, more.binding.mcvBranchesBlock)
        val first = branchesList(opened)
        await("first list") { first.adapter?.takeIf { it.itemCount == 1 } }
        BankSession.answer("bankInfo/branches", """{"data":[$central,{"branchID":6,"name":"Podil branch","address":"Sahaidachnoho 2","workHours":"9-18","latitude":"50.46","longitude":"30.51"}]}""")
        val second = branchesList(opened)
        await("second list") { second.adapter?.takeIf { it.itemCount == 2 } }
        assertEquals(1, first.adapter!!.itemCount)
    }

    /** On the rates screen, a tapped rate type shows its own page of rates. */
    @Test
    fun tappedRateTypeShowsItsTab() {
        BankSession.answer("bankInfo/rates", """{"data":[
            {"type":"cash","name":"Cash","sourceName":"Cash","order":1,"items":[{"title":"USD","buy":"41.0","sale":"41.5","order":1}]},
            {"type":"card","name":"Card","sourceName":"Card","order":2,"items":[{"title":"EUR","buy":"44.0","sale":"44.6","order":1}]}]}""")
        val (activity, more) = openMore()
        await("rates card") { more.binding.tvFirstCurrencyName.text.toString().takeIf { it == "USD" } }
        more.binding.mcvCurrencyInfo.performClick()
        val rates = await("rates screen") { activity.shown<AllExchangeCurrenciesFragment>() }
        val types = rates.binding.rvCurrencyType
        await("card rates type") { layOutAsPhone(types); types.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        assertEquals(1, rates.binding.vpCurrency.currentItem)
    }

    /** The add-users card shows the referral figures (referral/category_result) and opens the referral page with them;
     *  with the contacts allowed, the page's contact search opens by touch, closes by its icon and opens again. */
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @Test
    fun addUsersCardOpensTheReferralPageWithItsFigures() {
        BankSession.answer("referral/category_result", """{"data":{"accrued":150,"invited":3,"completed":2,"referralLink":"https://ref.example/i77"}}""")
        BankSession.answer("referral/common_invite_result", """{"data":{}}""")
        val (activity, more) = openMore()
        await("referral figures") { more.binding.tvAddUsersDescription.text.toString().takeIf { it.contains("150") } }
        val opened = tap(activity, more.binding.mcvAddUsersBlock)
        // without the contacts the page shows the figures it was started with
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS)
        val referral = Robolectric.buildActivity(ReferralActivity::class.java, opened).setup().get()
        val page = await("referral page") { referral.shown<HistoryFragment>() }
        assertTrue(page.binding.tvReferralAmount.text.contains("150"))
        assertEquals("https://ref.example/i77", page.binding.tvReferralLink.text.toString())
        // the user allows the contacts and opens the page again
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val again = Robolectric.buildActivity(ReferralActivity::class.java, tap(activity, await("add-users card") { more.binding.mcvAddUsersBlock.takeIf { it.isEnabled } })).setup().get()
        val search = await("contacts' search") { again.shown<HistoryFragment>()?.binding?.takeIf { it.tvSearch.isShown } }
        ShopScreens.touchOnPhone(again.window, search.tvSearch)
        ShopScreens.touchOnPhone(again.window, await("close icon") { search.ivCloseSearch.takeIf { it.isShown } })
        ShopScreens.touchOnPhone(again.window, await("search label again") { search.tvSearch.takeIf { it.isShown } })
        await("search open again") { search.mcvSearch.takeIf { it.isShown && !search.tvSearch.isShown } }
    }

    private fun openMore(): Pair<AuthActivity, MoreFragment> {
        // the terms answer (info_screen) shows the tab's cards; without one they are hidden
        BankSession.answer("info_screen", """{"data":{"title":"Terms","subtitle":"Read them","icon":"","info":[]}}""")
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan","lastName":"Petrenko"},"settings":{"isPush":false,"isVisibleByOtherUsers":true},"contactData":{"phone":"${BankSession.PHONE}"}}}""")
        BankSession.answer("cards", """{"data":[]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        val activity = BankSession.signIn()
        val host = await("main screens") { activity.shown<MainFragmentHost>() }
        host.requireView().findViewById<BottomNavigationView>(R.id.bnView).selectedItemId = R.id.itemMore
        return activity to await("more tab") { activity.shown<MoreFragment>()?.takeIf { !it.isHidden } }
    }

    /** The branches and ATMs screen that [opened] starts, the user refusing the location (the list is asked for without it); its list. */
    private fun branchesList(opened: Intent): RecyclerView {
        val branches = Robolectric.buildActivity(BranchesAndAtmsActivity::class.java, opened).setup().get()
        val ask = await("location request") { shadowOf(branches).lastRequestedPermission }
        branches.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        return await("branches list") { branches.shown<AtmsListFragment>() }.requireView().findViewById(R.id.rvReplenishmentPoints)
    }

    /** A finger on [view] at its centre, on a phone-sized window; returns the screen it starts. */
    private fun tap(activity: AuthActivity, view: View): Intent {
        ShopScreens.touchOnPhone(activity.window, view)
        return await("opened screen") { shadowOf(activity).nextStartedActivity }
    }
}

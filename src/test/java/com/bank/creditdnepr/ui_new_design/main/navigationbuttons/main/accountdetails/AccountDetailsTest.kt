/*
 * Opens an account's details from the bank home under Robolectric, after signing in with canned
 * profile, card, account and design answers. openDetailsFromHome waits for the home pager to hold
 * the account, then jumps to its page. It lays the window out at phone size and touches the
 * account card, then builds AccountDetailsActivity by hand from the intent the home started. The
 * two tests read that screen: one checks the shown IBAN, open date, branch and the copy to the
 * clipboard. The other picks a statement range and checks the arguments passed to the statement
 * screen.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bank.BankAccountFragment
import com.bank.BankSession
import com.bank.BankSession.await
import com.bank.BankSession.shown
import com.bank.MainScreenNewDesignFragment
import com.bank.SendStatementFragment2
import com.bank.domain.model.account.Account
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.rebbix.telviro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.telviro.ShopScreens.layOutAsPhone
import ua.telviro.ShopScreens.touchAtCentre

/** An account tapped on the bank home opens its details: its IBAN, open date and branch, copy and statement. */
@RunWith(RobolectricTestRunner::class)
class AccountDetailsTest {

    /** Signs in, taps the account on the bank home and returns the opened details screen. */
    private fun openDetailsFromHome(): AccountDetailsFragment {
        // Each answer is keyed by its API path under the signed-in session, and all of them must
        // be set before signIn launches the app.
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        // the home lists accounts after the cards
        BankSession.answer("cards", """{"data":[{"id":"101","order":1,"status":"ACTIVE","displayedInfo":{"maskedNumber":"**** 4321"},"balances":{"currency":"UAH","amount":10.0}}]}""")
        // Status "1" is the active case the first test relies on, and openDate and branchName are
        // the texts it expects on the details screen.
        BankSession.answer("accounts", """{"data":[{"id":"501","order":1,"iban":"UA213223130000026007233566001","status":"1","product":{"name":"Current account"},"bankInfo":{"openDate":"01.02.2023","branchName":"Kyiv branch"},"displayedInfo":{"currencySymbol":"₴","maskedNumber":"*6001"},"balances":{"currency":"UAH","amount":250.0}}]}""")
        BankSession.answer("info_screen", """{"data":{"default":{},"screens":{}}}""")
        val home = BankSession.signIn()
        val main = await("home") { home.shown<MainScreenNewDesignFragment>() }
        // The account arrives separately from the card, so the pager is polled until an Account
        // item shows up.
        await("account on the home") { main.pagerAdapter.items.firstOrNull { it is Account } }
        // once the home has shown its first card, the user swipes to the account
        val pager = main.binding.vpCards
        // The jump to the account's page waits until the pager has settled on its first page, the
        // card, so that the first selection cannot undo it.
        await("the card's page") { pager.takeIf { it.currentItem == 0 } }
        // The page is set without smooth scrolling, so it changes at once, with no animation to
        // wait for.
        pager.setCurrentItem(main.pagerAdapter.items.indexOfFirst { it is Account }, false)
        // a finger on the account, on a phone-sized window
        val window = home.window.decorView as ViewGroup
        // The layout is redone on every poll until the account card's view is attached and shown,
        // since a touch only lands on a view that has real bounds.
        val account = await("account page") { layOutAsPhone(window); home.shown<BankAccountFragment>()?.view?.findViewById<View>(R.id.mcvAccount)?.takeIf { it.isShown } }
        touchAtCentre(window, account)
        val started = await("details") { shadowOf(home).nextStartedActivity }
        // The home's started intent is only recorded, so the details activity is built and set up
        // from it here.
        val details = Robolectric.buildActivity(AccountDetailsActivity::class.java, started).setup().get()
        return await("details screen") { details.shown<AccountDetailsFragment>()?.takeIf { it.view != null } }
    }

    @Test
    fun homeAccountShowsItsIbanAndCopiesIt() {
        val screen = openDetailsFromHome()
        val view = screen.requireView()
        val details = screen.requireActivity()
        // An empty text is turned into null, so a screen whose account has not yet loaded counts
        // as not ready.
        val iban = await("IBAN") { view.findViewById<TextView>(R.id.tvAccountNumIban).text.toString().ifEmpty { null } }
        assertEquals("UA213223130000026007233566001", iban)
        assertEquals("01.02.2023", view.findViewById<TextView>(R.id.tvOpenDate).text.toString())
        assertEquals("Kyiv branch", view.findViewById<TextView>(R.id.tvBranch).text.toString())
        // An active account (status 1) shows no blocked block.
        assertEquals(View.GONE, view.findViewById<View>(R.id.clBlockedCardBlock).visibility)
        // Copy puts the shown IBAN on the clipboard.
        view.findViewById<View>(R.id.ivCopyIban).performClick()
        val clipboard = details.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(iban, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun statementRangeOpensTheAccountStatement() {
        val screen = openDetailsFromHome()
        // Waiting for the IBAN ensures the account has loaded before the statement button is used.
        await("IBAN") { screen.binding.tvAccountNumIban.text.toString().ifEmpty { null } }
        screen.binding.ivAccountStatement.performClick()
        // The user types the range in the picker's keyboard mode and confirms.
        val picker = await("range picker") { screen.childFragmentManager.fragments.firstOrNull { it is MaterialDatePicker<*> }?.view }
        // The header toggle switches the picker from its calendar to typed start and end fields.
        picker.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
        // The fields exist only after the toggle has taken effect, so they are awaited. Dates are
        // typed month first, with slashes.
        await("range fields") { picker.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_range_start) }.editText!!.setText("03/01/2024")
        picker.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_range_end).editText!!.setText("03/15/2024")
        picker.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        val statement = await("statement screen") { screen.requireActivity().shown<SendStatementFragment2>() }
        val args = statement.requireArguments()
        assertEquals("UA213223130000026007233566001", args.getString("iban_for_statement"))
        // The range reaches the statement screen reformatted as day.month.year, with a zero-padded
        // day first and dots, next to the account's IBAN.
        assertEquals("01.03.2024", args.getString("begin_date"))
        assertEquals("15.03.2024", args.getString("end_date"))
    }
}

/*
 * Checks the card transaction history three ways: the home's history widget and a touch on its
 * title, the DATE filter tag with a range typed into a MaterialDatePicker, and a search whose rows
 * must replace the earlier ones rather than follow them. Every test stubs the profile, card 101
 * and accounts before signIn. The last two tests open TransactionHistoryFragment directly through
 * BottomSheetHelper. Lists are measured and laid out by hand so RecyclerView binds rows, and the
 * filter request is read from the requests TestServer records.
 */
package com.bank

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bank.BankSession.await
import com.bank.BankSession.shown
import com.bank.domain.model.card.Card
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.rebbix.telviro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.telviro.TestServer

/** The history of the home's card; its DATE tag picks a range that filters the history. The home lists the card's transactions and opens its history. */
@RunWith(RobolectricTestRunner::class)
class TransactionHistoryTest {

    /** The home's history widget lists the selected card's transactions; its title opens that card's history. */
    @Test
    fun homeListsTheCardsTransactionsAndItsTitleOpensItsHistory() {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("cards", """{"data":[{"id":"101","order":1,"status":"ACTIVE","displayedInfo":{"maskedNumber":"**** 4321"},"balances":{"currency":"UAH","amount":10.0}}]}""")
        BankSession.answer("cards/101/statements", """{"requestId":"101","data":[{"balances":{"amount":"-120.50","balance":"10","cashBack":"0","currency":"UAH","fee":"0"},
            "displayedData":{"title":"Coffee","taxesAmountText":""},"id":"tr1","isHold":false,"isRepeat":false,"receiver":"Cafe","status":"SUCCESS","tsCreated":1710000000,"tsChanged":1710000000}]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        val home = BankSession.signIn()
        val main = await("home") { home.shown<MainScreenNewDesignFragment>() }
        // The list is re-measured at 1080x4000 on every try; once the widget row is bound, its
        // binding is returned only when the inner transaction list holds exactly the one stubbed
        // statement.
        val widget = await("the card's transactions on the home") {
            val list = main.binding.recyclerView
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            (list.findViewHolderForAdapterPosition(0) as WidgetTransactionViewHolder?)?.binding?.takeIf { it.rvTransactions.adapter?.itemCount == 1 }
        }
        assertEquals("Coffee", (widget.rvTransactions.adapter as TransactionsAdapter).items.single().displayedData.title)
        // A finger on the title text: the touch goes to the list at tvHeader's centre.
        val list = main.binding.recyclerView
        // getDrawingRect gives tvHeader's bounds in its own coordinates;
        // offsetDescendantRectToMyCoords shifts them into the RecyclerView's coordinates, where
        // the touch events are dispatched.
        val title = Rect().also { widget.tvHeader.getDrawingRect(it); list.offsetDescendantRectToMyCoords(widget.tvHeader, it) }
        val downAt = SystemClock.uptimeMillis()
        // A real DOWN and UP pair instead of performClick, so the list's own touch handling routes
        // the tap; the main looper is idled in between so pending work runs before UP. UP comes 50
        // ms later at the same point, a short tap.
        list.dispatchTouchEvent(MotionEvent.obtain(downAt, downAt, MotionEvent.ACTION_DOWN, title.exactCenterX(), title.exactCenterY(), 0))
        shadowOf(Looper.getMainLooper()).idle()
        list.dispatchTouchEvent(MotionEvent.obtain(downAt, downAt + 50, MotionEvent.ACTION_UP, title.exactCenterX(), title.exactCenterY(), 0))
        val history = await("history") { home.shown<TransactionHistoryFragment>() }
        assertEquals("101", (history.extraCard as Card).id)
    }

    @Test
    fun dateRangeFiltersTheHistory() {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("cards", """{"data":[{"id":"101","order":1,"status":"ACTIVE","displayedInfo":{"maskedNumber":"**** 4321"},"balances":{"currency":"UAH","amount":10.0}}]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        BankSession.answer("info_screen", """{"data":{"default":{},"screens":{}}}""")
        val home = BankSession.signIn()
        val main = await("home") { home.shown<MainScreenNewDesignFragment>() }
        val card = await("card on the home") { main.pagerAdapter.items.firstOrNull { it is Card } as Card? }
        // Opened as the home's history title (ResultObserver7 kind 2) opens it.
        BottomSheetHelper.replaceWithLeftAnimation(main, TransactionHistoryFragment.newInstance(card, main, false, main.design))
        val history = await("history") { home.shown<TransactionHistoryFragment>()?.view }
        val tags = history.findViewById<RecyclerView>(R.id.rvFilterTags)
        // The tags list is laid out at 1080x200 so its children exist; getChildAt(1) then depends
        // on the tags' order in that layout.
        tags.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        tags.layout(0, 0, 1080, 200)
        tags.getChildAt(1).performClick() // DATE
        val fragment = home.shown<TransactionHistoryFragment>()!!
        val picker = await("range picker") { fragment.childFragmentManager.fragments.firstOrNull { it is MaterialDatePicker<*> }?.view }
        // The user types the range (the picker's keyboard mode) and confirms.
        picker.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
        val start = await("range fields") { picker.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_range_start) }
        // The text fields parse month first: 03/01/2024 and 03/15/2024 mean 1 and 15 March 2024.
        start.editText!!.setText("03/01/2024")
        picker.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_range_end).editText!!.setText("03/15/2024")
        picker.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        // Searches TestServer.requests under its lock and takes the newest request whose path
        // starts with the filter endpoint, so earlier unfiltered loads are skipped.
        val filter = await("filtered history") { synchronized(TestServer.requests) { TestServer.requests.lastOrNull { it.path!!.startsWith(BankSession.API + "cards/101/statements/filter") } } }
        // clone() reads from a copy of the Okio buffer, leaving the recorded body unconsumed.
        val body = filter.body.clone().readUtf8()
        // The range goes out as yyyyMMdd: 03/01/2024 becomes 20240301 and 03/15/2024 becomes
        // 20240315.
        assertTrue(body, body.contains("\"startDate\":\"20240301\"") && body.contains("\"endDate\":\"20240315\""))
        // On the DATE tag the same range reads day first with dots, 01.03.2024 - 15.03.2024.
        assertEquals("01.03.2024 - 15.03.2024", fragment.filterAdapter!!.items!!.first { it.type == FilterType.DATE }.name)
    }

    /** A second search lists its own result only, not after the rows of the first. */
    @Test
    fun aNewSearchReplacesTheListedRows() {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("cards", """{"data":[{"id":"101","order":1,"status":"ACTIVE","displayedInfo":{"maskedNumber":"**** 4321"},"balances":{"currency":"UAH","amount":10.0}}]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        BankSession.answer("info_screen", """{"data":{"default":{},"screens":{}}}""")
        // The plain statement list is empty, so any row that shows up later comes from the filter
        // endpoint that the search calls.
        BankSession.answer("cards/101/statements", """{"requestId":"101","data":[]}""")
        BankSession.answer("cards/101/statements/filter", statement("tr1", "Coffee"))
        val home = BankSession.signIn()
        val main = await("home") { home.shown<MainScreenNewDesignFragment>() }
        val card = await("card on the home") { main.pagerAdapter.items.firstOrNull { it is Card } as Card? }
        BottomSheetHelper.replaceWithLeftAnimation(main, TransactionHistoryFragment.newInstance(card, main, false, main.design))
        val history = await("history") { home.shown<TransactionHistoryFragment>()?.takeIf { it.view != null } }
        history.binding.etInput.setText("Coffee")
        // The first search's row must arrive before the filter answer is changed for the second
        // search.
        await("the first search's row") { history.historyAdapter!!.items.takeIf { it.isNotEmpty() } }
        BankSession.answer("cards/101/statements/filter", statement("tr2", "Tea"))
        history.binding.etInput.setText("Tea")
        // Waiting for tr2 alone would also succeed if rows were appended; the assertion below
        // requires Tea to be the only row.
        val rows = await("the second search's row") { history.historyAdapter!!.items.takeIf { items -> items.any { it.id == "tr2" } } }
        assertEquals(listOf("Tea"), rows.map { it.displayedData.title })
    }

    /**
     * Builds one-row statement JSON with the given id and title; every other field is fixed.
     */
    private fun statement(id: String, title: String) = """{"requestId":"101","data":[{"balances":{"amount":"-120.50","balance":"10","cashBack":"0","currency":"UAH","fee":"0"},
        "displayedData":{"title":"$title","taxesAmountText":""},"id":"$id","isHold":false,"isRepeat":false,"receiver":"Cafe","status":"SUCCESS","tsCreated":1710000000,"tsChanged":1710000000}]}"""
}

/*
 * Opens the cashback page through its deep link as a signed-in user and reads the outcome from the
 * page's own view model. The outcome is either a loaded account or, when the server answers 500,
 * an Error state together with its dialog.
 */
package ua.telviro.ui.cashback.expiration

import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer

/** The /me/cashback link opens the cashback page with the user's cashback accounts from the server, or the error dialog. */
@RunWith(RobolectricTestRunner::class)
class CashbackExpirationFragmentTest {
    private fun openCashback(answer: String, code: Int = 200): CashbackInfoUiState {
        TestServer.answer("/api/v2/cashback/info", answer, code)
        ShopScreens.signIn()
        val main = ShopScreens.open("/me/cashback")
        val fragment = ShopScreens.await("cashback page") { main.shown<CashbackExpirationFragment>() }
        // With the fragment as owner, the provider returns the view model the fragment already
        // holds, so this is the state the page loads into.
        val model = ViewModelProvider(fragment)[CashbackInfoViewModel::class.java]
        // Waits until the state is no longer Loading, so what is returned is the load's outcome,
        // Success or Error.
        return ShopScreens.await("cashback loaded") { model.uiState.value.takeIf { it !is CashbackInfoUiState.Loading } }
    }

    @Test
    fun showsTheUsersCashbackFromTheServer() {
        val state = openCashback("""{"accounts":{"user_main":{"amount":120,"amount-str":"120 UAH","hint":"h","title":"Available"}},
            "conditions":[],"withdraw":{"amount-fee":"0","amount-full":"120","amount-withdraw":"120","is-active":true,"tax-total":"0"}}""")
        assertTrue(TestServer.requests.any { it.path == "/api/v2/cashback/info" })
        assertEquals("120 UAH", (state as CashbackInfoUiState.Success).data.accounts["user_main"]!!.amountStr)
    }

    @Test
    fun aFailedLoadShowsTheErrorDialog() {
        val state = openCashback("""{"message":"down"}""", code = 500)
        assertTrue(state is CashbackInfoUiState.Error)
        val dialog = ShopScreens.await("error dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as MaterialDialog? }
        // The dialog's text carries the HTTP code, 500.
        assertTrue(dialog.contentView!!.text.contains("500"))
    }
}

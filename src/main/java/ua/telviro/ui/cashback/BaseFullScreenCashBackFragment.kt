/*
 * Abstract base for full-screen cashback fragments built on BaseFragment. It creates its object
 * graph through FragmentScope, uses a white background and pads the top by the bottom tab bar's
 * height. It passes false, false to postFabVisibility when tab bar visibility is updated, leaving
 * only createContentView to subclasses. Two error handlers turn failures into either a dialog with
 * a server message or a Crashlytics record plus the connection-error handler. Unlike
 * BaseCashBackFragment, its dialog does not navigate back when dismissed.
 */
package ua.telviro.ui.cashback

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.afollestad.materialdialogs.MaterialDialog
import com.bank.postFabVisibility
import dagger.ObjectGraph
import ua.telviro.R
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.utils.RestUtils

@StabilityInferred(parameters = 1)
abstract class BaseFullScreenCashBackFragment : BaseFragment() {

    private fun showErrorDialog(errorMessage: String) {
        // The dialog is skipped while the fragment is detached, so requireContext cannot throw
        // here.
        if(context!= null) {
            MaterialDialog.Builder(requireContext())
                .title(R.string.error_title)
                .content(errorMessage)
                .positiveText(R.string.button_ok)
                .show()
        }
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    fun error(e: Throwable?) {
        val error = RestUtils.getError(e)
        if (error == null) {
            FirebaseCrashlytics.getInstance().recordException(e ?: Exception())
            ConnectionErrorHandler.show(context, e?.message)
        } else
            showErrorDialog(error.toString())
    }

    /**
     * Differs from error in two ways: when no REST error is found it first tries
     * RestUtils.onResponseError and shows that text if it is non-null, and any throwable raised
     * during handling is recorded to Crashlytics instead of propagating.
     */
    fun errorRetrofit2(e: Throwable?) {
        try {
            val error = RestUtils.getError(e)
            if (error == null) {
                if (e != null) {
                    RestUtils.onResponseError(e)?.let {
                        showErrorDialog(it)
                        // Returning here keeps a response error that was already shown to the user
                        // out of Crashlytics.
                        return
                    }
                }
                FirebaseCrashlytics.getInstance().recordException(e?: Exception())
                ConnectionErrorHandler.show(context, e?.message)
            } else
                showErrorDialog(error.toString())
        } catch (th: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(th)
        }
    }

    override fun getBackgroundColorId(): Int = R.color.white

    /**
     * Top padding equals the bottom tab bar height in pixels; the other three sides are zero.
     */
    override fun getCustomPaddingRect(): Rect =
        Rect(0, resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height), 0, 0)

    override fun updateTabBarVisibility() =
        postFabVisibility(false, false)

    abstract override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?): View
}

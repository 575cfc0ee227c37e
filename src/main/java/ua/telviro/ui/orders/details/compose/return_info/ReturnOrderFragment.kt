/*
 * Fragment that shows return-order content looked up by a key passed in its arguments. show opens
 * it in the menu tab through the main activity's navigation controller. onCreate builds the view
 * model from the injected rest API. ComposeContent starts the load once, then draws the HTML text,
 * an error dialog and a progress view from the view model's state. An error dialog's OK button
 * reloads through the same getReturnInfo path.
 */
package ua.telviro.ui.orders.details.compose.return_info

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.bank.postFabVisibility

import dagger.ObjectGraph

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.compose.HtmlTextLinked
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.orders.details.compose.FragmentScope
import ua.telviro.ui.view.compose.ButtonErrorText
import ua.telviro.ui.view.compose.CreateMkTopAppBar
import ua.telviro.ui.view.compose.MaterialDialogEffect
import ua.telviro.ui.view.compose.ProgressView
import ua.telviro.ui.view.compose.getButtonErrorText
import ua.telviro.ui.view.compose.getErrorMessage
import ua.telviro.ui.webview.WebViewActivity
import ua.telviro.utils.ContextUtils
import ua.telviro.utils.SpannableUtils
import ua.telviro.utils.UrlUtils
import ua.telviro.utils.compose.ErrorStateCompose
import ua.telviro.utils.compose.ExceptionCommonType

class ReturnOrderFragment : BaseComposeFragment() {

    companion object {

        /**
         * Argument key that show writes and getReturnInfo reads back.
         */
        private const val RETURNS_CONTENT_KEY = "returnsContentKey"

        val FRAGMENT_TAG = ReturnOrderFragment::class.simpleName

        /**
         * Nothing happens if the context is null or no MainActivity is found for it.
         */
        fun show(activity: Context?, returnsContentKey: String) {

            val ctx = activity ?: return

            MainActivity.getMainActivity(ctx)?.let {

                it.navigationFragmentController.show(
                    ReturnOrderFragment::class.java,
                    TabFragments.MENU,
                    bundleOf(RETURNS_CONTENT_KEY to returnsContentKey),
                    null,
                    null
                )
            }

        }

        class RefreshOrdersList
    }

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    @Inject
    lateinit var hostProvider: HostProvider

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher


    /**
     * Set in onCreate, so composing before then would throw UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ReturnOrderViewModel

    @Composable
    override fun ComposeContent() {
        // With the constant Unit key this runs when the content first enters composition, not on
        // each recomposition.
        LaunchedEffect(Unit) { getReturnInfo() }

        Scaffold(topBar = {
            CreateMkTopAppBar(R.string.delivery_return) {
                ContextUtils.actionBack(context)
            }
        }) {
            val returnInfo = viewModel.returnInfo.value

            // An empty string, as before a load completes, draws no text; only the dialog and
            // progress view remain.
            if (returnInfo.isNotEmpty()) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .padding(24.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    HtmlTextLinked(returnInfo, object : SpannableUtils.LinksListener {
                        // Supported deep links open in the app, any other link in a web view
                        override fun onLinkClick(widget: View, url: String): Boolean {
                            // Relative link targets are resolved against the host from
                            // hostProvider before dispatch.
                            val uri = UrlUtils.getAbsoluteUrl(hostProvider, url)
                            if (!mDeepLinkDispatcher.startDeepLinkIfSupport(uri)) {
                                WebViewActivity.start(requireContext(), uri.toString())
                            }
                            // Returns true whether the link went to a deep link or to the web
                            // view.
                            return true
                        }
                    })
                }
            }

            // Composed on every pass, but it opens a dialog only when the error type is not NONE.
            ErrorReturnInfoDialog(viewModel)

            ProgressView(viewModel.showLoading.value)
        }
    }

    override fun createFragmentGraph(): ObjectGraph = FragmentScope.fragmentScope(this).resultGraph

    /**
     * Top padding equals the bottom tab bar height, with zero on the other sides.
     */
    override fun getCustomPaddingRect(): Rect = Rect(0, resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height), 0, 0)
    override fun getFragmentTag(): String = FRAGMENT_TAG!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // coroutinesRestApi must already be injected at this point, after super.onCreate; the
        // factory passes it to the view model.
        viewModel =
            ViewModelProvider(this, ReturnOrderViewModelFactory(coroutinesRestApi)).get(ReturnOrderViewModel::class.java)
    }

    @Composable
    fun ErrorReturnInfoDialog(viewModel: ReturnOrderViewModel) {
        val context = LocalContext.current
        // The cast throws ClassCastException if the error state is any other ErrorStateCompose
        // subtype.
        val state = viewModel.orderReturnErrorState.value as ErrorStateCompose.ErrorStateTyped
        val serverError = getErrorMessage(state.throwable)
        val isSystemMessage = state.exceptionType
        // NONE means there is no error to show.
        if (isSystemMessage != ExceptionCommonType.NONE) {
            val okText = getButtonErrorText(ButtonErrorText.OK)
            MaterialDialogEffect(state) {
            MaterialDialog.Builder(context).title(
                R.string.error_title
            ).content(serverError).positiveText(okText)
                .dismissListener {
                    // Clearing the error on dismiss resets the state to one the dialog does not
                    // show.
                    viewModel.clearError()
                }
                .onPositive { _, _ ->
                    getReturnInfo()
                }
            }
        }
    }

    private fun getReturnInfo() {
        // Without arguments or without the key no request is made, so the screen stays empty.
        val returnsContentKey = arguments?.getString(RETURNS_CONTENT_KEY)
        returnsContentKey?.let {
            viewModel.getReturnsContent(it)
        }
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }
}

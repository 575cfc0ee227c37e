/*
 * Shows a full-screen offers consent screen in Compose. A cropped background image sits under a
 * white bottom panel with a title, a message, an accept button, an unsubscribe button and a terms
 * text with links. Members are injected from the fragment's own object graph, and onCreate then
 * builds the view model from the injected REST api, so injection has to finish before onCreate
 * runs. Taps go to the view model: its state flow drives a progress overlay or an error, and its
 * finish LiveData removes the fragment. The companion decides once per user whether the screen is
 * due and pushes it onto the current tab container.
 */
package ua.telviro.ui.auth.gdpr

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bank.postFabVisibility
import dagger.ObjectGraph
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.data.auth.AuthController
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.auth.ComposeFragmentScope
import ua.telviro.ui.compose.TermsHtmlTextLinked
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.view.compose.ProgressView
import ua.telviro.ui.webview.WebViewFragment
import ua.telviro.utils.SpannableUtils
import ua.telviro.utils.TinyDB
import ua.telviro.utils.UrlUtils
import ua.telviro.utils.compose.getFonts

class GetOffersFragment : BaseComposeFragment() {

    /**
     * Filled by the inject adapter before onCreate, where it is handed to the view model factory.
     */
    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    @Inject
    lateinit var hostProvider: HostProvider

    @Inject
    lateinit var authController: AuthController

    private lateinit var viewModel: GetOffersViewModel

    /**
     * Builds the graph from ComposeFragmentScope; a null builder becomes an exception rather than
     * leaving the fragment without a graph.
     */
    override fun createFragmentGraph(): ObjectGraph {
        val builder = ComposeFragmentScope.fragmentScope(this)
            ?: throw IllegalStateException("Unable to create fragment scope for GetOffersFragment")
        return builder.resultGraph
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment through ViewModelProvider, so a recreated fragment gets the same
        // view model back and the factory is used only when none exists yet.
        viewModel = ViewModelProvider(
            this,
            GetOffersViewModelFactory(coroutinesRestApi)
        ).get(GetOffersViewModel::class.java)
    }

    @Composable
    override fun ComposeContent() {
        // Runs on every composition of the content; the observer body acts only on true values.
        FinishFragmentObserver()
        Scaffold {
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                // Collecting here recomposes this Box whenever the view model emits a new state.
                // The loading and error views are placed after the image and panel, so they are
                // drawn on top of them.
                val viewState = viewModel.viewState.collectAsState()
                OfferBackgroundImage()
                OfferInfo()
                // Any state that is neither loading nor error adds nothing, leaving only the image
                // and panel.
                when (viewState.value) {
                    is GetOfferUIState.LoadingState -> {
                        ProgressView(true)
                    }
                    is GetOfferUIState.ErrorState -> {
                        // The explicit cast is needed because viewState.value is a property read,
                        // which the when branch cannot smart-cast.
                        showError((viewState.value as GetOfferUIState.ErrorState).throwable)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    @Composable
    private fun FinishFragmentObserver() {
        // Tied to the composition, so a removal launched here is cancelled if this content leaves
        // composition first.
        val coroutineScope = rememberCoroutineScope()
        viewModel.finishFragmentState.observe(
            this,
            remember(coroutineScope, this) {
                Observer<Boolean> { finish ->
                    coroutineScope.launch {
                        // A false value does nothing; only true removes the fragment, using the
                        // fragment's context at that moment.
                        if (finish) {
                            removeFragment(context)
                        }
                    }
                }
            }
        )
    }

    @Composable
    private fun OfferInfo() {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Aligned to the bottom of the full-size Box, so the panel overlays the lower part of
            // the background image.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(colorResource(R.color.white))
                    .padding(start = 32.dp, top = 24.dp, end = 32.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.get_offers_title),
                    style = TextStyle(
                        color = colorResource(id = R.color.black),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = getFonts(),
                        lineHeight = 28.sp,
                    )
                )
                Text(
                    text = stringResource(id = R.string.get_offers_message),
                    style = TextStyle(
                        color = colorResource(id = R.color.get_offer_color),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = getFonts(),
                        letterSpacing = 0.25.sp,
                        lineHeight = 20.sp,
                    )
                )
                // Accept only calls the view model; the fragment itself is removed only by the
                // finish observer above.
                Button(
                    onClick = { viewModel.finish() },
                    modifier = Modifier.fillMaxWidth(),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 2.dp,
                        pressedElevation = 4.dp,
                        disabledElevation = 0.dp
                    ),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(id = R.color.mk_pink),
                        contentColor = colorResource(id = R.color.white),
                    )
                ) {
                    Text(
                        text = stringResource(id = R.string.get_offers_accept_click).uppercase(),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = getFonts()
                        )
                    )
                }
                // Runs the same view model call that a back press makes when the user is
                // authorized.
                Button(
                    onClick = { viewModel.unsubscribeEmail() },
                    modifier = Modifier.fillMaxWidth(),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 2.dp,
                        pressedElevation = 4.dp,
                        disabledElevation = 0.dp
                    ),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(id = R.color.white),
                        contentColor = colorResource(id = R.color.black),
                    )
                ) {
                    Text(
                        text = stringResource(id = R.string.get_offers_unsubscribe_click),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = getFonts()
                        )
                    )
                }

                // Every link tap in this text reaches the listener below.
                TermsHtmlTextLinked(
                    stringResource(id = R.string.get_offers_bottom_message_policy_full),
                    object : SpannableUtils.LinksListener {
                        override fun onLinkClick(widget: View, url: String): Boolean {
                            // A relative href is resolved against the host provider first. If the
                            // dispatcher supports the resulting link as a deep link, it starts it
                            // and nothing else happens. Otherwise the page opens in a web view on
                            // currentTabContainerNew. The listener returns true on every path,
                            // including when no main activity is found.
                            val linkUri = UrlUtils.getAbsoluteUrl(hostProvider, url)
                            if (mDeepLinkDispatcher.startDeepLinkIfSupport(linkUri)) return true
                            MainActivity.getMainActivity(activity)?.let {
                                WebViewFragment.show(context, linkUri.toString(), it.navigationFragmentController.currentTabContainerNew)
                            }
                            return true
                        }
                    })
            }
        }
    }

    @Composable
    private fun OfferBackgroundImage() {
        Image(
            painter = painterResource(id = R.drawable.get_offers),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }

    @Preview
    @Composable
    fun GetOfferPreview() {
        // Draws the image, the panel and a visible progress overlay directly, without reading any
        // view model state.
        OfferBackgroundImage()
        OfferInfo()
        ProgressView(true)
    }

    override fun onBackPressed(): Boolean {
        // The isInitialized check keeps a back press that arrives before injection from throwing.
        // When the user is authorized, the press is consumed and turned into an unsubscribe;
        // otherwise false leaves it unhandled here.
        return if (this::authController.isInitialized && authController.authorized()) {
            viewModel.unsubscribeEmail()
            true
        } else {
            false
        }
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(
            false,
            false
        )
    }

    override fun getFragmentTag(): String {
        // FRAGMENT_TAG is nullable because simpleName is; for this named class it is set, so the
        // !! does not throw.
        return FRAGMENT_TAG!!
    }

    override fun getCustomPaddingRect(): Rect {
        return Rect(0, 0, 0, 0)
    }

    companion object {
        const val POLICY_LINK = "https://shop.example/uk/page/support/privacypolicy/"
        const val POLICY = "policy"
        const val GDPR = "gdpr"
        /**
         * Read from the class name at runtime, so renaming the class changes the tag.
         */
        val FRAGMENT_TAG = GetOffersFragment::class.simpleName

        // True only the first time for the given user; the flag is stored right away.
        fun mustShow(userId: Int, context: Context?): Boolean {
            // Without a context nothing is read or written, and the screen is reported as not due.
            if (context == null) return false
            val tinyDB = TinyDB(context)
            // The id and suffix are joined without a separator, so user 42 gives the key "42gdpr".
            val key = "$userId$GDPR"
            if (!tinyDB.getBoolean(key)) {
                // Because the flag is written before returning, a second call for the same user
                // returns false even if show is never called.
                tinyDB.putBoolean(key, true)
                return true
            }
            return false
        }

        fun show(activity: Context?) {
            // A null context, or one that yields no main activity, makes show do nothing.
            if (activity == null) return
            val mainActivity = MainActivity.getMainActivity(activity)
            mainActivity?.let {
                val controller = it.navigationFragmentController
                // Opens with an empty Bundle and null for the last two arguments on
                // currentTabContainer, whereas the terms links above use currentTabContainerNew.
                controller.show(
                    GetOffersFragment::class.java,
                    controller.currentTabContainer,
                    Bundle(),
                    null,
                    null
                )
            }
        }
    }
}

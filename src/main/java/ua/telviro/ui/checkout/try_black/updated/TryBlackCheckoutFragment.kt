/*
 * Shows a promotional offer screen whose content is fetched from a URL passed as an argument, and
 * lets the user accept or decline it. The fragment collects the view model's state flow, and each
 * emission toggles the progress view, shows errors, renders the content, or requests activation.
 * When a state carries a card response, the fragment sets shouldActivateBlack and opens the
 * payment activity for a result. The result callback then either asks the view model to check the
 * card binding status or shows the success screen. A basket-update event that arrives while the
 * flag is set reloads the content, and the next content emission triggers activation instead of a
 * re-render.
 */
package ua.telviro.ui.checkout.try_black.updated

import android.app.Activity.RESULT_OK
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bank.AppHelpers
import coil.request.ImageRequest
import coil.Coil
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import kotlinx.coroutines.launch
import javax.inject.Inject
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.CheckoutCard
import ua.telviro.data.rest.entities.api2.CheckoutCardCtx
import ua.telviro.data.rest.entities.api2.bank.BindCardStatusEnum
import ua.telviro.data.rest.entities.api2.checkout.try_black.BlackContentResponse
import ua.telviro.databinding.TryBlackCheckoutFragmentBinding
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.checkout.FragmentScope
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.payment.PostPaymentActivity
import ua.telviro.ui.payment.try_black.AdvantagesView
import ua.telviro.utils.Retrofit2ErrorUtils

class TryBlackCheckoutFragment: BaseFragment() {

    companion object {
        /**
         * Does nothing when no MainActivity can be found for the context; otherwise it pushes this
         * fragment into the current tab's container, with the content URL stored under
         * TRY_BLACK_CONTENT_KEY.
         */
        fun show(context: Context, tryBlackContent: String) {
            MainActivity.getMainActivity(context)?.let { ctx ->
                ctx.navigationFragmentController.let { fc ->
                    val containerId = fc.currentTabContainer
                    fc.show(
                        TryBlackCheckoutFragment::class.java, containerId, bundleOf(
                            TRY_BLACK_CONTENT_KEY to tryBlackContent
                        ), null, null
                    )
                }
            }
        }

        /**
         * Argument key read by blackInfoUrl.
         */
        const val TRY_BLACK_CONTENT_KEY = "try_black_content"
        const val BASKET_ITEMS_KEY = "basket_items"
        const val FRAGMENT_TAG = "TryBlackCheckoutFragment"
    }

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    @Inject
    lateinit var checkoutState: CheckoutState

    lateinit var binding: TryBlackCheckoutFragmentBinding

    /**
     * Latest content received from the view model, or null until the first content emission. The
     * success screen and isTryBlackAction both read it.
     */
    var blackInfo: BlackContentResponse? = null
    private lateinit var viewModel: TryBlackPromoViewModel
    /**
     * Set once a card response arrives. From then on, content emissions request activation instead
     * of calling initViews, and the payment result is acted on only while this is true.
     */
    var shouldActivateBlack = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated once per fragment instance, so the binding exists before createContentView
        // returns its root.
        binding = TryBlackCheckoutFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Read on first access; null when there are no arguments or the key is missing.
     */
    val blackInfoUrl by lazy {
        arguments?.getString(TRY_BLACK_CONTENT_KEY)
    }

    private fun initViewModel() {
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes; the factory supplies the REST API.
        viewModel = ViewModelProvider(
            this,
            factory = TryBlackViewModelFactory(coroutinesRestApi)
        ).get(TryBlackPromoViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        // Collection is tied to the view lifecycle and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.promoStateFlow.collect { state ->
                if (state.isLoading) {
                    binding.progressView.visibility = View.VISIBLE
                } else {
                    binding.progressView.visibility = View.GONE
                }
                // An error re-enables the accept button so the user can retry after dismissing the
                // dialog.
                state.error?.let {
                    binding.activateBlackButton.isEnabled = true
                    val retrofit2ErrorUtils = Retrofit2ErrorUtils()
                    retrofit2ErrorUtils.showErrorDialog(it.message.orEmpty(), requireContext())
                }
                // Example: the first load with the flag false renders the views; a reload after a
                // card response, with the flag true, immediately calls activateBlackPromotion with
                // the accept button's action and URL.
                state.data?.contentResponse?.let {
                    blackInfo = it
                    if (shouldActivateBlack) {
                        viewModel.activateBlackPromotion(
                            it.blackProposition.footer.acceptButton.action,
                            it.blackProposition.footer.acceptButton.url
                        )
                    } else {
                        initViews()
                    }
                }
                // Every emission that is neither an activation nor loading turns the button back on.
                if (state.isActivated) {
                    CheckoutBlackSuccessFragment.show(requireContext(), blackInfo)
                } else if (!state.isLoading) {
                    binding.activateBlackButton.isEnabled = true
                }
                // The flag is set before the payment screen opens so that the result callback and
                // later content emissions are treated as part of activation.
                state.cardResponse?.let {
                    shouldActivateBlack = true
                    openPostPaymentActivityForResult(it)
                }
                // Only an OK status refreshes checkout info; any other status is ignored here.
                state.bindCardStatusEnum?.let {
                    if (it == BindCardStatusEnum.OK) {
                        checkoutState.updateCheckoutInfo(context)
                    }
                }
            }
        }
        // When the URL argument is absent, no content is requested and the screen stays empty.
        blackInfoUrl?.let {
            viewModel.getPromoInfo(it)
        }
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun showAppBarShadow() = Unit
    override fun onSetupTitle() = Unit
    override fun getCustomPaddingRect(): Rect = Rect(0, 0, 0, 0)

    /**
     * Launching through resultLauncher routes the payment screen's result to the callback
     * registered below.
     */
    internal fun openPostPaymentActivityForResult(cardResponse: CheckoutCard) {
        PostPaymentActivity.startForResult(
            BaseActivity.get(context),
            cardResponse,
            resultLauncher
        )
    }

    override fun onStop() {
        super.onStop()
        // The guard prevents an uninitialized-property exception if the fragment stops before
        // onViewCreated has created the view model.
        if (::viewModel.isInitialized) {
            viewModel.cancelBankCardStatusJob()
        }
    }

    /**
     * Does nothing while blackInfo or its proposition is null. Each image is loaded asynchronously
     * by Coil into its own view.
     */
    internal fun initViews() {
        titleToolbar.showTitleToolbar(false)
        blackInfo?.blackProposition?.let { content ->
            binding.nortazoLogo.let {
                Coil.imageLoader(it.context).enqueue(
                    ImageRequest.Builder(it.context).apply {
                        data(content.header.nortazoIcon.png)
                        target(it)
                    }.build()
                )
            }
            binding.blackLogo.let {
                Coil.imageLoader(it.context).enqueue(
                    ImageRequest.Builder(it.context).apply {
                        data(content.header.blackIcon.png)
                        target(it)
                    }.build()
                )
            }
            binding.ivPromo.let {
                Coil.imageLoader(it.context).enqueue(
                    ImageRequest.Builder(it.context).apply {
                        data(content.blackBoxIcon.png)
                        target(it)
                    }.build()
                )
            }
            binding.tvBlackPromoTitle.text = content.header.title
            binding.tvBlackPromoSubtitle.text =
                Html.fromHtml(content.header.subtitle, Html.FROM_HTML_MODE_LEGACY)
            binding.llAdvantages.apply {
                // Clearing the container first keeps repeated initViews calls from duplicating the
                // advantage rows.
                removeAllViews()
                content.advantages.forEach { advantage ->
                    addView(
                        AdvantagesView(requireContext()).apply {
                            setCheckoutAdvantage(advantage)
                            setBackgroundCircle()
                        }
                    )
                }
            }
            binding.activateBlackButton.apply {
                text = content.footer.acceptButton.label
                setOnClickListener {
                    // Disabling the button blocks double taps; the collector re-enables it on the
                    // next emission that is neither loading nor activated.
                    isEnabled = false
                    viewModel.activateBlackPromotion(
                        content.footer.acceptButton.action,
                        content.footer.acceptButton.url
                    )
                }
            }
            binding.blackPromoDetails.text = content.footer.info
            binding.continueButton.text = content.footer.declineButtonLabel
            binding.continueButton.setOnClickListener {
                navigateBack()
            }
            binding.ivClose.setOnClickListener {
                navigateBack()
            }
        }
    }

    /**
     * True only when the accept button's action equals the BIND_CARD_AND_TRY_BLACK value; false
     * when any part of the content is missing.
     */
    private fun isTryBlackAction() =
        blackInfo?.blackProposition?.footer?.acceptButton?.action == TryBlackPromoViewModel.ActionType.BIND_CARD_AND_TRY_BLACK.value

    private fun navigateBack() {
        mainActivity.navigationFragmentController.removeFragment(this)
    }

    // After returning from the payment screen either checks the card binding status or shows the success screen
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK && shouldActivateBlack) {
                val intent = result.data
                // Example: with RESULT_OK, an order-reference extra and a try-black action, the
                // card binding status is checked. If the extra is missing or the action differs,
                // the success screen is shown directly.
                if (intent != null && intent.hasExtra(CheckoutCardCtx.ORDER_REFERENCE) && isTryBlackAction()) {
                    val orderReference =
                        intent.getStringExtra(CheckoutCardCtx.ORDER_REFERENCE)
                    // A null or empty reference leads to neither a status check nor the success
                    // screen.
                    if (!orderReference.isNullOrEmpty()) {
                        viewModel.checkCardBindStatus(orderReference)
                    }
                } else {
                    CheckoutBlackSuccessFragment.show(requireContext(), blackInfo)
                }
            }
        }

    /**
     * Otto event handler; it acts only after the activation flow has started, and it takes the
     * content URL from checkoutState rather than from the arguments.
     */
    @Subscribe
    fun onNeedUpdateBasketItemsEvent(event: CheckoutState.NeedUpdateBasketItemsEvent) {
        if (shouldActivateBlack) {
            checkoutState.tryBlackBlockCheckout?.let {
                if (it.content_url != null) {
                    viewModel.getPromoInfo(it.content_url, true)
                }
            }
        }
    }

    override fun updateTabBarVisibility() {
        // Keeps the bottom tab bar hidden while this screen is shown.
        AppHelpers.hideBottomTab()
    }

    override fun createContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun createFragmentGraph(): ObjectGraph =
        FragmentScope.fragmentScope(this).resultGraph
}

/*
 * Shows the card PIN entry screen. It reads an AuthCard from the "card" argument, fills the card
 * header and attaches listeners to the keyboard and PIN view. Two view models resolved from the
 * Koin scope drive the screen: DesignViewModel supplies a Design that colors the PIN dots and
 * styles error dialogs, and AuthPinViewModel publishes the auth result. Loading shows the progress
 * overlay, success goes to the Presenter, and failure clears the PIN and opens an error dialog or
 * screen. The view binding is built by hand and fails with the resource name of the first required
 * view it cannot find.
 */
@file:OptIn(KoinInternalApi::class)

package com.bank

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBindings
import com.bank.creditdnepr.view.KeyboardNewDesignView
import com.bank.creditdnepr.view.PinView
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthCard
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.onFailure
import com.bank.domain.model.onSuccess
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

/**
 * Inflates fragment_enter_card_pin. The BaseFragment2 hooks for title text, toolbar margin and
 * errors are overridden to act on this layout's views.
 */
class EnterCardPinFragment : BaseFragment2(R.layout.fragment_enter_card_pin) {

    /**
     * Receives the auth screen that follows an accepted PIN (AuthFragment shows it next).
     */
    fun interface Presenter {
        fun onAuthScreen(screen: AuthScreen)
    }

    /**
     * Exposed as a JVM field, so callers can set it directly as well as through setListener; while
     * it is null, a successful auth screen is ignored.
     */
    @JvmField
    var presenter: Presenter? = null

    fun setListener(listener: Presenter) {
        presenter = listener
    }

    /**
     * Produced by EnterCardPinBinder from the fragment's root view.
     */
    private val binding by viewBinding(EnterCardPinBinder)

    /**
     * Lazily resolves AuthPinViewModel in this fragment's own ViewModelStore through a Koin
     * factory, so repeated access returns the same instance until that store is cleared.
     */
    val viewModel by run {
        val ownerProvider = PinViewModelProviders.FragmentOwnerProvider(this)
        val factoryProducer = PinViewModelProviders.PinViewModelFactory(
            ownerProvider,
            getKoinScope()
        )
        createViewModelLazy(
            AuthPinViewModel::class,
            PinViewModelProviders.PinViewModelStoreProvider(ownerProvider),
            factoryProducer = factoryProducer
        )
    }

    /**
     * Built the same way for DesignViewModel, also in this fragment's store rather than the
     * activity's.
     */
    private val cardViewModel by run {
        val cardOwner = CardViewModelProvider.CardOwnerProvider(this)
        val factoryProducer = CardViewModelProvider.CardViewModelFactory(
            cardOwner,
            getKoinScope()
        )
        createViewModelLazy(
            DesignViewModel::class,
            CardViewModelProvider.CardViewModelStoreProvider(cardOwner),
            factoryProducer = factoryProducer
        )
    }

    /**
     * Latest design from cardViewModel. It stays null until the first emission, and until then
     * error dialogs get a null button color and corner radius.
     */
    @JvmField
    var design: Design? = null

    companion object

    /**
     * Looks up each required child in a fixed order; the first one that is absent ends the chain
     * and falls through to the exception at the end.
     */
    private object EnterCardPinBinder : Function1<View, FragmentEnterCardPinBinding> {

        override fun invoke(p0: View): FragmentEnterCardPinBinding {
            // Tracks the view that is looked up, so a missing one can be reported by name
            var id = R.id.cardInfoBlock
            val cardInfoBlock = ViewBindings.findChildViewById<View>(p0, R.id.cardInfoBlock)
            if (cardInfoBlock != null) {
                val cardInfo = CardInfoBlockBinding.bind(cardInfoBlock)
                id = R.id.clToolBar
                // clToolBar is only checked for presence and is not kept in the binding.
                if (ViewBindings.findChildViewById<ConstraintLayout>(p0, R.id.clToolBar) != null) {
                    id = R.id.keyboardView
                    val keyboardView = ViewBindings.findChildViewById<KeyboardNewDesignView>(p0, R.id.keyboardView)
                    if (keyboardView != null) {
                        id = R.id.pinView
                        val pinView = ViewBindings.findChildViewById<PinView>(p0, R.id.pinView)
                        if (pinView != null) {
                            id = R.id.progress
                            val progressView = ViewBindings.findChildViewById<View>(p0, R.id.progress)
                            if (progressView != null) {
                                // The cast throws ClassCastException if the progress view is not a
                                // FrameLayout; the same layout fills both ProgressBinding
                                // arguments.
                                val progressLayout = progressView as FrameLayout
                                val progress = ProgressBinding(progressLayout, progressLayout)
                                id = R.id.scrollView
                                val scrollView =
                                    ViewBindings.findChildViewById<ScrollView>(p0, R.id.scrollView)
                                if (scrollView != null) {
                                    id = R.id.tvEnterCardPinTitle
                                    val title = ViewBindings.findChildViewById<AppCompatTextView>(
                                        p0,
                                        R.id.tvEnterCardPinTitle
                                    )
                                    if (title != null) {
                                        return FragmentEnterCardPinBinding(
                                            p0 as ConstraintLayout,
                                            cardInfo,
                                            keyboardView,
                                            pinView,
                                            progress,
                                            scrollView,
                                            title
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // For example, if keyboardView is found but pinView is not, id still holds
            // R.id.pinView and the message names that resource.
            val resourceName = p0.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    override fun setNextButtonText() {
        binding.title.text = getString(R.string.enter_card_pin_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so the scroll runs after layout, when the content height is known.
        binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
        // Without a card argument the method returns here, leaving the header empty and no
        // observers or listeners attached.
        val card = arguments?.getParcelable<AuthCard>("card") ?: return

        binding.cardInfo.apply {
            tvCardTitle.text = card.title
            tvCardNumber.text = card.subtitle
            ivCardLogo.loadImage(card.backgroundImageSmall)
        }

        val pinBinding = binding

        cardViewModel.design.observe(viewLifecycleOwner) { loaded ->
            design = loaded
            // Filled PIN dots take the design's base color, if it parses.
            BankUtils.parseColorOrNull(loaded.baseColor)?.let { pinBinding.pinView.setSelectedColor(it) }
        }

        // Each auth result refreshes the screen: the progress overlay is visible only while the
        // status is LOADING.
        viewModel.authScreen.observe(viewLifecycleOwner) { result ->
            pinBinding.progress.flProgress.setVisible(result.status == Result.Status.LOADING)
            result.onSuccess { screen -> presenter?.onAuthScreen(screen) }
            result.onFailure { error ->
                // A rejected PIN is cleared so it can be typed again.
                pinBinding.pinView.pin = ""
                pinBinding.pinView.updateViews()
                showError(error)
            }
        }

        cardViewModel.subscribeDesignRoom()

        binding.keyboardView.keyListener = KeyboardDigitListener(binding)

        binding.pinView.listener = CardPinListener(this, card, binding)
    }

    /**
     * Leaves the PIN flow by taking [count] screens off the activity's back stack.
     */
    private fun popBack(count: Int) {
        // Uses the activity's manager, not this fragment's child manager; each popBackStack call
        // only enqueues the pop, which runs asynchronously.
        val fragmentManager = requireActivity().supportFragmentManager
        repeat(count) { fragmentManager.popBackStack() }
    }

    /**
     * The 500 error route: the server error screen over this activity.
     */
    private fun navigate500Error() {
        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
    }

    /**
     * Handles each error in the result on its own, so a result with several errors can open
     * several dialogs. Every dialog takes its button color and corner radius from the current
     * design.
     */
    override fun showError(resultError: Result.Error) {
        for (error in resultError.errors) {
            when (error) {
                is ProtocolError -> {
                    // Protocol errors show the server message, or a generic text when it is null,
                    // and closing the dialog pops four back stack entries.
                    showErrorDialog(
                        title = getString(R.string.error_dialog_screen_title),
                        message = error.message ?: getString(R.string.error_message),
                        buttonText = getString(R.string.error_dialog_screen_button_text),
                        cornerRadius = design?.buttonCornerRadius,
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        onClose = {
                            popBack(count = 4)
                        })
                }
                is Error500 -> {
                    // An Error500 flagged isShowErrorScreen opens the server error screen at once;
                    // otherwise a dialog comes first, and closing it opens the same screen through
                    // navigate500Error.
                    if (error.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        showErrorDialog(
                            title = getString(R.string.error_dialog_screen_title),
                            message = error.message ?: getString(R.string.error_500),
                            buttonText = getString(R.string.error_dialog_screen_button_text),
                            cornerRadius = design?.buttonCornerRadius,
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            onClose = {
                                navigate500Error()
                            }
                        )
                    }
                }
                // ErrorIo is matched as a single object; its dialog always uses the no-connection
                // text, and closing it goes back through FragmentNavigator.
                ErrorIo -> {
                    showErrorDialog(
                        title = getString(R.string.error_dialog_screen_title),
                        message = getString(R.string.error_no_internet_connection),
                        buttonText = getString(R.string.error_dialog_screen_button_text),
                        cornerRadius = design?.buttonCornerRadius,
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        onClose = {
                            FragmentNavigator.backStack(requireActivity())
                        }
                    )
                }
                else -> super.showError(resultError)
            }
        }
    }

    override fun setToolbarTopMargin(value: Int) {
        val scrollView = binding.scrollView
        // Offsets the scroll view's top by the given value, other sides keep their defaults
        scrollView.updateSpacing(top = value)
    }

    /**
     * Function objects passed to createViewModelLazy. The owner provider returns this fragment,
     * the store provider takes that fragment's ViewModelStore, and the factory provider builds a
     * Koin factory for AuthPinViewModel.
     */
    private object PinViewModelProviders {
        class FragmentOwnerProvider(val owner: EnterCardPinFragment) : Lambda<EnterCardPinFragment>(
            0
        ), Function0<EnterCardPinFragment> {
            override fun invoke(): EnterCardPinFragment {
                return owner
            }
        }

        class PinViewModelFactory(private val ownerProvider: FragmentOwnerProvider, private val scope: Scope) : Lambda<ViewModelProvider.Factory>(
            0
        ), Function0<ViewModelProvider.Factory> {
            override fun invoke(): ViewModelProvider.Factory {
                // With a null qualifier and null parameters, the view model is resolved from the
                // given scope by its class alone.
                return KoinViewModelFactory(AuthPinViewModel::class, scope, null, null)
            }
        }

        class PinViewModelStoreProvider(private val ownerProvider: FragmentOwnerProvider) : Lambda<ViewModelStore>(
            0
        ), Function0<ViewModelStore> {
            override fun invoke(): ViewModelStore {
                // The cast always succeeds, because a Fragment is a ViewModelStoreOwner.
                return (ownerProvider.invoke() as ViewModelStoreOwner).viewModelStore
            }
        }
    }

    /**
     * The same three function objects as PinViewModelProviders, with the factory built for
     * DesignViewModel.
     */
    private object CardViewModelProvider {
        class CardOwnerProvider(val owner: EnterCardPinFragment) : Lambda<EnterCardPinFragment>(
            0
        ), Function0<EnterCardPinFragment> {
            override fun invoke(): EnterCardPinFragment {
                return owner
            }
        }

        class CardViewModelFactory(private val cardOwner: CardOwnerProvider, private val scope: Scope) : Lambda<ViewModelProvider.Factory>(
            0
        ), Function0<ViewModelProvider.Factory> {
            override fun invoke(): ViewModelProvider.Factory {
                return KoinViewModelFactory(DesignViewModel::class, scope, null, null)
            }
        }

        class CardViewModelStoreProvider(private val cardOwner: CardOwnerProvider) : Lambda<ViewModelStore>(
            0
        ), Function0<ViewModelStore> {
            override fun invoke(): ViewModelStore {
                return (cardOwner.invoke() as ViewModelStoreOwner).viewModelStore
            }
        }
    }

    /**
     * Adapts a Kotlin function to a LiveData Observer. Equality and hash code follow the wrapped
     * function, so two wrappers of the same function count as the same observer.
     */
    private class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>,
        kotlin.jvm.internal.FunctionAdapter {
        public override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        }

        override fun getFunctionDelegate(): Function<*> = function


        public override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }

        override fun onChanged(value: T) {
            function.invoke(value)
        }
    }
}

/*
 * Collects a top-up amount and passes it to the card-selection screen. show() opens the fragment
 * in the current tab, optionally with a cart price. onCreate inflates the binding and wires the
 * input only when checkAuth passes. Otherwise it starts authentication, or launches bank or
 * onboarding and closes. Auth results come back through the bus-subscribed onResult, which then
 * initializes the views, redirects, or closes. isInitialized controls whether onResume focuses the
 * amount field and raises the keyboard.
 */
package ua.telviro.ui.freebank.top_up.amount

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.bank.postFabVisibility
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.databinding.FragmentReplenishmentAmountBinding
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.freebank.FragmentScope
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.freebank.top_up.cards.TopUpCardsFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.utils.KeyboardUtils
import ua.telviro.ui.tools.UiUtils


class ReplenishmentAmountFragment : BaseFragment() {

    companion object {
        const val PRICE_IN_CART = "price_in_cart"

        val FRAGMENT_TAG: String = ReplenishmentAmountFragment::class.java.simpleName

        /**
         * Returns silently when context is null or no MainActivity is found. A null priceInCart
         * yields an empty bundle, and initViews then reads 0f from it and shows the hint instead
         * of a prefilled amount.
         */
        fun show(context: Context?, priceInCart: Float? = null) {
            context ?: return
            val args = priceInCart?.let {
                bundleOf(PRICE_IN_CART to priceInCart)
            } ?: run {
                bundleOf()
            }
            val mainActivity = MainActivity.getMainActivity(context) ?: return
            with(mainActivity) {
                return@with navigationFragmentController
            }.apply {
                show(
                    ReplenishmentAmountFragment::class.java,
                    currentTabContainer,
                    args,
                    null,
                    null
                )
            }
        }
    }

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    @Inject
    lateinit var freeBankController: FreeBankController

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var authController: AuthController

    private lateinit var binding: FragmentReplenishmentAmountBinding
    private lateinit var viewModel: ReplenishmentAmountViewModel

    /**
     * Set only by initViews, so onResume does not raise the keyboard until the input has been
     * wired.
     */
    private var isInitialized = false

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated in onCreate, so it already exists when the content view is
        // requested.
        return binding.root
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentReplenishmentAmountBinding.inflate(layoutInflater)
        // When checkAuth fails, the views stay unwired here; onResult wires them later, after a
        // successful auth that finds the card.
        if (checkAuth()) {
            initViews()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
    }

    override fun getCustomPaddingRect(): Rect {
        // The bottom navigation bar's height is used as the top padding.
        val bottomNavHeight = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, bottomNavHeight, 0, 0)
    }

    override fun onResume() {
        super.onResume()
        if (isInitialized) {
            showKeyboard()
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            ReplenishmentAmountViewModelFactory(coroutinesRestApi)
        ).get(ReplenishmentAmountViewModel::class.java)
    }

    private fun initViews() {
        with(binding) {
            isInitialized = true
            with(topUpCartButton) {
                isEnabled = false
            }

            // getFloat returns 0f for a missing key. With no price passed, the hint is shown. With
            // 149.9f passed, toInt gives "149", the cursor moves to the end, and the button is
            // enabled.
            arguments?.let {
                val priceFromCart = it.getFloat(PRICE_IN_CART)
                if (priceFromCart == 0f) {
                    replenishAmountHint.visibility = View.VISIBLE
                } else {
                    replenishAmount.setText(priceFromCart.toInt().toString())
                    replenishAmount.setSelection(replenishAmount.text?.length ?: 0)
                    topUpCartButton.isEnabled = true
                }
            }

            replenishAmount.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    val originStr = text?.toString().orEmpty()
                    // Strips leading zeros: "007" becomes "7". Because setText fires this listener
                    // again, the second pass sees "7". A lone "0" becomes empty, and the hint
                    // reappears.
                    if (originStr.startsWith("0") && originStr.isNotEmpty()) {
                        replenishAmount.setText(originStr.trimStart('0'))
                        replenishAmount.setSelection(replenishAmount.text?.length ?: 0)
                    }
                    UiUtils.setVisible(replenishAmount.text.isNullOrEmpty(), replenishAmountHint)
                    // Checks the text as received, before trimming. Only a positive Int enables
                    // the button. Text like "12a", or digits beyond Int range, give null, which
                    // disables it.
                    topUpCartButton.isEnabled = originStr.toIntOrNull()?.let { it > 0 } ?: false
                }

                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // do nothing
                }

                override fun afterTextChanged(s: Editable?) {
                    // do nothing
                }

            })

            topUpCartButton.setOnClickListener {
                try {
                    // Parses the text as a Double. If parsing or navigation throws, the error is
                    // recorded and this screen stays open. The next screen is shown before this
                    // one is removed.
                    val amount = binding.replenishAmount.text.toString().toDouble()
                    TopUpCardsFragment.show(context, amount)
                    closeFragment()
                } catch (e: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    private fun checkAuth(): Boolean {
        // An unauthorized user is sent to the auth flow. onResult reacts only to results carrying
        // AuthController.AUTH_REQUEST_CODE.
        if (authController.authorized().not()) {
            authController.runAuthenticated(Intent(), SignupPage.ONBO_START_GET_BNPL)
            return false
        }

        if (freeBankController.hasNortazoCard().not()) {
            // Posting to the main looper defers the launch and fragment removal until onCreate has
            // returned.
            Handler(Looper.getMainLooper()).post {
                launchBankOrOnboardingAfterResult(this)
            }
            return false
        }
        return true
    }

    @Subscribe
    fun onResult(result: BaseActivity.ResultEvent?) {
        result ?: return
        // A hidden fragment ignores results, so only the visible instance reacts.
        if (isHidden) return
        // Only the result for the auth request code is handled; other activity results on the bus are
        // ignored.
        if (AuthController.AUTH_REQUEST_CODE != result.requestCode) return
        if (result.resultCode == Activity.RESULT_OK) {
            if (freeBankController.hasNortazoCard().not()) {
                Handler(Looper.getMainLooper()).post {
                    launchBankOrOnboardingAfterResult(this)
                }
            } else {
                // The keyboard is shown directly here, because onResume may already have run while
                // isInitialized was still false.
                initViews()
                showKeyboard()
            }
        } else {
            // A cancelled or failed auth removes this screen.
            closeFragment()
        }
    }

    /**
     * Takes the fragment explicitly and is invoked from posted callbacks. It launches the bank or
     * onboarding flow first, then removes this screen.
     */
    private fun launchBankOrOnboardingAfterResult(fragment: ReplenishmentAmountFragment) {
        fragment.freeBankController.launchBankOrOnboarding(fragment.context)
        fragment.closeFragment()
    }

    private fun closeFragment() {
        MainActivity.getMainActivity(requireContext())?.apply {
            // Only removes this fragment when a MainActivity and its navigation controller are
            // present; otherwise nothing happens.
            navigationFragmentController?.removeFragment(this@ReplenishmentAmountFragment)
        }
    }

    private fun showKeyboard() {
        binding.replenishAmount.let {
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            // The field is made focusable first. Focus and the soft keyboard are requested 300 ms
            // later, not immediately.
            it.postDelayed({ focusAmountAndShowKeyboard(this) }, 300)
        }
    }

    private fun focusAmountAndShowKeyboard(fragment: ReplenishmentAmountFragment) {
        fragment.binding.replenishAmount.requestFocus()
        with(fragment.requireContext()) {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT asks for the keyboard without forcing it; the system may still
            // decline.
            inputManager.showSoftInput(fragment.binding.replenishAmount, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard whenever the fragment stops, pairing with the onResume call that
        // raises it.
        KeyboardUtils.hideSoftKeyboard(context)
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
    }

    /**
     * Left empty so that no app bar shadow is shown on this screen.
     */
    override fun showAppBarShadow() {
        // do nothing
    }

}

/*
 * Shows a screen that collects a phone number and then starts the free bank flow. onCreate
 * inflates the binding and runs initViews before createContentView, which only returns
 * binding.root. The phone field is prefilled from the free bank's stored phone or else the profile
 * phone. A BankPhoneMaskTextWatcher is given a callback that rechecks the button. The button is
 * enabled only when "+38" plus the field's digits gives exactly twelve digits; pressing it passes
 * those digits to launchFreeBank and removes this fragment.
 */
package ua.telviro.ui.freebank.onboard.user

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bank.postFabVisibility

import dagger.ObjectGraph

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.profile.ProfileController
import ua.telviro.databinding.BankUserPhoneFragmentBinding
import ua.telviro.ui.freebank.FragmentScope
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.help.fragments.HelpWebFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.SpannableUtils

class BankUserPhoneFragment : BaseFragment(), SpannableUtils.LinksListener {

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var freeBankController: FreeBankController

    @Inject
    lateinit var navigationFragmentController: NavigationFragmentController

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    private lateinit var binding: BankUserPhoneFragmentBinding

    companion object {
        val FRAGMENT_TAG: String = BankUserPhoneFragment::class.java.simpleName
        /**
         * Digit count of a full number including the 38 prefix, so the field must supply exactly
         * ten digits.
         */
        const val PHONE_LENGTH = 12

        /**
         * Does nothing for a null context or when no MainActivity is found for it; otherwise opens
         * this fragment in the current tab container with no arguments.
         */
        fun show(activity: Context?) {
            if (activity == null) return
            MainActivity.getMainActivity(activity)?.apply {
                navigationFragmentController.run {
                    show(
                        BankUserPhoneFragment::class.java,
                        currentTabContainer,
                        null,
                        null,
                        null
                    )
                }
            }
        }

    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnApplyWindowInsetsListener(binding.root, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated here rather than in createContentView so that initViews, createContentView and
        // onViewCreated can all use binding; moving it later would make those calls hit an
        // uninitialised lateinit.
        binding = BankUserPhoneFragmentBinding.inflate(layoutInflater)

        initViews()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    private fun initViews() {
        setScrollListener(binding.bankUserInfoScrollView)
        setUserInfo()
        acceptUserDataButton()
    }

    private fun acceptUserDataButton() {
        binding.checkUserNameButton.setOnClickListener {
            startFreeBank()
        }
    }

    fun setScrollListener(view: View?) {
        // The shadow shows whenever the content is scrolled off the top (scrollY > 0) and hides
        // again at scrollY 0.
        view?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            showShadow(scrollY > 0)
        }
    }

    private fun setUserInfo() {
        binding.bankUserInfoTitle.text = getString(R.string.bank_user_info_title)
        binding.bankUserInfoTitle2.text = getString(R.string.bank_user_info_title_2)
        initPhoneView()
        // Sets the button state once from whatever text the field holds after prefilling.
        updateLaunchBankButtonAvailability()
        binding.goToNextText.text = getString(R.string.bank_user_info_next)
    }

    private fun initPhoneView() {
        profileController.userProfileInfo
        // The free bank phone is used only when non-empty; otherwise the profile phone, which may
        // be null, in which case the field is left as is.
        val userPhone = freeBankController.freeBank
            ?.userPhone
            ?.takeIf { it.isNotEmpty() }
            ?: profileController.userProfileInfo?.phoneNumber

        val iphoneChanged = object : IphoneChanged {
            override fun changed() {
                updateLaunchBankButtonAvailability()
            }

        }

        binding.bankPhoneEditTextView.apply {
            // The watcher is attached before setText, so the prefilled number also passes through
            // it.
            addTextChangedListener(BankPhoneMaskTextWatcher(this, iphoneChanged))
        }
        if (!userPhone.isNullOrEmpty()) {
            binding.bankPhoneEditTextView.setText(userPhone)
        }
        // Moves the cursor to the end of the text; the !! relies on the field's text being
        // non-null.
        binding.bankPhoneEditTextView.setSelection(
            binding.bankPhoneEditTextView.text!!.length
        )
    }

    private fun startFreeBank() {
        // Same digits-only form as the validation: "+38" plus the field text with every non-digit
        // dropped, so ten field digits give twelve here.
        freeBankController.launchFreeBank(context,
            "+38${binding.bankPhoneEditTextView.text}".filter { it.isDigit() })

        // The fragment is removed right after the launch call, without waiting for any result.
        closeFragment()
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    override fun showAppBarShadow() {
        // don't use default appBar
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
    }

    private fun updateLaunchBankButtonAvailability() {
        fun isPhoneValid(phoneToCheckAvailability: String): Boolean {
            return phoneToCheckAvailability.length == PHONE_LENGTH
        }

        // Example: nine digits in the field give 11 and eleven give 13, both disabling the button;
        // only exactly 12 enables it.
        val phone = "+38${binding.bankPhoneEditTextView.text}".filter { it.isDigit() }
        binding.checkUserNameButton.isEnabled = isPhoneValid(phone)

    }

    private fun closeFragment() {
        MainActivity.getMainActivity(requireContext())?.apply {
            // If no MainActivity is found for the context, nothing is removed.
            this.navigationFragmentController?.removeFragment(this@BankUserPhoneFragment)
        }
    }

    override fun onLinkClick(widget: View, url: String): Boolean {
        // Returning true reports the link click as handled after opening the URL in
        // HelpWebFragment.
        HelpWebFragment.show(widget.context, null, url)
        return true
    }

    override fun onFragmentScreenVisibilityChanged(show: Boolean) {
        super.onFragmentScreenVisibilityChanged(show)
        // The soft keyboard is hidden each time the screen becomes invisible.
        if (!show) KeyboardUtils.hideSoftKeyboard(context)
    }

    override fun getCustomPaddingRect(): Rect {
        // Top padding equals the bottom navigation tab bar height; the other three sides get zero.
        return Rect(0,resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height),0,0)
    }

}

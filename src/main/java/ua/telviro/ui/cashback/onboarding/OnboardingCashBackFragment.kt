/*
 * A full-screen cashback screen whose single button sends the user into the bank flow. The binding
 * is inflated in onCreate, returned as the content view and wired with its click handler in
 * onViewCreated. The companion show method opens the screen in the MENU tab through the main
 * activity's navigation controller.
 */
package ua.telviro.ui.cashback.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.databinding.OnboardingCashBackFragmentBinding
import ua.telviro.ui.cashback.BaseFullScreenCashBackFragment
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.main.MainActivity

class OnboardingCashBackFragment : BaseFullScreenCashBackFragment() {

    private lateinit var binding: OnboardingCashBackFragmentBinding

    @Inject
    lateinit var freeBankController: FreeBankController

    @Inject
    lateinit var navigationFragmentController: NavigationFragmentController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created here because onCreate runs before the content view is requested,
        // so createContentView can return binding.root directly.
        binding = OnboardingCashBackFragmentBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_close)
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG

    private fun initView() {
        binding.onboardingCashBackGoToBank.setOnClickListener {
            // A click after the fragment has lost its context does nothing.
            context?.let { context ->
                navigationFragmentController.clearContainerNewNavigation(TabFragments.MENU)
                freeBankController.launchBankOrOnboarding(context)
            }
        }
    }

    override fun showAppBarShadow() {}

    companion object {
        val FRAGMENT_TAG: String = OnboardingCashBackFragment::class.java.simpleName

        fun show(activity: Context?) {
            // A null context makes show a no-op. So does getMainActivity returning null.
            activity ?: return
            MainActivity.getMainActivity(activity)?.apply {
                navigationFragmentController.show(
                    OnboardingCashBackFragment::class.java,
                    TabFragments.MENU,
                    null,
                    null,
                    null
                )
            }
        }
    }
}

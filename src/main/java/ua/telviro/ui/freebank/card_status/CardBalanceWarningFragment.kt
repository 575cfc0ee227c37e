/*
 * Shows a card balance warning screen. The balance passed in the arguments is formatted into the
 * message, and a button opens the top-up amount screen with that balance. The companion show puts
 * the balance into a bundle and pushes the fragment into the main activity's current tab
 * container. onCreate then inflates the binding and reads those arguments before createContentView
 * hands back the already inflated root. Pressing the button opens the replenishment screen first
 * and then removes this fragment through the navigation controller.
 */
package ua.telviro.ui.freebank.card_status

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bank.postFabVisibility
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.profile.ProfileController
import ua.telviro.databinding.FragmentCardBalanceWarningBinding
import ua.telviro.ui.freebank.FragmentScope
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.freebank.top_up.amount.ReplenishmentAmountFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

class CardBalanceWarningFragment : BaseFragment() {

    /**
     * Set in onCreate before createContentView reads it; being lateinit, any earlier access
     * throws.
     */
    private lateinit var binding: FragmentCardBalanceWarningBinding


    @Inject
    lateinit var freeBankController: FreeBankController

    @Inject
    lateinit var profileController: ProfileController

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        // Hands back the view inflated in onCreate instead of inflating here, so the inflater and
        // container arguments are not used.
        return binding.root
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    private fun closeFragment() {
        // isAdded is checked first because requireContext throws when the fragment is detached; a
        // null main activity or controller also makes the call do nothing.
        if (isAdded) MainActivity.getMainActivity(requireContext())?.navigationFragmentController?.removeFragment(this)
    }

    private fun initViews() {
        // With no balance in the arguments, the message keeps the layout's text and the button
        // gets no click listener.
        arguments?.let { arg ->
            val balance = arg.get(CARD_BALANCE) as? Float ?: return@let
            binding.balanceWarningMessage.text =
                getString(R.string.nortazo_card_balance_warning_message, balance)
            binding.cardBalanceWarningButton.setOnClickListener {
                // The replenishment screen is shown before this fragment is removed, and it gets
                // the same balance that was put into the message.
                ReplenishmentAmountFragment.show(this.context, balance)
                closeFragment()
            }
        }
    }

    override fun showAppBarShadow() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentCardBalanceWarningBinding.inflate(layoutInflater)
        initViews()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.ic_close)
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun getCustomPaddingRect(): Rect {
        // The top padding equals the tab bar height, so a 48px dimension gives Rect(0, 48, 0, 0).
        val tabNavigationHeight =
            resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, tabNavigationHeight, 0, 0)
    }


    companion object {
        val FRAGMENT_TAG: String = CardBalanceWarningFragment::class.java.simpleName
        const val CARD_BALANCE = "Card_balance"
        /**
         * Returns without showing anything when the context is null or does not resolve to the
         * main activity.
         */
        fun show(activity: Context?, cardBalance: Float? = null) {
            if (activity == null) return
            // A null balance is still stored under CARD_BALANCE, and initViews then finds no Float
            // and leaves the views as laid out.
            val args = bundleOf(CARD_BALANCE to cardBalance)
            val mainActivity = MainActivity.getMainActivity(activity) ?: return
            val fragmentController = mainActivity.navigationFragmentController
            fragmentController.show(
                CardBalanceWarningFragment::class.java, fragmentController.currentTabContainer,
                args, null, null
            )
        }
    }
}

/*
 * Shows a card balance screen filled from a balance object passed in the fragment arguments, and
 * lets the user leave or go on to top up the card. show() puts the balance into a bundle and asks
 * the main activity's navigation controller to open the fragment in the current tab. onCreate
 * inflates the binding, fills it from those arguments and starts a profile reload. The top-up
 * button gets its click handler only when the Otto ReloadProfileCompleted event arrives while the
 * fragment is visible. That handler navigates only when the reloaded profile has a card flagged
 * isNortazoCard, and error events show either a connection error or a dialog.
 */
package ua.telviro.ui.freebank.top_up.balance

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.bank.postFabVisibility
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.freebank.card.balance.NortazoCardBalance
import ua.telviro.databinding.FragmentBankGetMoneySuccessBinding
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.freebank.FragmentScope
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.freebank.top_up.amount.ReplenishmentAmountFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.profile.InfoView
import ua.telviro.ui.view.ConnectionErrorHandler

class CardBalanceFragment : BaseFragment() {

    companion object {

        val FRAGMENT_TAG: String = CardBalanceFragment::class.java.simpleName
        private const val ARG_NORTAZO_CARD_BALANCE = "arg_nortazo_card_balance"

        /**
         * Returns silently if either argument is null. Otherwise the balance is stored under
         * ARG_NORTAZO_CARD_BALANCE, where initViews reads it back.
         */
        fun show(context: Context?, nortazoCardBalance: NortazoCardBalance?) {
            if (context == null || nortazoCardBalance == null) return

            val args = bundleOf(ARG_NORTAZO_CARD_BALANCE to nortazoCardBalance)
            MainActivity.getMainActivity(context)?.let {
                it.navigationFragmentController.let { controller ->
                    controller.show(
                        CardBalanceFragment::class.java,
                        controller.currentTabContainer, args, null, null
                    )
                }
            }
        }
    }

    @Inject
    lateinit var freeBankController: FreeBankController

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    private var viewModel: CardBalanceViewModel? = null

    private lateinit var binding: FragmentBankGetMoneySuccessBinding

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated here, without a parent, because initViews writes to the views straight away and
        // createContentView only hands back binding.root; createContentView therefore relies on
        // onCreate having run first.
        binding = FragmentBankGetMoneySuccessBinding.inflate(layoutInflater)

        initViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewModel()
    }

    private fun initViewModel() {
        // ViewModelProvider keeps one instance per fragment across configuration changes and
        // builds it through the factory with the injected coroutinesRestApi.
        viewModel = ViewModelProvider(
            this,
            CardBalanceViewModelFactory(coroutinesRestApi)
        )[CardBalanceViewModel::class.java]
    }

    override fun showAppBarShadow() {}

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun getCustomPaddingRect(): Rect {
        // No custom padding on any side.
        return Rect(0, 0, 0, 0)
    }

    override fun onSetupTitle() {}

    private fun closeFragment() {
        // requireContext() throws if the fragment is detached, so this is only safe from handlers
        // that run while it is attached.
        MainActivity.getMainActivity(requireContext())?.let { mainActivity ->
            mainActivity.navigationFragmentController?.removeFragment(this)
        }
    }

    @Subscribe
    fun onReloadProfileCompleted(reloadProfileCompleted: InfoView.ReloadProfileCompleted) {
        // возможно с ошибкой но может быть и успешно, но нет гарантии, что карта выпущена
        if (!isHidden) {
            // The listener is set here rather than in initViews, so the top-up button does nothing
            // until a profile reload has finished. A repeated event simply replaces the listener.
            binding.bankSuccessTopUpCartButton.setOnClickListener {
                openReplenishmentAmount(
                    it
                )
            }
        }
    }

    private fun initViews() = with(binding) {
        // Its completion comes back as the ReloadProfileCompleted event handled above.
        profileController.reloadProfileSimple()

        val nortazoCardBalance = arguments?.let {
            // From API 33 the typed getParcelable is used; older releases use the untyped call
            // with a safe cast, which gives null on a type mismatch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_NORTAZO_CARD_BALANCE, NortazoCardBalance::class.java)
            } else {
                it.getParcelable<Parcelable>(ARG_NORTAZO_CARD_BALANCE) as? NortazoCardBalance
            }
        }

        // With no balance in the arguments, every view keeps its layout defaults.
        nortazoCardBalance?.let { balance ->
            balance.uahTotalNow?.let { uahTotalNow ->
                val uahTotalNowInt = uahTotalNow.toInt()

                // The amount is compared after toInt(). For example, 1500 is shown through
                // hrn_string as "1500" with its title. A value that converts to 0 hides both views
                // and switches the image to card_arrow and the title to didnt_get_money_title.
                if (uahTotalNowInt != 0) {
                    val text = resources?.getString(R.string.hrn_string, uahTotalNowInt.toString())
                    binding.uahTotalNow.setText(text)
                    binding.uahTotalNowTitle.visibility = View.VISIBLE
                    binding.uahTotalNow.visibility = View.VISIBLE
                } else {
                    binding.uahTotalNowTitle.visibility = View.GONE
                    binding.uahTotalNow.visibility = View.GONE
                    binding.cardStatusImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.card_arrow
                        )
                    )
                    binding.title.setText(resources?.getString(R.string.didnt_get_money_title))
                }
            } ?: kotlin.run {
                // A null total hides only the amount view; its title keeps its layout visibility.
                binding.uahTotalNow.visibility = View.GONE
            }

            // The credit limit and the own funds follow the same pattern: a whole-number text
            // through hrn_string, or the whole container hidden when the value is null.
            balance.uahCreditMax?.let { uahCreditMax ->
                val text = resources?.getString(R.string.hrn_string, uahCreditMax.toInt().toString())
                binding.uahCreditMax.setText(text)
            } ?: kotlin.run {
                binding.uahCreditMaxContainer.visibility = View.GONE
            }

            balance.uahOwnNow?.let { uahOwnNow ->
                val text = resources?.getString(R.string.hrn_string, uahOwnNow.toInt().toString())
                binding.uahOwnNow.setText(text)
            } ?: kotlin.run {
                binding.uahOwnNowContainer.visibility = View.GONE
            }
        }

        binding.bankTopUpCardLater.setOnClickListener { closeFragmentOnClick(it) }
    }

    private fun openReplenishmentAmount(ignore: View) {
        // Navigation happens only if the reloaded profile has a card with isNortazoCard set.
        // Otherwise the tap does nothing.
        if (profileController.userProfileInfo?.cards?.firstOrNull {
                it.isNortazoCard
            } != null) {
            // The amount screen is opened before this fragment is removed from navigation.
            ReplenishmentAmountFragment.show(context)
            closeFragment()
        }
    }

    @Subscribe
    fun onError(errorEvent: InfoView.ErrorEvent) {
        // A null message means the generic connection error handler is shown instead of a dialog.
        if (errorEvent.get() == null) {
            ConnectionErrorHandler.show(context, null)
            return
        }

        val message = errorEvent.get()
        // Skips the dialog once the activity is destroyed, since the builder needs a live context.
        if (BaseActivity.isActivityDestroyed(context)) return

        MaterialDialog.Builder(context!!)
            .title(R.string.error_title)
            .content(message)
            .positiveText(R.string.button_ok)
            .show()
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG

    private fun closeFragmentOnClick(ignore: View) {
        closeFragment()
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(
            false, false
        )
    }
}

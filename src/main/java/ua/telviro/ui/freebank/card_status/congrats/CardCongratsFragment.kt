/*
 * Shows a waiting dialog while a view model fetches a NortazoCardBalance, then lets the user move
 * on to the card balance screen with it. onViewCreated builds the view model from the injected
 * REST API and profile controller, collects its state flow and starts the first fetch. Each state
 * drives the dialog, error reporting and the cached balance. onStop cancels the fetch, and onStart
 * refetches if no balance arrived yet.
 */
package ua.telviro.ui.freebank.card_status.congrats

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.bank.postFabVisibility
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.telviro.R
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.freebank.card.balance.NortazoCardBalance
import ua.telviro.databinding.FragmentCardOpenBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.freebank.FragmentScope
import ua.telviro.ui.freebank.dialogs.createCheckCardInfoDialog
import ua.telviro.ui.freebank.dialogs.createRoundedCorners
import ua.telviro.ui.freebank.top_up.balance.CardBalanceFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.utils.Retrofit2ErrorUtils

class CardCongratsFragment : BaseFragment() {

    private lateinit var viewModel: CardCongratsViewModel

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    @Inject
    lateinit var profileController: ProfileController

    private lateinit var binding: FragmentCardOpenBinding
    private var materialDialog: MaterialDialog? = null

    companion object {
        /**
         * Equals the simple class name, "CardCongratsFragment", and is what getFragmentTag
         * returns.
         */
        val FRAGMENT_TAG: String = CardCongratsFragment::class.java.simpleName

        /**
         * A null context, or one that yields no MainActivity, makes this a no-op; otherwise the
         * fragment opens in the current tab container with no extra arguments.
         */
        fun show(activity: Context?) {
            activity ?: return
            MainActivity.getMainActivity(activity)?.run {
                val controller = navigationFragmentController
                controller.show(CardCongratsFragment::class.java, controller.currentTabContainer, null, null, null)
            }
        }
    }


    /**
     * Stays null until a state carries a balance; onStart reads it to decide on a refetch, and
     * onBackPressed to decide whether to move on.
     */
    private var nortazoCardBalance: NortazoCardBalance? = null

    private var checkCancelledOnStop = false

    override fun onStart() {
        super.onStart()
        if (checkCancelledOnStop) {
            checkCancelledOnStop = false
            // Refetches only when the cancelled check had not yet produced a balance; a loaded
            // balance is kept.
            if (nortazoCardBalance == null) {
                viewModel.getNortazoCardBalanceData()
            }
        }
    }


    override fun onStop() {
        // The check is cancelled while the screen is hidden, and the flag lets the next onStart
        // restart it; the dialog is dismissed so it does not outlive the stop.
        viewModel.cancelCheckJob()
        checkCancelledOnStop = true
        materialDialog?.dismiss()
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before any view exists because createContentView returns this root, so onCreate
        // must run first.
        binding = FragmentCardOpenBinding.inflate(layoutInflater)

        initViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            CardCongratsViewModelFactory(
                coroutinesRestApi,
                profileController
            )
        ).get(CardCongratsViewModel::class.java)

        // Collection is tied to the view lifecycle and ends when the view is destroyed; every
        // emitted state is applied in full.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cardOpenInfoState.collect { state ->
                if (state.isLoading) {
                    showProgressDialog()
                } else {
                    materialDialog?.dismiss()
                }

                state.error?.let { error ->
                    context?.let {
                        Retrofit2ErrorUtils().error(error, it, null)
                    }
                }

                // The balance is cached and an event with both flags false is posted; only now
                // does the next button get a click listener.
                state.nortazoCardBalance?.let { nortazoCardBalance ->
                    this@CardCongratsFragment.nortazoCardBalance = nortazoCardBalance
                    EventBus.post(MainActivity.FabVisibilityChanged(false, false))
                    binding.nextScreenButton.setOnClickListener {
                        openCardBalanceFragment(nortazoCardBalance)
                    }
                }
            }
        }

        viewModel.getNortazoCardBalanceData()
    }

    private fun initViews() {

    }

    private fun openCardBalanceFragment(nortazoCardBalance: NortazoCardBalance) {
        CardBalanceFragment.show(context, nortazoCardBalance)
        closeFragment()
    }

    @Subscribe
    fun onFabVisibilityChanged(event: MainActivity.FabVisibilityChanged) {
        // When the event's flag is set, the fragment reapplies its own setting, which posts false
        // for both flags again.
        if (event.get()) {
            updateTabBarVisibility()
        }
    }

    override fun onBackPressed(): Boolean {
        val nortazoCardBalance = nortazoCardBalance
        // With a cached balance, back goes on to the balance screen and counts as handled; without
        // one, the base class decides.
        if (nortazoCardBalance != null) {
            openCardBalanceFragment(nortazoCardBalance)
            return true
        }
        return super.onBackPressed()
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.ic_close)
    }

    override fun showAppBarShadow() { }

    private fun closeFragment() {
        MainActivity.getMainActivity(requireContext())?.navigationFragmentController?.removeFragment(this)
    }

    override fun getCustomPaddingRect(): Rect {
        // Sets only the top inset, to the bottom navigation tab bar height; the other sides get no
        // padding.
        return Rect(
            0,
            resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height),
            0,
            0
        )
    }

    private fun showProgressDialog() {
        // Loading states can arrive repeatedly, so a second dialog is not built while one is
        // showing.
        if (materialDialog?.isShowing == true) return

        val builder = context.createCheckCardInfoDialog(
            getString(R.string.bank_card_dialog_wait_title),
            getString(R.string.bank_card_dialog_wait_messge),
        )

        materialDialog = builder?.build()
        materialDialog?.run {
            createRoundedCorners()
            setCanceledOnTouchOutside(true)
            // A tap outside or back cancels the dialog, which also cancels the running check
            // through the view model.
            setOnCancelListener {
                viewModel.cancelCheckJob()
            }
            show()
        }
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).getResultGraph()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }
}

/*
 * Shows the cash-back bank card screen, either as a list of withdraw cards or as an empty view
 * with an add-card button. onCreate inflates the binding and creates the view model, and
 * onViewCreated wires the views and the LiveData observers. Adding a card goes from createBankCard
 * to createBankCardLiveData, then to PostPaymentActivity for a result. A ResultEvent with
 * BANK_PAYMENT_REQUEST_CODE then reloads the profile, and ReloadProfileCompleted fetches the cards
 * again. The chosen card id is kept in profileController.getAllCashBack().cardId: it is reset to
 * -1 when the screen becomes visible and set when a card is clicked.
 */
package ua.telviro.ui.cashback.cards

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.otto.Subscribe
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.cashback.withdraw.WithdrawInfo
import ua.telviro.databinding.WithdrawCashBackFragmentBinding
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.cashback.BaseFullScreenCashBackFragment
import ua.telviro.ui.cashback.holders.BankCardItem
import ua.telviro.ui.cashback.tax.TaxInfoCashBackFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.payment.PostPaymentActivity
import ua.telviro.ui.profile.InfoView
import ua.telviro.ui.tools.UiUtils

/**
 * Show screen pay card
 */
class CardsCashBackFragment : BaseFullScreenCashBackFragment() {
    /**
     * Inflated once in onCreate rather than per view creation, so createContentView always returns
     * this same root view.
     */
    private lateinit var binding: WithdrawCashBackFragmentBinding

    /**
     * Must be injected before onCreate runs, because onCreate passes it to the view model and an
     * uninitialised lateinit would throw there.
     */
    @Inject
    lateinit var mRestApi: RestApi

    @Inject
    lateinit var profileController: ProfileController

    private lateinit var viewModel: CardsCashBackViewModel

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    private fun initViews() {
        binding.emptyView.fabButtonAddCard.setOnClickListener { viewModel.createBankCard() }

        val rv = binding.bankCardRecyclerView
        rv.layoutManager = LinearLayoutManager(rv.context)
        // The adapter starts empty, and updateCards later casts the RecyclerView's adapter back to
        // this type to fill it.
        rv.adapter = CashBackBankCardAdapter()
    }

    /**
     * Shows the list when cards.list has at least one entry. Otherwise it shows the empty view,
     * e.g. an empty list hides bankCardLayout and displays cards.message in the empty-view
     * description.
     */
    private fun updateCards(withdrawCardList: WithdrawInfo) {

        if (binding.bankCardRecyclerView != null && withdrawCardList.cards != null &&
                withdrawCardList.cards?.list?.isNotEmpty() == true) {
            val adapter = binding.bankCardRecyclerView.adapter as CashBackBankCardAdapter
            adapter.updateList(withdrawCardList.cards.list)

            binding.emptyView.cashBackEmptyView.visibility = View.GONE
            binding.bankCardLayout.visibility = View.VISIBLE

        } else if (binding.emptyView.cashBackEmptyView != null) {

            // The description is replaced only when cards is present; if cards is null, the
            // previous text stays.
            withdrawCardList.cards?.let {
                binding.emptyView.cashBackEmptyViewDescription.setText(withdrawCardList.cards?.message)
            }

            binding.emptyView.cashBackEmptyView.visibility = View.VISIBLE
            binding.bankCardLayout.visibility = View.GONE
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WithdrawCashBackFragmentBinding.inflate(layoutInflater)
        // ViewModelProvider(this) keeps the same view model across recreation, so init simply
        // reassigns the RestApi on every onCreate.
        viewModel = ViewModelProvider(this).get(CardsCashBackViewModel::class.java)
        viewModel.init(mRestApi)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initViewModel()
    }

    override fun onFragmentScreenVisibilityChanged(show: Boolean) {
        super.onFragmentScreenVisibilityChanged(show)
        // The isInitialized check avoids a lateinit exception if visibility changes before
        // injection. Every time the screen is shown, cardId is set back to -1, so a card chosen
        // earlier in onSetBankCard does not carry over.
        if(show && this::profileController.isInitialized){
            profileController.getAllCashBack()?.cardId = -1
        }
    }

    @Subscribe
    fun onResult(event: BaseActivity.ResultEvent?) {
        // The progress view is hidden for any result event, including ones ignored below and ones
        // arriving after the activity is destroyed.
        binding.progressView?.visibility = View.GONE
        if (BaseActivity.isActivityDestroyed(context)) {
            return
        }
        when (event?.requestCode) {
            // Only the payment request code triggers a reload. Progress stays visible until
            // ReloadProfileCompleted hides it.
            PostPaymentActivity.BANK_PAYMENT_REQUEST_CODE -> {
                UiUtils.show(binding.progressView)
                profileController.reloadProfile()
            }
        }
    }

    @Subscribe
    fun oNeedReloadProfileCompleted(reloadProfileCompleted: InfoView.ReloadProfileCompleted) {
        if (binding.emptyView.cashBackEmptyView != null) {
            binding.emptyView.cashBackEmptyView.visibility = View.GONE
        }
        UiUtils.hide(binding.progressView)
        viewModel.getBankCards()
    }

    @Subscribe
    fun onSetBankCard(bankCardClicked: BankCardItem.OnBankCardClicked) {
        // When getAllCashBack returns null, the click is ignored and the tax info screen is not
        // opened.
        profileController.getAllCashBack()?.let {
            it.cardId = bankCardClicked.get().id
            TaxInfoCashBackFragment.show(requireContext())
        }
    }

    private fun initViewModel() {
        viewModel.getBankCards()
        viewModel.isShowProgressView.observe(viewLifecycleOwner, { b ->
            b?.let {
                UiUtils.setVisible(it, binding.progressView)
            }
        })

        viewModel.showError().observe(viewLifecycleOwner, { throwable ->
            throwable?.let { error(it) }
        })

        // Opens the payment flow with an empty string and the created card, and keeps the progress
        // view up until onResult handles the returned event.
        viewModel.createBankCardLiveData.observe(viewLifecycleOwner, { card ->
            card?.let {
                val activity = BaseActivity.get(context)
                PostPaymentActivity.startForResult(activity, "", it)
                UiUtils.show(binding.progressView)
            }
        })

        viewModel.withdrawInfoLiveData.observe(viewLifecycleOwner, { withdrawInfo ->
            withdrawInfo?.let {
                // The message is read from cards without a null check, unlike in updateCards.
                binding.withdrawInfoMessage.text = withdrawInfo.cards.message
                updateCards(withdrawInfo)
            }
        })
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
        titleToolbar.setToolbarTitle(R.string.cashback_bank_cards_title)
    }

    companion object {
        val FRAGMENT_TAG: String = CardsCashBackFragment::class.java.simpleName

        fun show(activity: Context) {
            // Does nothing when no MainActivity is found for the context; otherwise it opens the
            // fragment under the MENU tab.
            MainActivity.getMainActivity(activity)?.let {
                it.navigationFragmentController.show(CardsCashBackFragment::class.java, TabFragments.MENU, null, null, null)
            }
        }
    }
}

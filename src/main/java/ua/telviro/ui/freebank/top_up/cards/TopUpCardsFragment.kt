/*
 * Lists the user's external cards so one can be picked as the funding source, and starts a Nortazo
 * card top-up for the amount passed to show. A tap on openNortazoPay sends that amount and the
 * selected card to TopUpCardsViewModel. The collected state drives the progress view and the error
 * display, and once a response arrives it starts P2pPaymentActivity. That activity's result is
 * held in two pending fields and applied at the next onResume: a successful result with a tax id
 * is posted as a REFRESH_CARD fragment result, then this fragment is removed and
 * FreeBankController shows the next screen.
 */
package ua.telviro.ui.freebank.top_up.cards

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.postFabVisibility
import dagger.ObjectGraph
import kotlinx.coroutines.launch
import ua.telviro.R
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.Card
import ua.telviro.databinding.FragmentReplenishmentCardsBinding
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.freebank.FragmentScope
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.freebank.replenishment_cards.TopUpCardsViewModelFactory
import ua.telviro.ui.freebank.top_up.cards.list.ReplenishmentCardsAdapter
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.payment.P2pPaymentActivity
import ua.telviro.utils.Retrofit2ErrorUtils
import javax.inject.Inject

class TopUpCardsFragment : BaseFragment() {

    //region INJECT
    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var navigationController: NavigationFragmentController

    @Inject
    lateinit var freeBankController: FreeBankController
    //endregion

    lateinit var binding: FragmentReplenishmentCardsBinding

    /**
     * These fields hold the payment result from onResultReceived until onResume; both are cleared
     * once the result is applied.
     */
    private var pendingIsReplenished: Boolean? = null
    private var pendingTaxId: String? = null

    private lateinit var viewModel: TopUpCardsViewModel

    companion object {
        val FRAGMENT_TAG: String = TopUpCardsFragment::class.java.simpleName

        const val REPLENISH_AMOUNT = "replenish_amount"

        const val IS_REPLENISHED = "is_replenished"
        const val TAX_ID = "tax_id"
        /**
         * REFRESH_CARD is the fragment-result request key, and TAX_ID is the bundle key that
         * carries the tax id in setResult.
         */
        const val REFRESH_CARD = "refresh_card"

        /**
         * Does nothing for a null context or when no MainActivity is found. Otherwise it opens
         * this fragment in the current tab container and stores amount under REPLENISH_AMOUNT,
         * even when amount is null.
         */
        fun show(context: Context?, amount: Double? = null) {
            context ?: return

            val args = bundleOf(
                REPLENISH_AMOUNT to amount
            )
            MainActivity.getMainActivity(context)?.let {
                val controller = it.navigationFragmentController
                controller.show(
                    TopUpCardsFragment::class.java,
                    controller.currentTabContainer,
                    args,
                    null,
                    null
                )
            }
        }
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onResultReceived(result)
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        // binding was already inflated in onCreate, so this returns the built view.
        return binding.root
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getCustomPaddingRect(): Rect {
        val paddingPx =
            resources
                .getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, paddingPx, 0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating here lets initViews fill the list before any view is attached. initViews also
        // reads profileController, which must already be injected at this point.
        binding = FragmentReplenishmentCardsBinding.inflate(layoutInflater)
        initViews()
    }

    override fun onResume() {
        super.onResume()

        // Only a successful result with a non-empty tax id leads anywhere. A false result stays
        // pending and is ignored on every later resume.
        if (pendingIsReplenished != true) return
        if (pendingTaxId.isNullOrEmpty()) return

        // Posting to the view defers the removal and navigation until the current resume pass has
        // finished.
        view?.post {
            onResumeReplenished()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    override fun showAppBarShadow() {}

    private fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            TopUpCardsViewModelFactory(coroutinesRestApi)
        ).get(TopUpCardsViewModel::class.java)

        // The collector is cancelled when the view is destroyed, and each new view launches its
        // own collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.replenishmentCardsInfoStateFlow.collect { state ->

                binding.progressView.visibility = if (state.isLoading) View.VISIBLE else View.GONE

                // Errors are reported only while the fragment still has a context.
                state.error?.let {
                    this@TopUpCardsFragment.context?.let { it1 ->
                        Retrofit2ErrorUtils().error(
                            it,
                            it1,
                            null
                        )
                    }
                }

                // Each state that carries a response starts P2pPaymentActivity. The activity's
                // result comes back through resultLauncher to onResultReceived.
                state.topUpCNortazoCardResponse?.let {
                    P2pPaymentActivity.startForResult(
                        BaseActivity.get(this@TopUpCardsFragment.context),
                        it,
                        resultLauncher
                    )
                }
            }
        }
    }

    private fun initViews() {
        binding.cardsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.cardsRecyclerView.isNestedScrollingEnabled = false
        val adapter = ReplenishmentCardsAdapter()
        binding.cardsRecyclerView.adapter = adapter

        // With no profile or no card list, the adapter stays empty and shows no add-card entry
        // either.
        profileController.userProfileInfo?.cards?.let {
            val list = mutableListOf<Card>()
            val cardList = mutableListOf<Card>()

            for (card in it) {
                if (!card.isNortazoCard) {
                    cardList.add(card)
                }
            }

            // Nortazo cards are left out, so only external cards can be chosen as the funding
            // source.
            list.addAll(cardList)
            // Trailing empty entry for adding a new card
            val newCard = Card()
            list.add(newCard)
            adapter.updateItems(list)
        }

        binding.openNortazoPay.setOnClickListener {
            onReplenishClicked(adapter, it)
        }

        binding.replenshmentLater.setOnClickListener {
            onLaterClicked(it)
        }
    }

    private fun onReplenishClicked(adapter: ReplenishmentCardsAdapter, view: View) {
        // bundleOf stores a missing amount as null, and getDouble reads that back as 0.0. For
        // example, show(context) with no amount leads to a top-up of 0.0. The top-up is skipped
        // only when the fragment has no arguments at all.
        val replenishAmount = arguments?.getDouble(
            REPLENISH_AMOUNT,
            0.0
        )

        replenishAmount?.let { amount ->
            val card = adapter.getSelectedCard()
            var cardId = card?.id
            // An id of 0 is sent as null. That request then names no card, the same as when
            // nothing is selected.
            if (cardId == 0) {
                cardId = null
            }
            viewModel.topUpNortazoCard(amount, cardId)
        }
    }

    private fun onLaterClicked(view: View) {
        removeFragment(context)
    }

    private fun onResumeReplenished() {
        // The !! relies on onResume having seen true before it posted this call.
        setResult(pendingIsReplenished!!, pendingTaxId)
        pendingIsReplenished = null
        pendingTaxId = null
    }

    private fun onResultReceived(result: ActivityResult) {
        val isReplenished = (result.resultCode == Activity.RESULT_OK)
        pendingIsReplenished = isReplenished
        // A missing extra gives an empty string, which onResume and setResult treat as no tax id.
        pendingTaxId = result.data?.extras?.getString("top_up_nortazo_card_tax_id", "")
    }

    private fun setResult(isReplenished: Boolean, taxId: String?) {
        if (!isReplenished) {
            return
        }

        if (taxId.isNullOrEmpty()) {
            return
        }

        // The context is read before the fragment is removed, because removal can detach it and
        // leave this.context null.
        val context = this.context
        val result = bundleOf(TAX_ID to taxId)
        // The result goes to the navigation controller's fragment manager, so a listener
        // registered there for REFRESH_CARD receives the tax id.
        navigationController.fragmentManager.setFragmentResult(REFRESH_CARD, result)
        navigationController.removeFragment(this, navigationController.currentTabContainer)

        freeBankController.showNextFragment(context)
    }
}

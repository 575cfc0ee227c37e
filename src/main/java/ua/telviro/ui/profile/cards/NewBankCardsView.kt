/*
 * Shows the user's bank cards in one list made of a main card, the other cards and a footer, and
 * handles adding a card, deleting one and making one the default through the REST API.
 * onFinishInflate finds the child views, gets the dependencies injected and builds the combined
 * adapter. Attaching and detaching the view registers and unregisters it on the event bus. A
 * successful server change reloads the profile, and the ReloadProfileCompleted event that follows
 * calls refresh. refresh rebuilds both lists from the profile and shows any dialog left pending by
 * removedCardId or showChangeDefaultCardDialog.
 */
package ua.telviro.ui.profile.cards

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.otto.Subscribe

import java.lang.ref.WeakReference
import java.util.Locale

import javax.inject.Inject

import org.solovyev.android.views.llm.LinearLayoutManager

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.R
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.Card
import ua.telviro.data.rest.entities.api2.CardSettingsBody
import ua.telviro.data.rest.entities.api2.CheckoutCard
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.payment.PostPaymentActivity
import ua.telviro.ui.profile.InfoView
import ua.telviro.ui.profile.cards.adapter.CardAdapter
import ua.telviro.ui.profile.cards.adapter.CardFooterAdapter
import ua.telviro.ui.profile.cards.adapter.MainCardAdapter
import ua.telviro.ui.profile.cards.dialogs.ChangeMainCardDialog
import ua.telviro.ui.profile.cards.dialogs.DeletedMainCardDialog
import ua.telviro.ui.tools.BindableRecyclerAdapter
import ua.telviro.ui.tools.SimplePopupHelper
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.ProgressView
import ua.telviro.utils.Retrofit2ErrorUtils

/**
 * onResult only acts on result events that carry this code.
 */
private const val REQUEST_CODE_POST_PAYMENT = 12

/**
 * The view is also the Observer for card-creation requests: its onNext, onError and onCompleted
 * handle the results of restApi.createBankCard.
 */
class NewBankCardsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), Observer<CheckoutCard> {

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var restApi: RestApi

    /**
     * onProfileError reads the fragment through this reference and does nothing once the fragment
     * is gone or hidden.
     */
    @Inject
    lateinit var fragment: WeakReference<BaseFragment>

    @Inject
    lateinit var baseActivity: BaseActivity

    /**
     * refresh sets this to null, and onResult fills it with a copy of the profile's cards after
     * the post-payment screen returns.
     */
    private var oldBankCardsList: ArrayList<Card>? = null
    private var defCard: Card? = null
    /**
     * -1 means no removal is pending. A successful delete stores the card's id here. refresh keeps
     * it only when it matches the main card shown before the reload.
     */
    private var removedCardId = -1
    private var removedCardPan: String? = null
    private var removedCardType: String? = null
    /**
     * Set when a change of default card succeeds. The next refresh that has a main card consumes
     * it and shows ChangeMainCardDialog.
     */
    private var showChangeDefaultCardDialog: Boolean = false
    internal lateinit var progressView: ProgressView

    private lateinit var listView: RecyclerView
    private lateinit var fabAddCard: TextView
    private lateinit var emptyCards: View
    private lateinit var bankCardListContainer: View
    private lateinit var addCardButton: View
    private lateinit var mainCardAdapter: MainCardAdapter
    private lateinit var cardAdapter: CardAdapter
    private lateinit var allCardsAdapter: ConcatAdapter

    /**
     * Runs from onFinishInflate, when the child views exist; the lateinit view fields cannot be
     * used before this.
     */
    private fun initViews() {
        listView = findViewById(R.id.bank_card_list)
        progressView = findViewById(R.id.progress_view)
        fabAddCard = findViewById(R.id.fab_button_add_card)
        emptyCards = findViewById(R.id.empty_bank_cards)
        bankCardListContainer = findViewById(R.id.bank_card_list_container)
        addCardButton = findViewById(R.id.button_add_card)
        setClickListeners()
    }

    private fun setClickListeners() {
        addCardButton.setOnClickListener {
            onAddCardClicked()
        }
        fabAddCard.setOnClickListener {
            onFabAddCardClicked()
        }
    }

    private fun onAddCardClicked() {
        onFabAddCardClicked()
    }

    /**
     * Asks the server to create a card, then onNext opens the payment screen for it. Errors are
     * reported by onError.
     */
    private fun onFabAddCardClicked() {
        restApi.createBankCard()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refresh() {
        // With no loaded profile, refresh returns early and the lists, visibility and pending
        // removal all stay as they were.
        val userProfileInfo = profileController.userProfileInfo ?: return

        // Remember the removed card's details only if it was the default one
        if (defCard != null) {
            // defCard still holds the main card from the previous refresh here. Example: if card 7
            // was the main card and was just deleted, removedCardId is 7, so its pan and type are
            // saved for the dialog; if card 9 was deleted instead, the removal is dropped
            // silently.
            if (removedCardId != -1 && removedCardId == defCard!!.id) {
                removedCardPan = defCard!!.pan
                removedCardType = defCard!!.info?.type
            } else if (removedCardId != -1) {
                removedCardId = -1
            }
        }

        oldBankCardsList = null
        val oldBankCards = ArrayList<Card>()

        val cards = userProfileInfo.cards
        // Falls back to the first card when none is flagged default, so a non-empty list always
        // has a main card. The main card is kept out of the other-cards list below, so it shows
        // only once.
        defCard = cards?.firstOrNull { it.isDefault } ?: userProfileInfo.cards?.firstOrNull()

        userProfileInfo.cards?.forEach {
            // The identity check also leaves out the first-card fallback, which is not flagged
            // default, so it is not listed twice.
            if (!it.isDefault && it !== defCard) {
                oldBankCards.add(it)
            }
        }

        // No main card means the list is empty, so a pending removal is cleared and no deletion
        // dialog appears.
        if (defCard == null) {
            removedCardId = -1
        }

        // Both adapters receive whole new lists, so each is notified as a full data change.
        mainCardAdapter.setCard(defCard)
        mainCardAdapter.notifyDataSetChanged()
        cardAdapter.setCards(oldBankCards)
        cardAdapter.notifyDataSetChanged()

        // The list, its container and the add button show only when a main card exists; otherwise
        // the empty-cards view is shown.
        UiUtils.setVisible(defCard != null, fabAddCard)
        UiUtils.setVisible(defCard != null, listView)
        UiUtils.setVisible(defCard != null, bankCardListContainer)
        UiUtils.setVisible(defCard == null, emptyCards)

        defCard?.let { card ->
            if (showChangeDefaultCardDialog) {
                ChangeMainCardDialog
                    .newInstance(card)
                    .show(baseActivity.supportFragmentManager, ChangeMainCardDialog.TAG)
                showChangeDefaultCardDialog = false
            }
            // Still set only if the deleted card was the previous main card. The dialog shows the
            // new main card beside the deleted card's saved pan and type.
            if (removedCardId != -1) {
                val pan = removedCardPan
                val type = removedCardType
                if (pan != null && type != null) {
                    val dialog = DeletedMainCardDialog
                        .newInstance(card, pan, type)
                        .apply {
                            // The dialog's create-new-card action starts the same card-creation
                            // request as the add buttons.
                            setOnProlongClick(object : DeletedMainCardDialog.ICreateNewCardClick {
                                override fun click() {
                                    onFabAddCardClicked()
                                }
                            })
                        }
                    dialog.show(baseActivity.supportFragmentManager, DeletedMainCardDialog.TAG)
                    removedCardId = -1
                    removedCardPan = null
                    removedCardType = null
                }
            }
        }
    }

    /**
     * Every reloadProfile call in this view is followed by this event; it hides the spinner and
     * rebuilds the list.
     */
    @Subscribe
    fun oNeedReloadProfileCompleted(reloadProfileCompleted: InfoView.ReloadProfileCompleted) {
        UiUtils.hide(progressView)
        refresh()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The @Subscribe handlers receive events only while the view is attached;
        // onDetachedFromWindow unregisters it.
        EventBus.register(this)
    }

    override fun onCompleted() {
        // Do nothing
    }

    @Subscribe
    fun onDefaultCardClickEvent(event: OnDefaultCardClickEvent) {
        // Marks the chosen card as default on the server. Only after success does the reload run
        // with the change-main-card dialog armed. On failure the spinner is hidden and the error
        // shown.
        event.get()?.let { card ->
            restApi.updateBankCardSettings(card.id, CardSettingsBody(null, null, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Void?> {
                    override fun onCompleted() {
                        // Do nothing
                    }

                    override fun onError(e: Throwable) {
                        UiUtils.hide(progressView)
                        Retrofit2ErrorUtils().error(e, context, null)
                    }

                    override fun onNext(aVoid: Void?) {
                        // Set before reloadProfile, so the refresh run by the completion event
                        // already sees it.
                        showChangeDefaultCardDialog = true
                        profileController.reloadProfile()
                    }
                })
            // The spinner is shown right after subscribing. onError hides it, or the
            // reload-completed handler does.
            UiUtils.show(progressView)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    /**
     * Handles a failed card-creation request.
     */
    override fun onError(e: Throwable?) {
        Retrofit2ErrorUtils().error(e, context, null)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        // Fills the four @Inject properties through the generated inject adapter; nothing may read
        // them before this line.
        ViewScope.viewScope(context).inject(this)
        mainCardAdapter = MainCardAdapter()
        cardAdapter = CardAdapter()
        val footerAdapter = CardFooterAdapter()
        // Order in the combined list: the main card first, then the other cards, then the footer.
        allCardsAdapter = ConcatAdapter(mainCardAdapter, cardAdapter, footerAdapter)
        listView.layoutManager = LinearLayoutManager(context)
        listView.adapter = allCardsAdapter
        listView.isNestedScrollingEnabled = false
        // The spinner stays until the reload-completed or error handler hides it.
        UiUtils.show(progressView)
    }

    @Subscribe
    fun onFragmentShowHideEvent(event: BaseFragment.OnFragmentShowHideEvent) {
        // Only a show event reloads the profile; a hide event does nothing.
        if (event.isShow) {
            UiUtils.show(progressView)
            profileController.reloadProfile()
        }
    }

    @Subscribe
    fun onItemRemoveEvent(event: OnItemRemoveEvent) {
        event.get()?.let { card ->
            val id = card.id
            // The removal request is sent only after the user confirms in this dialog.
            val dialog = MaterialDialog.Builder(context)
                .title(R.string.profile_bank_card_remove_message_title)
                .content(R.string.profile_bank_card_remove_message)
                .positiveText(R.string.yes_upper)
                .negativeText(R.string.no_upper)
                .onPositive { _, _ ->
                    restApi.removeBankCard(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<Void?> {
                            override fun onCompleted() {
                                // Do nothing
                            }

                            override fun onError(e: Throwable?) {
                                UiUtils.hide(progressView)
                                Retrofit2ErrorUtils().error(e, context, null)
                            }

                            override fun onNext(aVoid: Void?) {
                                // Recorded before the reload so refresh can compare it with the
                                // main card it showed before.
                                removedCardId = card.id
                                profileController.reloadProfile()
                            }
                        })
                    UiUtils.show(progressView)
                }
            dialog.show()
        }
    }

    @Subscribe
    fun onProfileError(errorEvent: InfoView.ErrorEvent) {
        val fragment = fragment.get()
        // Acts only while the owning fragment is still referenced and visible: it navigates back,
        // then posts the message again as a new ErrorEvent on the UI thread.
        if (fragment != null && !fragment.isHidden) {
            MainActivity.getMainActivity(context).onBackPressed()
            EventBus.postToUi(InfoView.ErrorEvent(errorEvent.get()))
        }
    }

    @Subscribe
    fun onResult(event: BaseActivity.ResultEvent?) {
        // Skips events that are null or that arrive after the activity has been destroyed.
        if (BaseActivity.isActivityDestroyed(context) || event == null) return
        if (event.requestCode == REQUEST_CODE_POST_PAYMENT) {
            val userProfileInfo = profileController.userProfileInfo
            if (userProfileInfo != null) {
                // The copy holds the cards as they are when the post-payment result arrives.
                oldBankCardsList = ArrayList<Card>().apply {
                    userProfileInfo.cards?.let { addAll(it) }
                }
            }
        }
    }

    @Subscribe
    fun onError(errorEvent: InfoView.ErrorEvent) {
        val errorMessage = errorEvent.get()
        // An error with no message is treated as a connection problem and handled by
        // ConnectionErrorHandler.
        if (errorMessage == null) {
            ConnectionErrorHandler.show(context, null)
            UiUtils.hide(progressView)
            return
        }
        // No dialog is built for a destroyed activity, and the spinner is then left as it was.
        if (BaseActivity.isActivityDestroyed(context)) return
        MaterialDialog.Builder(context)
            .title(R.string.error_title)
            .content(errorMessage)
            .positiveText(R.string.button_ok)
            .show()
        UiUtils.hide(progressView)
    }

    override fun onNext(checkoutCard: CheckoutCard) {
        // A created card opens the post-payment screen for that card, and the spinner is shown.
        val act = BaseActivity.get(context)
        PostPaymentActivity.startForResult(act, "", checkoutCard)
        UiUtils.show(progressView)
    }

    /**
     * Posted by the card row's menu and handled by onDefaultCardClickEvent.
     */
    class OnDefaultCardClickEvent(card: Card) : EventBus.Event<Card>(card)

    /**
     * Posted by the card row's menu and handled by onItemRemoveEvent, which asks the user to
     * confirm.
     */
    class OnItemRemoveEvent(card: Card) : EventBus.Event<Card>(card)

    /**
     * Each row only posts events; this view's handlers do the server work.
     */
    class BankCardViewHolder(itemView: View) : BindableRecyclerAdapter.BindableViewHolder<Card>(itemView) {

        private val cardView: TextView = itemView.findViewById(R.id.payment_card_text)
        private val paymentTypeIcon: ImageView = itemView.findViewById(R.id.payment_icon)
        private val moreMenu: View = itemView.findViewById(R.id.payment_item_more)

        init {
            moreMenu.setOnClickListener { onMoreClick() }
        }

        private fun onMoreClick() {
            SimplePopupHelper.showPopupMenu(moreMenu, R.menu.actions_bank_card_more) { item ->
                onMoreMenuItemSelected(item)
            }
        }

        private fun onMoreMenuItemSelected(item: MenuItem): Boolean {
            // A row that has no bound card ignores menu picks.
            if (mItemObject == null) return false
            return when (item.itemId) {
                R.id.menu_card_set_default -> {
                    EventBus.post(OnDefaultCardClickEvent(mItemObject!!))
                    true
                }
                R.id.menu_delete -> {
                    EventBus.post(OnItemRemoveEvent(mItemObject!!))
                    true
                }
                else -> false
            }
        }

        override fun updateItem(item: Card?, position: Int) {
            super.updateItem(item, position)
            // The type is lowercased before the check, so "VISA Classic" becomes "visa classic"
            // and gets the visa icon; any other type, or a missing one, gets the mastercard icon.
            val cardType = item?.info?.type?.lowercase(Locale.getDefault())
            // With card info present the text is the type, a space, then the pan; without it, only
            // the pan.
            cardView.text = if (item?.info != null) "${item?.info?.type} ${item?.pan}" else item?.pan
            paymentTypeIcon.setImageResource(
                if (item?.info?.type != null && cardType?.startsWith("visa") == true) {
                    R.drawable.visa
                } else {
                    R.drawable.mastercard
                }
            )
        }
    }
}

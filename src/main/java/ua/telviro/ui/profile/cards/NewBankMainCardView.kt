/*
 * Shows the user's default card, or a fallback card when none is flagged default, in a collapsing
 * toolbar header. Its content is rebuilt each time a ReloadProfileCompleted event arrives on the
 * event bus. Views are looked up and the profile controller is injected once inflation finishes.
 * The view is subscribed to the bus only while attached to a window. Each refresh reads the cards
 * from the controller's cached profile and stores the chosen card for the more button.
 */
package ua.telviro.ui.profile.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.bank.CollectionUtils2
import com.bank.StringUtils2
import com.bank.StringUtils3
import com.bank.StringUtils4
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.squareup.otto.Subscribe

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.api2.Card
import ua.telviro.facilities.EventBus
import ua.telviro.ui.profile.InfoView
import ua.telviro.ui.tools.UiUtils

class NewBankMainCardView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var profileController: ProfileController

    private lateinit var cardMainTitle: View
    private lateinit var mainContent: View
    private lateinit var mainCardName: TextView
    private lateinit var mainCardText: TextView
    private lateinit var mainCardMore: View

    /**
     * Card picked by the last refresh; it stays null until a profile with cards has been seen, so
     * until then the more button posts nothing.
     */
    private var defCard: Card? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)
    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        // Injection must finish before any refresh, since refresh reads profileController.
        ViewScope.viewScope(context).inject(this)
    }

    private fun getDisplayedCardNumber(pan: String?): String {
        // Masked digits are shown as 'X', padded to 16 characters and split into groups
        val masked = pan?.let { StringUtils2.replace(it, "*", "X") }.orEmpty()
        return CollectionUtils2.join(
                StringUtils4.splitToGroups(StringUtils3.mask(masked, 16, 'X')),
                " ", null, null, null, 62)
    }

    /**
     * Initialize output user views.
     */
    private fun initViews() {
        cardMainTitle = findViewById(R.id.bank_card_main_title_toolbar)
        mainContent = findViewById(R.id.bank_card_main_content)
        mainCardName = findViewById(R.id.bank_card_main_name)
        mainCardText = findViewById(R.id.bank_card_main_text)
        mainCardMore = findViewById(R.id.main_card_more)
        setClickListeners()
    }

    private fun onMainCardMore() {
        defCard?.let {
            // Posts the same removal event that the card list menu uses, carrying the card shown
            // here.
            EventBus.post(NewBankCardsView.OnItemRemoveEvent(it))
        }
    }

    private fun refresh() {
        // With no cached profile the method returns and every view keeps its previous state.
        val info = profileController.userProfileInfo ?: return
        val cards = info.cards
        defCard = (cards?.firstOrNull { it.isDefault } ?: cards?.let { CollectionUtils2.firstItem(it) })
        UiUtils.setVisible(defCard != null, cardMainTitle)
        UiUtils.setVisible(defCard != null, mainContent)
        defCard?.let {
            // This return leaves refresh itself because let is inlined, so a card without info
            // keeps the old text and icon even though both sections were just made visible.
            val card = it.info ?: return
            mainCardText.text = getDisplayedCardNumber(it.pan)
            mainCardName.text = card.type
            val bankRes = R.drawable.mastercard
            val ico =
                    if (card.type?.let { type -> StringUtils3.contains(type, "visa", true) } == true) R.drawable.visa else bankRes
            mainCardName.setCompoundDrawablesWithIntrinsicBounds(ico, 0, 0, 0)
        }
    }

    private fun setClickListeners() {
        mainCardMore.setOnClickListener {
            onMainCardMore()
        }
    }

    @Subscribe
    fun oNeedReloadProfileCompleted(reloadProfileCompleted: InfoView.ReloadProfileCompleted?) {
        refresh()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }
}

/*
 * Shows the bank card and credit agreement block of a BNPL plan's details. After inflation the
 * view injects itself and then binds its layout; the binding is cleared on detach and rebuilt on
 * reattach. setData takes a BnplListItem and a listener and fills the title, card and agreement
 * parts. Clicks send results back through the listener: a contract download URL, or the id of a
 * newly chosen card.
 */
package ua.telviro.ui.bnpl.profile.details.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.bank.CollectionUtils2
import com.bank.StringUtils3
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.api2.Card
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplListItem
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplProgressEnum
import ua.telviro.databinding.BnplDetailsBankCardViewBinding
import ua.telviro.ui.bnpl.ViewScope
import ua.telviro.ui.bnpl.profile.details.BnplDetailsChooseCardFragment
import ua.telviro.ui.main.BaseFragment

class BnplDetailsBankCardView : LinearLayout {

    companion object {
        /**
         * Callbacks to the screen that hosts the view: download gets the contract's full URL,
         * setNewBankCard gets the chosen card id.
         */
        interface IBankPaymentInfoLister {
            fun download(url: String)
            fun setNewBankCard(cardId: Int)
        }
    }

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var hostProvider: HostProvider

    @Inject
    lateinit var baseFragment: WeakReference<BaseFragment>

    var binding: BnplDetailsBankCardViewBinding? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection runs before binding, so the @Inject fields are set before setData can use
        // them.
        ViewScope.viewScope(context).inject(this)
        binding = BnplDetailsBankCardViewBinding.bind(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Until the view is attached again, setData and the click setup do nothing, because every
        // step reads binding through a null check.
        binding = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (binding == null) {
            binding = BnplDetailsBankCardViewBinding.bind(this)
        }
    }

    /**
     * The order of the three calls does not matter, since each one touches different views.
     */
    fun setData(bnplListItem: BnplListItem, iBankPaymentInfoLister: IBankPaymentInfoLister) {
        setPayInfoTitle(bnplListItem, iBankPaymentInfoLister)
        setBankCardData(bnplListItem)
        setCreditAgreement(bnplListItem, iBankPaymentInfoLister)
    }

    private fun setCreditAgreement(bnplListItem: BnplListItem, iBankPaymentInfoLister: IBankPaymentInfoLister) {
        binding?.let { binding ->
            binding.creditAgreement.setOnClickListener { view: View ->
                creditAgreementClick(bnplListItem, view, iBankPaymentInfoLister)
            }
        }
    }

    private fun setBankCardData(bnplListItem: BnplListItem) {
        binding?.let { binding ->

            if (bnplListItem.bnplOrderCardId != null) {
                // A missing profile, an empty card list or no matching id all yield null, and then
                // the text and image keep whatever they showed before.
                val card: Card? = profileController.userProfileInfo?.cards?.firstOrNull {
                    it.id == bnplListItem.bnplOrderCardId
                }

                if (card != null) {
                    // With card info present, the type and the pan are joined by one space;
                    // without it, only the pan is shown, or an empty string if the pan is null.
                    binding.cardNumberTextView.text =
                        if (card.info != null) card.info?.type + ' ' + card.pan
                        else card.pan.orEmpty()

                    val bankType = card.info?.type?.lowercase(Locale.getDefault())
                    // A card without info, or one whose lowercased type is not matched by
                    // matchesText, gets the Mastercard image.
                    val drawableId: Int =
                        if (bankType != null && StringUtils3.matchesText(bankType, "VISA", false)) R.drawable.visa
                        else R.drawable.mastercard

                    binding.cardImage.setImageResource(drawableId)
                }
            }
        }
    }

    private fun setPayInfoTitle(bnplListItem: BnplListItem, iBankPaymentInfoLister: IBankPaymentInfoLister) {
        binding?.let { binding ->
            binding.paymentTitleView.setOnClickListener { view: View ->
                payInfoTitleClick(view, bnplListItem,  iBankPaymentInfoLister)
            }

            // The status is the color of the tranche that CollectionUtils2.itemOrNull picks; a
            // null table or a null result counts as still active.
            val currentStatus = bnplListItem.tranchesTable?.let { CollectionUtils2.itemOrNull(it) }?.color
            // Finished or cancelled plans can no longer change their card
            if (currentStatus != null &&
                (currentStatus == BnplProgressEnum.BNPL_DONE ||
                        currentStatus == BnplProgressEnum.BNPL_CANCELED)
            ) {
                // A reused view shows the control again for a plan that is still active.
                binding.paymentChange.visibility = View.GONE
            } else {
                // Set explicitly in both branches, because the view may be reused for another
                // plan.
                binding.paymentChange.visibility = View.VISIBLE
            }
        }
    }

    private fun creditAgreementClick(item: BnplListItem, view: View, iBankPaymentInfoLister: IBankPaymentInfoLister) {
        // Null or empty contract URLs are ignored; a relative path is turned into a full URL by
        // hostProvider before it reaches download.
        if (!item.bnplOrderContractUrl.isNullOrEmpty()) {
            iBankPaymentInfoLister.download(hostProvider.createFullUrl(item.bnplOrderContractUrl))
        }
    }

    private fun payInfoTitleClick(view: View, item: BnplListItem, iBankPaymentInfoLister: IBankPaymentInfoLister) {
        // The fragment is the listener's lifecycle owner, and a new registration for the same key
        // replaces the earlier one, so repeated clicks leave one listener. If the weak reference
        // is already cleared, no listener is registered.
        baseFragment.get()?.let { fragment ->
            fragment.parentFragmentManager.setFragmentResultListener(BnplDetailsChooseCardFragment.REQUEST_BANK_CARD_KEY, fragment) { _: String, bundle: Bundle ->
                iBankPaymentInfoLister.setNewBankCard(bundle.getInt(BnplDetailsChooseCardFragment.NEW_BANK_CARD_ID))
            }
        }
        // The chooser opens whether or not a listener was registered, and receives the current
        // card id, which may be null.
        BnplDetailsChooseCardFragment.show(context, item.bnplOrderCardId)
    }

}

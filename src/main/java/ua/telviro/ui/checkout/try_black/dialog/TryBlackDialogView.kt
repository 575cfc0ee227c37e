/*
 * A dialog body that fills its title, description and action button from one action string
 * matching a TryView.BlackActionType, and on a tap of the action button opens the matching next
 * step. The three getters map each known action to a string resource and any other action to an
 * empty string, which setAction takes as a sign to hide that element. Both buttons call the
 * dismiss listener only if one has been set. Because the check happens at click time,
 * setDialogDismissListener may come before or after setAction. The binding exists only after
 * onFinishInflate.
 */
package ua.telviro.ui.checkout.try_black.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ua.telviro.R
import ua.telviro.databinding.TryBlackDialogViewBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.checkout.try_black.TryView
import ua.telviro.ui.profile.ProfileInfoFragment

class TryBlackDialogView : ConstraintLayout {
    lateinit var binding: TryBlackDialogViewBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Checked with isInitialized in both click handlers, so a click before a listener is set skips
     * dismissing but still runs the action.
     */
    lateinit var tryBlackDialogDismissListener: TryBlackDialogDismissListener

    /**
     * This getter and the two after it return "" for any value other than the three action types;
     * for example, an unknown action hides the title, description and button all at once.
     */
    private fun getButtonText(action: String): String =
        when (action) {
            TryView.BlackActionType.ADD_PHONE.actionType ->
                resources.getString(R.string.add_phone_num_btn)
            TryView.BlackActionType.ADD_CARD.actionType ->
                resources.getString(R.string.add_card_num_btn)
            TryView.BlackActionType.ADD_PHONE_AND_CARD.actionType ->
                resources.getString(R.string.add_phone_and_card_num_btn)
            else -> ""
        }

    private fun getDescription(action: String): String =
        when (action) {
            TryView.BlackActionType.ADD_PHONE.actionType ->
                resources.getString(R.string.add_phone_num_alert_descr)
            TryView.BlackActionType.ADD_CARD.actionType ->
                resources.getString(R.string.add_card_num_alert_descr)
            TryView.BlackActionType.ADD_PHONE_AND_CARD.actionType ->
                resources.getString(R.string.add_phone_and_card_num_alert_descr)
            else -> ""
        }

    private fun getTitle(action: String): String =
        when (action) {
            TryView.BlackActionType.ADD_PHONE.actionType ->
                resources.getString(R.string.add_phone_num_alert_title)
            TryView.BlackActionType.ADD_CARD.actionType ->
                resources.getString(R.string.add_card_num_alert_title)
            TryView.BlackActionType.ADD_PHONE_AND_CARD.actionType ->
                resources.getString(R.string.add_phone_and_card_num_alert_title)
            else -> ""
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = TryBlackDialogViewBinding.bind(this)
    }

    fun setAction(action: String) {
        // Each getter is called twice, once to test and once to set. Nothing here makes a hidden
        // element visible again, so a second call with a known action after an unknown one leaves
        // it GONE.
        if (getTitle(action).isNotEmpty()) {
            binding.tryBlackTitle.text = getTitle(action)
        } else binding.tryBlackTitle.visibility = GONE

        if (getDescription(action).isNotEmpty()) {
            binding.tryBlackDescription.text = getDescription(action)
        } else binding.tryBlackDescription.visibility = GONE

        if (getButtonText(action).isNotEmpty()) {
            binding.tryBlackAction.text = getButtonText(action)
        } else binding.tryBlackAction.visibility = GONE

        // The dismiss listener runs first, and then the next step is opened with this view's
        // context.
        binding.tryBlackAction.setOnClickListener {
            if (::tryBlackDialogDismissListener.isInitialized)
                tryBlackDialogDismissListener.dismiss()
            context?.let { getActionFragment(action, it) }
        }
        binding.tryBlackClose.setOnClickListener {
            if (::tryBlackDialogDismissListener.isInitialized)
                tryBlackDialogDismissListener.dismiss()
        }
    }

    /**
     * ADD_CARD posts an event to the UI bus instead of opening a screen here. Both phone actions
     * open ProfileInfoFragment, with true passed only for ADD_PHONE_AND_CARD. Any other action
     * does nothing.
     */
    private fun getActionFragment(action: String, context: Context){
        when (action) {
            TryView.BlackActionType.ADD_CARD.actionType ->
                EventBus.postToUi(TryView.Companion.ShowAddCardFragmentEvent())
            TryView.BlackActionType.ADD_PHONE.actionType ->
                ProfileInfoFragment.show(context, false)
            TryView.BlackActionType.ADD_PHONE_AND_CARD.actionType ->
                ProfileInfoFragment.show(context, true)
        }
    }

    fun setDialogDismissListener(tryBlackDialogDismissListener: TryBlackDialogDismissListener) {
        this.tryBlackDialogDismissListener = tryBlackDialogDismissListener
    }

    /**
     * Lets the host close the dialog from inside the view; TryBlackDialogFragment routes this call
     * to its own dismiss.
     */
    interface TryBlackDialogDismissListener {
        fun dismiss()
    }
}

package com.bank

import android.view.View
import com.bank.domain.model.messenger.MainChannel
import com.bank.domain.model.messenger.Messenger
import com.bank.domain.model.profile.Profile

/** Кастомный слушатель для кнопки чата поддержки с защитой от спама */
class SupportDialogClickListener(
    @JvmField val mainChannelState: MainChannel,
    @JvmField val profileState: Profile?,
    @JvmField val participants: List<Messenger>,
    @JvmField val fragment: OpenCreditCardAddressFormFragment,
) : View.OnClickListener {

    /**
     * Блокируем кнопку через [ViewUtils.disable]
     * Показываем диалог [MessengerBottomSheetDialog]
     * Через 400ms разблокируем кнопку через [ViewUtils.enable]
     *
     * @param v View в котором происходит клик
     */
    override fun onClick(v: View) {
        // Disabling first keeps a quick second tap from opening a second dialog.
        ViewUtils.disable(v)

        val floatingActionData = mainChannelState.deeplink
        val channelId = mainChannelState.id

        // The dialog is shown in the child fragment manager under the tag "SUPPORT".
        MessengerBottomSheetDialog.newInstance(
            floatingActionData,
            profileState,
            participants,
            channelId,
            messengerListener = fragment
        ).show(fragment.childFragmentManager, "SUPPORT")

        // ✅ AUTO-UNLOCK: Unlock button after 400ms delay
        v.postDelayed({
            // Re-enabling after 400 ms happens whether or not the dialog is still open.
            ViewUtils.enable(v)
        }, 400L)
    }
}

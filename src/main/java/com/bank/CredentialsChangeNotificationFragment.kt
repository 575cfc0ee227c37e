/*
 * Shows a credentials-change notice. The layout is bound through
 * CredentialsChangeNotificationBindingFactory. The title and message come from an
 * InAppNotification parcelable in the fragment arguments. The back toolbar and the two call cards
 * each get a click listener that receives this fragment.
 */
package com.bank

import android.os.Bundle
import android.view.View
import com.bank.domain.model.sharedevent.SharedEvent
import com.rebbix.telviro.R

class CredentialsChangeNotificationFragment :
    BaseFragment2(R.layout.fragment_credentials_change_notification) {

    private val binding by viewBinding(CredentialsChangeNotificationBindingFactory)

    /**
     * Overrides the base hook to fill the title and phone-number texts of both call cards from
     * string resources.
     */
    override fun setNextButtonText() = with(binding) {
        tvCallTitle.text = getString(R.string.support_screen_call_button_text)
        tvCall.text = getString(R.string.auth_welcome_contact_center_phone)
        tvCallFromAbroadTitle.text = getString(R.string.support_screen_call_from_abroad_button_text)
        tvCallFromAbroad.text = getString(R.string.auth_welcome_contact_center_phone_from_abroad)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Получаем данные из arguments
        arguments?.let { args ->
            val notification = args.getParcelable<SharedEvent.InAppNotification>("EXTRA_INAPP_NOTIFICATION")
            // If there are no arguments, or the key holds no parcelable, the title and message
            // keep whatever the layout gives them.
            notification?.let {
                binding.tvNotificationTitle.text = it.notificationTitle
                binding.tvNotificationMessage.text = it.notificationContent
            }
        }

        with(binding) {
            tbBack.setOnClickListener(BackClickListener14(this@CredentialsChangeNotificationFragment))
            mcvCall.setOnClickListener(CallClickListener(this@CredentialsChangeNotificationFragment))
            mcvCallFromAbroad.setOnClickListener(CallCenterClickListener(this@CredentialsChangeNotificationFragment))
        }
    }

    /**
     * Overrides the base hook with an empty body, so the top margin passed in is ignored here.
     */
    override fun setToolbarTopMargin(topMargin: Int) {
    }

    companion object
}

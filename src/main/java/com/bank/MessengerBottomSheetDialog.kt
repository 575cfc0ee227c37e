/*
 * A bottom sheet that offers ways to contact support: two phone numbers, an email address and a
 * list of messenger channels. newInstance sets the listener directly on the instance and packs
 * everything else into arguments. onViewCreated reads those arguments back to fill in texts, apply
 * corner radii, build the MessengerAdapter and mark the main channel. The phone and mail cards use
 * separate listener classes that read the displayed text from the binding. Tapping a messenger
 * opens its link with the stored parameters appended, then dismisses the sheet.
 */
package com.bank

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bank.domain.model.design.Design
import com.bank.domain.model.messenger.Messenger
import com.bank.domain.model.profile.Profile
import com.rebbix.telviro.R

class MessengerBottomSheetDialog : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {
    /**
     * Lazy, so layoutInflater is not read while the fragment is being constructed, only on first
     * access from onCreateView.
     */
    @JvmField
    val binding = lazy { SupportDialogBinding.inflate(layoutInflater) }
    /**
     * Set only by newInstance and never saved in arguments, so a fragment recreated by the system
     * has it null, and onItemClick then does nothing.
     */
    @JvmField
    var listener: MessengerListener? = null

    /**
     * Stays null when no messenger list argument was given; setMainChannel is then skipped through
     * the safe call.
     */
    @JvmField
    internal var adapter: MessengerAdapter? = null

    interface MessengerListener {
        fun onMessengerClick(url: String)
    }

    companion object {
        fun newInstance(
        firstMessengerLink: String?,
        profile: Profile?,
        messengers: List<Messenger>,
        messengersLink: String?,
        mainMessenger: String? = null,
        messengerListener: MessengerListener,
        screenDesign: Design? = null
        ) = MessengerBottomSheetDialog().apply {
            listener = messengerListener
            // These keys are the ones onViewCreated and openMessengerLink read back; the list is
            // copied into an ArrayList because putParcelableArrayList needs one.
            BottomSheetHelper.setArgs(
                this, {
                putString("EXTRA_FIRST_MESSENGER_LINK", firstMessengerLink)
                putParcelable("EXTRA_PROFILE", profile)
                putParcelableArrayList("EXTRA_MESSENGERS", ArrayList(messengers))
                putString("EXTRA_PARAMS_FOR_MESSENGER_LINK", messengersLink)
                putString("EXTRA_MAIN_MESSENGER", mainMessenger)
                putParcelable("EXTRA_SCREEN_DESIGN", screenDesign)
            }
            )
        }
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogThemeWhite

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Every later access, including from the click listeners, goes through this same lazily
        // inflated binding.
        return binding.value.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.value.apply {
            btnSupportDialogCall.text = getString(R.string.more_screen_button_text_support)
            tvSelectSupportPhoneDescription.text =
                getString(R.string.dialog_select_support_phone_description)
            tvSelectSupportPhone.text = getString(R.string.auth_welcome_contact_center_phone)

            tvSelectSupportPhoneOtherCountryDescription.text =
                getString(R.string.dialog_select_support_phone_other_country_description)
            tvSelectSupportPhoneOtherCountry.text =
                getString(R.string.auth_welcome_contact_center_phone_from_abroad)

            tvSelectSupportMailDescription.text =
                getString(R.string.dialog_select_support_mail_description)
            tvSelectSupportMail.text = getString(R.string.support_screen_support_mail_text)

            // When a design supplies dialogWindowCornerRadius, it is scaled by density and applied
            // to all three support cards; otherwise their layout radius is kept.
            arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")?.dialogWindowCornerRadius?.also {
                mcvPhoneSupport.radius =
                    MiscUtils.scaleByDensity(resources, it.toFloat())
                mcvPhoneOtherCountrySupport.radius =
                    MiscUtils.scaleByDensity(resources, it.toFloat())
                mcvMailSupport.radius =
                    MiscUtils.scaleByDensity(resources, it.toFloat())
            }

            ivClose.setOnClickListener { dismiss() }
            // Each card listener gets the binding and this dialog, so it can read the number or
            // address currently shown and start the activity from this fragment.
            mcvPhoneSupport.setOnClickListener(PhoneSupportClickListener(this, this@MessengerBottomSheetDialog))
            mcvPhoneOtherCountrySupport.setOnClickListener(OtherCountryPhoneClickListener(this, this@MessengerBottomSheetDialog))
            mcvMailSupport.setOnClickListener(MailSupportClickListener(this, this@MessengerBottomSheetDialog))
        }

        arguments?.getParcelableArrayList<Messenger>("EXTRA_MESSENGERS")?.let { messengers ->
            val rvMessengers = binding.value.rvMessengers
            // radius is null when there is no design or no buttonCornerRadius, and it is passed to
            // setItems as is.
            val radius = arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")?.buttonCornerRadius?.let {
                MiscUtils.scaleByDensity(resources, it.toFloat())
            }
            adapter = MessengerAdapter(::onItemClick).also {
                rvMessengers.adapter = it
            }
            adapter?.setItems(messengers, radius)
        }

        // Applied only when a main messenger was passed and an adapter exists.
        arguments?.let { args ->
            val clickedMessenger = args.getString("EXTRA_MAIN_MESSENGER")
            if (clickedMessenger != null) adapter?.setMainChannel(clickedMessenger)
        }
    }

    /**
     * A tap opens the link only when a listener is set and both title and link are non-empty, and
     * the sheet is then dismissed; the listener's own method is never called here.
     */
    private fun onItemClick(messenger: Messenger) {
        listener?.run {
            if (messenger.title.isNotEmpty() && messenger.link.isNotEmpty()) {
                openMessengerLink(messenger.link)
                dismiss()
            }
        }
    }

    fun openMessengerLink(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // Appends the stored parameter string to url, or a fixed suffix when that argument is
            // absent.
            intent.data = arguments?.getString("EXTRA_PARAMS_FOR_MESSENGER_LINK")?.let {
                Uri.parse(url + it)
            } ?: run {
                Uri.parse(url + "mobile__p-null")
            }
            // Failures such as no app handling the URI show an error dialog through the parent
            // fragment, which must be a BaseFragment2 for the cast to work.
            startActivity(intent)
        } catch (e: Exception) {
            (parentFragment as BaseFragment2).showErrorDialog(message = getString(R.string.error_message))
        }
    }
}

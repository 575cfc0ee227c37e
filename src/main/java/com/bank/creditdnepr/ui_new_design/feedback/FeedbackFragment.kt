/*
 * Feedback screen that shows a logo chosen by language, a back button and a feedback button tied
 * to the main messenger's deeplink. A ProfileViewModel scoped to this fragment supplies the
 * profile. A CardViewModel scoped to the activity supplies the messengers, the main messenger,
 * profile actions, links and errors. onViewCreated attaches every observer before it starts the
 * profile subscription and the loads, and only then sets up the UI. The profile and the list are
 * cached in fields, so whichever arrives second is paired with the other.
 */
package com.bank.creditdnepr.ui_new_design.feedback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import com.bank.BaseFragment2
import com.bank.CardViewModel
import com.bank.DeeplinkClickListener
import com.bank.FeedbackBackClickListener
import com.bank.MessengerBottomSheetDialog
import com.bank.ProfileViewModel
import com.bank.creditdnepr.databinding.FragmentFeedbackBinding
import com.bank.domain.model.messenger.Messenger
import com.bank.domain.model.profile.Profile
import com.bank.viewBinding
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale
import androidx.core.view.updatePadding

class FeedbackFragment : BaseFragment2(R.layout.fragment_feedback),
    MessengerBottomSheetDialog.MessengerListener {

    /**
     * Called from the messenger bottom sheet with the chosen id, which is passed to the shared
     * CardViewModel.
     */
    override fun onMessengerClick(mainMessengerId: String) {
        feedbackViewModel.selectMessenger(mainMessengerId)
    }

    companion object {}
    private val binding: FragmentFeedbackBinding by viewBinding(FragmentFeedbackBinding::bind)
    private val messengerViewModel by viewModel<ProfileViewModel>()
    /**
     * Scoped to the host activity, so it is shared with the activity and its other fragments,
     * unlike messengerViewModel.
     */
    val feedbackViewModel by activityViewModel<CardViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The profile and the messenger list arrive apart; each one is handed on with the latest
        // other one, and messengers that come before the profile are kept for it.
        messengerViewModel.profile.observe(viewLifecycleOwner) { result ->
            result.data?.firstOrNull()?.let { onMessengersChanged(it to messengers) }
        }
        // The list is cached before the check, so the profile observer can pair it later; that
        // observer uses only the first profile in its result.
        feedbackViewModel.messengers.observe(viewLifecycleOwner) { list ->
            messengers = list
            profile?.let { onMessengersChanged(it to list) }
        }
        // The main channel is what btnFeedback opens (or, without a deeplink, the support dialog).
        feedbackViewModel.mainMessenger.observe(viewLifecycleOwner) { result ->
            result.data?.let { binding.btnFeedback.setOnClickListener(DeeplinkClickListener(it.mainChannel, this)) }
        }
        // The emitted value is ignored, and any profile action just rewrites the screen texts.
        feedbackViewModel.profileAction.observe(viewLifecycleOwner,Observer(::onProfileActionBegin))
        feedbackViewModel.messengerLink.observe(viewLifecycleOwner, Observer(::onMessengerLinkReceived))
        feedbackViewModel.messengerError.observe(viewLifecycleOwner, Observer(::onMessengerError))
        messengerViewModel.subscribeProfileRoom()
        feedbackViewModel.loadMessengers()
        feedbackViewModel.load()
        setupUI()

    }
    /**
     * Set only in onMessengersChanged, so it stays null until a profile with data arrives.
     */
    var profile: Profile? = null
    /**
     * Becomes true the first time a profile is paired with a list.
     */
    private var isReady = false
    var messengers: List<Messenger> = emptyList()

    private fun onProfileActionBegin(beginLoadAction: Any?) {
        setNextButtonText()
    }

    /**
     * The title and the feedback button share one string, and the back button gets its own.
     */
    override fun setNextButtonText() = with(binding) {
        tvScreenTitle.text = getString(R.string.feedback_screen_title_text)
        val color = getString(R.string.feedback_screen_button_text)
        btnToMainScreen.text = color
        btnFeedback.text = getString(R.string.feedback_screen_title_text)
    }
    private fun setupUI() {
        binding.btnToMainScreen.setOnClickListener(FeedbackBackClickListener(this))
        // Get the system language (using built-in Locale)
        val systemLanguage = Locale.getDefault().language // Get system locale (en, uk, etc.)
        // Any system language other than English falls back to Ukrainian; for example, a German
        // locale gives uk.
        val defaultLan=if (systemLanguage == "en") "en" else "uk"
        // Get the user-selected language from SharedPreferences (English or Ukrainian by system language if not set)
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Lowercasing with Locale.ROOT does not depend on the device locale, so a stored EN still
        // matches en.
        val selectedLanguage = (preferences.getString("Locale.Helper.Selected.Language", defaultLan)
            ?: Locale.getDefault().language).lowercase(Locale.ROOT)
        // Any value other than uk or en counts as Russian; for example, a stored de becomes ru.
        val currentLanguage = when (selectedLanguage) {
            "uk" -> "uk"
            "en" -> "en"
            else -> "ru"
        }
        // If the current language is Russian (ru), load the Russian image
        if (currentLanguage.equals("ru")) {
            binding.ivLogo.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_review_ru)
            )
        } else {
            // Ukrainian and English share this logo.
            binding.ivLogo.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_review_ua)
            )
        }
    }

    /**
     * The inset becomes the toolbar's top padding, so its content starts below that inset.
     */
    override fun setToolbarTopMargin(insetTop: Int) {
        binding.clToolBar.updatePadding(top = insetTop)
    }

    /**
     * A null list is stored as empty. The parameters shadow the fields, which is why the fields
     * are written through this.
     */
    private fun onMessengersChanged(wrapper: Pair<Profile, List<Messenger>?>) {
        val profile = wrapper.first
        val messengers = wrapper.second.orEmpty()

        this.profile = profile
        this.isReady = true
        this.messengers = messengers
    }

    /**
     * Opens the link in whichever app handles ACTION_VIEW. Any exception, such as no app for the
     * link, shows the error toast instead.
     */
    fun openUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (e: Exception) {
            showToast(getString(R.string.error_message))
        }
    }
    /**
     * Each emitted messenger link is opened at once.
     */
    private fun onMessengerLinkReceived(url: String) {
        openUrl(url)
    }
    private fun onMessengerError(throwable: Throwable) {
    }

}

/*
 * Shows the video identification error screen. setNextButtonText sets the logo, the title, the
 * retry button text and a description whose last 16 characters are colored green. onViewCreated
 * sends taps to the AuthFragment held by navigator: a tap on the description calls
 * AuthFragment.onGoToBankClick, and the button calls the view model's retry. Both taps do nothing
 * while navigator is null.
 */
package com.bank

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.rebbix.telviro.R

/**
 * Экран ошибки идентификации видео
 * Предлагает:
 *  - связаться с банком;
 *  - или повторить попытку видеоверификации.
 */
class VideoErrorFragment2 : BaseFragment2(R.layout.fragment_video_error) {

    val binding: FragmentVideoErrorBinding by viewBinding(FragmentVideoErrorBinding::bind)

    var navigator: ScreenHolder? = null

    override fun setNextButtonText() {
        binding.run {
            ivLogo.setImageResource(R.drawable.error_identification_logo)

            val titleTextString = getString(R.string.video_timeout_check_ups)
            titleText.text = titleTextString

            val actionButtonString = getString(R.string.video_timeout_repeat)
            btnAction.text = actionButtonString

            val descriptionTextString = getString(R.string.video_timeout_go_bank)
            val spannableStringDescriptionText = SpannableString(descriptionTextString)
            val foregroundColorSpanDescriptionText = ForegroundColorSpan(
                ContextCompat.getColor(requireContext(), R.color.green_new_design)
            )
            // The span covers the last 16 characters, so a 40-character string is colored from
            // index 24 to 40. The string needs at least 16 characters, or the start is negative.
            spannableStringDescriptionText.setSpan(
                foregroundColorSpanDescriptionText,
                descriptionTextString.length - 16,
                descriptionTextString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvDescription.text = spannableStringDescriptionText
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvDescription.setOnClickListener {
            // it.screen is cast to AuthFragment without a check, so navigator must hold an
            // AuthFragment, or the tap throws ClassCastException.
            navigator?.let { AuthFragment.onGoToBankClick(it.screen as AuthFragment) }
        }

        binding.btnAction.setOnClickListener {
            navigator?.let { (it.screen as AuthFragment).viewModel.retry() }
        }
    }

    override fun setToolbarTopMargin(topInset: Int) {
        // Отступ сверху для тулбара
        ViewUtils.applyInsets(
            binding.clToolBar,
            top = topInset
        )
    }

    companion object
}

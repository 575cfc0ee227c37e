/*
 * Long-press handler that decrypts the card's unmasked number with the fragment's RSA helper,
 * copies it, shows a fading message, schedules hiding it, and vibrates.
 */
package com.bank

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bank.domain.model.card.Card
import com.rebbix.telviro.R
import kotlinx.coroutines.launch

class CopyCardNumberLongClickListener(
    private val fragment: CardItemFragment,
    private val card: Card,
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val cardNumber = CopyUtils.decryptValue(fragment.rsaLazy.value, card.data.unmaskedNumber)
        // A null decryption result copies an empty string instead.
        CopyUtils.copyToClipboard(cardNumber ?: "", fragment.requireActivity())

        val message = fragment.getString(R.string.copy_card_number_to_buffer_text)
        // Cancelling the previous job stops an earlier pending hide from cutting this new message
        // short.
        fragment.job?.cancel()
        fragment.binding.tvMessage.text = message
        fragment.binding.tvMessage.fadeIn()

        // Launching in the view lifecycle scope ties the hide to the fragment's view lifetime.
        fragment.job = fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.hideMessageDelayed()
        }
        fragment.vibrate(VibrationPattern.COPY)

        return true
    }
}

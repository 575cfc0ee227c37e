/*
 * Runs one of three callbacks chosen by tag, and in each one the first argument is ignored. Tag 0
 * puts coroutine context elements into a target array, using a counter held in the payload. Tag 1
 * fills an error dialog for a payment PIN fragment. Every other tag styles and fills a credit
 * dialog from the fragment's design. The target, payload and second argument are cast to each
 * branch's expected types, so a mismatched pairing throws ClassCastException. Each call returns
 * Unit.
 */
package com.bank

import android.content.res.ColorStateList
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.confirm_payment.ConfirmPaymentDomain
import com.rebbix.telviro.R
import kotlin.coroutines.CoroutineContext

class DialogInitializer(val tag: Int, val target: Any?, val payload: Any?)
    : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (tag) {
            // Stores each context element into the next free slot of the target array
            0 -> {
                val element = p2 as CoroutineContext.Element
                // This is a post-increment, so the old count picks the slot: with value 2 the
                // element goes to index 2 and the counter becomes 3. Once the counter reaches the
                // array's length, the write throws.
                val index = (payload as IntHolder).value++
                (target as Array<CoroutineContext>)[index] = element
            }
            // Fills the error dialog shown when a payment confirmation has to be retried
            1 -> {
                val binding = p2 as ErrorDialogBinding
                val fragment = target as ConfirmPaymentPinFragment
                ViewUtils.applyBlur(binding.blurView, fragment.requireActivity())

                binding.title.text = fragment.getString(R.string.error_dialog_screen_title)
                // first() throws if the retry has no errors.
                val error = (payload as ConfirmPaymentDomain.Retry).errors.first()
                // Only a ProtocolError shows its message; any other error leaves the message
                // blank.
                binding.message.text = if (error is ProtocolError) error.message else ""

                val stringres = fragment.getString(R.string.error_dialog_screen_button_text)
                binding.btnClose.text = stringres
                binding.btnClose.setOnClickListener(
                    PopBackStackClickListener(
                        fragment
                    )
                )
            }
            // Fills the "name changed" dialog using the configured design
            else -> {
                val binding = p2 as CreditDialogBinding
                val fragment = target as CreditDetailsFragment
                fragment.design?.buttonCornerRadius?.let {
                    // The design radius is truncated to Int before scaleByDensity, so 8.7 becomes
                    // 8. The scaled result is truncated again for the button.
                    binding.btnDone.cornerRadius = fragment.resources.scaleByDensity(it.toInt()).toInt()
                }
                val buttonBg = BankUtils.parseColorOrNull(fragment.design?.buttonColor)
                // The tint is set only when the design color parses; otherwise the button keeps
                // its layout tint.
                if (buttonBg != null) binding.btnDone.backgroundTintList = ColorStateList.valueOf(buttonBg.toInt())

                fragment.design?.dialogWindowCornerRadius?.let {
                    binding.dialogCard.radius = fragment.resources.scaleByDensity(it.toInt())
                }
                fragment.design?.cardInfoBlockCornerRadius?.let {
                    binding.cardInfoBlock.radius = fragment.resources.scaleByDensity(it.toInt())
                }

                binding.title.text = fragment.getString(R.string.name_changed)
                binding.btnDone.text = fragment.getString(R.string.exchange_success_button_text)
                // The payload must be a String here, and it is shown as the subtitle.
                binding.subtitle.text = payload as String

                val logo2 = fragment.design?.screens?.openedCreditsMain?.openedCreditsMainIcon
                // The design's credit icon is used when present; otherwise the bundled credit logo
                // is shown.
                if (logo2 != null) binding.ivLogo.loadAction(logo2)
                else binding.ivLogo.setImageResource(R.drawable.ic_credit_logo)

                val cardIconTint = BankUtils.parseColorOrNull(fragment.design?.baseColor)
                if (cardIconTint != null) binding.icon.imageTintList =
                    ColorStateList.valueOf(cardIconTint.toInt())

                binding.btnDone.setOnClickListener(
                    PopBackClickListener(
                        fragment
                    )
                )
            }
        }
        return Unit
    }
}

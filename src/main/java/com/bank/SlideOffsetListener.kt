/*
 * Reacts to a page scroll callback that supplies position and offset, toggling the signature block
 * and the scroll-down button and recording in the fragment whether the end was reached.
 */
package com.bank

internal class SlideOffsetListener constructor(private val binding: FragmentSignatureDocumentBinding,
                                               private val controller: SignatureDocumentFragment) :
    Function2<Int, Float, Unit> {
    override fun invoke(position: Int, offset: Float) {
        // Matches floats exactly: only an offset of 1f counts as the end, and at 0f the signature
        // block keeps its current visibility.
        when (offset) {
            1f -> {
                ViewUtils.show(binding.clSign)
                ViewUtils.hide(binding.btnScrollDown)
                controller.scrolledToEnd = true
            }
            0f -> {
                controller.scrolledToEnd = false
                ViewUtils.show(binding.btnScrollDown)
            }
            else -> {
                ViewUtils.hide(binding.clSign)
                controller.scrolledToEnd = false
                ViewUtils.show(binding.btnScrollDown)
            }
        }
    }
}

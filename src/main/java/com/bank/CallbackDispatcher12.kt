package com.bank

// Runs one of several callbacks, chosen by [kind], against [target].
class CallbackDispatcher12(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // E-mail domain chip of PersonalInfoEditTextFormFragment2 (MailAdapter's item click):
            // the same completion as EditTextFormFragment's (CallbackDispatcher3 16), on this
            // screen's binding.
            10 -> {
                val domain = p1 as String
                val etInput = (target as FragmentPersonalInfoEditTextFormBinding).etInput
                if (etInput.text.toString().length == 0) {
                    etInput.setText("@$domain")
                } else if (StringUtils3.containsChar(etInput.text.toString(), '@', true)) {
                    etInput.setText(etInput.text.toString().replaceAfter('@', domain))
                } else {
                    etInput.setText(etInput.text.toString() + "@" + domain)
                }
                etInput.setSelection(etInput.text.toString().length)
                Unit
            }
            else -> Unit
        }
    }
}

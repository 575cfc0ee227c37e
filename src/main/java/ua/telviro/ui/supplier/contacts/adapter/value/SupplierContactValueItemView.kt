/*
 * Shows one contact value as a text row and makes the whole row tappable. The type string passed
 * in by the value adapter decides whether a tap opens a mail composer or a dialer. Any other type
 * leaves the tap doing nothing.
 */
package ua.telviro.ui.supplier.contacts.adapter.value

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ua.telviro.databinding.SupplierContactValueItemViewBinding
import ua.telviro.utils.DeviceUtils

class SupplierContactValueItemView : LinearLayout {
    lateinit var binding: SupplierContactValueItemViewBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun bind(contact: String, type: String) {
        binding.supplierContactValue.text = contact
        // The listener is replaced on every bind, so a recycled row acts only on its latest value
        // and type.
        setOnClickListener { view ->
            if (type == ContactType.EMAIL.type) {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", contact, null))
                try {
                    ContextCompat.startActivity(view.context, intent, null)
                } catch (e: ActivityNotFoundException) {
                    // No app on the device handles mail, so the tap is ignored.
                }
            } else if (type == ContactType.PHONE.type) {
                // When DeviceUtils reports no telephony, the tap does nothing.
                if (DeviceUtils.isTelephonyEnabled(context)) {
                    // ACTION_DIAL only fills in the number in the dialer, and the user still
                    // places the call.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", contact, null))
                    ContextCompat.startActivity(view.context, intent, null)
                }
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SupplierContactValueItemViewBinding.bind(this)
    }

    companion object {
        /**
         * The type is compared by exact string equality, so "Email" or "PHONE" would match neither
         * branch.
         */
        enum class ContactType(val type: String) {
            EMAIL("email"),
            PHONE("phone")
        }
    }
}

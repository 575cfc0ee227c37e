/*
 * Shows one supplier contact as a row with an icon, a title and a nested vertical list of its
 * values. Each call to bind builds a new value adapter from the contact's values and type. The
 * value rows use that type to choose what a tap does.
 */
package ua.telviro.ui.supplier.contacts.adapter.info

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import ua.telviro.data.rest.entities.api2.supplier.Contact
import ua.telviro.databinding.SupplierContactInfoItemViewBinding
import ua.telviro.ui.supplier.contacts.adapter.value.SupplierContactsValueAdapter

class SupplierContactItemView : ConstraintLayout {
    /**
     * This is set in onFinishInflate, so bind works only on a view inflated from XML. Reading it
     * before inflation throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SupplierContactInfoItemViewBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun bind(contact: Contact) {
        val binding = binding

        // A contact without values is hidden
        if (contact.value == null) {
            // GONE rather than INVISIBLE, so the hidden row takes up no space in the outer list.
            visibility = GONE
            return
        }
        // This must be set again because a recycled view may still be GONE from an earlier contact
        // that had no values.
        visibility = VISIBLE

        binding.supplierContactIcon.setImageUrl(contact.icon.png)
        binding.supplierContactTitle.text = contact.name

        val recyclerView = binding.supplierContactsValueRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Turned off so the outer list handles scrolling.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = SupplierContactsValueAdapter(contact.value, contact.type)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SupplierContactInfoItemViewBinding.bind(this)
    }
}

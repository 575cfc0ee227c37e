/*
 * Row view for one ServiceLabel in the warehouse services list. ServicesAdapter inflates it from
 * warehouse_service_holder, whose root must be this class. The adapter then calls bind for each
 * position, after onFinishInflate has attached the binding.
 */
package ua.telviro.ui.warehouse.services

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ua.telviro.data.rest.entities.api2.warehouse.ServiceLabel
import ua.telviro.databinding.WarehouseServiceHolderBinding

class ServiceItem : LinearLayout {

    /**
     * Assigned in onFinishInflate, so bind must not run on an instance built without inflation,
     * such as one made through the single-Context constructor.
     */
    lateinit var binding: WarehouseServiceHolderBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun bind(serviceLabel: ServiceLabel) {
        // An empty label clears the text the view already shows, which may be a recycled
        // holder's previous label.
        if (serviceLabel.label.isNotEmpty()) {
            binding.serviceTextView.text = serviceLabel.label
        } else {
            binding.serviceTextView.text = ""
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WarehouseServiceHolderBinding.bind(this)
    }
}

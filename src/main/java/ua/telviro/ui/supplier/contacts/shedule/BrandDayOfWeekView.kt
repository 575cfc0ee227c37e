/*
 * Row view that shows one ScheduleValue's day label and working-time label in two text views.
 */
package ua.telviro.ui.supplier.contacts.shedule

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ua.telviro.data.rest.entities.api2.supplier.ScheduleValue
import ua.telviro.databinding.BrandDayOfWeekViewBinding

class BrandDayOfWeekView : LinearLayout {

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle)

    
    /**
     * Set in onFinishInflate, so calling bind before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BrandDayOfWeekViewBinding

    
    /**
     * Both texts are replaced on every call, so a recycled row keeps nothing from its previous
     * item.
     */
    fun bind(scheduleValue: ScheduleValue) = binding.run {
        this.dayOfWeekTextView.setText(scheduleValue.label_day)
        this.workingTimeTextView.setText(scheduleValue.label_time)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BrandDayOfWeekViewBinding.bind(this)
    }
}

/*
 * A cancel-reason row that shows the reason's description next to a checkbox image chosen by the
 * checked flag.
 */
package ua.telviro.ui.orders.details

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.OrderCancelReason

class ReasonCancelItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var name: TextView
    private lateinit var check: ImageView

    /**
     * Children are looked up once after inflation; calling bind before this throws, since both
     * fields are lateinit.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()
        check = findViewById(R.id.check)
        name = findViewById(R.id.name)
    }

    fun bind(item: OrderCancelReason.Reason?, checked: Boolean) {
        val imgRes = if (checked) R.drawable.mk_checkbox_selected_svg else R.drawable.mk_checkbox_normal_svg
        check.setImageResource(imgRes)
        // A null item clears the text.
        name.text = item?.description
    }
}

/*
 * Wires each child button, once the layout has inflated, to open the phone dialer with its own
 * number.
 */
package ua.telviro.ui.menu

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ua.telviro.R

class CallSelecView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

	// Button id to the phone number it dials
	private val callButtons = mapOf(
			R.id.call to "tel:+380000000000",
			R.id.call_2 to "tel:+380000000001",
			R.id.call_3 to "tel:+380000000002",
			R.id.call_4 to "tel:+380000000003",
			R.id.callback to "tel:0000",
	)

	override fun onFinishInflate() {
		super.onFinishInflate()
		// Each listed id must exist among the inflated children, or setOnClickListener is called
		// on null.
		callButtons.forEach { (id, number) ->
			findViewById<View>(id).setOnClickListener {
				dial(number)
			}
		}
	}

	private fun dial(phone: String) {
		try {
			// ACTION_DIAL only opens the dialer with the number filled in, so no call permission
			// is needed; any failure to start it is printed and ignored.
			context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(phone)))
		} catch (e: Throwable) {
			e.printStackTrace()
		}
	}

}

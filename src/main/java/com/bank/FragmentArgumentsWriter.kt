/*
 * Fills a fragment argument Bundle from four loosely typed values, with mode choosing both the
 * keys and the types each value is cast to. Mode 0 writes an order id, a parcelable form list, a
 * Design and a back-step flag; any other mode writes a title, description, DesignInfo and image. A
 * null value leaves its key unset.
 */
package com.bank

import android.os.Bundle
import android.os.Parcelable
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo

class FragmentArgumentsWriter(
    val text: String?,
    val payload: Any?,
    val design: Parcelable?,
    val extra: Any?,
    val mode: Int
) : (Bundle) -> Unit {
    override fun invoke(it: Bundle) {
        // Each as cast throws ClassCastException when a non-null value has a different type than
        // this mode expects, e.g. a String extra in mode 0.
        when (mode) {
            0 -> {
                text?.let { orderId ->
                    it.putString("EXTRA_ORDER_ID", orderId)
                }
                // The cast checks only that payload is a List, not its element types; copying into
                // an ArrayList gives the bundle the list type it accepts.
                @Suppress("UNCHECKED_CAST")
                (payload as List<Parcelable>?)?.let { list ->
                    it.putParcelableArrayList(
                        "form",
                        ArrayList(list)
                    )
                }
                (design as Design?)?.let { currentDesignInfo ->
                    it.putParcelable(
                        "EXTRA_DESIGN_INFO",
                        currentDesignInfo
                    )
                }
                (extra as Boolean?)?.let { isStepBack ->
                    it.putBoolean(
                        "EXTRA_IS_BACK_STEP",
                        isStepBack
                    )
                }
            }
            else -> {
                // Here design must be a DesignInfo rather than a Design, though both modes write
                // it under the same EXTRA_DESIGN_INFO key.
                text?.let { title ->
                    it.putString("title", title)
                }
                (payload as String?)?.let { description ->
                    it.putString(
                        "description",
                        description
                    )
                }
                (design as DesignInfo?)?.let { designInfo ->
                    it.putParcelable(
                        "EXTRA_DESIGN_INFO",
                        designInfo
                    )
                }
                (extra as String?)?.let { image ->
                    it.putString(
                        "EXTRA_IMAGE",
                        image
                    )
                }
            }
        }
    }
}

/*
 * Flexbox layout manager that, when needMeasure is set, keeps only the first fixMaxLine flex lines
 * and drops the rest. It also reports each completed layout to mCallback, tagged with type.
 */
package ua.telviro.ui.view.adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

class MaxCountFlexboxLayoutManager(context: Context,
                                   private val fixMaxLine: Int,
                                   private val type: String,
                                   private val needMeasure: Boolean
) : FlexboxLayoutManager(context) {

    interface RemoveClickCallback {
        fun onRemove()
    }

    interface OnLayoutCompleteCallback {
        fun onLayoutComplete(type: String)
    }

    public override fun getFlexLinesInternal(): MutableList<FlexLine> {
        val list = super.getFlexLinesInternal()
        if (needMeasure) {
            val total = list.size - fixMaxLine
            if (total > 0) {
                val index = list.size - total
                list.subList(index, list.size).clear()
            }
        }
        return list
    }

    val showedItemsCount: Int
        get() {
            var result = 0;
            // Counts items in at most the first three lines, whatever fixMaxLine is; with no
            // lines, last is -1 and the result stays 0.
            val last = Math.min(flexLinesInternal.size - 1, 2);
            if (last >= 0) {
                for (i in 0..last) {
                    result += flexLinesInternal[i].itemCount
                }
            }
            return result
        }

    var mCallback: OnLayoutCompleteCallback? = null

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        mCallback?.onLayoutComplete(type)
    }

}

/*
 * Connects the step titles to ReturnProgressItem cells and holds the one current-step index that
 * every cell compares with its own position.
 */
package ua.telviro.ui.orders.product_returns.create.view.common.progress

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import ua.telviro.R
import ua.telviro.ui.tools.BindableRecyclerAdapter

class ReturnProgressAdapter(context: Context) :
    BindableRecyclerAdapter<String>(context, R.layout.return_progress_item_view) {

    /**
     * Starting at 0 marks the first step as current until setCurrentStep is called.
     */
    private var currentStep: Int = 0

    @SuppressLint("NotifyDataSetChanged")
    fun setCurrentStep(step: Int) {
        currentStep = step
        // Every cell is refreshed because a new step can change the colours and icons of cells on
        // both sides of it.
        notifyDataSetChanged()
    }

    /**
     * The root of return_progress_item_view must be a ReturnProgressItem for this cast to work.
     */
    override fun bindView(item: String, position: Int, view: View) {
        (view as ReturnProgressItem).onBind(position, currentStep, itemCount, getItem(position)!!)
    }
}

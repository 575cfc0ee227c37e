/*
 * Shows the return flow's four steps as one row of ReturnProgressItem cells, fed by a
 * ReturnProgressAdapter. When the view is inflated from XML, onFinishInflate binds the layout, and
 * initView loads the four step titles and sets up a four-column grid, so all steps fit in a single
 * row. setStep passes the chosen index to the adapter, which redraws every cell. The binding is
 * cleared on detach and rebuilt on the next attach.
 */
package ua.telviro.ui.orders.product_returns.create.view.common.progress

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import ua.telviro.R
import ua.telviro.databinding.ReturnProgressViewBinding

class ReturnProgress : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    var binding: ReturnProgressViewBinding? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only the binding is rebuilt here. initView is not called again, and the RecyclerView
        // keeps the adapter it was given before detaching.
        if (binding == null) {
            binding = ReturnProgressViewBinding.bind(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ReturnProgressViewBinding.bind(this)
        initView()
    }

    fun initView() {

        val progressAdapter = ReturnProgressAdapter(context).also {
            it.replaceWith(
                arrayOf(
                    context.getString(R.string.return_condition_protucts),
                    context.getString(R.string.return_condition_delivery),
                    context.getString(R.string.return_condition_pay),
                    context.getString(R.string.return_condition_confirm)
                ).toList()
            )
        }

        binding?.returnProgressRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
            recyclerView.adapter = progressAdapter
        }
    }

    /**
     * This expects the adapter set in initView to be on the RecyclerView. It is cast directly to
     * ReturnProgressAdapter.
     */
    fun setStep(step: Int) {
        (binding?.returnProgressRecyclerView?.adapter as ReturnProgressAdapter).setCurrentStep(step)
    }
}

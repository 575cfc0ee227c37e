/*
 * Card that shows the current state of a return: its label, an optional hint line, and either a
 * fixed icon for finished states or an animation for the rest. The layout is bound on inflate, and
 * bound again on attach if detach cleared it. setStatus fills the card in and makes a tap open
 * ReturnStatusFragment with the current status and the full tracking list.
 */
package ua.telviro.ui.orders.product_returns.info.view.status

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import java.util.Locale

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.intent.ReturnTracking
import ua.telviro.databinding.ReturnInfoStatusViewBinding

class ReturnStatusView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    var binding: ReturnInfoStatusViewBinding? = null

    private fun initView() {
        binding?.returnConfirmTitleView?.title?.text = resources.getString(R.string.return_status).uppercase()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebinds only when detach has cleared the binding, so a view that is reattached works
        // again.
        if (binding == null) {
            binding = ReturnInfoStatusViewBinding.bind(this)
            initView()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ReturnInfoStatusViewBinding.bind(this)
        initView()
    }

    fun setStatus(returnCurrentStatus: ReturnTracking?, returnTracking: List<ReturnTracking>?) {
        returnCurrentStatus ?: return
        // With no binding, before inflate or after detach, the call is dropped, and nothing is
        // kept to apply later.
        val binding = binding ?: return
        binding.statusText.text = returnCurrentStatus.label

        // The hint fills the date line. A null or empty hint hides that line.
        if (!returnCurrentStatus.hint.isNullOrEmpty()) {
            binding.statusDate.text = returnCurrentStatus.hint
            binding.statusDate.visibility = View.VISIBLE
        } else
            binding.statusDate.visibility = View.GONE

        returnCurrentStatus.status?.apply {
            if (isNotEmpty()) {
                val status = uppercase(Locale.ROOT)
                // Matching ignores case. Status "done" with state "return_cancelled" gives the
                // cancel icon, because that branch is checked before plain DONE. "done" with any
                // other state, or "return_refunded", gives the done icon. Any other status gives
                // null and shows the animation.
                val resId = when {
                    status == "RETURN_REFUNDED".uppercase() -> R.drawable.ic_done_indicator
                    status == "DONE".uppercase() && returnCurrentStatus.state.uppercase() == "RETURN_CANCELLED".uppercase() -> R.drawable.ic_trackinkg_cancel
                    status == "DONE".uppercase() -> R.drawable.ic_done_indicator
                    else -> null
                }
                if (resId != null) {
                    binding.statusIcon.setImageResource(resId)
                    binding.statusIcon.visibility = View.VISIBLE
                    binding.statusAnimation.visibility = View.GONE
                } else {
                    binding.statusIcon.visibility = View.GONE
                    binding.statusAnimation.visibility = View.VISIBLE
                }

                // The listener is set only for a non-empty status. With a null or empty status,
                // the label and hint change, but the icon, the animation and any earlier click
                // handler stay as they were.
                binding.openStatusTracking.setOnClickListener {
                    ReturnStatusFragment.show(context,returnCurrentStatus, returnTracking)
                }
            }
        }
    }
}

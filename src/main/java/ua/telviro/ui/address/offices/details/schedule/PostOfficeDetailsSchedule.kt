/*
 * Shows a branch's schedule text in a frame view inflated from layout, and hides the whole view
 * when there is no schedule.
 */
package ua.telviro.ui.address.offices.details.schedule

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ua.telviro.data.rest.entities.api2.map.branch_info.BranchInfo
import ua.telviro.databinding.PostOfficeDetailsScheduleBinding

class PostOfficeDetailsSchedule : FrameLayout {

    private lateinit var binding: PostOfficeDetailsScheduleBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun bind(branchInfo: BranchInfo) {
        // A null or empty schedule sets the view to GONE, so it takes no space; any other string
        // makes it VISIBLE with that text.
        if (!branchInfo.schedule.isNullOrEmpty()) {
            visibility = VISIBLE
            binding.branchDetailsSchedule.text = branchInfo.schedule
        } else {
            visibility = GONE
        }
    }

    override fun onFinishInflate() {
        // bind uses this binding, so it throws if called before inflation has finished.
        super.onFinishInflate()
        binding = PostOfficeDetailsScheduleBinding.bind(this)
    }
}

/*
 * Collapsible block of supplier working hours: the first schedule entry is shown as a headline and
 * the remaining entries sit in a list below it. setWorkingTime fills these views, then a posted
 * task records the list's height, shrinks the list to zero height and tells the caller through
 * HideContactLoader. Each button click runs expandOrHide, which builds a height animation from 0
 * and the recorded height and flips collapsed when that animation ends. binding is set in
 * onFinishInflate, so setWorkingTime must be called after inflation.
 */
package ua.telviro.ui.supplier.contacts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.CollectionUtils2
import javax.inject.Inject
import ua.telviro.data.rest.entities.api2.supplier.Schedule
import ua.telviro.data.rest.entities.api2.supplier.ScheduleValue
import ua.telviro.databinding.BrandWorkingTimeViewBinding
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.brands.ViewScope
import ua.telviro.ui.supplier.contacts.shedule.BrandDayOfWeekAdapter
import ua.telviro.ui.view.anim.ExpandViewAnimation

class SupplierWorkingTimeView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    lateinit var binding: BrandWorkingTimeViewBinding

    @Inject
    lateinit var baseActivity: BaseActivity

    /**
     * Height of the week list as recorded by the posted task in setWorkingTime; it stays 0 until
     * that task has run.
     */
    private var prolongViewHeight: Int = 0

    /**
     * Starts true to match the zero height set in the posted task. It changes only in
     * onAnimationEnd, so it trails any animation still running.
     */
    private var collapsed: Boolean = true

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BrandWorkingTimeViewBinding.bind(this)

        ViewScope.viewScope(context).inject(this)
    }

    fun setWorkingTime(schedule: Schedule?, hideContactLoader:  HideContactLoader) {

        // A null schedule, a null value list or an empty list each hide the whole view and still
        // call hide. This way the caller's spinner never waits on an empty schedule.
        if (schedule?.value.isNullOrEmpty()) {
            this.visibility = View.GONE
            hideContactLoader.hide()
            return
        }

        schedule?.icon?.let {
            binding.brandWorkingTimeIcon.setImageUrl(it.png)
        }

        // Example: entries [Mon, Tue, Wed] put Mon's label_day and label_time in the headline, and
        // Tue and Wed in the list.
        schedule?.value?.takeIf { it.isNotEmpty() }?.let {
            binding.brandWorkingTimeTitle.text = CollectionUtils2.first(schedule?.value).label_day
            binding.brandWorkingTimeValue.text = CollectionUtils2.first(schedule?.value).label_time

            val listDaysWeek = arrayListOf<ScheduleValue>()
            // The entries are copied so that removing the headline entry leaves schedule.value
            // untouched.
            listDaysWeek.addAll(schedule?.value!!)
            listDaysWeek.remove(listDaysWeek[0])

            with(binding.brandWeekRecyclerView) {
                layoutManager = LinearLayoutManager(context)
                adapter = BrandDayOfWeekAdapter(listDaysWeek)
            }
        }

        // Remember the full list height once laid out, then collapse the list
        binding.brandWeekRecyclerView.post {
            // Posting waits until after layout, so height is the list's full laid-out size.
            // Setting the height to 0 then collapses the list, and only after that is the caller's
            // loader hidden.
            prolongViewHeight = binding.brandWeekRecyclerView.height
            binding.brandWeekRecyclerView.layoutParams.height = 0
            binding.brandWeekRecyclerView.requestLayout()
            hideContactLoader.hide()
        }
        // A zero-duration rotation to 180 sets the arrow to the collapsed orientation at once,
        // matching collapsed starting as true.
        binding.showBrandWeekIcon.animate()
            .setDuration(0)
            .rotation(180F)
            .start()
        // Not reached for an empty schedule, because the early return skips it.
        binding.brandWorkingTimeViewButton.setOnClickListener {
            expandOrHide()
        }
    }

    private fun expandOrHide() {
        // When expanded, the arrow turns back to 180, its starting orientation. When collapsed, it
        // turns to 0. The two branches pass 0 and prolongViewHeight to ExpandViewAnimation in
        // opposite order.
        val expandViewAnimation = if (!collapsed) {
            binding.showBrandWeekIcon.animate()
                .setDuration(ANIMATION_DURATION)
                .rotation(180F)
                .start()
            ExpandViewAnimation(
                binding.brandWeekRecyclerView,
                0,
                prolongViewHeight,
                ANIMATION_DURATION
            )
        } else {
            binding.showBrandWeekIcon.animate()
                .setDuration(ANIMATION_DURATION)
                .rotation(0F)
                .start()
            ExpandViewAnimation(
                binding.brandWeekRecyclerView,
                prolongViewHeight,
                0,
                ANIMATION_DURATION
            )
        }

        expandViewAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Because the state flips only when the animation finishes, a click during an
                // animation picks its branch from the old state.
                collapsed = !collapsed
            }
        })

        // Any animation already running on this view is cleared before the new one starts.
        this.clearAnimation()
        this.startAnimation(expandViewAnimation)
    }
    companion object {
        /**
         * Duration in milliseconds, used for both the arrow rotation and the height animation.
         */
        const val ANIMATION_DURATION = 300L
    }
}

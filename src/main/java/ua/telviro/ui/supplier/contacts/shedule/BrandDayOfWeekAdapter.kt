/*
 * Lists ScheduleValue entries in a RecyclerView, one BrandDayOfWeekView row per entry.
 * onCreateViewHolder inflates each row, and onBindViewHolder fills it through the row's bind
 * method.
 */
package ua.telviro.ui.supplier.contacts.shedule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.supplier.ScheduleValue

class BrandDayOfWeekAdapter(private val workingDays: ArrayList<ScheduleValue>)
    : RecyclerView.Adapter<BrandDayOfWeekAdapter.DayOfWeekHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayOfWeekHolder {
        // The cast needs the layout's root to be a BrandDayOfWeekView, or inflation throws
        // ClassCastException.
        val dayOfWeekView = LayoutInflater.from(parent.context)
                .inflate(R.layout.brand_day_of_week_view, parent, false) as BrandDayOfWeekView
        return DayOfWeekHolder(dayOfWeekView)
    }

    override fun getItemCount(): Int {
        return workingDays.size
    }

    override fun onBindViewHolder(holder: DayOfWeekHolder, position: Int) {
        holder.brandDayOfWeekView.bind(workingDays[position])
    }

    class DayOfWeekHolder(val brandDayOfWeekView: BrandDayOfWeekView) : RecyclerView.ViewHolder(brandDayOfWeekView)

}

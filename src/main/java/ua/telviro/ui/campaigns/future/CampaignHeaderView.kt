/*
 * Renders a campaign group header whose text is the beginning_at string filled with the header's
 * time. The time is formatted with the given pattern in the zone returned by
 * DeviceUtils.getUATimeZone. The binding is attached in onFinishInflate, so bindTo works only on a
 * view that has finished inflating.
 */
package ua.telviro.ui.campaigns.future

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import java.text.SimpleDateFormat
import ua.telviro.R
import ua.telviro.data.rest.entities.CampaignHeader
import ua.telviro.databinding.ItemFutureHeaderCampaignBinding
import ua.telviro.utils.DeviceUtils

class CampaignHeaderView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    lateinit var binding: ItemFutureHeaderCampaignBinding

    @SuppressLint("SimpleDateFormat")
    fun bindTo(campaign: CampaignHeader, dateFormat: String) {
        val dateFormatter = SimpleDateFormat(dateFormat)
        dateFormatter.timeZone = DeviceUtils.getUATimeZone()
        binding.headerTimeText.text = resources.getString(R.string.beginning_at,
            dateFormatter.format(campaign.time * 1000))
        requestLayout()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ItemFutureHeaderCampaignBinding.bind(this)
    }
}

/*
 * Renders one upcoming campaign in search results and colours each non-overlapping,
 * case-insensitive occurrence of the search text red in its name and description. Like the plain
 * campaign item, it has an alarm toggle tied to the injected WorkCampaignManager's setedAlarm set.
 * A click reports to analytics and then flips the alarm through the manager. After inflation the
 * toggle is wired and the manager injected, and bindTo must come after that because it reads the
 * manager.
 */
package ua.telviro.ui.campaigns.future

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.alarm.WorkCampaignManager
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.databinding.ItemFutureCampaignSearchNewBinding
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.DeviceUtils
import ua.telviro.utils.LocaleHelper
import ua.telviro.utils.ServerDateTimeUtils

class FutureCampaignSearchItemView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    @Inject
    lateinit var workCampaignManager: WorkCampaignManager

    private var mDateFormat: SimpleDateFormat? = null
    private var mCampaign: Campaign? = null
    lateinit var binding: ItemFutureCampaignSearchNewBinding

    @SuppressLint("SimpleDateFormat")
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ItemFutureCampaignSearchNewBinding.bind(this)
        binding.alarmButton.setOnClickListener { alarm() }
        ViewScope.viewScope(context).inject(this)
        // Month names follow the language from LocaleHelper and times use the zone from
        // DeviceUtils.getUATimeZone, so with English a value prints like 5 March 14:30.
        mDateFormat = SimpleDateFormat(DATE_FORMAT, Locale(LocaleHelper.getLanguage()))
        mDateFormat?.timeZone = DeviceUtils.getUATimeZone()
    }

    /**
     * filter is matched as case-insensitive literal text, as the search adapter's filter matches it.
     */
    fun bindTo(campaign: Campaign, filter: String = "", isRoundedBackground: Boolean = false, isLasItem: Boolean = false) {
        mCampaign = campaign
        if (mCampaign != null) {
            binding.alarmButton.isChecked = workCampaignManager.setedAlarm.contains(mCampaign!!.mCodeName)
            if (isRoundedBackground) {
                binding.campaignFutureMainLayout.setBackgroundResource(R.drawable.campaign_future_last_item_background)
            } else {
                binding.campaignFutureMainLayout.setBackgroundResource(R.drawable.campaign_future_item_background)
            }
            if (isLasItem) {
                UiUtils.show(binding.bottomLine)
            } else {
                UiUtils.hide(binding.bottomLine)
            }
        }
        val nameBuilder: Spannable = SpannableStringBuilder(mCampaign?.mName)

        // Pattern.quote makes regex characters in the filter literal, so a query like a+b matches
        // only that exact text. An empty filter yields a zero-length match at every index, which
        // adds empty spans and colours nothing.
        val regexName = Pattern.compile(Pattern.quote(filter), Pattern.CASE_INSENSITIVE)
        // For filter "sale" and name "Big SALE, sale", the red spans cover indices 4 to 8 and 10
        // to 14.
        val mathName = regexName.matcher(mCampaign?.mName)
        // The loop colours every match, not just the first.
        while (mathName.find()) nameBuilder.setSpan(ForegroundColorSpan(RED_COLOR), mathName.start(), mathName.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.textName.text = nameBuilder

        val descriptionBuilder: Spannable = SpannableStringBuilder(mCampaign?.mDescription)
        val regexDescription = Pattern.compile(Pattern.quote(filter), Pattern.CASE_INSENSITIVE)
        val mathDescription = regexDescription.matcher(mCampaign?.mDescription)
        while (mathDescription.find()) descriptionBuilder.setSpan(ForegroundColorSpan(RED_COLOR), mathDescription.start(), mathDescription.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.textDescription.text = descriptionBuilder

        binding.alarmButton.isChecked = workCampaignManager.setedAlarm.contains(mCampaign?.mCodeName)
        requestLayout()
    }

    internal fun alarm() {
        // Days between the start of today (UTC) and the corrected campaign start time
        AnalyticsUtils.getHelper().pushSetCampaignAlarm(
            context,
            if (mCampaign != null) mCampaign!!.mCodeName else "",
            (if (mCampaign == null) {
                // Without a campaign the day count is 0, since 0 divided by the seconds in a day
                // stays 0.
                0L
            } else {
                // The correction is divided by 1000 to join the seconds scale, and now is floored
                // to UTC midnight in seconds. A start 216000 s after that midnight therefore gives
                // 2 after the truncating division.
                mCampaign!!.mStartUtcTimeLocal + ServerDateTimeUtils.getClientDateTimeCorrection() / 1000 - System.currentTimeMillis() / TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS) * TimeUnit.SECONDS.convert(1, TimeUnit.DAYS)
            }) / TimeUnit.SECONDS.convert(1, TimeUnit.DAYS)
        )
        // A code name already in the set means the click removes the alarm and unchecks the
        // toggle, and otherwise it schedules the alarm and checks it.
        mCampaign?.let {
            if (workCampaignManager.setedAlarm.contains(it.mCodeName)) {
                binding.alarmButton.isChecked = false
                workCampaignManager.removeExpireAlarm(it)
            } else {
                binding.alarmButton.isChecked = true
                workCampaignManager.setExpireAlarm(it)
            }
        }
    }

    companion object {
        const val SOURCE_DURATION = 1L
        val RED_COLOR: Int = Color.rgb(255, 0, 0)
        const val DATE_FORMAT = "d MMMM HH:mm"
    }
}

/*
 * A campaign row view that fills its image, name, description and countdown from a Campaign. On
 * click it logs a click event and opens the campaign link. Its binding and injected fields are set
 * only in onFinishInflate, so bind must be called on an inflated view, as the adapter does with
 * the inflated layout.
 */
package ua.telviro.ui.landing.sections.main.campaign

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import java.util.Date
import javax.inject.Inject
import ua.telviro.data.HostProvider
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.databinding.PromoCampaignSectionItemHolderBinding
import ua.telviro.ui.landing.ViewScope
import ua.telviro.ui.view.CountDownLabel
import ua.telviro.ui.webview.WebViewFragment
import ua.telviro.utils.DeviceUtils
import ua.telviro.utils.ServerDateTimeUtils

open class CampaignSectionItem : LinearLayout {

    lateinit var binding: PromoCampaignSectionItemHolderBinding

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    @Inject
    lateinit var hostProvider: HostProvider

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    constructor(context: Context) : super(context)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = PromoCampaignSectionItemHolderBinding.bind(this)
        // Injection fills mDeepLinkDispatcher and hostProvider, and the click handler set in bind
        // reads both.
        ViewScope.viewScope(context).inject(this)
    }

    /**
     * Returns the milliseconds left. For example, a finish of 10_000_999 with a correction of 250
     * sums to 10_001_249, which truncates to 10_001_000 before the current time is subtracted. A
     * finish already past gives a negative value, and a null date counts as 0.
     */
    private fun getTime(finishDate: Date?): Long {
        val dateTime = finishDate?.time ?: 0L
        // Corrected finish time truncated to whole seconds
        val finishTime = (ServerDateTimeUtils.getClientDateTimeCorrection() + dateTime) / 1000 * 1000
        return finishTime - System.currentTimeMillis()
    }

    fun bind(campaign: Campaign, showDivider: Boolean, position: Int, landingName: String?) {
        with(binding) {
            // The divider is hidden on phones when showDivider is true and shown otherwise;
            // tablets always show it.
            if (showDivider && !DeviceUtils.isTablet(context)) {
                divider.visibility = View.GONE
            } else {
                divider.visibility = View.VISIBLE
            }
            // Stops and clears the recycled label's countdown before the new campaign's time is
            // set and started.
            countDown.stop()
            countDown.setText("")
            countDown.setType(CountDownLabel.Type.CAMPAIGN_NEW_ITEM)
            promoCampaignImageView.setImageUrl(campaign.mBaseImageUrl)
            campaignName.setText(campaign.mName)
            campaignDescription.setText(campaign.mDescription)
            countDown.setMillisLeft(getTime(campaign.mFinishUtcTimeRestAPI))
            countDown.start(campaign)
        }

        setOnClickListener {
            MKAnalytics.get().apply {
                putData(MKAnalytics.mapOf("CH_CAMPAIGN", campaign))
                putData(MKAnalytics.mapOf("CH_CAMPAIGN_POSITION", position))
                putData(MKAnalytics.mapOf("CH_CAMPAIGN_LANDING_NAME", landingName))
                pushEvent(EventType.CAMPAIGN_CLICK)
            }

            val url = hostProvider.masterProductionApiUrl + campaign.url
            val uri = Uri.parse(url)

            // If no deep link handler accepts the URI, the same URL opens in a web view.
            if (!mDeepLinkDispatcher.startDeepLinkIfSupport(uri)) {
                WebViewFragment.show(context, url)
            }
        }
    }
}

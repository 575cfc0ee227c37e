/*
 * Renders a single Campaign as a banner with an image, title, description and countdown. The
 * constructor inflates the content binding directly into this layout. setCampaign is the entry
 * point: a null campaign hides the whole banner, and any other campaign fills each child view and
 * shows the banner. Each child is hidden when its field is null or empty. The countdown shows
 * either a running timer or an "ended" text, depending on the server-corrected time.
 */
package ua.telviro.ui.campaigns.baner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import ua.telviro.R
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.databinding.CampaignBannerContentBinding
import ua.telviro.ui.view.CountDownLabel
import ua.telviro.utils.ServerDateTimeUtils

class CampaignBanner : LinearLayout {

    private var campaign: Campaign? = null
    private var _binding: CampaignBannerContentBinding? = null

    /**
     * The non-null accessor throws if _binding is null. Since the constructor assigns _binding, it
     * is safe to use after construction.
     */
    private val binding: CampaignBannerContentBinding
        get() = _binding!!

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors delegate here, so the content is inflated exactly once for every
     * instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        _binding = CampaignBannerContentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun updateViews(campaign: Campaign) {
        binding.run {
            campaignBannerImage.run {
                hideOnLoadError = false
                // Without a base image URL, the image view is hidden and no load is started.
                campaign.mBaseImageUrl?.let {
                    setImageUrl(it)
                    visibility = VISIBLE
                } ?: run {
                    visibility = GONE
                }
            }
            campaignBannerTitle.run {
                // Title and description are shown only when their text is non-null and non-empty.
                // Otherwise they are set to GONE, and their old text stays in the view.
                if (!campaign.mName.isNullOrEmpty()) {
                    setText(campaign.mName)
                    visibility = VISIBLE
                } else {
                    visibility = GONE
                }
            }
            campaignBannerDescription.run {
                if (!campaign.mDescription.isNullOrEmpty()) {
                    setText(campaign.mDescription)
                    visibility = VISIBLE
                } else {
                    visibility = GONE
                }
            }

            campaign.mFinishUtcTimeRestAPI?.let {
                // The time left is the finish time minus the server-corrected current time. For
                // example, a finish time of 1,060,000 ms and a corrected now of 1,000,000 ms give
                // 60,000 ms, so a 60-second countdown starts.
                val millisLeft: Long = it.time - ServerDateTimeUtils.getCurrentServerCorrectedDateTime()
                campaignBannerCountDown.run {
                    if (millisLeft > 0) {
                        setType(CountDownLabel.Type.NEW_CAMPAIGN_TITLE)
                        setMillisLeft(millisLeft)
                        start(campaignBannerCountDown)
                    } else {
                        setType(CountDownLabel.Type.NEW_CAMPAIGN_TITLE)
                        text = context.getString(R.string.campaign_ended_new)
                        stop()
                    }
                    // The countdown is visible whenever a finish time exists, whether it is
                    // running or ended. It is hidden only when there is no finish time.
                    visibility = VISIBLE
                }
            } ?: run { campaignBannerCountDown.visibility = GONE }
        }
    }

    fun setCampaign(campaign: Campaign?) {
        this.campaign = campaign
        campaign?.let {
            updateViews(campaign)
            visibility = VISIBLE
        } ?: run { visibility = GONE }
    }

}

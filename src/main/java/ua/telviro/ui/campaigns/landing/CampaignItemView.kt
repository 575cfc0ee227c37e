/*
 * Shows one campaign as a card with its name, description, a network image and a countdown to the
 * campaign's end. bindTo copies the Campaign's fields into private state, and bind() then pushes
 * that state into the child views. Those child views are looked up in initViews during
 * onFinishInflate, so the view must be inflated before bindTo is called. Tapping the inner
 * campaign layout posts an OnCampaignClickEvent with the stored id and filter tags to the
 * EventBus.
 */
package ua.telviro.ui.campaigns.landing

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ua.telviro.R
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.facilities.EventBus
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.CountDownLabel
import ua.telviro.ui.view.WidthBasedImageView

class CampaignItemView : FrameLayout {

    private var timeToFinish: Long = 0
    private lateinit var countDownLabel: CountDownLabel
    private lateinit var textName: TextView
    private lateinit var textDescription: TextView
    private lateinit var image: WidthBasedImageView
    private var imageUrl: String? = null
    private var nameText: String? = null
    private var descriptionText: String? = null
    private lateinit var campaignLayout: View
    private lateinit var timeInfo: View

    private var showTimeInfo = true

    private var filterTags: String? = null

    private var campaignId: Int = 0
    private var campaignCodeName: String? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * Stops any running countdown and clears its text first, so a reused view does not keep
     * ticking the previous campaign's time when time info is hidden.
     */
    private fun bind() {
        countDownLabel.stop()
        countDownLabel.text = ""

        textName.text = nameText
        textDescription.text = descriptionText

        // Reload the image only when the URL actually changed
        if (imageUrl == null || imageUrl != image.originImageUrl) {
            image.setImageUrl(imageUrl)
        }
        if (showTimeInfo) {
            // The countdown is restarted on every bind with the freshly computed remaining time,
            // and this view is passed to start.
            countDownLabel.setMillisLeft(timeToFinish)
            countDownLabel.start(this)
            UiUtils.show(timeInfo)
        } else {
            UiUtils.hide(timeInfo)
        }
    }

    private fun initViews() {
        textName = findViewById(R.id.text_name)
        countDownLabel = findViewById(R.id.count_down)
        textDescription = findViewById(R.id.text_description)
        image = findViewById(R.id.image_from_net)

        timeInfo = findViewById(R.id.campaigns_time_info_layout)
        campaignLayout = findViewById(R.id.campaign_layout)
        campaignLayout.setOnClickListener { onCampaignClicked() }
    }

    private fun onCampaignClicked() {
        EventBus.post(OnCampaignClickEvent(context, campaignId, filterTags))
    }

    fun bindTo(campaign: Campaign, position: Int) {
        // Tags are reset on every bind, so click events from a bound item always carry null filter
        // tags.
        filterTags = null
        this.campaignId = campaign.mId
        this.campaignCodeName = campaign.mCodeName
        this.nameText = campaign.mName
        this.descriptionText = campaign.mDescription
        this.imageUrl = campaign.mBaseImageUrl
        // mFinishUtcTimeLocal is scaled by 1000, treating it as seconds. For example, a finish
        // value 3600 s ahead of now gives about 3,600,000 ms left. A finish time in the past
        // yields a negative value.
        timeToFinish = campaign.mFinishUtcTimeLocal * 1000L - System.currentTimeMillis()
        bind()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        // The root is made non-clickable, so only campaignLayout's listener reacts to taps.
        isClickable = false
        countDownLabel.setType(CountDownLabel.Type.CAMPAIGN_NEW_ITEM)
    }

    /**
     * Only stores the flag, so it takes effect on the next bindTo.
     */
    fun setVisibleTimeInfo(visible: Boolean) {
        this.showTimeInfo = visible
    }

    /**
     * The campaign id becomes the event's payload, and the context and tags travel alongside it.
     */
    class OnCampaignClickEvent(val context: Context, campaignId: Int?, val filterTags: String?) : EventBus.Event<Int>(campaignId)
}

/*
 * A list row that shows one group subscriber: the name, an owner badge, either an online marker or
 * a last-seen line, and a circular avatar. onFinishInflate looks up the child views and makes the
 * row its own click listener, so onBind can only run after inflation. onBind stores the
 * subscription and fills the views, and onClick later uses that stored subscription to open
 * messages with that user. The last-seen line comes from shortDate, which picks a format from how
 * far back the date lies.
 */
package ua.telviro.ui.chat.group.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import co.tinode.tinodesdk.model.PrivateType
import co.tinode.tinodesdk.model.Subscription

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import ua.telviro.R
import ua.telviro.data.chat.VxCard
import ua.telviro.data.chat.provider.ChatDb
import ua.telviro.ui.chat.MessagesFragment
import ua.telviro.ui.tools.BindableRecyclerAdapter
import ua.telviro.utils.DateTimeUtils
import ua.telviro.utils.ImageUrlRebuilder
import ua.telviro.utils.ImageUtils

class ChatGroupSubscriberItemView : FrameLayout, BindableRecyclerAdapter.BindableAdapterItem<Subscription<VxCard, PrivateType>>, View.OnClickListener {

    /**
     * Shared by every row and set to the device's default time zone; shortDate picks one of them
     * by the age of the date.
     */
    companion object {
        private val VIEW_DF_YEAR_AGO: SimpleDateFormat
        private val VIEW_DF_WEEK_DAY: SimpleDateFormat
        private val VIEW_DF_SIMPLE_DATE: SimpleDateFormat

        init {
            VIEW_DF_YEAR_AGO = SimpleDateFormat("dd.MM.yyy")
            VIEW_DF_YEAR_AGO.setTimeZone(TimeZone.getDefault())

            VIEW_DF_WEEK_DAY = SimpleDateFormat("EEEE")
            VIEW_DF_WEEK_DAY.setTimeZone(TimeZone.getDefault())
            VIEW_DF_SIMPLE_DATE = SimpleDateFormat("dd MMM")
            VIEW_DF_SIMPLE_DATE.setTimeZone(TimeZone.getDefault())
        }
    }

    /**
     * Written by onBind and read by onClick; it stays null until the first bind, so a click before
     * that does nothing.
     */
    private var subscription: Subscription<VxCard, PrivateType>? = null
    private var listPosition: Int = 0

    lateinit var name: TextView
    lateinit var contactPriv: TextView
    lateinit var contactOnline: TextView
    lateinit var contactMeta: TextView
    lateinit var avatar: ImageView

    /**
     * Photo URL last sent to the avatar loader, or null while the placeholder is shown.
     */
    private var currentAvatarUrl: String? = null

    /**
     * Read once from resources in init; onBind also compares against lastTimeLongAgoText to spot a
     * missing date.
     */
    private val yesterdayText: String
    private val lastTimeAgoText: String
    private val lastTimeLongAgoText: String

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        val resources = getResources()
        yesterdayText = resources.getString(R.string.chat_yesterday_date)
        lastTimeAgoText = resources.getString(R.string.chat_last_time_ago)
        lastTimeLongAgoText = resources.getString(R.string.chat_last_time_long_ago)
    }

    /**
     * A null date or an epoch-zero date returns lastTimeLongAgoText on its own; any other date
     * returns a formatted part followed by lastTimeAgoText.
     */
    private fun shortDate(date: Date?): String {
        if (date == null || date.time == 0L) {
            return lastTimeLongAgoText
        }
        val cal = Calendar.getInstance()
        cal.setTime(date)
        val startOfToday = Calendar.getInstance()
        // Anything before the start of today is yesterday or older.
        DateTimeUtils.resetToStartOfDay(startOfToday)
        val startOfYesterday = Calendar.getInstance()
        // Going back 24 hours from now and then resetting to the start of the day gives midnight
        // at the start of yesterday.
        startOfYesterday.timeInMillis = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)
        DateTimeUtils.resetToStartOfDay(startOfYesterday)

        val yearAgo = Calendar.getInstance()
        yearAgo.add(Calendar.MONTH, -11)
        // Eleven months back, then moved to day 1 at the start of the day: on 15 June this gives
        // 00:00 on 1 July of last year, so a date of 20 June last year takes the full-date branch.
        DateTimeUtils.resetToStartOfDay(yearAgo).set(Calendar.DAY_OF_MONTH, 1)

        val dateStr = if (cal.before(yearAgo)) {
            VIEW_DF_YEAR_AGO.format(cal.time)
        } else if (cal.before(startOfToday)) {
            if (cal.before(startOfYesterday)) {
                // A date older than yesterday that falls in the current calendar week, by the
                // default locale's week rules, shows the weekday name; anything older shows the
                // day and short month.
                if (cal[Calendar.WEEK_OF_YEAR] == startOfToday[Calendar.WEEK_OF_YEAR]) {
                    VIEW_DF_WEEK_DAY.format(cal.time)
                } else {
                    VIEW_DF_SIMPLE_DATE.format(cal.time)
                }
            } else {
                yesterdayText
            }
        } else {
            // Dates from today show only the locale's short time.
            DateFormat.getTimeInstance(DateFormat.SHORT).format(cal.time)
        }

        return "$dateStr $lastTimeAgoText"
    }

    override fun onClick(v: View) {
        if (subscription != null) {
            MessagesFragment.show(getContext(), subscription!!.user, null)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        name = findViewById(R.id.subContactName)
        contactPriv = findViewById(R.id.subContactPriv)
        contactOnline = findViewById(R.id.subContactOnline)
        contactMeta = findViewById(R.id.subContactPriv)
        avatar = findViewById(R.id.subAvatar)
        setOnClickListener(this)
    }

    override fun onBind(item: Subscription<VxCard, PrivateType>, position: Int) {
        this.subscription = item
        this.listPosition = position

        // The row for the signed-in user is disabled. TextUtils.equals also counts two nulls as
        // equal.
        isEnabled = !TextUtils.equals(item.user, ChatDb.getInstance().uid)

        name.setText(item.pub?.fn)
        // The owner badge shows only when an access mode exists and it reports owner.
        contactMeta.setVisibility(if (item.acs != null && item.acs!!.isOwner == true) View.VISIBLE else View.GONE)

        if (item.online == true) {
            contactOnline.setVisibility(View.VISIBLE)
            contactPriv.setVisibility(View.GONE)
        } else {
            contactOnline.setVisibility(View.GONE)
            contactPriv.setVisibility(View.VISIBLE)
            // Only a missing date makes shortDate return exactly lastTimeLongAgoText, because
            // every other result has a suffix, so that case is shown bare and not inside the
            // chat_last_time_online template.
            if (shortDate(item.seen?.`when`) == lastTimeLongAgoText) {
                contactPriv.setText(lastTimeLongAgoText)
            } else {
                contactPriv.setText(resources.getString(R.string.chat_last_time_online, shortDate(item.seen?.`when`)))
            }
        }

        // The Elvis operator binds tighter than >, so a null pub or a null URL counts as length 0
        // and takes the placeholder branch.
        if (item.pub?.photo_url?.length ?: 0 > 0) {

            // The URL is stored in currentAvatarUrl and rebuilt for the avatar's current height,
            // which is 0 if the view has not been laid out yet.
            val url = ImageUrlRebuilder.rebuildWithTable(item.pub.photo_url.also { currentAvatarUrl = it }, avatar.getHeight(), 75, false)

            // The image is cropped to a circle, shows the placeholder while loading, skips the
            // memory cache, and keeps only the transformed resource on disk.
            ImageUtils.getGlide(context).load(url)
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.ic_person_circle)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(avatar)
        } else {
            avatar.setImageResource(R.drawable.ic_person_circle)
            // Clearing the URL here means a recycled row does not keep a link to the previous
            // subscriber's photo.
            currentAvatarUrl = null
        }
    }
}

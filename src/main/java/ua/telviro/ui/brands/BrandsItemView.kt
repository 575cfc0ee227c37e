/*
 * Renders one brand row and reports what it needs through EventBus. Its child views are found in
 * onFinishInflate, so bind must be called after inflation. If the layout has a brand image, the
 * row shows either the logo or, when there is no logo, the name. If it has no image, the row shows
 * the name and a first-letter prefix. Tapping subscribe posts a click event, and binding an item
 * whose subscription state is null posts a request event.
 */
package ua.telviro.ui.brands

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.BrandsLanding.BrandItemLanding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MKImageView
import ua.telviro.ui.view.MKTextView

class BrandsItemView : FrameLayout {

    private var mItem: BrandItemLanding? = null
        private set
    /**
     * The JVM name is changed so this getter does not clash with the explicit getItem method
     * below, which returns the same field.
     */
    @get:JvmName("getItemValue")
    val item: BrandItemLanding?
        get() = mItem
    private var mImage: MKImageView? = null
    private var mTextPrefix: MKTextView? = null
    /**
     * Reading this before onFinishInflate has run throws an exception.
     */
    private lateinit var mText: MKTextView

    private fun initViews() {
        mImage = findViewById(R.id.brand_img)
        mTextPrefix = findViewById(R.id.brand_letter)
        mText = findViewById(R.id.brand_name)
        val subscribeButton = findViewById<View>(R.id.brand_item_subscribe_btn)
        subscribeButton.setOnClickListener { onSubscribeClicked() }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun bind(item: BrandItemLanding, position: Int) {
        mItem = item
        val logo = mItem?.logo
        // Whether the layout contains the image view decides between logo mode and letter mode.
        if (mImage != null) {
            if (TextUtils.isEmpty(logo)) {
                mText.setText(if (TextUtils.isEmpty(logo) && mItem != null) {
                    mItem?.name
                } else {
                    null
                })
                UiUtils.hide(mImage)
            } else {
                mText.text = ""
                // The URL is set only when it differs from the one already loaded, so binding the
                // same brand again does not reload the image.
                if (mImage!!.originImageUrl == null || mImage!!.originImageUrl != logo) {
                    mImage!!.setImageUrl(logo)
                }
                UiUtils.show(mImage)
            }
        } else {
            mText.setText(mItem?.name)
            if (mTextPrefix != null && !TextUtils.isEmpty(mItem?.name)) {
                // Takes the first character of the name; for example, a name starting with K gives
                // K.
                mTextPrefix!!.setText(if (mItem?.name != null) mItem!!.name!!.substring(0, 1) else null)
                // The letter is visible only on the row at position 0.
                if (position == 0) {
                    UiUtils.show(mTextPrefix)
                } else {
                    UiUtils.invisibled(mTextPrefix)
                }
            }
        }
        // A null subscription state is shown as not activated.
        isActivated = mItem?.mIsSubscribed ?: false
        // The request is posted on every bind while the state stays null, so the same row can post
        // it again when it is rebound.
        if (mItem?.mIsSubscribed == null) {
            EventBus.post(OnBrandsItemRequestSubscribtionEvent(this))
        }
    }

    fun getItem(): BrandItemLanding? {
        return mItem
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    fun onSubscribeClicked() {
        EventBus.post(OnItemSubscribeClickEvent(this))
    }

    class OnItemSubscribeClickEvent(view: BrandsItemView) : EventBus.Event<BrandsItemView>(view)

    class OnBrandsItemRequestSubscribtionEvent(view: BrandsItemView) : EventBus.Event<BrandsItemView>(view)
}

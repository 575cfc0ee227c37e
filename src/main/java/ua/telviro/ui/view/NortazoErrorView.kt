/*
 * Error view built from nortazo_error_view, where tapping anywhere on the view calls
 * onErrorClicked. The click listener is registered in onFinishInflate. An internet-available event
 * received through the Otto bus also retries, but only while the view is visible.
 */
package ua.telviro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.squareup.otto.Subscribe
import ua.telviro.R
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.tools.UiUtils

class NortazoErrorView : ErrorView, View.OnClickListener {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override val errorViewLayoutId: Int
        get() = R.layout.nortazo_error_view

    override fun onClick(view: View) {
        onErrorClicked()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnClickListener(this)
    }

    @Subscribe
    override fun onInternetConnectionAvailableEvent(event: BaseActivity.OnInternetConnectionAvailableEvent) {
        // A hidden error view ignores the reconnection, so only the visible view starts a retry.
        if (UiUtils.visible(this)) {
            onErrorClicked()
        }
    }
}

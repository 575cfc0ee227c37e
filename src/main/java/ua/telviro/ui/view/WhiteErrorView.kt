/*
 * An ErrorView that uses the white error layout and calls onErrorClicked when connectivity
 * returns.
 */
package ua.telviro.ui.view

import android.content.Context
import android.util.AttributeSet

import com.squareup.otto.Subscribe

import ua.telviro.R
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.tools.UiUtils

class WhiteErrorView : ErrorView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override val errorViewLayoutId: Int
        get() = R.layout.error_view_white

    @Subscribe
    override fun onInternetConnectionAvailableEvent(event: BaseActivity.OnInternetConnectionAvailableEvent) {
        // Hidden instances ignore the event, so only a visible error view reacts.
        if (UiUtils.visible(this)) {
            onErrorClicked()
        }
    }
}

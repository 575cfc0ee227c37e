/*
 * Error view with its own layout that retries on any tap and, through an Otto subscription, when
 * connectivity returns. Both paths call the inherited onErrorClicked; the connectivity path acts
 * only while UiUtils.visible reports this view visible.
 */
package ua.telviro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.squareup.otto.Subscribe
import ua.telviro.R
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.tools.UiUtils

class NewErrorView : ErrorView, View.OnClickListener {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        setOnClickListener(this)
    }

    override val errorViewLayoutId: Int
        get() = R.layout.new_error_view

    override fun onClick(view: View) {
        onErrorClicked()
    }

    @Subscribe
    override fun onInternetConnectionAvailableEvent(event: BaseActivity.OnInternetConnectionAvailableEvent) {
        if (UiUtils.visible(this)) {
            onErrorClicked()
        }
    }
}

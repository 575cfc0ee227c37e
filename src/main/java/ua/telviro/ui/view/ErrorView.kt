/*
 * A frame layout that inflates the layout named by errorViewLayoutId. Taps on its retry control
 * become a RetryClickedEvent. The same retry is posted automatically when an internet-connection
 * event arrives while the view is visible. It is registered on EventBus only while attached to a
 * window, so it ignores connection events once detached.
 */
package ua.telviro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.otto.Subscribe

import ua.telviro.R
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.tools.UiUtils

@StabilityInferred(parameters = 1)
open class ErrorView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout(context)
    }
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout(context)
    }
    
    private fun inflateLayout(context: Context) {
        // This runs from the constructor, so a subclass override of errorViewLayoutId is read
        // before that subclass's own fields are initialized.
        inflate(context, errorViewLayoutId, this)
    }
    
    open val errorViewLayoutId: Int
        get() = R.layout.error_view
    
    override fun hasOverlappingRendering(): Boolean = false
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }
    
    override fun onFinishInflate() {
        super.onFinishInflate()
        // A layout without text_retry gets no listener here.
        findViewById<View>(R.id.text_retry)
            ?.setOnClickListener { onErrorClicked() }
    }
    
    fun onErrorClicked() {
        EventBus.post(RetryClickedEvent(context))
    }
    
    @Subscribe
    @Suppress("UNUSED_PARAMETER")
    open fun onInternetConnectionAvailableEvent(event: BaseActivity.OnInternetConnectionAvailableEvent) {
        // The visibility check keeps a hidden error view from posting a retry when the connection
        // returns.
        if (UiUtils.visible(this))
            onErrorClicked()
    }
    
    /**
     * The payload is the context's string form, and isAnotherContext lets a subscriber skip
     * retries raised under a different context.
     */
    class RetryClickedEvent(context: Context?) : EventBus.Event<String>(context?.toString().orEmpty()) {
        
        fun isAnotherContext(context: Context?): Boolean {
            return get() != context?.toString().orEmpty()
        }
    }
}

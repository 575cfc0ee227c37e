/*
 * Basket icon that shows the basket item count from an injected preference and hides the counter
 * at zero. It injects itself through the activity view scope in init, and again on attach if that
 * failed, then refreshes. While attached it listens on the event bus for BasketSizeChanged and
 * reads the preference again.
 */
package ua.telviro.ui.view.basket

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.squareup.otto.Subscribe
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.annotations.BasketSizePreference
import ua.telviro.data.HostProvider
import ua.telviro.data.prefs.IntPreference
import ua.telviro.facilities.EventBus
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.GeneralActivityViewScope
import ua.telviro.utils.ResourcesUtils

class BasketIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {


    @Inject
    @BasketSizePreference
    lateinit var basketSizePreference: IntPreference

    @Inject
    lateinit var hostProvider: HostProvider

    private var size: TextView?


    @Suppress("UNUSED")
    class BasketSizeChanged

    init {
        View.inflate(context, R.layout.basket_icon_view, this)
        size = findViewById<TextView>(R.id.counter)
        if (!isInEditMode) {
            tryInject()
        }
    }

    private fun refresh() {
        // Returns until injection has succeeded, since reading the lateinit field earlier would
        // throw.
        if (!this::basketSizePreference.isInitialized) {
            return
        }
        val value: Int = basketSizePreference.get()
        // Example: value 3 activates the view and shows "3", while value 0 deactivates it and
        // hides the counter.
        isActivated = value > 0
        if (value == 0) {
            size?.let { UiUtils.hide(it) }
        } else {
            size?.let { UiUtils.show(it) }
            size?.text = value.toString()
        }
    }

    private var injected: Boolean = false;

    private fun tryInject() {
        if (injected) {
            return
        }
        // Any failure is swallowed and injected stays false, so the next onAttachedToWindow tries
        // again.
        try {
            GeneralActivityViewScope.viewScope(context).inject(this)
            injected = true
            refresh()
            if (this::hostProvider.isInitialized && hostProvider.isCustom()) {
                setBackgroundColor(ResourcesUtils.getColor(context, R.color.mk_green))
            }
        } catch (e: Exception) {
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        tryInject()
        // Paired with unregister in onDetachedFromWindow, so the bus stops delivering to a
        // detached view.
        EventBus.register(this)
        if (this::basketSizePreference.isInitialized) {
            // Refreshes once on attach, since changes posted while detached were not received.
            onBasketSizeChanged(null)
        }
    }

    @Subscribe
    fun onBasketSizeChanged(basketSizeChanged: BasketIconView.BasketSizeChanged?) {
        refresh()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }
}

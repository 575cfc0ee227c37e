/*
 * An empty-state frame whose inflated child empty_bonus_goto posts LoadDeepLinks on the bus when
 * clicked. This is the same event that the fragment's info menu item posts.
 */
package ua.telviro.ui.profile.bonuses

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import ua.telviro.R
import ua.telviro.facilities.EventBus

public class EmptyBonusView : FrameLayout {
    public constructor(context: Context) : super(context) {
    }

    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Skipped in the layout editor preview, so no click listener is attached there.
        if (isInEditMode()) {
            return
        }
        findViewById<View>(R.id.empty_bonus_goto).setOnClickListener {
            EventBus.post(BonusViewNew.LoadDeepLinks())
        }
    }
}

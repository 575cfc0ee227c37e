/*
 * Text view that adds a custom attentive drawable state, so state-list backgrounds or colors can
 * switch while attention indication is on. The initial flag comes from styleable index 0, and
 * setAttentionIndication changes it afterwards.
 */
package ua.telviro.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import ua.telviro.R;

public class IndicatorView extends MKTextView {

    private static final int[] STATE_ATTENTIVE = {
            R.attr.state_attentive
    };

    private boolean mStateAttentionIndication = false;

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.IndicatorView, 0, 0);
        try {
            mStateAttentionIndication = a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }

    public boolean isAttentionIndicationOn() {
        return mStateAttentionIndication;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so the attentive state fits when merged into the returned
        // array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mStateAttentionIndication) {
            View.mergeDrawableStates(drawableState, STATE_ATTENTIVE);
        }
        return drawableState;
    }

    public void setAttentionIndication(boolean stateAttentionIndication) {
        // Drawable state is rebuilt only when the flag actually changes; passing the current value
        // does nothing.
        if (mStateAttentionIndication != stateAttentionIndication) {
            mStateAttentionIndication = stateAttentionIndication;
            refreshDrawableState();
        }
    }
}

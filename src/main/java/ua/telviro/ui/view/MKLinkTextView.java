/*
 * A text view whose default movement method is LinkMovementMethod, so link spans in its text can
 * be clicked and moved through with keys.
 */
package ua.telviro.ui.view;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.util.AttributeSet;

public class MKLinkTextView extends MKTextView {
    public MKLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MKLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public MovementMethod getDefaultMovementMethod() {
        return LinkMovementMethod.getInstance();
    }
}

/*
 * Row showing a key label and an optional value, checkable so its background can reflect
 * selection. The layout is inflated into this view in the constructor, the two text views are
 * bound after inflation, and checked state is delegated to a CheckableImpl helper.
 */
package ua.telviro.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ua.telviro.R;
import ua.telviro.ui.tools.CheckableImpl;
import ua.telviro.ui.tools.UiUtils;

public class KeyValueView extends RelativeLayout implements Checkable {
    @BindView(R.id.text_key)
    TextView textKey;
    @BindView(R.id.text_value)
    TextView textValue;

    private final Checkable checkable = new CheckableImpl(this);
    private final int arrowWidth;

    public KeyValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.key_value_view, this);
        arrowWidth = (int)getResources().getDimension(R.dimen.filters_selected_arrow_width);
    }

    @Override
    public boolean isChecked() {
        return checkable.isChecked();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        // The null check matters because the parent constructor can request drawable state before
        // the checkable field initializer has run.
        return null != checkable && isChecked()
                ? View.mergeDrawableStates(drawableState, CheckableImpl.CHECKED_STATE)
                : drawableState;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The text views exist only after this runs, which Android calls when this view is
        // inflated from XML; setKey, setValue and resetValue need them.
        ButterKnife.bind(this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: content measured at 300 px with a 24 px arrow dimension reports 324 px wide.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // reserve room for the selection arrow
        setMeasuredDimension(getMeasuredWidth() + arrowWidth, getMeasuredHeight());
    }

    public void resetValue() {
        textKey.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        UiUtils.hide(textValue);
    }

    @Override
    public void setChecked(boolean b) {
        checkable.setChecked(b);
    }

    public void setKey(int keyRes){
        setKey(getContext().getString(keyRes));
    }
    public void setKey(String value) {
        textKey.setText(value);
    }

    public void setValue(String value) {
        // A set value also puts the check_pink icon at the right of the key; resetValue removes
        // that icon and hides the value again.
        textKey.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_pink, 0);
        textValue.setText(value);
        UiUtils.show(textValue);
    }

    @Override
    public void toggle() {
        checkable.toggle();
    }

}

/*
 * A LinearLayout row that shows one FaceIdConditions.Conditions entry: its name, its label, and
 * either a check mark or its 1-based number. ButterKnife fills the child view fields in
 * onFinishInflate, so bind works only on a row inflated from layout. ConditionsAdapter calls bind
 * for each row it shows and passes in its click listener.
 */
package ua.telviro.ui.kastaid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.FaceIdConditions;
import ua.telviro.ui.tools.BindableRecyclerAdapter;
import ua.telviro.ui.tools.UiUtils;

public class ConditionItem extends LinearLayout {

    @BindView(R.id.name)
    public TextView name;

    @BindView(R.id.description)
    public TextView description;

    @BindView(R.id.position)
    public TextView number;

    @BindView(R.id.checked)
    public View checked;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public ConditionItem(Context context) {
        super(context);
    }

    public ConditionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConditionItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(FaceIdConditions.Conditions item, int position,
                     BindableRecyclerAdapter.OnItemClickListener<FaceIdConditions.Conditions> itemClickListener) {

        // An enabled condition is fully opaque and reports clicks with its item and position. A
        // disabled one is drawn at half opacity.
        if (item.getEnabled()) {
            setAlpha(1f);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onClickItem(v, item, position);
                }
            });
        } else {
            setAlpha(0.5f);
            // drop a listener left from a previous bind of this recycled view
            setOnClickListener(null);
        }

        // A flagged condition shows the check mark and hides the number. Otherwise the number is
        // position + 1, so the row at position 0 reads "1" and the row at position 4 reads "5".
        if (item.getFlag()) {
            UiUtils.show(checked);
            UiUtils.hide(number);
        } else {
            UiUtils.hide(checked);
            UiUtils.show(number);
            number.setText(Integer.toString(position + 1));
        }
        name.setText(item.getName());
        description.setText(item.getLabel());
    }
}

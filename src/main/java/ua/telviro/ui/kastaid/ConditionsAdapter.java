/*
 * Recycler adapter for condition rows. It keeps an optional click listener and passes each item,
 * its position and that listener to the row view when the row is bound.
 */
package ua.telviro.ui.kastaid;

import android.content.Context;
import android.view.View;

import ua.telviro.data.rest.entities.api2.FaceIdConditions;
import ua.telviro.ui.tools.BindableRecyclerAdapter;

public class ConditionsAdapter extends BindableRecyclerAdapter<FaceIdConditions.Conditions> {

    private OnItemClickListener<FaceIdConditions.Conditions> itemClickListener;

    public ConditionsAdapter(Context c,  int resLayoutId) {
        super(c, resLayoutId);
    }

    public void setOnItemClickListener(OnItemClickListener<FaceIdConditions.Conditions> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void bindView(FaceIdConditions.Conditions item, int position, View itemView) {
        // A row whose view is not a ConditionItem is left as it is. The listener is read at bind
        // time, so a listener set later reaches only rows bound after that.
        if (itemView instanceof ConditionItem) {
            ConditionItem value = (ConditionItem) itemView;
            value.bind(item, position, itemClickListener);
        }
    }
}

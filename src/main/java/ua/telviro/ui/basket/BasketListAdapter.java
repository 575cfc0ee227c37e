/*
 * Binds groups of basket items to row views and turns a swipe dismiss into a confirmed removal.
 * When the list reports dismissed rows, the rows are dropped from the adapter at once and their
 * items are gathered. A yes/no dialog then asks for confirmation. Yes flags every gathered item as
 * removed, posts a progress event and calls applyChanges on the basket controller. Any other way
 * of closing the dialog posts a refresh event, so BasketListView rebuilds its rows from the
 * controller. The dialog is shown only while an activity has been set through setActivity.
 */
package ua.telviro.ui.basket;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.OnDismissCallback;

import java.util.ArrayList;
import java.util.List;

import ua.telviro.R;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.rest.entities.api2.BasketItem;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.tools.BindableArrayAdapter;

/**
 * Each adapter element is a whole list of basket items, and each list is shown as one row.
 */
public class BasketListAdapter extends BindableArrayAdapter<List<BasketItem> > implements OnDismissCallback {

    private final BasketController basketController;

    private Activity mActivity;
    private MaterialDialog materialDialog;

    public BasketListAdapter(Application application, BasketController basketController) {
        super(application, R.layout.basket_list_item);
        this.basketController = basketController;
    }

    @Override
    public void bindView(List<BasketItem> item, int position, View view) {
        // The row layout's root must be a BasketListItemView, or this cast throws.
        BasketListItemView v = (BasketListItemView) view;
        v.bind(item, position);

    }

    @Override
    public void onDismiss(ViewGroup listView, int[] reverseSortedPositions) {
        // The positions come from the swipe-dismiss list in descending order, so removing the
        // higher row first keeps the lower positions valid. For example, with [3, 1], row 3 goes
        // first and index 1 still points at the same row.
        List<BasketItem> tmp = new ArrayList<>();
        for (int position : reverseSortedPositions) {
            tmp.addAll(getItem(position));
            removeItem(position);
        }
        notifyDataSetChanged();
        // The rows are already gone from the adapter before the user answers; only the items
        // gathered here are passed on.
        remove(tmp);
    }

    public void remove(final List<BasketItem> removeItem) {
        // Only one confirmation dialog is kept open, so any earlier one is closed before a new one
        // is built.
        if (materialDialog != null) {
            materialDialog.dismiss();
        }

        if(mActivity != null) {
            MaterialDialog dialog = new MaterialDialog.Builder(mActivity)
                    .content(R.string.you_removing_product)
                    .positiveText(R.string.yes_upper)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Replacing the dismiss listener with an empty one means that closing
                            // the dialog through Yes does not post the refresh event set up below.
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {

                                }
                            });

                            // The items are flagged in place, and then applyChanges is called on
                            // the same controller that owns them.
                            for (BasketItem mi : removeItem) {
                                mi.removed = true;
                            }

                            // BasketListView's showProgress subscriber shows its spinner when this
                            // event arrives.
                            EventBus.post(new BaseActivity.ShowProgress());
                            basketController.applyChanges();
                        }
                    })
                    .negativeText(R.string.no_upper)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    }).dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // This fires for No and for any other dismissal except Yes. The
                            // refresh makes BasketListView replace the adapter contents with the
                            // controller's list.
                            EventBus.post(new BasketController.NeedRefreshBasketEvent());
                        }
                    })
                    .show();

            // The dialog is kept so the next remove call can close it, and an activity that
            // implements DialogOwner is handed it as well.
            materialDialog = dialog;
            if (mActivity instanceof DialogOwner) {
                ((DialogOwner) mActivity).setDialod(materialDialog);
            }
        }
    }

    /**
     * BasketListView sets this when it is attached to the window and sets it back to null when it
     * is detached.
     */
    public void setActivity(Activity activity){
        mActivity = activity;
    }
}

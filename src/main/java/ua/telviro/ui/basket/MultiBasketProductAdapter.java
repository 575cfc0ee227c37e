/*
 * Lists the products of one basket group and handles swipe-to-dismiss. Dismissed rows leave the
 * list at once and a confirmation dialog opens. Confirming marks those items removed and applies
 * the change through BasketController. Declining, or any other way the dialog closes, posts
 * NeedRefreshBasketEvent so the basket is refreshed. At most one dialog is tracked at a time in
 * materialDialog, and a dialog appears only after setActivity has supplied a non-null activity.
 */
package ua.telviro.ui.basket;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.view.LayoutInflater;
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
import ua.telviro.ui.tools.BindableRecyclerAdapter;

public class MultiBasketProductAdapter extends BindableRecyclerAdapter<BasketItem> implements OnDismissCallback {

    private final BasketController basketController;
    private LayoutInflater mInflater;
    private Activity mActivity;
    private MaterialDialog materialDialog;

    public MultiBasketProductAdapter(final Application application, final BasketController basketController) {
        super(application, R.layout.multi_basket_product_item);
        this.basketController = basketController;
    }

    @Override
    public void bindView(BasketItem item, int position, View view) {
        MultiBasketProductItem multiBasketItem = (MultiBasketProductItem) view;
        multiBasketItem.bind(item, basketController);
    }

    @Override
    public void onDismiss(final ViewGroup listView, final int[] reverseSortedPositions) {
        final List<BasketItem> items = new ArrayList<>();
        for (final int position : reverseSortedPositions) {
            if (getAll().size() > position) {
                BasketItem removedItem = getItem(position);
                items.add(removedItem);
            }
        }

        removeItems(items);
        notifyDataSetChanged();
        remove(items);
    }

    /**
     * Closing an earlier dialog first triggers its dismiss listener, which posts a refresh unless
     * that dialog was confirmed. Without an activity no dialog appears, and the items stay off the
     * list without being marked removed.
     */
    public void remove(final List<BasketItem> items){
        if (materialDialog != null){
            materialDialog.dismiss();
        }
        if (mActivity != null){
            materialDialog = new MaterialDialog.Builder(mActivity)
                    .content(R.string.you_removing_product)
                    .positiveText(R.string.yes_upper)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Confirmed removal: suppress the refresh posted on dismiss
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                }
                            });
                            // Items are flagged only here, on confirmation; applyChanges is what
                            // acts on the flag.
                            for (final BasketItem item : items) {
                                item.removed = true;
                            }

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
                    })
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Runs on No, on cancel, and on any dismissal other than a confirmed
                            // Yes, asking for a basket refresh.
                            EventBus.post(new BasketController.NeedRefreshBasketEvent());
                        }
                    })
                    .show();
        }
    }

    /**
     * Accepts null, which also nulls the inflater and stops remove from showing a dialog.
     */
    public void setActivity(Activity activity){
        this.mActivity = activity;
        this.mInflater = mActivity != null ? LayoutInflater.from(mActivity) : null;
    }
}

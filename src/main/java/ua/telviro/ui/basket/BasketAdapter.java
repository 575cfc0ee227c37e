/*
 * List adapter for basket items that also handles swipe-to-dismiss. Each row is a BasketItemView
 * bound to its item, the controller and its position. Dismissed rows leave the list at once, then
 * a dialog asks before they are flagged as removed and the changes are applied through
 * BasketController. setActivity must receive a live activity for the dialog to appear and for rows
 * to use the activity's context; otherwise the application context is used and no dialog is shown.
 */
package ua.telviro.ui.basket;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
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
import ua.telviro.ui.tools.BindableArrayAdapter;

public class BasketAdapter extends BindableArrayAdapter<BasketItem> implements OnDismissCallback {

    private final BasketController basketController;
    private LayoutInflater mInflater;
    private Activity mActivity;
    private MaterialDialog materialDialog;

    public BasketAdapter(Application application, BasketController basketController) {
        super(application, R.layout.item_basket);
        this.basketController = basketController;
    }

    @Override
    public Context getContext() {
        return mActivity != null ? mActivity : super.getContext();
    }

    /**
     * An inflater built from the activity applies the activity's theme; the application inflater
     * is the fallback.
     */
    @Override
    protected LayoutInflater getInflater() {
        return mInflater != null ? mInflater : super.getInflater();
    }

    /**
     * The cast requires item_basket rows to be BasketItemView.
     */
    @Override
    public void bindView(final BasketItem item, int position, final View view) {
        ((BasketItemView) view).bind(item, basketController, position);
    }

    @Override
    public void onDismiss(ViewGroup listView, int[] reverseSortedPositions) {
        // Positions at or beyond getCount() are ignored rather than passed to getItem.
        final List<BasketItem> removedItems = new ArrayList<>();
        for (final int position : reverseSortedPositions) {
            if (getCount() > position) {
                final BasketItem basketItem = getItem(position);
                removedItems.add(basketItem);
            }
        }
        // Items leave the adapter before the dialog is shown; they are flagged as removed only on
        // confirmation.
        removeItems(removedItems);
        notifyDataSetChanged();
        remove(removedItems);
    }

    public void remove(final List<BasketItem> items) {
        // An earlier dialog is closed first, so only one is open at a time.
        if (materialDialog != null) {
            materialDialog.dismiss();
        }

        if (mActivity != null) {
            materialDialog = new MaterialDialog.Builder(mActivity)
                    .content(R.string.you_removing_product)
                    .positiveText(R.string.yes_upper)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(final MaterialDialog dialog, final DialogAction which) {
                            // An Android Dialog holds one dismiss listener, so this no-op one
                            // replaces the refresh listener set on the builder once removal is
                            // confirmed.
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface p0) {
                                }
                            });

                            // Items are only flagged here. A progress indicator is requested
                            // before the controller's applyChanges acts on the flags.
                            for (BasketItem basketItem : items) {
                                basketItem.removed = true;
                            }
                            EventBus.post(new BaseActivity.ShowProgress());
                            basketController.applyChanges();
                        }
                    })

                    .negativeText(R.string.no_upper)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(final MaterialDialog dialog, final DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            EventBus.post(new BasketController.NeedRefreshBasketEvent());
                        }
                    })
                    .show();

            // Handing the dialog to the activity lets BasketActivity dismiss it in onPause.
            if (mActivity instanceof DialogOwner) {
                ((DialogOwner) mActivity).setDialod(materialDialog);
            }
        }
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
        // A null activity also clears the inflater, so getContext and getInflater fall back to the
        // application.
        mInflater = mActivity != null ? LayoutInflater.from(mActivity) : null;
    }
}

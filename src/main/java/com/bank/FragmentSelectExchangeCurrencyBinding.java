/*
 * Gives typed access to the views of the select-exchange-currency layout so callers skip their own
 * lookups. Either inflate overload inflates the layout and passes its root to bind, which looks up
 * eighteen required views one id at a time and throws a NullPointerException naming the first id
 * not found; only when all are found does it call the private constructor. The constructor then
 * looks up three further views itself, outside bind's checks, and wraps one of them in a nested
 * ProgressBinding. All fields are final and set once at construction, and the root is reached
 * through getRoot.
 */
package com.bank;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_select_exchange_currency: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentSelectExchangeCurrencyBinding implements ViewBinding {
    /**
     * Holds the view bind received, cast to LinearLayout; it stays private and is read only
     * through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvSaleTitle;

    @NonNull
    public final AppCompatTextView tvSaleDescription;

    @NonNull
    public final AppCompatTextView tvLimitsTitle;

    @NonNull
    public final AppCompatTextView tvLimitsDescription;

    @NonNull
    public final AppCompatTextView tvBuyTitle;

    @NonNull
    public final AppCompatTextView tvBuyDescription;

    @NonNull
    public final MaterialCardView mcvSaleCurrency;

    @NonNull
    public final MaterialCardView mcvLimitsInfo;

    @NonNull
    public final MaterialCardView mcvBuyCurrency;

    @NonNull
    public final AppCompatImageView ivLimitsInfo;

    @NonNull
    public final AppCompatImageView ivCurrencySale;

    @NonNull
    public final AppCompatImageView ivCurrencyBuy;

    @NonNull
    public final AppCompatImageView ivArrowSale;

    @NonNull
    public final AppCompatImageView ivArrowBuy;

    @NonNull
    public final MaterialCardView mcvExchangeActions;

    @NonNull
    public final ShapeableImageView ivCardBackground;

    @NonNull
    public final LinearLayout llHeaderBlock;

    /**
     * A nested binding, not a view: the constructor passes whatever it finds under
     * R.id.progressLayout to ProgressBinding.bind, and callers reach the included progress layout
     * through that object.
     */
    @NonNull
    public final ProgressBinding progressLayout;

    /**
     * Filled by the constructor's own lookup rather than a bind argument, so bind's missing-id
     * checks never cover it; ivMoreCurrency below and progressLayout above are set the same way.
     */
    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivMoreCurrency;

    /**
     * Private, so bind is the only route in, and bind passes only views it has already
     * null-checked. Bind's call must list its arguments in exactly this order; many neighbours
     * share a type, so swapping, say, tvBuyDescription and tvBuyTitle would still compile but put
     * each view in the other's field.
     */
    private FragmentSelectExchangeCurrencyBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCardView mcvExchangeActions,
            @NonNull ShapeableImageView ivCardBackground,
            @NonNull LinearLayout llHeaderBlock,
            @NonNull AppCompatImageView ivArrowBuy,
            @NonNull AppCompatImageView ivArrowSale,
            @NonNull AppCompatImageView ivCurrencyBuy,
            @NonNull AppCompatImageView ivCurrencySale,
            @NonNull AppCompatImageView ivLimitsInfo,
            @NonNull MaterialCardView mcvBuyCurrency,
            @NonNull MaterialCardView mcvLimitsInfo,
            @NonNull MaterialCardView mcvSaleCurrency,
            @NonNull AppCompatTextView tvBuyDescription,
            @NonNull AppCompatTextView tvBuyTitle,
            @NonNull AppCompatTextView tvLimitsDescription,
            @NonNull AppCompatTextView tvLimitsTitle,
            @NonNull AppCompatTextView tvSaleDescription,
            @NonNull AppCompatTextView tvSaleTitle,
            @NonNull AppCompatTextView tvTitle) {
        this.tvTitle = tvTitle;
        this.tvSaleTitle = tvSaleTitle;
        this.tvSaleDescription = tvSaleDescription;
        this.tvLimitsTitle = tvLimitsTitle;
        this.tvLimitsDescription = tvLimitsDescription;
        this.tvBuyTitle = tvBuyTitle;
        this.tvBuyDescription = tvBuyDescription;
        this.mcvSaleCurrency = mcvSaleCurrency;
        this.mcvLimitsInfo = mcvLimitsInfo;
        this.mcvBuyCurrency = mcvBuyCurrency;
        this.ivLimitsInfo = ivLimitsInfo;
        this.ivCurrencySale = ivCurrencySale;
        this.ivCurrencyBuy = ivCurrencyBuy;
        this.ivArrowSale = ivArrowSale;
        this.ivArrowBuy = ivArrowBuy;
        this.rootView = rootView;
        this.mcvExchangeActions = mcvExchangeActions;
        this.ivCardBackground = ivCardBackground;
        this.llHeaderBlock = llHeaderBlock;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.progressLayout = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.progressLayout));
        this.ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
        this.ivMoreCurrency = ViewBindings.findChildViewById(rootView, R.id.ivMoreCurrency);
    }

    /**
     * Returns the LinearLayout the constructor received: the layout's own top-level view when
     * built by inflate, or the view handed to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root gets no layout params from a parent; the
     * caller adds it to a container itself.
     */
    @NonNull
    public static FragmentSelectExchangeCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectExchangeCurrencyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here, even when attachToParent is true: the parent only lends layout
        // params, and the view returned is then the layout's own root rather than the parent,
        // which is what bind must receive. Attaching happens separately below.
        View root = inflater.inflate(R.layout.fragment_select_exchange_currency, parent, false);
        // A true attachToParent needs a non-null parent; with parent null the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view that holds these ids, such as one inflated by other code, but the root
     * itself must be a LinearLayout or the cast before construction throws ClassCastException. The
     * lookups run in the order written, so when several views are absent the exception names the
     * earliest: with both ivArrowBuy and tvTitle absent it names ivArrowBuy.
     */
    @NonNull
    public static FragmentSelectExchangeCurrencyBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.mcvExchangeActions;
            MaterialCardView mcvExchangeActions = ViewBindings.findChildViewById(rootView, id);
            if (mcvExchangeActions == null) {
                break missingId;
            }

            id = R.id.ivCardBackground;
            ShapeableImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackground == null) {
                break missingId;
            }

            id = R.id.llHeaderBlock;
            LinearLayout llHeaderBlock = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderBlock == null) {
                break missingId;
            }

            id = R.id.ivArrowBuy;
            AppCompatImageView ivArrowBuy = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowBuy == null) {
                  break missingId;
            }

            id = R.id.ivArrowSale;
            AppCompatImageView ivArrowSale = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowSale == null) {
                  break missingId;
            }

            id = R.id.ivCurrencyBuy;
            AppCompatImageView ivCurrencyBuy = ViewBindings.findChildViewById(rootView, id);
            if (ivCurrencyBuy == null) {
                  break missingId;
            }

            id = R.id.ivCurrencySale;
            AppCompatImageView ivCurrencySale = ViewBindings.findChildViewById(rootView, id);
            if (ivCurrencySale == null) {
                  break missingId;
            }

            id = R.id.ivLimitsInfo;
            AppCompatImageView ivLimitsInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivLimitsInfo == null) {
                  break missingId;
            }

            id = R.id.mcvBuyCurrency;
            MaterialCardView mcvBuyCurrency = ViewBindings.findChildViewById(rootView, id);
            if (mcvBuyCurrency == null) {
                  break missingId;
            }

            id = R.id.mcvLimitsInfo;
            MaterialCardView mcvLimitsInfo = ViewBindings.findChildViewById(rootView, id);
            if (mcvLimitsInfo == null) {
                  break missingId;
            }

            id = R.id.mcvSaleCurrency;
            MaterialCardView mcvSaleCurrency = ViewBindings.findChildViewById(rootView, id);
            if (mcvSaleCurrency == null) {
                  break missingId;
            }

            id = R.id.tvBuyDescription;
            AppCompatTextView tvBuyDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyDescription == null) {
                  break missingId;
            }

            id = R.id.tvBuyTitle;
            AppCompatTextView tvBuyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyTitle == null) {
                  break missingId;
            }

            id = R.id.tvLimitsDescription;
            AppCompatTextView tvLimitsDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitsDescription == null) {
                  break missingId;
            }

            id = R.id.tvLimitsTitle;
            AppCompatTextView tvLimitsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitsTitle == null) {
                  break missingId;
            }

            id = R.id.tvSaleDescription;
            AppCompatTextView tvSaleDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSaleDescription == null) {
                  break missingId;
            }

            id = R.id.tvSaleTitle;
            AppCompatTextView tvSaleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSaleTitle == null) {
                  break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                  break missingId;
            }

            // Reached only after all eighteen lookups found a view; the arguments follow the
            // constructor's parameter order, which matches the lookup order above.
            return new FragmentSelectExchangeCurrencyBinding((LinearLayout) rootView, mcvExchangeActions, ivCardBackground, llHeaderBlock, ivArrowBuy, ivArrowSale, ivCurrencyBuy, ivCurrencySale, ivLimitsInfo, mcvBuyCurrency, mcvLimitsInfo, mcvSaleCurrency, tvBuyDescription, tvBuyTitle, tvLimitsDescription, tvLimitsTitle, tvSaleDescription, tvSaleTitle, tvTitle);
        }
        // getResourceName returns the full package:type/entry form, so an absent tvTitle gives a
        // message ending in :id/tvTitle; an id these resources do not know makes it throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind and both inflate overloads either return a binding whose
        // bind-checked fields are all set, or return nothing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

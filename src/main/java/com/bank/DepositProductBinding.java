/*
 * Ties the deposit_product row layout to typed fields. inflate builds the tree without attaching
 * through the inflater and passes its root to bind. bind looks up seven children by id in a fixed
 * order, then either returns a binding holding them and the root or throws naming the first
 * missing id. CreditProductsAdapter reads the logo, title, description and root of each row. The
 * marketing texts and the two card blocks are held as well, so the layout must contain all seven
 * ids.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.deposit_product: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class DepositProductBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvMarketingName;

    @NonNull
    public final AppCompatTextView tvMarketingDescription;

    @NonNull
    public final AppCompatImageView ivDepositMarketingLogo;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final MaterialCardView cardInfoBlock;

    @NonNull
    public final MaterialCardView cardInfoBlockOuter;

    /**
     * The parameters come in a different order from the field declarations, and four of them share
     * the AppCompatTextView type. A swapped argument therefore still compiles but binds the wrong
     * view, so the call in bind must keep exactly this order.
     */
    private DepositProductBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivDepositMarketingLogo,
            @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView description,
            @NonNull AppCompatTextView tvMarketingDescription,
            @NonNull AppCompatTextView tvMarketingName,
            @NonNull MaterialCardView cardInfoBlock,
            @NonNull MaterialCardView cardInfoBlockOuter) {
        this.tvMarketingName = tvMarketingName;
        this.tvMarketingDescription = tvMarketingDescription;
        this.rootView = rootView;
        this.ivDepositMarketingLogo = ivDepositMarketingLogo;
        this.title = title;
        this.description = description;
        this.cardInfoBlock = cardInfoBlock;
        this.cardInfoBlockOuter = cardInfoBlockOuter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DepositProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepositProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating, so bind gets the row's own root rather than
        // the parent; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.deposit_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepositProductBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups run logo, title, description, then marketing description, marketing name and
            // the two card blocks. If the title is missing, id still holds R.id.title when the
            // block ends, and the exception names that id.
            id = R.id.ivDepositMarketingLogo;
            AppCompatImageView ivDepositMarketingLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivDepositMarketingLogo == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.description;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.tvMarketingDescription;
            AppCompatTextView tvMarketingDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvMarketingDescription == null) {
                  break missingId;
            }

            id = R.id.tvMarketingName;
            AppCompatTextView tvMarketingName = ViewBindings.findChildViewById(rootView, id);
            if (tvMarketingName == null) {
                  break missingId;
            }

            id = R.id.cardInfoBlock;
            MaterialCardView cardInfoBlock = ViewBindings.findChildViewById(rootView, id);
            if (cardInfoBlock == null) {
                break missingId;
            }

            id = R.id.cardInfoBlockOuter;
            MaterialCardView cardInfoBlockOuter = ViewBindings.findChildViewById(rootView, id);
            if (cardInfoBlockOuter == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout whose root is another view type fails
            // here with a ClassCastException rather than the missing-view exception.
            return new DepositProductBinding((LinearLayout) rootView, ivDepositMarketingLogo, title, description, tvMarketingDescription, tvMarketingName, cardInfoBlock, cardInfoBlockOuter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

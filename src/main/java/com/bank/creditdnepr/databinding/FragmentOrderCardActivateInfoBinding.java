/*
 * Gives a card activation screen typed access to its views. inflate builds the tree from the
 * layout and passes its root to bind, which finds thirteen children by id in a fixed order. The
 * thirteenth, the progress include, is found as a plain View. It is wrapped with
 * ProgressBinding.bind only after all lookups succeed, so its presence is checked like the others.
 * A missing view stops the lookups and ends in a NullPointerException naming that id; otherwise
 * every field is set once by the private constructor and never looked up again.
 */
package com.bank.creditdnepr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bank.ProgressBinding;
import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_order_card_activate_info: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentOrderCardActivateInfoBinding implements ViewBinding {
    /**
     * bind casts its argument to LinearLayout before calling the constructor, so the layout's top
     * view must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final MaterialButton btnActivateCard;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivCardLogo;

    @NonNull
    public final AppCompatImageView ivNortazoLogo;

    @NonNull
    public final AppCompatImageView ivCardType;

    @NonNull
    public final AppCompatTextView tvCardName;

    @NonNull
    public final AppCompatImageView ivCardNortazoProviderType;

    @NonNull
    public final AppCompatTextView tvCardNumber;

    @NonNull
    public final AppCompatImageView ivCardBackground;

    /**
     * A nested binding rather than a view: the included progress layout's own views are reached
     * through it, and it is built from the child with id layoutProgress.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    /**
     * Receives the ProgressBinding already built, so the constructor does no lookups itself; bind
     * is its only caller.
     */
    private FragmentOrderCardActivateInfoBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull MaterialButton btnActivateCard,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivCardLogo,
            @NonNull AppCompatImageView ivNortazoLogo,
            @NonNull AppCompatImageView ivCardType,
            @NonNull AppCompatTextView tvCardName,
            @NonNull AppCompatImageView ivCardNortazoProviderType,
            @NonNull AppCompatTextView tvCardNumber,
            @NonNull AppCompatImageView ivCardBackground,
            @NonNull ProgressBinding layoutProgress) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.btnActivateCard = btnActivateCard;
        this.clToolBar = clToolBar;
        this.ivBack = ivBack;
        this.ivCardLogo = ivCardLogo;
        this.ivNortazoLogo = ivNortazoLogo;
        this.ivCardType = ivCardType;
        this.tvCardName = tvCardName;
        this.ivCardNortazoProviderType = ivCardNortazoProviderType;
        this.tvCardNumber = tvCardNumber;
        this.ivCardBackground = ivCardBackground;
        this.layoutProgress = layoutProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument inflate with no parent and attachToParent false, so the caller
     * must attach getRoot() itself.
     */
    @NonNull
    public static FragmentOrderCardActivateInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderCardActivateInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated with attach false and added to parent by hand, so bind gets the
        // layout's top view; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_order_card_activate_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderCardActivateInfoBinding bind(@NonNull View rootView) {
        // Each step assigns id before its lookup, so after a break id is always the id that was
        // just not found.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.btnActivateCard;
            MaterialButton btnActivateCard = ViewBindings.findChildViewById(rootView, id);
            if (btnActivateCard == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // Order follows the fields: with both ivCardLogo and tvCardNumber absent, the message
            // names ivCardLogo only.
            id = R.id.ivCardLogo;
            AppCompatImageView ivCardLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivCardLogo == null) {
                break missingId;
            }

            id = R.id.ivNortazoLogo;
            AppCompatImageView ivNortazoLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivNortazoLogo == null) {
                break missingId;
            }

            id = R.id.ivCardType;
            AppCompatImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
            if (ivCardType == null) {
                break missingId;
            }

            id = R.id.tvCardName;
            AppCompatTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            id = R.id.ivCardNortazoProviderType;
            // The generic result is cast on assignment, so a view with this id but another class
            // throws ClassCastException rather than breaking.
            AppCompatImageView ivCardNortazoProviderType = ViewBindings.findChildViewById(rootView, id);
            if (ivCardNortazoProviderType == null) {
                break missingId;
            }

            id = R.id.tvCardNumber;
            AppCompatTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber == null) {
                break missingId;
            }

            id = R.id.ivCardBackground;
            AppCompatImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackground == null) {
                break missingId;
            }

            id = R.id.layoutProgress;
            // Kept as a plain View so that it can be wrapped later; this null check is what makes
            // the include required.
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }

            // ProgressBinding.bind runs last, after all thirteen lookups passed, so this method
            // never passes it a null view; the LinearLayout cast of rootView is checked here too.
            return new FragmentOrderCardActivateInfoBinding((LinearLayout) rootView, tvTitle, tvDescription, btnActivateCard, clToolBar, ivBack, ivCardLogo, ivNortazoLogo, ivCardType, tvCardName, ivCardNortazoProviderType, tvCardNumber, ivCardBackground, ProgressBinding.bind(layoutProgress));
        }
        // Reached only through a break; getResourceName turns the failed int id into a name such
        // as package:id/layoutProgress for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the switch form layout, rooted in a LinearLayout. inflate
 * produces the tree and passes its root to bind, which checks eleven ids in order, throws with the
 * resource name of the first one missing and otherwise calls the private constructor.
 * ivSupportLogo departs from that pattern: the constructor looks it up itself, outside bind's
 * checks, so its absence does not make bind throw. The other eleven fields all come from bind's
 * lookups.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_open_credit_card_switch_form: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentOpenCreditCardSwitchFormBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout; getRoot returns it and the constructor
     * searches it for ivSupportLogo.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not one of the constructor's parameters; it is assigned from a lookup the constructor runs
     * on rootView itself.
     */
    @NonNull
    public final AppCompatImageView ivSupportLogo;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final MaterialCardView mcvYes;

    @NonNull
    public final MaterialCardView mcvNo;

    @NonNull
    public final AppCompatTextView tvYes;

    @NonNull
    public final AppCompatTextView tvNo;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final MaterialButton adoptedCardButton;

    @NonNull
    public final MaterialButton newCardButton;

    /**
     * Parameter order matches the call at the end of bind; ivSupportLogo has no parameter because
     * the constructor finds it from rootView.
     */
    private FragmentOpenCreditCardSwitchFormBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnNext,
            @NonNull MaterialCardView mcvYes,
            @NonNull MaterialCardView mcvNo,
            @NonNull AppCompatTextView tvYes,
            @NonNull AppCompatTextView tvNo,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView title,
            @NonNull FrameLayout container,
            @NonNull ConstraintLayout clToolBar,
            @NonNull MaterialButton adoptedCardButton,
            @NonNull MaterialButton newCardButton) {
        this.rootView = rootView;
        // Runs after rootView is stored, using the same findChildViewById call as bind, but with
        // no check on its result before the assignment.
        this.ivSupportLogo = ViewBindings.findChildViewById(rootView, R.id.ivSupportLogo);
        this.btnNext = btnNext;
        this.mcvYes = mcvYes;
        this.mcvNo = mcvNo;
        this.tvYes = tvYes;
        this.tvNo = tvNo;
        this.ivBack = ivBack;
        this.title = title;
        this.container = container;
        this.clToolBar = clToolBar;
        this.adoptedCardButton = adoptedCardButton;
        this.newCardButton = newCardButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOpenCreditCardSwitchFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; the inflater gets parent only for
     * layout params, and addView does the attaching so that bind receives the layout root rather
     * than parent.
     */
    @NonNull
    public static FragmentOpenCreditCardSwitchFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_open_credit_card_switch_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOpenCreditCardSwitchFormBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // The order fixes which id is reported: with mcvYes and tvNo both absent, the break
            // happens at mcvYes and the message names it.
            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.mcvYes;
            MaterialCardView mcvYes = ViewBindings.findChildViewById(rootView, id);
            if (mcvYes == null) {
                break missingId;
            }

            id = R.id.mcvNo;
            MaterialCardView mcvNo = ViewBindings.findChildViewById(rootView, id);
            if (mcvNo == null) {
                break missingId;
            }

            id = R.id.tvYes;
            AppCompatTextView tvYes = ViewBindings.findChildViewById(rootView, id);
            if (tvYes == null) {
                break missingId;
            }

            id = R.id.tvNo;
            AppCompatTextView tvNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // This lookup uses the id R.id.title, so the layout must declare a view under exactly
            // that id.
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.adoptedCardButton;
            MaterialButton adoptedCardButton = ViewBindings.findChildViewById(rootView, id);
            if (adoptedCardButton == null) {
                break missingId;
            }

            id = R.id.newCardButton;
            MaterialButton newCardButton = ViewBindings.findChildViewById(rootView, id);
            if (newCardButton == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeeded; the root is cast to LinearLayout
            // here, so a root of another class throws ClassCastException instead.
            return new FragmentOpenCreditCardSwitchFormBinding((LinearLayout) rootView, btnNext, mcvYes, mcvNo, tvYes, tvNo, ivBack, title, container, clToolBar, adoptedCardButton, newCardButton);
        }
        // id holds the value assigned just before the break, so the message names the first view
        // that was not found, in its full resource-name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

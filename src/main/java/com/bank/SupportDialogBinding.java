/*
 * Wraps the view tree of the support_dialog layout, exposing seventeen child views (text views,
 * cards, a button, a close image and a RecyclerView) as final fields. The inflate overloads create
 * the tree and hand its root to bind. bind looks up each view by id in the constructor's parameter
 * order and stops at the first that is absent. Only a complete set reaches the private
 * constructor, so every field is non-null once an instance exists; a missing view ends in a
 * NullPointerException whose message carries that view's resource name.
 */
package com.bank;

import com.google.android.material.button.MaterialButton;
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
import androidx.recyclerview.widget.RecyclerView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.support_dialog: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class SupportDialogBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, typed LinearLayout because bind casts the inflated root
     * to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields are declared in another order than the constructor parameters; only the parameter
     * order matters to bind, so reordering these declarations changes nothing.
     */
    @NonNull
    public final AppCompatTextView tvSelectSupportPhoneOtherCountryDescription;

    @NonNull
    public final AppCompatTextView tvSelectSupportPhoneDescription;

    @NonNull
    public final AppCompatTextView tvSelectSupportMailDescription;

    @NonNull
    public final MaterialButton btnSupportDialogCall;

    @NonNull
    public final AppCompatTextView tvSelectSupportMail;

    @NonNull
    public final AppCompatTextView tvSelectSupportPhone;

    @NonNull
    public final AppCompatTextView tvSelectSupportPhoneOtherCountry;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final MaterialCardView mcvPhoneSupport;

    @NonNull
    public final AppCompatTextView tvPhoneTitle;

    @NonNull
    public final MaterialCardView mcvPhoneOtherCountrySupport;

    @NonNull
    public final AppCompatTextView tvPhoneOtherCountryTitle;

    @NonNull
    public final MaterialCardView mcvMailSupport;

    @NonNull
    public final AppCompatTextView tvMailTitle;

    @NonNull
    public final MaterialCardView mcvTelegram;

    @NonNull
    public final MaterialCardView mcvViber;

    @NonNull
    public final RecyclerView rvMessengers;

    /**
     * Takes eighteen arguments, nine of them AppCompatTextView and five MaterialCardView, so two
     * swapped arguments of the same type still compile and bind the wrong views; the call at the
     * end of bind must keep this exact order.
     */
    private SupportDialogBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvSelectSupportMail,
            @NonNull AppCompatTextView tvSelectSupportPhone,
            @NonNull AppCompatTextView tvSelectSupportPhoneOtherCountry,
            @NonNull AppCompatImageView ivClose,
            @NonNull MaterialCardView mcvPhoneSupport,
            @NonNull AppCompatTextView tvPhoneTitle,
            @NonNull MaterialCardView mcvPhoneOtherCountrySupport,
            @NonNull AppCompatTextView tvPhoneOtherCountryTitle,
            @NonNull MaterialCardView mcvMailSupport,
            @NonNull AppCompatTextView tvMailTitle,
            @NonNull MaterialCardView mcvTelegram,
            @NonNull MaterialCardView mcvViber,
            @NonNull MaterialButton btnSupportDialogCall,
            @NonNull AppCompatTextView tvSelectSupportMailDescription,
            @NonNull AppCompatTextView tvSelectSupportPhoneDescription,
            @NonNull AppCompatTextView tvSelectSupportPhoneOtherCountryDescription,
            @NonNull RecyclerView rvMessengers) {
        // Each field is set once from its like-named parameter, so the order of these assignments,
        // which follows neither list, has no effect.
        this.tvSelectSupportPhoneOtherCountryDescription = tvSelectSupportPhoneOtherCountryDescription;
        this.tvSelectSupportPhoneDescription = tvSelectSupportPhoneDescription;
        this.tvSelectSupportMailDescription = tvSelectSupportMailDescription;
        this.btnSupportDialogCall = btnSupportDialogCall;
        this.rootView = rootView;
        this.tvSelectSupportMail = tvSelectSupportMail;
        this.tvSelectSupportPhone = tvSelectSupportPhone;
        this.tvSelectSupportPhoneOtherCountry = tvSelectSupportPhoneOtherCountry;
        this.ivClose = ivClose;
        this.mcvPhoneSupport = mcvPhoneSupport;
        this.tvPhoneTitle = tvPhoneTitle;
        this.mcvPhoneOtherCountrySupport = mcvPhoneOtherCountrySupport;
        this.tvPhoneOtherCountryTitle = tvPhoneOtherCountryTitle;
        this.mcvMailSupport = mcvMailSupport;
        this.tvMailTitle = tvMailTitle;
        this.mcvTelegram = mcvTelegram;
        this.mcvViber = mcvViber;
        this.rvMessengers = rvMessengers;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SupportDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller decides where the returned root
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SupportDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; with attachToParent true the parent must be
        // non-null, since addView is then called on it.
        View root = inflater.inflate(R.layout.support_dialog, parent, false);
        if (attachToParent) {
            // The root is added only after inflating, so bind sees the same tree whether or not it
            // was attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SupportDialogBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups run in constructor order, so when several views are missing only the first
            // one in this sequence is reported. With ivClose and rvMessengers both absent, id
            // stays R.id.ivClose and the message names ivClose.
            id = R.id.tvSelectSupportMail;
            AppCompatTextView tvSelectSupportMail = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectSupportMail == null) {
                break missingId;
            }

            id = R.id.tvSelectSupportPhone;
            AppCompatTextView tvSelectSupportPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectSupportPhone == null) {
                break missingId;
            }

            id = R.id.tvSelectSupportPhoneOtherCountry;
            AppCompatTextView tvSelectSupportPhoneOtherCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectSupportPhoneOtherCountry == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.mcvPhoneSupport;
            MaterialCardView mcvPhoneSupport = ViewBindings.findChildViewById(rootView, id);
            if (mcvPhoneSupport == null) {
                break missingId;
            }

            id = R.id.tvPhoneTitle;
            AppCompatTextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneTitle == null) {
                break missingId;
            }

            id = R.id.mcvPhoneOtherCountrySupport;
            MaterialCardView mcvPhoneOtherCountrySupport = ViewBindings.findChildViewById(rootView, id);
            if (mcvPhoneOtherCountrySupport == null) {
                break missingId;
            }

            id = R.id.tvPhoneOtherCountryTitle;
            AppCompatTextView tvPhoneOtherCountryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneOtherCountryTitle == null) {
                break missingId;
            }

            id = R.id.mcvMailSupport;
            MaterialCardView mcvMailSupport = ViewBindings.findChildViewById(rootView, id);
            if (mcvMailSupport == null) {
                break missingId;
            }

            id = R.id.tvMailTitle;
            AppCompatTextView tvMailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMailTitle == null) {
                break missingId;
            }

            id = R.id.mcvTelegram;
            MaterialCardView mcvTelegram = ViewBindings.findChildViewById(rootView, id);
            if (mcvTelegram == null) {
                break missingId;
            }

            id = R.id.mcvViber;
            MaterialCardView mcvViber = ViewBindings.findChildViewById(rootView, id);
            if (mcvViber == null) {
                break missingId;
            }

            // The button and the three description text views come after the five cards, matching
            // their place among the constructor parameters, not their place among the field
            // declarations.
            id = R.id.btnSupportDialogCall;
            MaterialButton btnSupportDialogCall = ViewBindings.findChildViewById(rootView, id);
            if (btnSupportDialogCall == null) {
                  break missingId;
            }

            id = R.id.tvSelectSupportMailDescription;
            AppCompatTextView tvSelectSupportMailDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectSupportMailDescription == null) {
                  break missingId;
            }

            id = R.id.tvSelectSupportPhoneDescription;
            AppCompatTextView tvSelectSupportPhoneDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectSupportPhoneDescription == null) {
                  break missingId;
            }

            id = R.id.tvSelectSupportPhoneOtherCountryDescription;
            AppCompatTextView tvSelectSupportPhoneOtherCountryDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectSupportPhoneOtherCountryDescription == null) {
                  break missingId;
            }

            // Last of seventeen lookups; getting past it means every local above is non-null.
            id = R.id.rvMessengers;
            RecyclerView rvMessengers = ViewBindings.findChildViewById(rootView, id);
            if (rvMessengers == null) {
                break missingId;
            }

            // Arguments are positional in the constructor's order; the cast to LinearLayout comes
            // only after all lookups succeed and throws ClassCastException if the layout root is
            // some other class.
            return new SupportDialogBinding((LinearLayout) rootView, tvSelectSupportMail, tvSelectSupportPhone, tvSelectSupportPhoneOtherCountry, ivClose, mcvPhoneSupport, tvPhoneTitle, mcvPhoneOtherCountrySupport, tvPhoneOtherCountryTitle, mcvMailSupport, tvMailTitle, mcvTelegram, mcvViber, btnSupportDialogCall, tvSelectSupportMailDescription, tvSelectSupportPhoneDescription, tvSelectSupportPhoneOtherCountryDescription, rvMessengers);
        }
        // Turns the int id back into its resource name, of the form package:id/entry, so a missing
        // tvMailTitle is reported as ending in id/tvMailTitle rather than as a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // No null is dereferenced here; NullPointerException is thrown by choice, and the view's
        // name is only in the message, so callers can tell missing views apart only by reading it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

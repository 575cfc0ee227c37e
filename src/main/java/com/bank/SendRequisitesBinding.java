/*
 * inflate creates R.layout.send_requisites and hands its root to bind, which looks up the six
 * required views in a fixed order and builds the binding only when all of them are present. A
 * missing id ends the lookup at once and becomes a NullPointerException naming that resource, so a
 * layout change that drops or renames one of these ids fails at bind time rather than on first
 * use.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.send_requisites: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class SendRequisitesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvValue;

    @NonNull
    public final AppCompatTextView tvLabel;

    @NonNull
    public final AppCompatTextView tvCardNumber;

    @NonNull
    public final AppCompatTextView tvBalance;

    /**
     * The one editable view here; every other child field is a text view.
     */
    @NonNull
    public final AppCompatEditText requisiteText;

    @NonNull
    public final AppCompatTextView title;

    private SendRequisitesBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvValue,
            @NonNull AppCompatTextView tvLabel,
            @NonNull AppCompatTextView tvCardNumber,
            @NonNull AppCompatTextView tvBalance,
            @NonNull AppCompatEditText requisiteText,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.tvValue = tvValue;
        this.tvLabel = tvLabel;
        this.tvCardNumber = tvCardNumber;
        this.tvBalance = tvBalance;
        this.requisiteText = requisiteText;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SendRequisitesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SendRequisitesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply the root's layout
        // params; the root is added by hand below only when asked, and attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.send_requisites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SendRequisitesBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvValue;
            // findChildViewById searches the views below rootView, so the root itself never
            // matches one of these ids.
            AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvCardNumber;
            AppCompatTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber == null) {
                break missingId;
            }

            id = R.id.tvBalance;
            AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.requisiteText;
            AppCompatEditText requisiteText = ViewBindings.findChildViewById(rootView, id);
            if (requisiteText == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new SendRequisitesBinding((LinearLayout) rootView, tvValue, tvLabel, tvCardNumber, tvBalance, requisiteText, title);
        }
        // id still holds the first id that was not found; e.g. with tvLabel and title both absent,
        // the message names tvLabel, in the form package:id/tvLabel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

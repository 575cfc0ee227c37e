/*
 * Inflates or wraps the payment_error view tree and exposes fourteen typed child views (buttons,
 * text views, images, a card and a BlurView) next to the root LinearLayout. Both inflate overloads
 * funnel into bind, which resolves every id in the order the fields are declared and passes the
 * results to the private constructor in that same order. One absent id stops the whole binding
 * with a NullPointerException naming that id, so a returned instance never holds a null field.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

import eightbitlab.com.blurview.BlurView;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.payment_error: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class PaymentErrorBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind obtains it by casting the view it was given, so the
     * layout's root must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every field here, filled by a typed lookup: a view found under this id but of another
     * class makes bind fail with a ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final BlurView blurView;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final MaterialButton btnBack;

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final AppCompatImageView tintIcon;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView tvAmount;

    /**
     * All fifteen parameters are assigned unchanged. The argument order in bind's constructor call
     * must follow this list, because several neighbours share a type and a swap would still
     * compile.
     */
    private PaymentErrorBinding(@NonNull LinearLayout rootView,
            @NonNull BlurView blurView,
            @NonNull MaterialButton btnConfirm,
            @NonNull MaterialButton btnCancel,
            @NonNull MaterialCardView cardView,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvSubtitle,
            @NonNull MaterialButton btnBack,
            @NonNull MaterialButton btnDone,
            @NonNull AppCompatImageView tintIcon,
            @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView tvAmount) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
        this.cardView = cardView;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.tvSubtitle = tvSubtitle;
        this.btnBack = btnBack;
        this.btnDone = btnDone;
        this.tintIcon = tintIcon;
        this.ivLogo = ivLogo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tvAmount = tvAmount;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayout type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
     * attached.
     */
    @NonNull
    public static PaymentErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent throws at parent.addView, after the layout
     * was already inflated.
     */
    @NonNull
    public static PaymentErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the layout's own root, which
        // bind must receive; attaching is done by hand below.
        View root = inflater.inflate(R.layout.payment_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentErrorBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // The fourteen lookups run top to bottom and stop at the first miss, so only the
            // earliest absent id appears in the error even when several are absent.
            id = R.id.blurView;
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.cardView;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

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

            id = R.id.tvSubtitle;
            AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.btnBack;
            MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnDone;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.tintIcon;
            AppCompatImageView tintIcon = ViewBindings.findChildViewById(rootView, id);
            if (tintIcon == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null views.
            return new PaymentErrorBinding((LinearLayout) rootView, blurView, btnConfirm, btnCancel, cardView, tvTitle, tvDescription, tvSubtitle, btnBack, btnDone, tintIcon, ivLogo, titleText, subtitleText, tvAmount);
        }
        // Example: a layout lacking tvAmount passes thirteen checks and ends here with id equal to
        // R.id.tvAmount, giving a message that ends in id/tvAmount. getResourceName itself throws
        // Resources.NotFoundException for an id the resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

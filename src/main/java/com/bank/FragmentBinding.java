/*
 * Gives typed access to the views of one inflated layout whose root is a LinearLayout. Both
 * inflate methods inflate that layout and pass its root to bind. bind looks up fifteen required
 * ids in a fixed order and throws, naming the first one absent, before any object exists. The
 * private constructor only stores what bind found, so each field of a returned binding holds a
 * view, or a binding built on a view, found under that same root.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentBinding implements ViewBinding {
    /**
     * The layout's top view as cast by bind; being private, it is read only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding rather than a view: bind builds it with ProgressBinding.bind on the view
     * found under R.id.layoutProgress.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final AppCompatEditText etCardNumber;

    /**
     * Typed only as View, so bind makes no narrower cast for it, and callers must cast it
     * themselves to reach anything beyond View.
     */
    @NonNull
    public final View passwordInput;

    @NonNull
    public final AppCompatEditText etPurposeOfPayment;

    @NonNull
    public final LinearLayout llAdditionalFields;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final AppCompatTextView tvBankName;

    @NonNull
    public final AppCompatEditText etReceiverCode;

    @NonNull
    public final AppCompatEditText etReceiverName;

    @NonNull
    public final MaterialButton btnAllow;

    @NonNull
    public final MaterialButton btnSkip;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final LinearLayout llDiscount;

    @NonNull
    public final AppCompatImageView ivDiscountImage;

    @NonNull
    public final AppCompatTextView tvAddPromo;

    /**
     * Performs no lookups and no checks and relies on bind having confirmed every argument first.
     * Its parameter order must match the call at the end of bind, where several parameters share a
     * type and a swap would still compile.
     */
    private FragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding layoutProgress,
            @NonNull AppCompatEditText etCardNumber,
            @NonNull View passwordInput,
            @NonNull AppCompatEditText etPurposeOfPayment,
            @NonNull LinearLayout llAdditionalFields,
            @NonNull MaterialButton btnContinue,
            @NonNull AppCompatTextView tvBankName,
            @NonNull AppCompatEditText etReceiverCode,
            @NonNull AppCompatEditText etReceiverName,
            @NonNull MaterialButton btnAllow,
            @NonNull MaterialButton btnSkip,
            @NonNull AppCompatImageView ivLogo,
            @NonNull LinearLayout llDiscount,
            @NonNull AppCompatImageView ivDiscountImage,
            @NonNull AppCompatTextView tvAddPromo) {
        this.rootView = rootView;
        this.layoutProgress = layoutProgress;
        this.etCardNumber = etCardNumber;
        this.passwordInput = passwordInput;
        this.etPurposeOfPayment = etPurposeOfPayment;
        this.llAdditionalFields = llAdditionalFields;
        this.btnContinue = btnContinue;
        this.tvBankName = tvBankName;
        this.etReceiverCode = etReceiverCode;
        this.etReceiverName = etReceiverName;
        this.btnAllow = btnAllow;
        this.btnSkip = btnSkip;
        this.ivLogo = ivLogo;
        this.llDiscount = llDiscount;
        this.ivDiscountImage = ivDiscountImage;
        this.tvAddPromo = tvAddPromo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The same object that was passed to bind, after its cast to LinearLayout.
        return rootView;
    }

    @NonNull
    public static FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from one and is attached nowhere, so the
        // caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below so this call returns the layout's own root, which is
        // what bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.fragment, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up fifteen ids under rootView in the order written below. A view found under an id but
     * of another class than its local variable raises ClassCastException at that assignment
     * instead of being reported as missing.
     */
    @NonNull
    public static FragmentBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so it is still in scope for the error message after
        // a break.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.layoutProgress;
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // Built as soon as its view is found, before the later checks; if a later view is
            // missing, this binding is dropped with the rest.
            ProgressBinding binding_layoutProgress = ProgressBinding.bind(layoutProgress);

            id = R.id.etCardNumber;
            AppCompatEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (etCardNumber == null) {
                break missingId;
            }

            id = R.id.passwordInput;
            View passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.etPurposeOfPayment;
            AppCompatEditText etPurposeOfPayment = ViewBindings.findChildViewById(rootView, id);
            if (etPurposeOfPayment == null) {
                break missingId;
            }

            id = R.id.llAdditionalFields;
            LinearLayout llAdditionalFields = ViewBindings.findChildViewById(rootView, id);
            if (llAdditionalFields == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.tvBankName;
            AppCompatTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
            if (tvBankName == null) {
                break missingId;
            }

            id = R.id.etReceiverCode;
            AppCompatEditText etReceiverCode = ViewBindings.findChildViewById(rootView, id);
            if (etReceiverCode == null) {
                break missingId;
            }

            id = R.id.etReceiverName;
            AppCompatEditText etReceiverName = ViewBindings.findChildViewById(rootView, id);
            if (etReceiverName == null) {
                break missingId;
            }

            id = R.id.btnAllow;
            MaterialButton btnAllow = ViewBindings.findChildViewById(rootView, id);
            if (btnAllow == null) {
                break missingId;
            }

            id = R.id.btnSkip;
            MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.llDiscount;
            LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
            if (llDiscount == null) {
                break missingId;
            }

            id = R.id.ivDiscountImage;
            AppCompatImageView ivDiscountImage = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscountImage == null) {
                break missingId;
            }

            id = R.id.tvAddPromo;
            AppCompatTextView tvAddPromo = ViewBindings.findChildViewById(rootView, id);
            if (tvAddPromo == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the cast requires the layout's root
            // to be a LinearLayout, otherwise it throws ClassCastException.
            return new FragmentBinding((LinearLayout) rootView, binding_layoutProgress, etCardNumber, passwordInput, etPurposeOfPayment, llAdditionalFields, btnContinue, tvBankName, etReceiverCode, etReceiverName, btnAllow, btnSkip, ivLogo, llDiscount, ivDiscountImage, tvAddPromo);
        }
        // Example: with layoutProgress and etCardNumber present but passwordInput absent, the
        // block breaks at the third check. id then holds R.id.passwordInput, and the resource name
        // read here has the form package:id/passwordInput.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the message carries which id was missing; the exception type is the same for every
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the fragment_gpay layout, whose card, status and button views bind finds by id in a fixed
 * order before passing them to the private constructor. Three includes, progress and the two gpay
 * icon views, are wrapped in their own nested bindings as they are found. The constructor also
 * looks up three more ids, layoutProgress, progressLayout and btnAction, straight from the root,
 * so these never go through bind's missing-view check. A missing id among those bind checks stops
 * it with a NullPointerException that names the id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import android.widget.TextView;
import android.widget.ImageView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_gpay: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentGpayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not a constructor parameter: filled by the constructor from R.id.layoutProgress, like
     * progressLayout and btnAction.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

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
     * Nested binding built by bind from the view under R.id.progress; a different field from
     * layoutProgress and progressLayout, each tied to its own id.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final MaterialButton btnOpenGPay;

    @NonNull
    public final MaterialButton btnAddToGPay;

    @NonNull
    public final MaterialButton btnMakeGeneral;

    @NonNull
    public final ProgressBinding progressLayout;

    @NonNull
    public final MaterialButton btnAction;

    @NonNull
    public final ConstraintLayout clContainer;

    /**
     * Typed with the platform TextView, as tvGpayName is, and ivGpayCardStatus with ImageView,
     * instead of the AppCompat classes used for the card views above.
     */
    @NonNull
    public final TextView tvGpayStatus;

    @NonNull
    public final TextView tvGpayName;

    @NonNull
    public final ImageView ivGpayCardStatus;

    /**
     * includeGpayIconLow and includeGpayIconFull are two IncludeGpayIconBinding objects, one per
     * id, so each include's inner views are reached separately.
     */
    @NonNull
    public final IncludeGpayIconBinding includeGpayIconLow;

    @NonNull
    public final IncludeGpayIconBinding includeGpayIconFull;

    private FragmentGpayBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivCardLogo,
            @NonNull AppCompatImageView ivNortazoLogo,
            @NonNull AppCompatImageView ivCardType,
            @NonNull AppCompatTextView tvCardName,
            @NonNull AppCompatImageView ivCardNortazoProviderType,
            @NonNull AppCompatTextView tvCardNumber,
            @NonNull AppCompatImageView ivCardBackground,
            @NonNull ProgressBinding progress,
            @NonNull MaterialButton btnOpenGPay,
            @NonNull MaterialButton btnAddToGPay,
            @NonNull MaterialButton btnMakeGeneral,
            @NonNull ConstraintLayout clContainer,
            @NonNull TextView tvGpayStatus,
            @NonNull TextView tvGpayName,
            @NonNull ImageView ivGpayCardStatus,
            @NonNull IncludeGpayIconBinding includeGpayIconLow,
            @NonNull IncludeGpayIconBinding includeGpayIconFull) {
        this.rootView = rootView;
        // Looked up here from the rootView argument, not passed in; bind's labeled block never
        // reaches R.id.layoutProgress, and the result of findChildViewById goes straight to
        // ProgressBinding.bind.
        this.layoutProgress = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.layoutProgress));
        this.ivBack = ivBack;
        this.ivCardLogo = ivCardLogo;
        this.ivNortazoLogo = ivNortazoLogo;
        this.ivCardType = ivCardType;
        this.tvCardName = tvCardName;
        this.ivCardNortazoProviderType = ivCardNortazoProviderType;
        this.tvCardNumber = tvCardNumber;
        this.ivCardBackground = ivCardBackground;
        this.progress = progress;
        this.btnOpenGPay = btnOpenGPay;
        this.btnAddToGPay = btnAddToGPay;
        this.btnMakeGeneral = btnMakeGeneral;
        this.clContainer = clContainer;
        // Same pattern as layoutProgress, with its own id R.id.progressLayout.
        this.progressLayout = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.progressLayout));
        // btnAction is also found here; its type comes from the field it is assigned to, so the
        // view under that id must be a MaterialButton.
        this.btnAction = ViewBindings.findChildViewById(rootView, R.id.btnAction);
        this.tvGpayStatus = tvGpayStatus;
        this.tvGpayName = tvGpayName;
        this.ivGpayCardStatus = ivGpayCardStatus;
        this.includeGpayIconLow = includeGpayIconLow;
        this.includeGpayIconFull = includeGpayIconFull;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGpayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGpayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gpay, parent, false);
        // attachToParent true needs a non-null parent for addView; the inflate call itself never
        // attaches.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind sees the root after it is attached, so a missing view throws with the root already
        // added.
        return bind(root);
    }

    @NonNull
    public static FragmentGpayBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups run from ivBack to includeGpayIconFull; the earliest absent id is the only
            // one reported.
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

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

            id = R.id.progress;
            // Found as a plain View and only then wrapped, because the field holds a
            // ProgressBinding rather than the view itself.
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // Created before btnOpenGPay and later views are checked, so it exists even when bind
            // then fails.
            ProgressBinding binding_progress = ProgressBinding.bind(progress);

            id = R.id.btnOpenGPay;
            MaterialButton btnOpenGPay = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenGPay == null) {
                break missingId;
            }

            id = R.id.btnAddToGPay;
            MaterialButton btnAddToGPay = ViewBindings.findChildViewById(rootView, id);
            if (btnAddToGPay == null) {
                break missingId;
            }

            id = R.id.btnMakeGeneral;
            MaterialButton btnMakeGeneral = ViewBindings.findChildViewById(rootView, id);
            if (btnMakeGeneral == null) {
                break missingId;
            }

            id = R.id.clContainer;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.tvGpayStatus;
            TextView tvGpayStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvGpayStatus == null) {
                break missingId;
            }

            id = R.id.tvGpayName;
            TextView tvGpayName = ViewBindings.findChildViewById(rootView, id);
            if (tvGpayName == null) {
                break missingId;
            }

            id = R.id.ivGpayCardStatus;
            ImageView ivGpayCardStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivGpayCardStatus == null) {
                break missingId;
            }

            id = R.id.includeGpayIconLow;
            View includeGpayIconLow = ViewBindings.findChildViewById(rootView, id);
            if (includeGpayIconLow == null) {
                break missingId;
            }
            // Each include gets its own bind call; a missing Full view still ends the block after
            // the Low binding was made.
            IncludeGpayIconBinding binding_includeGpayIconLow = IncludeGpayIconBinding.bind(includeGpayIconLow);

            id = R.id.includeGpayIconFull;
            View includeGpayIconFull = ViewBindings.findChildViewById(rootView, id);
            if (includeGpayIconFull == null) {
                break missingId;
            }
            IncludeGpayIconBinding binding_includeGpayIconFull = IncludeGpayIconBinding.bind(includeGpayIconFull);

            // Reached with all eighteen looked-up views non-null; the argument order must match
            // the constructor parameters, since several share a type and a swap would still
            // compile, and rootView must be a LinearLayout for the cast.
            return new FragmentGpayBinding((LinearLayout) rootView, ivBack, ivCardLogo, ivNortazoLogo, ivCardType, tvCardName, ivCardNortazoProviderType, tvCardNumber, ivCardBackground, binding_progress, btnOpenGPay, btnAddToGPay, btnMakeGeneral, clContainer, tvGpayStatus, tvGpayName, ivGpayCardStatus, binding_includeGpayIconLow, binding_includeGpayIconFull);
        }
        // Example: if tvGpayName is missing, id still holds R.id.tvGpayName and the message ends
        // with :id/tvGpayName; ids looked up only by the constructor never reach this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates or wraps the template_edit layout and exposes its views as typed fields. inflate builds
 * the view tree and hands it to bind, which looks up thirty required ids under the root, one after
 * another. bind stops at the first id that is absent and throws with its resource name. bind
 * treats two of the ids, layoutProgress and progress, as roots of progress layouts and wraps each
 * in its own ProgressBinding, so those fields hold nested bindings rather than raw views. All
 * fields are final and are set once by the private constructor, which only bind calls, after every
 * lookup has succeeded.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.template_edit: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class TemplateEditBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot. It is filled by casting the view given to bind, so
     * the layout's top element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final AppCompatTextView tvMask;

    @NonNull
    public final AppCompatEditText etReceiver;

    @NonNull
    public final AppCompatImageView ivClearSearch;

    @NonNull
    public final AppCompatImageView ivScanQR;

    @NonNull
    public final AppCompatEditText cardNumberInput;

    @NonNull
    public final TextInputLayout tilExpiryDate;

    @NonNull
    public final AppCompatEditText etExpiryDate;

    @NonNull
    public final FrameLayout flProgress;

    /**
     * Not a view but a binding for the subtree found at R.id.layoutProgress; its own views are
     * reached through it.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    /**
     * Independent of layoutProgress: each comes from its own lookup and its own
     * ProgressBinding.bind call.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final FrameLayout shimmer;

    @NonNull
    public final MaterialCardView cardBinding;

    @NonNull
    public final MaterialCardView cardInfoVeil;

    @NonNull
    public final ConstraintLayout clCardInfo;

    @NonNull
    public final AppCompatTextView editText;

    @NonNull
    public final AppCompatEditText etRequisites;

    @NonNull
    public final AppCompatTextView tvUA;

    @NonNull
    public final MaterialCardView cardInput;

    @NonNull
    public final ConstraintLayout clQrScanner;

    @NonNull
    public final AppCompatImageView ivEmptyState;

    @NonNull
    public final MaterialButton btnCreatePay;

    @NonNull
    public final AppCompatEditText etIban;

    @NonNull
    public final LinearLayout motionLayout;

    @NonNull
    public final AppCompatTextView tvInfo;

    @NonNull
    public final TextInputLayout tilLiveStreetType;

    @NonNull
    public final TextInputLayout tilTemplateCardNumber;

    @NonNull
    public final AppCompatEditText etTemplateCardNumber;

    /**
     * Typed as plain View, so callers can set visibility or listeners but must cast for anything
     * more specific.
     */
    @NonNull
    public final View receiverLoadingVeil;

    @NonNull
    public final View receiverHeader;

    /**
     * Private, with thirty-one parameters that bind fills by position. Many share a type (six
     * AppCompatEditText, for example), so any reordering here must be mirrored in the call in
     * bind, or fields would hold the wrong views without a compile error.
     */
    private TemplateEditBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnSave,
            @NonNull AppCompatTextView tvMask,
            @NonNull AppCompatEditText etReceiver,
            @NonNull AppCompatImageView ivClearSearch,
            @NonNull AppCompatImageView ivScanQR,
            @NonNull AppCompatEditText cardNumberInput,
            @NonNull TextInputLayout tilExpiryDate,
            @NonNull AppCompatEditText etExpiryDate,
            @NonNull FrameLayout flProgress,
            @NonNull ProgressBinding layoutProgress,
            @NonNull ProgressBinding progress,
            @NonNull FrameLayout shimmer,
            @NonNull MaterialCardView cardBinding,
            @NonNull MaterialCardView cardInfoVeil,
            @NonNull ConstraintLayout clCardInfo,
            @NonNull AppCompatTextView editText,
            @NonNull AppCompatEditText etRequisites,
            @NonNull AppCompatTextView tvUA,
            @NonNull MaterialCardView cardInput,
            @NonNull ConstraintLayout clQrScanner,
            @NonNull AppCompatImageView ivEmptyState,
            @NonNull MaterialButton btnCreatePay,
            @NonNull AppCompatEditText etIban,
            @NonNull LinearLayout motionLayout,
            @NonNull AppCompatTextView tvInfo,
            @NonNull TextInputLayout tilLiveStreetType,
            @NonNull TextInputLayout tilTemplateCardNumber,
            @NonNull AppCompatEditText etTemplateCardNumber,
            @NonNull View receiverLoadingVeil,
            @NonNull View receiverHeader) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.tvMask = tvMask;
        this.etReceiver = etReceiver;
        this.ivClearSearch = ivClearSearch;
        this.ivScanQR = ivScanQR;
        this.cardNumberInput = cardNumberInput;
        this.tilExpiryDate = tilExpiryDate;
        this.etExpiryDate = etExpiryDate;
        this.flProgress = flProgress;
        this.layoutProgress = layoutProgress;
        this.progress = progress;
        this.shimmer = shimmer;
        this.cardBinding = cardBinding;
        this.cardInfoVeil = cardInfoVeil;
        this.clCardInfo = clCardInfo;
        this.editText = editText;
        this.etRequisites = etRequisites;
        this.tvUA = tvUA;
        this.cardInput = cardInput;
        this.clQrScanner = clQrScanner;
        this.ivEmptyState = ivEmptyState;
        this.btnCreatePay = btnCreatePay;
        this.etIban = etIban;
        this.motionLayout = motionLayout;
        this.tvInfo = tvInfo;
        this.tilLiveStreetType = tilLiveStreetType;
        this.tilTemplateCardNumber = tilTemplateCardNumber;
        this.etTemplateCardNumber = etTemplateCardNumber;
        this.receiverLoadingVeil = receiverLoadingVeil;
        this.receiverHeader = receiverHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching; the root then carries no layout params from
     * a container, and the caller places getRoot() itself.
     */
    @NonNull
    public static TemplateEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, as addView is then called
     * on it.
     */
    @NonNull
    public static TemplateEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than the parent. The parent, if any, only supplies layout params, and attaching is done
        // below by hand.
        View root = inflater.inflate(R.layout.template_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a complete binding or throws; there is no partial result. The lookups run in the
     * same order as the fields are declared.
     */
    @NonNull
    public static TemplateEditBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so that after a break it still names the view that was not
        // found.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // First lookup. If several ids are missing, only the earliest in this order is
            // reported. For example, with both etIban and tvInfo absent, the block breaks at
            // etIban and the message names etIban alone.
            id = R.id.btnSave;
            // findChildViewById is generic, so the cast to each local's type happens at this
            // assignment. A view of another type throws a ClassCastException here rather than
            // breaking to missingId.
            MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.tvMask;
            AppCompatTextView tvMask = ViewBindings.findChildViewById(rootView, id);
            if (tvMask == null) {
                break missingId;
            }

            id = R.id.etReceiver;
            AppCompatEditText etReceiver = ViewBindings.findChildViewById(rootView, id);
            if (etReceiver == null) {
                break missingId;
            }

            id = R.id.ivClearSearch;
            AppCompatImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivClearSearch == null) {
                break missingId;
            }

            id = R.id.ivScanQR;
            AppCompatImageView ivScanQR = ViewBindings.findChildViewById(rootView, id);
            if (ivScanQR == null) {
                break missingId;
            }

            id = R.id.cardNumberInput;
            AppCompatEditText cardNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberInput == null) {
                break missingId;
            }

            id = R.id.tilExpiryDate;
            TextInputLayout tilExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (tilExpiryDate == null) {
                break missingId;
            }

            id = R.id.etExpiryDate;
            AppCompatEditText etExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (etExpiryDate == null) {
                break missingId;
            }

            id = R.id.flProgress;
            FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
            if (flProgress == null) {
                break missingId;
            }

            // Looked up as a plain View, since the field stores a ProgressBinding built from it
            // rather than the view itself.
            id = R.id.layoutProgress;
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // Whatever ProgressBinding.bind does with this view happens here, before later ids
            // such as progress or shimmer are checked.
            ProgressBinding binding_layoutProgress = ProgressBinding.bind(layoutProgress);

            // Second progress subtree, handled the same way as layoutProgress but given its own
            // binding.
            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            ProgressBinding binding_progress = ProgressBinding.bind(progress);

            id = R.id.shimmer;
            FrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            id = R.id.cardBinding;
            MaterialCardView cardBinding = ViewBindings.findChildViewById(rootView, id);
            if (cardBinding == null) {
                break missingId;
            }

            id = R.id.cardInfoVeil;
            MaterialCardView cardInfoVeil = ViewBindings.findChildViewById(rootView, id);
            if (cardInfoVeil == null) {
                break missingId;
            }

            id = R.id.clCardInfo;
            ConstraintLayout clCardInfo = ViewBindings.findChildViewById(rootView, id);
            if (clCardInfo == null) {
                break missingId;
            }

            id = R.id.editText;
            AppCompatTextView editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.etRequisites;
            AppCompatEditText etRequisites = ViewBindings.findChildViewById(rootView, id);
            if (etRequisites == null) {
                break missingId;
            }

            id = R.id.tvUA;
            AppCompatTextView tvUA = ViewBindings.findChildViewById(rootView, id);
            if (tvUA == null) {
                break missingId;
            }

            id = R.id.cardInput;
            MaterialCardView cardInput = ViewBindings.findChildViewById(rootView, id);
            if (cardInput == null) {
                break missingId;
            }

            id = R.id.clQrScanner;
            ConstraintLayout clQrScanner = ViewBindings.findChildViewById(rootView, id);
            if (clQrScanner == null) {
                break missingId;
            }

            id = R.id.ivEmptyState;
            AppCompatImageView ivEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (ivEmptyState == null) {
                break missingId;
            }

            id = R.id.btnCreatePay;
            MaterialButton btnCreatePay = ViewBindings.findChildViewById(rootView, id);
            if (btnCreatePay == null) {
                break missingId;
            }

            id = R.id.etIban;
            AppCompatEditText etIban = ViewBindings.findChildViewById(rootView, id);
            if (etIban == null) {
                break missingId;
            }

            id = R.id.motionLayout;
            LinearLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
            if (motionLayout == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tilLiveStreetType;
            TextInputLayout tilLiveStreetType = ViewBindings.findChildViewById(rootView, id);
            if (tilLiveStreetType == null) {
                break missingId;
            }

            id = R.id.tilTemplateCardNumber;
            TextInputLayout tilTemplateCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilTemplateCardNumber == null) {
                break missingId;
            }

            id = R.id.etTemplateCardNumber;
            AppCompatEditText etTemplateCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (etTemplateCardNumber == null) {
                break missingId;
            }

            // The last two lookups are typed as plain View, so any view with these ids passes,
            // whatever its class.
            id = R.id.receiverLoadingVeil;
            View receiverLoadingVeil = ViewBindings.findChildViewById(rootView, id);
            if (receiverLoadingVeil == null) {
                break missingId;
            }

            id = R.id.receiverHeader;
            View receiverHeader = ViewBindings.findChildViewById(rootView, id);
            if (receiverHeader == null) {
                break missingId;
            }

            // Reached only when all thirty lookups succeeded. The two ProgressBinding values go
            // where the constructor expects them, in place of the raw views found for their ids.
            return new TemplateEditBinding((LinearLayout) rootView, btnSave, tvMask, etReceiver, ivClearSearch, ivScanQR, cardNumberInput, tilExpiryDate, etExpiryDate, flProgress, binding_layoutProgress, binding_progress, shimmer, cardBinding, cardInfoVeil, clCardInfo, editText, etRequisites, tvUA, cardInput, clQrScanner, ivEmptyState, btnCreatePay, etIban, motionLayout, tvInfo, tilLiveStreetType, tilTemplateCardNumber, etTemplateCardNumber, receiverLoadingVeil, receiverHeader);
        }
        // Converts the numeric id left by the break into its resource name for the message. The
        // label and this local share the name missingId, which Java allows because labels and
        // variables are kept apart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

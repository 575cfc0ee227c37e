/*
 * Builds and holds typed references to the views of the QR generation layout. Callers either
 * inflate the layout, which then binds it, or bind an existing view tree. bind looks up each
 * required view by id, wraps the card and progress includes in their own bindings, and hands
 * everything to the constructor. The constructor stores each view under a short field and an
 * id-style name, and it looks up the two QR image views itself.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rebbix.telviro.R;

public final class FragmentGenerateQrBinding implements ViewBinding {
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ProgressBinding progressLayout;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final AppCompatImageView iconFirst;
    @NonNull
    public final AppCompatImageView iconSecond;
    @NonNull
    public final CardBinding includedBinding;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout root;


    /**
     * ivQrCode and qrCodeImage are searched for in the constructor, not in bind, so neither is
     * among the views whose absence makes bind throw.
     */
    @NonNull
    public final AppCompatImageView ivQrCode;

    // Names the screen code reads; each holds the same view as the constructor argument named in it.
    @NonNull
    public final MaterialButton btnShare;
    @NonNull
    public final CardBinding card;
    @NonNull
    public final ConstraintLayout clToolBar;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final ShapeableImageView ivRecipientBackground;
    @NonNull
    public final AppCompatTextView tvGeneratedQrDescription;
    @NonNull
    public final AppCompatTextView tvToolbarTitle;

    @NonNull
    public final AppCompatImageView qrCodeImage;

    /**
     * Parameter names don't match the ids, as bind shows: generateButton comes from btnShare,
     * cashbackIcon from ivBack, titleTextView from tvGeneratedQrDescription and subtitleTextView
     * from tvToolbarTitle.
     */
    public FragmentGenerateQrBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton generateButton,
            @NonNull CardBinding qrCardBinding,
            @NonNull ConstraintLayout mainContainer,
            @NonNull AppCompatImageView cashbackIcon,
            @NonNull AppCompatImageView referralIcon,
            @NonNull ShapeableImageView profileImage,
            @NonNull ProgressBinding toolbarProgressBinding,
            @NonNull AppCompatTextView titleTextView,
            @NonNull AppCompatTextView subtitleTextView
    ) {
        this.root = rootView;
        this.ivQrCode = ViewBindings.findChildViewById(rootView, R.id.ivQrCode);
        this.button = generateButton;
        this.includedBinding = qrCardBinding;
        this.container = mainContainer;
        this.iconFirst = cashbackIcon;
        this.iconSecond = referralIcon;
        this.avatarImage = profileImage;
        this.progressLayout = toolbarProgressBinding;
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
        this.btnShare = generateButton;
        this.card = qrCardBinding;
        this.clToolBar = mainContainer;
        this.ivBack = cashbackIcon;
        this.ivRecipientBackground = profileImage;
        this.tvGeneratedQrDescription = titleTextView;
        this.tvToolbarTitle = subtitleTextView;
        this.qrCodeImage = ViewBindings.findChildViewById(rootView, R.id.qrCodeImage);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's layout attributes get no container to turn them into
     * layout params.
     */
    @NonNull
    public static FragmentGenerateQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGenerateQrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root pick up layout params from that
        // parent. Attaching happens separately below, which needs parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_generate_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind may throw NullPointerException naming the first required id it cannot find.
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout, because the constructor call casts it, and to
     * contain every id checked below.
     */
    @NonNull
    public static FragmentGenerateQrBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.btnShare;
            MaterialButton generateButton = ViewBindings.findChildViewById(rootView, id);
            if (generateButton == null) {
                break missingId;
            }

            // The card and progress ids point at included layouts, so they are fetched as plain
            // views and then wrapped by their own bind methods.
            id = R.id.card;
            View qrCardBinding = ViewBindings.findChildViewById(rootView, id);
            if (qrCardBinding == null) {
                break missingId;
            }
            CardBinding binding_qrCardBinding = CardBinding.bind(qrCardBinding);

            id = R.id.clToolBar;
            ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView cashbackIcon = ViewBindings.findChildViewById(rootView, id);
            if (cashbackIcon == null) {
                break missingId;
            }

            // referralIcon is required here but kept only in iconSecond, with no id-style alias.
            id = R.id.referralIcon;
            AppCompatImageView referralIcon = ViewBindings.findChildViewById(rootView, id);
            if (referralIcon == null) {
                break missingId;
            }

            id = R.id.ivRecipientBackground;
            ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.progress;
            View toolbarProgressBinding = ViewBindings.findChildViewById(rootView, id);
            if (toolbarProgressBinding == null) {
                break missingId;
            }
            ProgressBinding binding_toolbarProgressBinding = ProgressBinding.bind(toolbarProgressBinding);

            id = R.id.tvGeneratedQrDescription;
            AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }
            // Reached only when all nine lookups succeed.
            return new FragmentGenerateQrBinding((ConstraintLayout) rootView, generateButton, binding_qrCardBinding, mainContainer, cashbackIcon, referralIcon, profileImage, binding_toolbarProgressBinding, titleTextView, subtitleTextView);
        }
        // id still holds the value set just before the failed lookup, so a layout lacking ivBack
        // yields a message with ivBack's full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

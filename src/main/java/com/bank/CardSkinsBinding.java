package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.card_skins: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class CardSkinsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBinding progressLayout;

    @NonNull
    public final MaterialButton btnChangeSkin;

    @NonNull
    public final AppCompatEditText nameInput;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final RecyclerView rvTemplates;

    @NonNull
    public final AppCompatTextView tvTitleTemplatesTitle;

    @NonNull
    public final LinearLayout llEmptyState;

    @NonNull
    public final FrameLayout progressCvv;

    @NonNull
    public final AppCompatTextView tvCvv;

    @NonNull
    public final MaterialCardView mcvCard;

    @NonNull
    public final AppCompatTextView tvResendMessage;

    @NonNull
    public final AppCompatTextView tvResend;

    @NonNull
    public final LinearLayout llCardSenderBlock;

    @NonNull
    public final MaterialCardView mcvShimmerCardSender;

    @NonNull
    public final MaterialCardView cardSender;

    private CardSkinsBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding progressLayout,
            @NonNull MaterialButton btnChangeSkin,
            @NonNull AppCompatEditText nameInput,
            @NonNull LinearLayout rootLayout,
            @NonNull AppCompatEditText etSearch,
            @NonNull RecyclerView rvTemplates,
            @NonNull AppCompatTextView tvTitleTemplatesTitle,
            @NonNull LinearLayout llEmptyState,
            @NonNull FrameLayout progressCvv,
            @NonNull AppCompatTextView tvCvv,
            @NonNull MaterialCardView mcvCard,
            @NonNull AppCompatTextView tvResendMessage,
            @NonNull AppCompatTextView tvResend,
            @NonNull LinearLayout llCardSenderBlock,
            @NonNull MaterialCardView mcvShimmerCardSender,
            @NonNull MaterialCardView cardSender) {
        this.rootView = rootView;
        this.progressLayout = progressLayout;
        this.btnChangeSkin = btnChangeSkin;
        this.nameInput = nameInput;
        this.rootLayout = rootLayout;
        this.etSearch = etSearch;
        this.rvTemplates = rvTemplates;
        this.tvTitleTemplatesTitle = tvTitleTemplatesTitle;
        this.llEmptyState = llEmptyState;
        this.progressCvv = progressCvv;
        this.tvCvv = tvCvv;
        this.mcvCard = mcvCard;
        this.tvResendMessage = tvResendMessage;
        this.tvResend = tvResend;
        this.llCardSenderBlock = llCardSenderBlock;
        this.mcvShimmerCardSender = mcvShimmerCardSender;
        this.cardSender = cardSender;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardSkinsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardSkinsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_skins, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardSkinsBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.progressLayout;
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            ProgressBinding binding_progressLayout = ProgressBinding.bind(progressLayout);

            id = R.id.btnChangeSkin;
            MaterialButton btnChangeSkin = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeSkin == null) {
                break missingId;
            }

            id = R.id.nameInput;
            AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.etSearch;
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.rvTemplates;
            RecyclerView rvTemplates = ViewBindings.findChildViewById(rootView, id);
            if (rvTemplates == null) {
                break missingId;
            }

            id = R.id.tvTitleTemplatesTitle;
            AppCompatTextView tvTitleTemplatesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTemplatesTitle == null) {
                break missingId;
            }

            id = R.id.llEmptyState;
            LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyState == null) {
                break missingId;
            }

            id = R.id.progressCvv;
            FrameLayout progressCvv = ViewBindings.findChildViewById(rootView, id);
            if (progressCvv == null) {
                break missingId;
            }

            id = R.id.tvCvv;
            AppCompatTextView tvCvv = ViewBindings.findChildViewById(rootView, id);
            if (tvCvv == null) {
                break missingId;
            }

            id = R.id.mcvCard;
            MaterialCardView mcvCard = ViewBindings.findChildViewById(rootView, id);
            if (mcvCard == null) {
                break missingId;
            }

            id = R.id.tvResendMessage;
            AppCompatTextView tvResendMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvResendMessage == null) {
                break missingId;
            }

            id = R.id.tvResend;
            AppCompatTextView tvResend = ViewBindings.findChildViewById(rootView, id);
            if (tvResend == null) {
                break missingId;
            }

            id = R.id.llCardSenderBlock;
            LinearLayout llCardSenderBlock = ViewBindings.findChildViewById(rootView, id);
            if (llCardSenderBlock == null) {
                break missingId;
            }

            id = R.id.mcvShimmerCardSender;
            MaterialCardView mcvShimmerCardSender = ViewBindings.findChildViewById(rootView, id);
            if (mcvShimmerCardSender == null) {
                break missingId;
            }

            id = R.id.cardSender;
            MaterialCardView cardSender = ViewBindings.findChildViewById(rootView, id);
            if (cardSender == null) {
                break missingId;
            }

            return new CardSkinsBinding((LinearLayout) rootView, binding_progressLayout, btnChangeSkin, nameInput, rootLayout, etSearch, rvTemplates, tvTitleTemplatesTitle, llEmptyState, progressCvv, tvCvv, mcvCard, tvResendMessage, tvResend, llCardSenderBlock, mcvShimmerCardSender, cardSender);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the fragment_utlity_pay_new layout, inflated or already built, so callers can
 * reach each view through a typed field. Each path ends in bind, which searches below the root for
 * every required id in a fixed order and stops at the first one it cannot find. If a view is
 * missing, bind throws before any binding object exists. The only binding instance is built by the
 * private constructor, which is reached only from bind. The constructor also resolves one more
 * nested binding, layoutProgress, by itself, outside bind's checks. After construction the fields
 * never change, so each binding reflects exactly one inflated view tree.
 */
package com.bank;

import com.google.android.material.textfield.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_utlity_pay_new: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentUtlityPayNewBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given root to LinearLayout, so the layout's top element
     * has to be one or binding fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;


    /**
     * Nested binding over the view with id progress; bind wraps that view only after finding it,
     * so this field is set from a view known to exist.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final AppCompatTextView tvError;

    @NonNull
    public final TextInputLayout tilService;

    @NonNull
    public final MaterialButton btnPay;

    @NonNull
    public final AppCompatTextView tvCurrencySymbol;

    @NonNull
    public final MaterialCardView mcvCardSenderBlock;

    @NonNull
    public final ConstraintLayout clCardInfo;

    @NonNull
    public final ConstraintLayout clOpenNewCard;

    @NonNull
    public final MaterialCardView mcvCard;

    @NonNull
    public final LinearLayout llSenderInfoBlock;

    @NonNull
    public final AppCompatImageView ivCardSenderBackground;

    @NonNull
    public final AppCompatTextView tvCardSenderName;

    @NonNull
    public final AppCompatTextView tvCardSenderBalance;

    @NonNull
    public final AppCompatTextView tvOpenNewCard;

    @NonNull
    public final AppCompatTextView tvCategoryName;

    @NonNull
    public final AppCompatTextView tvDebt;

    @NonNull
    public final AppCompatTextView tvFee;

    @NonNull
    public final AppCompatEditText etAmount;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivProviderInfo;

    @NonNull
    public final AppCompatTextView tvProviderTitle;

    @NonNull
    public final AppCompatImageView ivLogo;

    /**
     * Unlike progress, this nested binding is resolved inside the constructor from the id
     * layoutProgress, so bind's missing-view search does not cover it and its failure is not
     * reported with the missing-id message.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final LinearLayout llToolbar;

    /**
     * Receives the views bind has already resolved and stores them unchanged. Its parameter order
     * differs from the field order, and bind passes arguments by position while several parameters
     * share a type, so reordering one side without the other still compiles but puts views in the
     * wrong fields.
     */
    private FragmentUtlityPayNewBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnPay,
            @NonNull AppCompatTextView tvCurrencySymbol,
            @NonNull MaterialCardView mcvCardSenderBlock,
            @NonNull ConstraintLayout clCardInfo,
            @NonNull ConstraintLayout clOpenNewCard,
            @NonNull MaterialCardView mcvCard,
            @NonNull LinearLayout llSenderInfoBlock,
            @NonNull AppCompatImageView ivCardSenderBackground,
            @NonNull AppCompatTextView tvCardSenderName,
            @NonNull AppCompatTextView tvCardSenderBalance,
            @NonNull AppCompatTextView tvOpenNewCard,
            @NonNull AppCompatTextView tvCategoryName,
            @NonNull AppCompatTextView tvDebt,
            @NonNull AppCompatTextView tvFee,
            @NonNull AppCompatEditText etAmount,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivProviderInfo,
            @NonNull AppCompatTextView tvProviderTitle,
            @NonNull AppCompatImageView ivLogo,
            @NonNull LinearLayout llToolbar,
            @NonNull TextInputLayout tilService,
            @NonNull AppCompatTextView tvError, @NonNull ProgressBinding progress) {
        this.tvError = tvError;
        this.tilService = tilService;
        this.rootView = rootView;
        this.progress = progress;
        this.btnPay = btnPay;
        this.tvCurrencySymbol = tvCurrencySymbol;
        this.mcvCardSenderBlock = mcvCardSenderBlock;
        this.clCardInfo = clCardInfo;
        this.clOpenNewCard = clOpenNewCard;
        this.mcvCard = mcvCard;
        this.llSenderInfoBlock = llSenderInfoBlock;
        this.ivCardSenderBackground = ivCardSenderBackground;
        this.tvCardSenderName = tvCardSenderName;
        this.tvCardSenderBalance = tvCardSenderBalance;
        this.tvOpenNewCard = tvOpenNewCard;
        this.tvCategoryName = tvCategoryName;
        this.tvDebt = tvDebt;
        this.tvFee = tvFee;
        this.etAmount = etAmount;
        this.ivBack = ivBack;
        this.ivProviderInfo = ivProviderInfo;
        this.tvProviderTitle = tvProviderTitle;
        this.ivLogo = ivLogo;
        this.llToolbar = llToolbar;
        // The lookup runs from the same root passed to bind and, like bind's own lookups, searches
        // only below that root.
        this.layoutProgress = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.layoutProgress));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUtlityPayNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUtlityPayNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_utlity_pay_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so if a required view is missing the exception is
        // thrown with the new root already added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentUtlityPayNewBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.btnPay;
            // findChildViewById searches the children of rootView, not rootView itself, and yields
            // null when no view with that id is there; its generic result takes the local's type,
            // so a view of another class fails with a ClassCastException rather than null.
            MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.tvCurrencySymbol;
            AppCompatTextView tvCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrencySymbol == null) {
                break missingId;
            }

            id = R.id.mcvCardSenderBlock;
            MaterialCardView mcvCardSenderBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvCardSenderBlock == null) {
                break missingId;
            }

            id = R.id.clCardInfo;
            ConstraintLayout clCardInfo = ViewBindings.findChildViewById(rootView, id);
            if (clCardInfo == null) {
                break missingId;
            }

            id = R.id.clOpenNewCard;
            ConstraintLayout clOpenNewCard = ViewBindings.findChildViewById(rootView, id);
            if (clOpenNewCard == null) {
                break missingId;
            }

            id = R.id.mcvCard;
            MaterialCardView mcvCard = ViewBindings.findChildViewById(rootView, id);
            if (mcvCard == null) {
                break missingId;
            }

            id = R.id.llSenderInfoBlock;
            LinearLayout llSenderInfoBlock = ViewBindings.findChildViewById(rootView, id);
            if (llSenderInfoBlock == null) {
                break missingId;
            }

            id = R.id.ivCardSenderBackground;
            AppCompatImageView ivCardSenderBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardSenderBackground == null) {
                break missingId;
            }

            id = R.id.tvCardSenderName;
            AppCompatTextView tvCardSenderName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardSenderName == null) {
                break missingId;
            }

            id = R.id.tvCardSenderBalance;
            AppCompatTextView tvCardSenderBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCardSenderBalance == null) {
                break missingId;
            }

            id = R.id.tvOpenNewCard;
            AppCompatTextView tvOpenNewCard = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenNewCard == null) {
                break missingId;
            }

            id = R.id.tvCategoryName;
            AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryName == null) {
                break missingId;
            }

            id = R.id.tvDebt;
            AppCompatTextView tvDebt = ViewBindings.findChildViewById(rootView, id);
            if (tvDebt == null) {
                break missingId;
            }

            id = R.id.tvFee;
            AppCompatTextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }

            id = R.id.etAmount;
            AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivProviderInfo;
            AppCompatImageView ivProviderInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivProviderInfo == null) {
                break missingId;
            }

            id = R.id.tvProviderTitle;
            AppCompatTextView tvProviderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProviderTitle == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.llToolbar;
            LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
            if (llToolbar == null) {
                break missingId;
            }

            id = R.id.tilService;
            // Looked up like the rest even though it is declared near the top of the class; its
            // position here decides which missing id is reported first.
            TextInputLayout tilService = ViewBindings.findChildViewById(rootView, id);
            if (tilService == null) {
                  break missingId;
            }

            id = R.id.tvError;
            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                  break missingId;
            }

            id = R.id.progress;
            // Fetched as a plain View so the null check runs before ProgressBinding.bind ever sees
            // it.
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            ProgressBinding progress = ProgressBinding.bind(progressView);

            // Reached only when every lookup above succeeded, so each argument is non-null as the
            // constructor's annotations require.
            return new FragmentUtlityPayNewBinding((LinearLayout) rootView, btnPay, tvCurrencySymbol, mcvCardSenderBlock, clCardInfo, clOpenNewCard, mcvCard, llSenderInfoBlock, ivCardSenderBackground, tvCardSenderName, tvCardSenderBalance, tvOpenNewCard, tvCategoryName, tvDebt, tvFee, etAmount, ivBack, ivProviderInfo, tvProviderTitle, ivLogo, llToolbar, tilService, tvError, progress);
        }
        // id still holds the value set just before the failed lookup; getResourceName turns it
        // into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

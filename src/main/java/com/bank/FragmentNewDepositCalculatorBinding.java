/*
 * Gives typed access to the views of the fragment_new_deposit_calculator layout, including four
 * ids whose views are wrapped in their own binding classes. inflate creates the tree and passes
 * its root to bind, which checks twenty-seven ids in a fixed order. It wraps the views under
 * cardSender, cardReceiver, layoutHeader and progressLayout in IncludeCardSelectBinding,
 * IncludeHeaderCardBinding or ProgressBinding. It throws a NullPointerException naming the first
 * id it cannot find. The private constructor stores those results and looks up llCurrencies and
 * layoutStatusBar itself, outside bind's checks.
 */
package com.bank;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bank.IncludeCardSelectBinding;
import com.bank.IncludeHeaderCardBinding;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_new_deposit_calculator: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentNewDepositCalculatorBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout; getRoot returns it, and every lookup,
     * including those for the nested bindings, searches below it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding rather than a view: bind finds the view with id progressLayout and passes
     * it to ProgressBinding.bind, whose result is stored here.
     */
    @NonNull
    public final ProgressBinding progressLayout;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTermTitle;

    @NonNull
    public final AppCompatTextView tvPercentPayTitle;

    @NonNull
    public final AppCompatTextView tvFondFop;

    @NonNull
    public final AppCompatTextView tvCardForReplenishTitle;

    @NonNull
    public final AppCompatTextView tvCardForPercentTitle;

    @NonNull
    public final MaterialCardView mcvRateBlock;

    @NonNull
    public final MaterialCardView mcvPercentPay;

    @NonNull
    public final MaterialCardView mcvCountMonth;

    @NonNull
    public final LinearLayout llCurrencyContainer;

    @NonNull
    public final LinearLayout llCardSenderBlock;

    @NonNull
    public final LinearLayout llCardReceiverBlock;

    @NonNull
    public final ShapeableImageView ivTitleBackground;

    @NonNull
    public final AppCompatImageView ivPlus;

    @NonNull
    public final AppCompatImageView ivPercentLogo;

    @NonNull
    public final AppCompatImageView ivMinus;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final AppCompatTextView tvTermValue;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialCardView mcvContent;

    /**
     * Same binding class as cardReceiver but built from a different included view, so each wraps
     * the views of its own include.
     */
    @NonNull
    public final IncludeCardSelectBinding cardSender;

    @NonNull
    public final AppCompatTextView tvPercentPayValue;

    /**
     * Not passed in: the constructor looks it up by id and bind never checks it, so a layout
     * lacking llCurrencies still binds; the same holds for layoutStatusBar.
     */
    @NonNull
    public final LinearLayout llCurrencies;

    @NonNull
    public final AppCompatTextView tvPercentRate;

    @NonNull
    public final IncludeCardSelectBinding cardReceiver;

    /**
     * Wraps the view with id layoutHeader through IncludeHeaderCardBinding; its inner views are
     * reached through that binding's fields.
     */
    @NonNull
    public final IncludeHeaderCardBinding layoutHeader;

    @NonNull
    public final StatusBarBinding layoutStatusBar;

    /**
     * Arguments follow bind's lookup order, not the field order above: tvTitle, declared second,
     * is the twenty-fifth argument. Many arguments share a type, so a swap in bind's call still
     * compiles but puts views in the wrong fields.
     */
    private FragmentNewDepositCalculatorBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvTermValue,
            @NonNull NestedScrollView scrollView,
            @NonNull MaterialCardView mcvContent,
            @NonNull IncludeCardSelectBinding cardSender,
            @NonNull AppCompatTextView tvPercentPayValue,
            @NonNull AppCompatTextView tvPercentRate,
            @NonNull MaterialButton btnNext,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivMinus,
            @NonNull AppCompatImageView ivPercentLogo,
            @NonNull AppCompatImageView ivPlus,
            @NonNull ShapeableImageView ivTitleBackground,
            @NonNull LinearLayout llCardReceiverBlock,
            @NonNull LinearLayout llCardSenderBlock,
            @NonNull LinearLayout llCurrencyContainer,
            @NonNull MaterialCardView mcvCountMonth,
            @NonNull MaterialCardView mcvPercentPay,
            @NonNull MaterialCardView mcvRateBlock,
            @NonNull AppCompatTextView tvCardForPercentTitle,
            @NonNull AppCompatTextView tvCardForReplenishTitle,
            @NonNull AppCompatTextView tvFondFop,
            @NonNull AppCompatTextView tvPercentPayTitle,
            @NonNull AppCompatTextView tvTermTitle,
            @NonNull AppCompatTextView tvTitle, @NonNull ProgressBinding progressLayout,
            @NonNull IncludeCardSelectBinding cardReceiver,
            @NonNull IncludeHeaderCardBinding layoutHeader) {
        this.tvTitle = tvTitle;
        this.tvTermTitle = tvTermTitle;
        this.tvPercentPayTitle = tvPercentPayTitle;
        this.tvFondFop = tvFondFop;
        this.tvCardForReplenishTitle = tvCardForReplenishTitle;
        this.tvCardForPercentTitle = tvCardForPercentTitle;
        this.mcvRateBlock = mcvRateBlock;
        this.mcvPercentPay = mcvPercentPay;
        this.mcvCountMonth = mcvCountMonth;
        this.llCurrencyContainer = llCurrencyContainer;
        this.llCardSenderBlock = llCardSenderBlock;
        this.llCardReceiverBlock = llCardReceiverBlock;
        this.ivTitleBackground = ivTitleBackground;
        this.ivPlus = ivPlus;
        this.ivPercentLogo = ivPercentLogo;
        this.ivMinus = ivMinus;
        this.ivBack = ivBack;
        this.btnNext = btnNext;
        this.rootView = rootView;
        this.progressLayout = progressLayout;
        this.tvTermValue = tvTermValue;
        this.scrollView = scrollView;
        this.mcvContent = mcvContent;
        this.cardSender = cardSender;
        this.tvPercentPayValue = tvPercentPayValue;
        this.tvPercentRate = tvPercentRate;
        // Looked up after all of bind's checks, so the missing-view message at the end of bind can
        // never name llCurrencies.
        this.llCurrencies = ViewBindings.findChildViewById(rootView, R.id.llCurrencies);
        this.cardReceiver = cardReceiver;
        this.layoutHeader = layoutHeader;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.layoutStatusBar = StatusBarBinding.bind(ViewBindings.findChildViewById(rootView, R.id.layoutStatusBar));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Same LinearLayout on every call: the view inflate produced, or the one given to bind.
        return rootView;
    }

    @NonNull
    public static FragmentNewDepositCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the returned root has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewDepositCalculatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root, not parent; bind
        // needs that root. Attaching is done by addView afterwards, and attachToParent true with a
        // null parent fails at that call.
        View root = inflater.inflate(R.layout.fragment_new_deposit_calculator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewDepositCalculatorBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvTermValue;
            // First of twenty-seven checks. findChildViewById is generic, so this also casts to
            // AppCompatTextView, and a view of another class under this id throws
            // ClassCastException rather than the missing-view exception.
            AppCompatTextView tvTermValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTermValue == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.mcvContent;
            MaterialCardView mcvContent = ViewBindings.findChildViewById(rootView, id);
            if (mcvContent == null) {
                break missingId;
            }

            id = R.id.cardSender;
            // Included layouts are found as plain View, since only their presence is checked
            // before wrapping.
            View cardSender = ViewBindings.findChildViewById(rootView, id);
            if (cardSender == null) {
                break missingId;
            }
            // Built as soon as cardSender is known present, before the later checks; if a later id
            // is missing, this binding is discarded along with the exception and never reaches the
            // constructor.
            IncludeCardSelectBinding binding_cardSender = IncludeCardSelectBinding.bind(cardSender);

            id = R.id.tvPercentPayValue;
            AppCompatTextView tvPercentPayValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentPayValue == null) {
                break missingId;
            }

            id = R.id.tvPercentRate;
            AppCompatTextView tvPercentRate = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentRate == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                  break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                  break missingId;
            }

            id = R.id.ivMinus;
            AppCompatImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
            if (ivMinus == null) {
                  break missingId;
            }

            id = R.id.ivPercentLogo;
            AppCompatImageView ivPercentLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivPercentLogo == null) {
                  break missingId;
            }

            id = R.id.ivPlus;
            AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivPlus == null) {
                  break missingId;
            }

            id = R.id.ivTitleBackground;
            ShapeableImageView ivTitleBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBackground == null) {
                  break missingId;
            }

            id = R.id.llCardReceiverBlock;
            LinearLayout llCardReceiverBlock = ViewBindings.findChildViewById(rootView, id);
            if (llCardReceiverBlock == null) {
                  break missingId;
            }

            id = R.id.llCardSenderBlock;
            LinearLayout llCardSenderBlock = ViewBindings.findChildViewById(rootView, id);
            if (llCardSenderBlock == null) {
                  break missingId;
            }

            id = R.id.llCurrencyContainer;
            LinearLayout llCurrencyContainer = ViewBindings.findChildViewById(rootView, id);
            if (llCurrencyContainer == null) {
                  break missingId;
            }

            id = R.id.mcvCountMonth;
            MaterialCardView mcvCountMonth = ViewBindings.findChildViewById(rootView, id);
            if (mcvCountMonth == null) {
                  break missingId;
            }

            id = R.id.mcvPercentPay;
            MaterialCardView mcvPercentPay = ViewBindings.findChildViewById(rootView, id);
            if (mcvPercentPay == null) {
                  break missingId;
            }

            id = R.id.mcvRateBlock;
            MaterialCardView mcvRateBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvRateBlock == null) {
                  break missingId;
            }

            id = R.id.tvCardForPercentTitle;
            AppCompatTextView tvCardForPercentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCardForPercentTitle == null) {
                  break missingId;
            }

            id = R.id.tvCardForReplenishTitle;
            AppCompatTextView tvCardForReplenishTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCardForReplenishTitle == null) {
                  break missingId;
            }

            id = R.id.tvFondFop;
            AppCompatTextView tvFondFop = ViewBindings.findChildViewById(rootView, id);
            if (tvFondFop == null) {
                  break missingId;
            }

            id = R.id.tvPercentPayTitle;
            AppCompatTextView tvPercentPayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentPayTitle == null) {
                  break missingId;
            }

            id = R.id.tvTermTitle;
            AppCompatTextView tvTermTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTermTitle == null) {
                  break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                  break missingId;
            }

            // progressLayout comes after every plain view, so with both tvTitle and progressLayout
            // absent the message names tvTitle.
            id = R.id.progressLayout;
            View progressLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (progressLayoutView == null) {
                break missingId;
            }
            // Reached only when the view exists, so ProgressBinding.bind never receives null from
            // this path.
            ProgressBinding progressLayout = ProgressBinding.bind(progressLayoutView);

            id = R.id.cardReceiver;
            View cardReceiver = ViewBindings.findChildViewById(rootView, id);
            if (cardReceiver == null) {
                break missingId;
            }
            // Second IncludeCardSelectBinding, from the cardReceiver view; bind passes it to the
            // constructor after progressLayout, matching the parameter order.
            IncludeCardSelectBinding binding_cardReceiver = IncludeCardSelectBinding.bind(cardReceiver);

            id = R.id.layoutHeader;
            View layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }
            // Last check and wrap; once layoutHeader is found, every required id has been
            // confirmed and the constructor call follows.
            IncludeHeaderCardBinding binding_layoutHeader = IncludeHeaderCardBinding.bind(layoutHeader);

            // The cast requires the layout's root to be a LinearLayout. The constructor receives
            // the nested bindings, not the raw included views, for cardSender, cardReceiver,
            // layoutHeader and progressLayout.
            return new FragmentNewDepositCalculatorBinding((LinearLayout) rootView, tvTermValue, scrollView, mcvContent, binding_cardSender, tvPercentPayValue, tvPercentRate, btnNext, ivBack, ivMinus, ivPercentLogo, ivPlus, ivTitleBackground, llCardReceiverBlock, llCardSenderBlock, llCurrencyContainer, mcvCountMonth, mcvPercentPay, mcvRateBlock, tvCardForPercentTitle, tvCardForReplenishTitle, tvFondFop, tvPercentPayTitle, tvTermTitle, tvTitle, progressLayout, binding_cardReceiver, binding_layoutHeader);
        }
        // Example: with ivMinus absent, id holds R.id.ivMinus, getResourceName yields its full
        // name in the form package:id/ivMinus, and the NullPointerException message ends with
        // that. An id with no resource name makes getResourceName throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

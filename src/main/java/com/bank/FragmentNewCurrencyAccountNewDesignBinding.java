/*
 * Gives typed access to the views of the fragment_new_currency_account_new_design layout. inflate
 * builds the view tree and hands its root to bind. bind looks up twenty-three required views one
 * by one and stops at the first absent id with a NullPointerException naming it. The private
 * constructor stores those views and itself fetches four more views and a nested StatusBarBinding,
 * none of which bind checks. Fields are final and set once, so the binding always refers to the
 * same view objects.
 */
package com.bank;

import com.google.android.material.checkbox.MaterialCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_new_currency_account_new_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentNewCurrencyAccountNewDesignBinding implements ViewBinding {
    /**
     * Root view cast to LinearLayout in bind and returned as is by getRoot; the child lookups in
     * bind and in the constructor all search below it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * First id that bind checks; if it is absent, the exception names cbCRSCheckBox whatever else
     * is missing.
     */
    @NonNull
    public final AppCompatCheckBox cbCRSCheckBox;

    @NonNull
    public final ViewPager2 vpCards;

    @NonNull
    public final FrameLayout progress;

    @NonNull
    public final MaterialButton btnOpenCard;

    @NonNull
    public final LinearLayout llCurrencyContainer;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvCheckBoxTitle;

    @NonNull
    public final AppCompatTextView tvCheckBoxDescription;

    @NonNull
    public final AppCompatTextView tvMailTitle;

    @NonNull
    public final AppCompatTextView tvCRSCheckBoxTitle;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatCheckBox cbAgree;

    @NonNull
    public final MaterialCardView mcvEmailBlock;

    @NonNull
    public final AppCompatEditText etEmail;

    @NonNull
    public final AppCompatTextView tvCardName;

    @NonNull
    public final ConstraintLayout clCardShimmer;

    @NonNull
    public final MaterialButton btnCornerRadius;

    @NonNull
    public final MaterialButton btnColors;

    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final AppCompatImageView ivCardBackgroundSelected;

    @NonNull
    public final MaterialCardView cardInfoBlock;

    @NonNull
    public final MaterialCardView cardInfoContent;

    @NonNull
    public final MaterialCheckBox checkboxFirst;

    @NonNull
    public final MaterialCheckBox checkboxSecond;

    @NonNull
    public final AppCompatImageView ivCardBackgroundNext;

    /**
     * rootMotion is a MotionLayout found below the root; the root itself stays the LinearLayout,
     * so getRoot never returns the MotionLayout.
     */
    @NonNull
    public final MotionLayout rootMotion;

    /**
     * Typed only as View, so bind accepts any class of view under the statusBar id, and callers
     * get View methods without a cast.
     */
    @NonNull
    public final View statusBar;

    /**
     * A nested binding for the view with id operationTimeNotification, built in the constructor;
     * the views inside that sub-layout are reached through its fields.
     */
    @NonNull
    public final StatusBarBinding operationTimeNotification;

    /**
     * Takes the root plus the twenty-three views that bind checks, in bind's lookup order;
     * rootMotion and statusBar come last. A new required view must therefore be added at matching
     * positions here and in bind's call, or views of one type can land in the wrong fields.
     */
    private FragmentNewCurrencyAccountNewDesignBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatCheckBox cbCRSCheckBox,
            @NonNull ViewPager2 vpCards,
            @NonNull FrameLayout progress,
            @NonNull MaterialButton btnOpenCard,
            @NonNull LinearLayout llCurrencyContainer,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvCheckBoxTitle,
            @NonNull AppCompatTextView tvCheckBoxDescription,
            @NonNull AppCompatTextView tvMailTitle,
            @NonNull AppCompatTextView tvCRSCheckBoxTitle,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatCheckBox cbAgree,
            @NonNull MaterialCardView mcvEmailBlock,
            @NonNull AppCompatEditText etEmail,
            @NonNull AppCompatTextView tvCardName,
            @NonNull ConstraintLayout clCardShimmer,
            @NonNull MaterialButton btnCornerRadius,
            @NonNull MaterialButton btnColors,
            @NonNull AppCompatTextView tvMessage,
            @NonNull AppCompatImageView ivCardBackgroundSelected,
            @NonNull AppCompatImageView ivCardBackgroundNext,
            @NonNull MotionLayout rootMotion,
            @NonNull View statusBar) {
        // Plain reference assignments with no checks, so the binding holds the very view objects
        // that bind found.
        this.rootView = rootView;
        this.cbCRSCheckBox = cbCRSCheckBox;
        this.vpCards = vpCards;
        this.progress = progress;
        this.btnOpenCard = btnOpenCard;
        this.llCurrencyContainer = llCurrencyContainer;
        this.tvTitle = tvTitle;
        this.tvCheckBoxTitle = tvCheckBoxTitle;
        this.tvCheckBoxDescription = tvCheckBoxDescription;
        this.tvMailTitle = tvMailTitle;
        this.tvCRSCheckBoxTitle = tvCRSCheckBoxTitle;
        this.ivBack = ivBack;
        this.cbAgree = cbAgree;
        this.mcvEmailBlock = mcvEmailBlock;
        this.etEmail = etEmail;
        this.tvCardName = tvCardName;
        this.clCardShimmer = clCardShimmer;
        this.btnCornerRadius = btnCornerRadius;
        this.btnColors = btnColors;
        this.tvMessage = tvMessage;
        this.ivCardBackgroundSelected = ivCardBackgroundSelected;
        this.ivCardBackgroundNext = ivCardBackgroundNext;
        // These four lookups run only after bind's checks have passed, so a layout missing any of
        // them still produces a binding, and bind's missing-view exception never names them.
        this.cardInfoBlock = ViewBindings.findChildViewById(rootView, R.id.cardInfoBlock);
        this.cardInfoContent = ViewBindings.findChildViewById(rootView, R.id.cardInfoContent);
        this.checkboxFirst = ViewBindings.findChildViewById(rootView, R.id.checkboxFirst);
        this.checkboxSecond = ViewBindings.findChildViewById(rootView, R.id.checkboxSecond);
        this.rootMotion = rootMotion;
        this.statusBar = statusBar;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.operationTimeNotification = StatusBarBinding.bind(ViewBindings.findChildViewById(rootView, R.id.operationTimeNotification));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout on every call: the view inflate produced, or the one
        // passed to bind.
        return rootView;
    }

    @NonNull
    public static FragmentNewCurrencyAccountNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent: no container supplies layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewCurrencyAccountNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's root rather than parent,
        // which is what bind expects. Attaching is done separately by addView, and attachToParent
        // true with a null parent fails there.
        View root = inflater.inflate(R.layout.fragment_new_currency_account_new_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewCurrencyAccountNewDesignBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.cbCRSCheckBox;
            // findChildViewById is generic, so this line casts the found view to
            // AppCompatCheckBox; a view of another class under this id throws ClassCastException
            // here rather than the missing-view exception at the end.
            AppCompatCheckBox cbCRSCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (cbCRSCheckBox == null) {
                break missingId;
            }

            // Check order decides which id is reported: with both vpCards and etEmail absent, the
            // block is left at vpCards, which is checked first, and etEmail is never looked up.
            id = R.id.vpCards;
            ViewPager2 vpCards = ViewBindings.findChildViewById(rootView, id);
            if (vpCards == null) {
                break missingId;
            }

            id = R.id.progress;
            FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.btnOpenCard;
            MaterialButton btnOpenCard = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenCard == null) {
                break missingId;
            }

            id = R.id.llCurrencyContainer;
            LinearLayout llCurrencyContainer = ViewBindings.findChildViewById(rootView, id);
            if (llCurrencyContainer == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvCheckBoxTitle;
            AppCompatTextView tvCheckBoxTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckBoxTitle == null) {
                break missingId;
            }

            id = R.id.tvCheckBoxDescription;
            AppCompatTextView tvCheckBoxDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckBoxDescription == null) {
                break missingId;
            }

            id = R.id.tvMailTitle;
            AppCompatTextView tvMailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMailTitle == null) {
                break missingId;
            }

            id = R.id.tvCRSCheckBoxTitle;
            AppCompatTextView tvCRSCheckBoxTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCRSCheckBoxTitle == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.cbAgree;
            AppCompatCheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.mcvEmailBlock;
            MaterialCardView mcvEmailBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvEmailBlock == null) {
                break missingId;
            }

            id = R.id.etEmail;
            AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.tvCardName;
            AppCompatTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            id = R.id.clCardShimmer;
            ConstraintLayout clCardShimmer = ViewBindings.findChildViewById(rootView, id);
            if (clCardShimmer == null) {
                break missingId;
            }

            id = R.id.btnCornerRadius;
            MaterialButton btnCornerRadius = ViewBindings.findChildViewById(rootView, id);
            if (btnCornerRadius == null) {
                break missingId;
            }

            id = R.id.btnColors;
            MaterialButton btnColors = ViewBindings.findChildViewById(rootView, id);
            if (btnColors == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.ivCardBackgroundSelected;
            AppCompatImageView ivCardBackgroundSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackgroundSelected == null) {
                break missingId;
            }

            id = R.id.ivCardBackgroundNext;
            AppCompatImageView ivCardBackgroundNext = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackgroundNext == null) {
                break missingId;
            }

            id = R.id.rootMotion;
            MotionLayout rootMotion = ViewBindings.findChildViewById(rootView, id);
            if (rootMotion == null) {
                break missingId;
            }

            id = R.id.statusBar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            // statusBar is the last required check, so reaching the constructor call below means
            // all twenty-three required views were found.
            if (statusBar == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout and throws ClassCastException
            // otherwise.
            return new FragmentNewCurrencyAccountNewDesignBinding((LinearLayout) rootView, cbCRSCheckBox, vpCards, progress, btnOpenCard, llCurrencyContainer, tvTitle, tvCheckBoxTitle, tvCheckBoxDescription, tvMailTitle, tvCRSCheckBoxTitle, ivBack, cbAgree, mcvEmailBlock, etEmail, tvCardName, clCardShimmer, btnCornerRadius, btnColors, tvMessage, ivCardBackgroundSelected, ivCardBackgroundNext, rootMotion, statusBar);
        }
        // getResourceName turns the numeric id into its full resource name for the message; it
        // throws Resources.NotFoundException instead if the id has none.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

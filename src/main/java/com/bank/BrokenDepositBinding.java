/*
 * Turns the view tree of R.layout.broken_deposit into one object whose final fields point at its
 * views, so callers reach each view without their own lookups. Callers enter through either
 * inflate overload, which inflates the layout and hands the root to bind, or call bind directly on
 * a tree they already hold. bind looks the ids up one by one in a fixed order and, once all are
 * found, passes them by position to the private constructor; the first id that is absent stops the
 * search and becomes a NullPointerException naming it. Three ids are included layouts, and their
 * fields hold the nested ProgressBinding or ProductInfoBinding built from the found view rather
 * than the view itself.
 */
package com.bank;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.broken_deposit: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class BrokenDepositBinding implements ViewBinding {
    /**
     * Kept private and typed as MotionLayout; getRoot hands it out, and bind casts the root it is
     * given to this type, so the layout's root element must be a MotionLayout or bind ends in a
     * ClassCastException.
     */
    @NonNull
    private final MotionLayout rootView;

    /**
     * Holds the binding that ProgressBinding.bind builds from the view with id progressLayout, not
     * that view itself; layoutProgress below is a second, separate include of the same binding
     * type under its own id.
     */
    @NonNull
    public final ProgressBinding progressLayout;

    /**
     * Typed only as View, so the lookup in bind accepts whatever view class the layout puts under
     * this id; code that needs a narrower type has to cast it.
     */
    @NonNull
    public final View pdfView;

    @NonNull
    public final FrameLayout limitsContainer;

    @NonNull
    public final ConstraintLayout clTermination;

    @NonNull
    public final AppCompatTextView tvFee;

    @NonNull
    public final MaterialButton btnSend;

    /**
     * Holds the ProductInfoBinding built from the view with id receiverLayout, so the views inside
     * that include are reached through this object rather than from the root.
     */
    @NonNull
    public final ProductInfoBinding receiverLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatEditText etAmount;

    /**
     * The second ProgressBinding, bound from the view with id layoutProgress and kept apart from
     * progressLayout.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final AppCompatImageView ivLeft;

    @NonNull
    public final AppCompatImageView ivRight;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final SwitchCompat switchAutoContinue;

    @NonNull
    public final LinearLayout llProgressContainer;

    @NonNull
    public final AppCompatTextView tvProgressTitle;

    @NonNull
    public final MaterialButton btnStart;

    /**
     * Like pdfView, typed as plain View, so any view class under this id passes the lookup.
     */
    @NonNull
    public final View indicator;

    @NonNull
    public final ViewPager2 vpInfo;

    @NonNull
    public final SwitchCompat switchView;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final AppCompatTextView tvSettingsDeposit;

    @NonNull
    public final AppCompatTextView tvChangeNameTitle;

    @NonNull
    public final AppCompatTextView tvAutoContinueTitle;

    @NonNull
    public final AppCompatTextView tvDoc;

    @NonNull
    public final AppCompatTextView tvReplenishDeposit;

    @NonNull
    public final AppCompatTextView tvDepositRequisites;

    @NonNull
    public final AppCompatTextView tvTermination;

    @NonNull
    public final AppCompatTextView tvPartlyWithdraw;

    @NonNull
    public final AppCompatTextView tvFullWithdraw;

    @NonNull
    public final AppCompatTextView tvAccrualMethod;

    @NonNull
    public final AppCompatTextView tvAccrued;

    @NonNull
    public final AppCompatTextView tvPredictedIncome;

    @NonNull
    public final ShapeableImageView ivCardBackground;

    @NonNull
    public final AppCompatImageView ivChangeName;

    @NonNull
    public final AppCompatImageView ivAccrualMethod;

    @NonNull
    public final AppCompatImageView ivAccrued;

    @NonNull
    public final AppCompatImageView ivPredictedIncome;

    @NonNull
    public final AppCompatImageView ivAutoContinue;

    @NonNull
    public final AppCompatImageView ivCard;

    @NonNull
    public final AppCompatImageView ivForPercentCard;

    @NonNull
    public final AppCompatImageView ivDoc;

    @NonNull
    public final AppCompatImageView ivTermination;

    @NonNull
    public final MaterialCardView mcvButtons;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ConstraintLayout clContract;

    @NonNull
    public final AppCompatImageView ivDepositRequisites;

    @NonNull
    public final ConstraintLayout clChangeName;

    /**
     * Private, so instances come only from bind. bind's constructor call passes its arguments by
     * position, so adding a view means adding a field, a parameter, an assignment and a lookup,
     * with the parameter and the argument in the same slot; neighbouring parameters of the same
     * type would take a misplaced value without a compile error.
     */
    private BrokenDepositBinding(@NonNull MotionLayout rootView,
            @NonNull ProgressBinding progressLayout,
            @NonNull View pdfView,
            @NonNull FrameLayout limitsContainer,
            @NonNull ConstraintLayout clTermination,
            @NonNull AppCompatTextView tvFee,
            @NonNull MaterialButton btnSend,
            @NonNull ProductInfoBinding receiverLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull AppCompatEditText etAmount,
            @NonNull ProgressBinding layoutProgress,
            @NonNull AppCompatImageView ivLeft,
            @NonNull AppCompatImageView ivRight,
            @NonNull AppCompatTextView tvTitle,
            @NonNull SwitchCompat switchAutoContinue,
            @NonNull LinearLayout llProgressContainer,
            @NonNull AppCompatTextView tvProgressTitle,
            @NonNull MaterialButton btnStart,
            @NonNull View indicator,
            @NonNull ViewPager2 vpInfo,
            @NonNull SwitchCompat switchView,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull AppCompatTextView tvSettingsDeposit,
            @NonNull AppCompatTextView tvChangeNameTitle,
            @NonNull AppCompatTextView tvAutoContinueTitle,
            @NonNull AppCompatTextView tvDoc,
            @NonNull AppCompatTextView tvReplenishDeposit,
            @NonNull AppCompatTextView tvDepositRequisites,
            @NonNull AppCompatTextView tvTermination,
            @NonNull AppCompatTextView tvPartlyWithdraw,
            @NonNull AppCompatTextView tvFullWithdraw,
            @NonNull AppCompatTextView tvAccrualMethod,
            @NonNull AppCompatTextView tvAccrued,
            @NonNull AppCompatTextView tvPredictedIncome,
            @NonNull ShapeableImageView ivCardBackground,
            @NonNull AppCompatImageView ivChangeName,
            @NonNull AppCompatImageView ivAccrualMethod,
            @NonNull AppCompatImageView ivAccrued,
            @NonNull AppCompatImageView ivPredictedIncome,
            @NonNull AppCompatImageView ivAutoContinue,
            @NonNull AppCompatImageView ivCard,
            @NonNull AppCompatImageView ivForPercentCard,
            @NonNull AppCompatImageView ivDoc,
            @NonNull AppCompatImageView ivTermination,
            @NonNull MaterialCardView mcvButtons,
            @NonNull AppCompatImageView ivBack,
            @NonNull ConstraintLayout clContract,
            @NonNull AppCompatImageView ivDepositRequisites,
            @NonNull ConstraintLayout clChangeName) {
        // Each argument is stored as given, and since the fields are final they stay fixed for the
        // life of this object; a layout inflated again needs a new binding.
        this.rootView = rootView;
        this.progressLayout = progressLayout;
        this.pdfView = pdfView;
        this.limitsContainer = limitsContainer;
        this.clTermination = clTermination;
        this.tvFee = tvFee;
        this.btnSend = btnSend;
        this.receiverLayout = receiverLayout;
        this.contentLayout = contentLayout;
        this.etAmount = etAmount;
        this.layoutProgress = layoutProgress;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvTitle = tvTitle;
        this.switchAutoContinue = switchAutoContinue;
        this.llProgressContainer = llProgressContainer;
        this.tvProgressTitle = tvProgressTitle;
        this.btnStart = btnStart;
        this.indicator = indicator;
        this.vpInfo = vpInfo;
        this.switchView = switchView;
        this.tvScreenTitle = tvScreenTitle;
        this.tvSettingsDeposit = tvSettingsDeposit;
        this.tvChangeNameTitle = tvChangeNameTitle;
        this.tvAutoContinueTitle = tvAutoContinueTitle;
        this.tvDoc = tvDoc;
        this.tvReplenishDeposit = tvReplenishDeposit;
        this.tvDepositRequisites = tvDepositRequisites;
        this.tvTermination = tvTermination;
        this.tvPartlyWithdraw = tvPartlyWithdraw;
        this.tvFullWithdraw = tvFullWithdraw;
        this.tvAccrualMethod = tvAccrualMethod;
        this.tvAccrued = tvAccrued;
        this.tvPredictedIncome = tvPredictedIncome;
        this.ivCardBackground = ivCardBackground;
        this.ivChangeName = ivChangeName;
        this.ivAccrualMethod = ivAccrualMethod;
        this.ivAccrued = ivAccrued;
        this.ivPredictedIncome = ivPredictedIncome;
        this.ivAutoContinue = ivAutoContinue;
        this.ivCard = ivCard;
        this.ivForPercentCard = ivForPercentCard;
        this.ivDoc = ivDoc;
        this.ivTermination = ivTermination;
        this.mcvButtons = mcvButtons;
        this.ivBack = ivBack;
        this.clContract = clContract;
        this.ivDepositRequisites = ivDepositRequisites;
        this.clChangeName = clChangeName;
    }

    /**
     * Narrows ViewBinding's View return type to MotionLayout, so callers can use the root's motion
     * methods without a cast.
     */
    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the layout's root have no parent to be
     * resolved against and the returned root is detached; the caller attaches it somewhere itself.
     */
    @NonNull
    public static BrokenDepositBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent, inflation still passes false for attachment, so the parent only supplies
     * layout parameters, and the root is added by hand only when attachToParent is true. A null
     * parent together with attachToParent true reaches addView on null and throws a
     * NullPointerException.
     */
    @NonNull
    public static BrokenDepositBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.broken_deposit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so when an id is missing the exception is thrown while the
        // root is already inside the parent.
        return bind(root);
    }

    /**
     * Shared by both inflate overloads, and also callable on a tree inflated elsewhere. Lookups go
     * through ViewBindings.findChildViewById, which searches below the root, so the root's own id
     * is never matched. Each typed local receives the found view through the generic return type,
     * so a view of the wrong class under an id throws ClassCastException at that assignment
     * instead of the missing-view error.
     */
    @NonNull
    public static BrokenDepositBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block because the code after the block reads it, and a
        // local declared inside the block would be out of scope there.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Worked example: if neither progressLayout nor tvFee exists, the search stops here
            // with id equal to R.id.progressLayout, so the message names progressLayout and tvFee
            // goes unreported until the first view is present.
            id = R.id.progressLayout;
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // The nested bind runs as soon as its view is found, before any later id is checked,
            // so anything it throws comes ahead of a view missing further down.
            ProgressBinding binding_progressLayout = ProgressBinding.bind(progressLayout);

            id = R.id.pdfView;
            View pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.limitsContainer;
            FrameLayout limitsContainer = ViewBindings.findChildViewById(rootView, id);
            if (limitsContainer == null) {
                break missingId;
            }

            id = R.id.clTermination;
            ConstraintLayout clTermination = ViewBindings.findChildViewById(rootView, id);
            if (clTermination == null) {
                break missingId;
            }

            id = R.id.tvFee;
            AppCompatTextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }

            id = R.id.btnSend;
            MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.receiverLayout;
            View receiverLayout = ViewBindings.findChildViewById(rootView, id);
            if (receiverLayout == null) {
                break missingId;
            }
            // Only this ProductInfoBinding goes to the constructor; the raw view found under
            // receiverLayout is not kept in any field.
            ProductInfoBinding binding_receiverLayout = ProductInfoBinding.bind(receiverLayout);

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.etAmount;
            AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.layoutProgress;
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // Bound from the view with id layoutProgress, separately from the progressLayout
            // binding above, and passed to the constructor in its own slot.
            ProgressBinding binding_layoutProgress = ProgressBinding.bind(layoutProgress);

            id = R.id.ivLeft;
            AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.ivRight;
            AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.switchAutoContinue;
            SwitchCompat switchAutoContinue = ViewBindings.findChildViewById(rootView, id);
            if (switchAutoContinue == null) {
                break missingId;
            }

            id = R.id.llProgressContainer;
            LinearLayout llProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (llProgressContainer == null) {
                break missingId;
            }

            id = R.id.tvProgressTitle;
            AppCompatTextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressTitle == null) {
                break missingId;
            }

            id = R.id.btnStart;
            MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            // Looked up as plain View like pdfView, so no class check applies here and any view
            // with this id passes.
            id = R.id.indicator;
            View indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.vpInfo;
            ViewPager2 vpInfo = ViewBindings.findChildViewById(rootView, id);
            if (vpInfo == null) {
                break missingId;
            }

            id = R.id.switchView;
            SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.tvSettingsDeposit;
            AppCompatTextView tvSettingsDeposit = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsDeposit == null) {
                break missingId;
            }

            id = R.id.tvChangeNameTitle;
            AppCompatTextView tvChangeNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeNameTitle == null) {
                break missingId;
            }

            id = R.id.tvAutoContinueTitle;
            AppCompatTextView tvAutoContinueTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoContinueTitle == null) {
                break missingId;
            }

            id = R.id.tvDoc;
            AppCompatTextView tvDoc = ViewBindings.findChildViewById(rootView, id);
            if (tvDoc == null) {
                break missingId;
            }

            id = R.id.tvReplenishDeposit;
            AppCompatTextView tvReplenishDeposit = ViewBindings.findChildViewById(rootView, id);
            if (tvReplenishDeposit == null) {
                break missingId;
            }

            id = R.id.tvDepositRequisites;
            AppCompatTextView tvDepositRequisites = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositRequisites == null) {
                break missingId;
            }

            id = R.id.tvTermination;
            AppCompatTextView tvTermination = ViewBindings.findChildViewById(rootView, id);
            if (tvTermination == null) {
                break missingId;
            }

            id = R.id.tvPartlyWithdraw;
            AppCompatTextView tvPartlyWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (tvPartlyWithdraw == null) {
                break missingId;
            }

            id = R.id.tvFullWithdraw;
            AppCompatTextView tvFullWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (tvFullWithdraw == null) {
                break missingId;
            }

            id = R.id.tvAccrualMethod;
            AppCompatTextView tvAccrualMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvAccrualMethod == null) {
                break missingId;
            }

            id = R.id.tvAccrued;
            AppCompatTextView tvAccrued = ViewBindings.findChildViewById(rootView, id);
            if (tvAccrued == null) {
                break missingId;
            }

            id = R.id.tvPredictedIncome;
            AppCompatTextView tvPredictedIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvPredictedIncome == null) {
                break missingId;
            }

            // The only lookup typed ShapeableImageView; a view of another class under this id
            // throws ClassCastException at this assignment, before the null check is reached.
            id = R.id.ivCardBackground;
            ShapeableImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackground == null) {
                break missingId;
            }

            id = R.id.ivChangeName;
            AppCompatImageView ivChangeName = ViewBindings.findChildViewById(rootView, id);
            if (ivChangeName == null) {
                break missingId;
            }

            id = R.id.ivAccrualMethod;
            AppCompatImageView ivAccrualMethod = ViewBindings.findChildViewById(rootView, id);
            if (ivAccrualMethod == null) {
                break missingId;
            }

            id = R.id.ivAccrued;
            AppCompatImageView ivAccrued = ViewBindings.findChildViewById(rootView, id);
            if (ivAccrued == null) {
                break missingId;
            }

            id = R.id.ivPredictedIncome;
            AppCompatImageView ivPredictedIncome = ViewBindings.findChildViewById(rootView, id);
            if (ivPredictedIncome == null) {
                break missingId;
            }

            id = R.id.ivAutoContinue;
            AppCompatImageView ivAutoContinue = ViewBindings.findChildViewById(rootView, id);
            if (ivAutoContinue == null) {
                break missingId;
            }

            id = R.id.ivCard;
            AppCompatImageView ivCard = ViewBindings.findChildViewById(rootView, id);
            if (ivCard == null) {
                break missingId;
            }

            id = R.id.ivForPercentCard;
            AppCompatImageView ivForPercentCard = ViewBindings.findChildViewById(rootView, id);
            if (ivForPercentCard == null) {
                break missingId;
            }

            id = R.id.ivDoc;
            AppCompatImageView ivDoc = ViewBindings.findChildViewById(rootView, id);
            if (ivDoc == null) {
                break missingId;
            }

            id = R.id.ivTermination;
            AppCompatImageView ivTermination = ViewBindings.findChildViewById(rootView, id);
            if (ivTermination == null) {
                break missingId;
            }

            id = R.id.mcvButtons;
            MaterialCardView mcvButtons = ViewBindings.findChildViewById(rootView, id);
            if (mcvButtons == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.clContract;
            ConstraintLayout clContract = ViewBindings.findChildViewById(rootView, id);
            if (clContract == null) {
                break missingId;
            }

            id = R.id.ivDepositRequisites;
            AppCompatImageView ivDepositRequisites = ViewBindings.findChildViewById(rootView, id);
            if (ivDepositRequisites == null) {
                break missingId;
            }

            // The last lookup. Lookup order decides only which missing id is reported first, while
            // the constructor call below fixes which value lands in which field.
            id = R.id.clChangeName;
            ConstraintLayout clChangeName = ViewBindings.findChildViewById(rootView, id);
            if (clChangeName == null) {
                break missingId;
            }

            // Reached only when every lookup found its view. The cast to MotionLayout comes last,
            // so a root of another class is reported only after all of its ids were found.
            return new BrokenDepositBinding((MotionLayout) rootView, binding_progressLayout, pdfView, limitsContainer, clTermination, tvFee, btnSend, binding_receiverLayout, contentLayout, etAmount, binding_layoutProgress, ivLeft, ivRight, tvTitle, switchAutoContinue, llProgressContainer, tvProgressTitle, btnStart, indicator, vpInfo, switchView, tvScreenTitle, tvSettingsDeposit, tvChangeNameTitle, tvAutoContinueTitle, tvDoc, tvReplenishDeposit, tvDepositRequisites, tvTermination, tvPartlyWithdraw, tvFullWithdraw, tvAccrualMethod, tvAccrued, tvPredictedIncome, ivCardBackground, ivChangeName, ivAccrualMethod, ivAccrued, ivPredictedIncome, ivAutoContinue, ivCard, ivForPercentCard, ivDoc, ivTermination, mcvButtons, ivBack, clContract, ivDepositRequisites, clChangeName);
        }
        // getResourceName returns the full name of the id, including its package, type and entry,
        // which lets the message point at the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches it, so it reaches whoever called bind or either inflate overload.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

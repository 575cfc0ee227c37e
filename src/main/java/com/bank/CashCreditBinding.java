/*
 * Wraps an inflated cash_credit layout in an object whose final fields hold its child views, so
 * callers reach each view without doing their own lookups. inflate runs the layout inflater and
 * hands the root to bind, and bind can also be called directly on a root that was inflated
 * elsewhere. bind looks up all 39 ids in a fixed order and wraps the three included progress
 * layouts in their own ProgressBinding. The object is built only when every lookup succeeds;
 * otherwise the first id that is absent ends bind with an exception. Apart from these references,
 * which are set once in the constructor, the class keeps no state.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.cash_credit: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class CashCreditBinding implements ViewBinding {
    /**
     * The same view that bind received, cast to LinearLayout; it is private and reached through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout progressCvv;

    @NonNull
    public final AppCompatTextView tvCvv;

    /**
     * This field is a nested binding rather than a view: ProgressBinding.bind builds it from the
     * view with the id progressLayout.
     */
    @NonNull
    public final ProgressBinding progressLayout;

    @NonNull
    public final MaterialCardView mcvCard;

    @NonNull
    public final MaterialButton btnChangeSkin;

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

    @NonNull
    public final LinearLayout llProgressContainer;

    @NonNull
    public final AppCompatTextView tvProgressTitle;

    @NonNull
    public final MaterialButton btnProvideInformation;

    @NonNull
    public final MaterialButton btnSendReferral;

    @NonNull
    public final AppCompatTextView tvDepositName;

    @NonNull
    public final AppCompatTextView tvDepositRate;

    /**
     * Like progressLayout, this is a ProgressBinding built from the view with the id progress, not
     * the view itself.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final MaterialButton btnDepositReplenish;

    @NonNull
    public final AppCompatEditText etIban;

    @NonNull
    public final AppCompatEditText etCardNumber;

    @NonNull
    public final LinearLayout llCardReceiverBlock;

    @NonNull
    public final MaterialCardView mcvShimmerCardReceiver;

    @NonNull
    public final MaterialCardView cardReceiver;

    @NonNull
    public final AppCompatTextView tvFee;

    @NonNull
    public final MaterialButton btnTopUp;

    @NonNull
    public final AppCompatEditText etAmount;

    /**
     * Declared as plain View, so any view class carrying this id passes bind without a narrower
     * cast.
     */
    @NonNull
    public final View contentView;

    @NonNull
    public final MaterialButton btnConfirmCreditLimit;

    /**
     * The third nested ProgressBinding, built from the view with the id layoutProgress.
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
    public final MaterialButton btnStart;

    /**
     * Like contentView, this field and show, hide and setVisible below are declared as plain View,
     * so callers get only View methods on them.
     */
    @NonNull
    public final View indicator;

    @NonNull
    public final ViewPager2 vpInfo;

    @NonNull
    public final View show;

    @NonNull
    public final View hide;

    @NonNull
    public final View setVisible;

    /**
     * The constructor is private, so bind is the only way an instance is made; because bind passes
     * only non-null lookups, every field is non-null from the start.
     */
    private CashCreditBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout progressCvv,
            @NonNull AppCompatTextView tvCvv,
            @NonNull ProgressBinding progressLayout,
            @NonNull MaterialCardView mcvCard,
            @NonNull MaterialButton btnChangeSkin,
            @NonNull AppCompatTextView tvResendMessage,
            @NonNull AppCompatTextView tvResend,
            @NonNull LinearLayout llCardSenderBlock,
            @NonNull MaterialCardView mcvShimmerCardSender,
            @NonNull MaterialCardView cardSender,
            @NonNull LinearLayout llProgressContainer,
            @NonNull AppCompatTextView tvProgressTitle,
            @NonNull MaterialButton btnProvideInformation,
            @NonNull MaterialButton btnSendReferral,
            @NonNull AppCompatTextView tvDepositName,
            @NonNull AppCompatTextView tvDepositRate,
            @NonNull ProgressBinding progress,
            @NonNull MaterialButton btnDepositReplenish,
            @NonNull AppCompatEditText etIban,
            @NonNull AppCompatEditText etCardNumber,
            @NonNull LinearLayout llCardReceiverBlock,
            @NonNull MaterialCardView mcvShimmerCardReceiver,
            @NonNull MaterialCardView cardReceiver,
            @NonNull AppCompatTextView tvFee,
            @NonNull MaterialButton btnTopUp,
            @NonNull AppCompatEditText etAmount,
            @NonNull View contentView,
            @NonNull MaterialButton btnConfirmCreditLimit,
            @NonNull ProgressBinding layoutProgress,
            @NonNull AppCompatImageView ivLeft,
            @NonNull AppCompatImageView ivRight,
            @NonNull AppCompatTextView tvTitle,
            @NonNull SwitchCompat switchAutoContinue,
            @NonNull MaterialButton btnStart,
            @NonNull View indicator,
            @NonNull ViewPager2 vpInfo,
            @NonNull View show,
            @NonNull View hide,
            @NonNull View setVisible) {
        this.rootView = rootView;
        this.progressCvv = progressCvv;
        this.tvCvv = tvCvv;
        this.progressLayout = progressLayout;
        this.mcvCard = mcvCard;
        this.btnChangeSkin = btnChangeSkin;
        this.tvResendMessage = tvResendMessage;
        this.tvResend = tvResend;
        this.llCardSenderBlock = llCardSenderBlock;
        this.mcvShimmerCardSender = mcvShimmerCardSender;
        this.cardSender = cardSender;
        this.llProgressContainer = llProgressContainer;
        this.tvProgressTitle = tvProgressTitle;
        this.btnProvideInformation = btnProvideInformation;
        this.btnSendReferral = btnSendReferral;
        this.tvDepositName = tvDepositName;
        this.tvDepositRate = tvDepositRate;
        this.progress = progress;
        this.btnDepositReplenish = btnDepositReplenish;
        this.etIban = etIban;
        this.etCardNumber = etCardNumber;
        this.llCardReceiverBlock = llCardReceiverBlock;
        this.mcvShimmerCardReceiver = mcvShimmerCardReceiver;
        this.cardReceiver = cardReceiver;
        this.tvFee = tvFee;
        this.btnTopUp = btnTopUp;
        this.etAmount = etAmount;
        this.contentView = contentView;
        this.btnConfirmCreditLimit = btnConfirmCreditLimit;
        this.layoutProgress = layoutProgress;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvTitle = tvTitle;
        this.switchAutoContinue = switchAutoContinue;
        this.btnStart = btnStart;
        this.indicator = indicator;
        this.vpInfo = vpInfo;
        this.show = show;
        this.hide = hide;
        this.setVisible = setVisible;
    }

    /**
     * Returns the root that bind was given, already typed as LinearLayout, which is what
     * ViewBinding callers attach or set as content.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's own layout_ attributes produce no LayoutParams; use the
     * three-argument form when those attributes matter.
     */
    @NonNull
    public static CashCreditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashCreditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies the LayoutParams, and
        // attaching is decided by the next step.
        View root = inflater.inflate(R.layout.cash_credit, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and binding are kept separate so that bind alone can serve a root that was
        // inflated elsewhere.
        return bind(root);
    }

    @NonNull
    public static CashCreditBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that it keeps its last value after a break
        // and can name the missing view below.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.progressCvv;
            // findChildViewById searches the descendants of rootView and returns null when no
            // descendant has the id. The result is cast to the declared type on assignment, so a
            // view with the right id but a different class fails with ClassCastException instead
            // of the missing-id error.
            FrameLayout progressCvv = ViewBindings.findChildViewById(rootView, id);
            if (progressCvv == null) {
                break missingId;
            }

            id = R.id.tvCvv;
            AppCompatTextView tvCvv = ViewBindings.findChildViewById(rootView, id);
            if (tvCvv == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // The included layout is first found as a plain View under the include's id, then
            // wrapped right away; ProgressBinding.bind receives that view as its own root.
            ProgressBinding binding_progressLayout = ProgressBinding.bind(progressLayout);

            id = R.id.mcvCard;
            MaterialCardView mcvCard = ViewBindings.findChildViewById(rootView, id);
            if (mcvCard == null) {
                break missingId;
            }

            id = R.id.btnChangeSkin;
            MaterialButton btnChangeSkin = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeSkin == null) {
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

            id = R.id.btnProvideInformation;
            MaterialButton btnProvideInformation = ViewBindings.findChildViewById(rootView, id);
            if (btnProvideInformation == null) {
                break missingId;
            }

            id = R.id.btnSendReferral;
            MaterialButton btnSendReferral = ViewBindings.findChildViewById(rootView, id);
            if (btnSendReferral == null) {
                break missingId;
            }

            id = R.id.tvDepositName;
            AppCompatTextView tvDepositName = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositName == null) {
                break missingId;
            }

            id = R.id.tvDepositRate;
            AppCompatTextView tvDepositRate = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositRate == null) {
                break missingId;
            }

            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // This is the same pattern as progressLayout: the view with the id progress becomes
            // the root of a nested ProgressBinding.
            ProgressBinding binding_progress = ProgressBinding.bind(progress);

            id = R.id.btnDepositReplenish;
            MaterialButton btnDepositReplenish = ViewBindings.findChildViewById(rootView, id);
            if (btnDepositReplenish == null) {
                break missingId;
            }

            id = R.id.etIban;
            AppCompatEditText etIban = ViewBindings.findChildViewById(rootView, id);
            if (etIban == null) {
                break missingId;
            }

            id = R.id.etCardNumber;
            AppCompatEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (etCardNumber == null) {
                break missingId;
            }

            id = R.id.llCardReceiverBlock;
            LinearLayout llCardReceiverBlock = ViewBindings.findChildViewById(rootView, id);
            if (llCardReceiverBlock == null) {
                break missingId;
            }

            id = R.id.mcvShimmerCardReceiver;
            MaterialCardView mcvShimmerCardReceiver = ViewBindings.findChildViewById(rootView, id);
            if (mcvShimmerCardReceiver == null) {
                break missingId;
            }

            id = R.id.cardReceiver;
            MaterialCardView cardReceiver = ViewBindings.findChildViewById(rootView, id);
            if (cardReceiver == null) {
                break missingId;
            }

            id = R.id.tvFee;
            AppCompatTextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }

            id = R.id.btnTopUp;
            MaterialButton btnTopUp = ViewBindings.findChildViewById(rootView, id);
            if (btnTopUp == null) {
                break missingId;
            }

            id = R.id.etAmount;
            AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.contentView;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.btnConfirmCreditLimit;
            MaterialButton btnConfirmCreditLimit = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmCreditLimit == null) {
                break missingId;
            }

            id = R.id.layoutProgress;
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // This is the third nested binding; its lookup sits between the card and header views,
            // so its place in the order decides which id is reported if several are absent.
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

            id = R.id.btnStart;
            MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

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

            id = R.id.show;
            View show = ViewBindings.findChildViewById(rootView, id);
            if (show == null) {
                break missingId;
            }

            id = R.id.hide;
            View hide = ViewBindings.findChildViewById(rootView, id);
            if (hide == null) {
                break missingId;
            }

            id = R.id.setVisible;
            View setVisible = ViewBindings.findChildViewById(rootView, id);
            if (setVisible == null) {
                break missingId;
            }

            // Reaching this line means all 39 lookups returned non-null. The root itself must be a
            // LinearLayout, or the cast throws ClassCastException. The arguments must follow the
            // constructor's order exactly, because many of them share a type (for example, nine
            // are MaterialButton), and a swapped pair would still compile while binding the wrong
            // view.
            return new CashCreditBinding((LinearLayout) rootView, progressCvv, tvCvv, binding_progressLayout, mcvCard, btnChangeSkin, tvResendMessage, tvResend, llCardSenderBlock, mcvShimmerCardSender, cardSender, llProgressContainer, tvProgressTitle, btnProvideInformation, btnSendReferral, tvDepositName, tvDepositRate, binding_progress, btnDepositReplenish, etIban, etCardNumber, llCardReceiverBlock, mcvShimmerCardReceiver, cardReceiver, tvFee, btnTopUp, etAmount, contentView, btnConfirmCreditLimit, binding_layoutProgress, ivLeft, ivRight, tvTitle, switchAutoContinue, btnStart, indicator, vpInfo, show, hide, setVisible);
        }
        // getResourceName turns the numeric id into its full resource name. For example, if
        // tvTitle is the first id absent, the block breaks with id equal to R.id.tvTitle, and that
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is an unchecked NullPointerException, so callers of bind and inflate are not
        // forced to catch it; a layout that lacks any listed id fails on the first bind call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the view tree of R.layout.fragment_p2p_select_recipient_new_design in one object whose
 * final fields point at views inside that tree, so callers read views by field instead of
 * searching by id again. Callers go through inflate, which builds the tree and hands its root to
 * bind, or they call bind directly on a root they already hold. bind searches the root for each
 * required id in a fixed order and stops at the first one that is absent, reporting it in a
 * NullPointerException. Otherwise it passes every view it found to the private constructor, which
 * stores them and looks up a further group by id under the same root. No field changes after
 * construction, so a binding stays tied to the one tree it was built from.
 */
package com.bank;

import com.google.android.material.imageview.ShapeableImageView;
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_p2p_select_recipient_new_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class SelectRecipientBinding implements ViewBinding {
    /**
     * The view bind was given, cast to MotionLayout only after every required lookup passed.
     * getRoot returns it, and every other field either was found under it or wraps a view found
     * under it.
     */
    @NonNull
    private final MotionLayout rootView;


    /**
     * Filled from the second-to-last lookup in bind. Field order here does not follow lookup
     * order, so when changing a field, find it in bind by its id name rather than by position.
     */
    @NonNull
    public final AppCompatTextView tvBankRecipientTitle;

    @NonNull
    public final AppCompatImageView ivProviderLogo;

    @NonNull
    public final AppCompatImageView ivCardScan;

    /**
     * Kept as the FrameLayout type that bind looked up, so ViewGroup methods such as addView can
     * be called on it without a cast.
     */
    @NonNull
    public final FrameLayout progressCvv;

    @NonNull
    public final AppCompatTextView tvCvv;

    /**
     * Holds the binding that ProgressBinding.bind built around the view at id progressLayout, not
     * that view itself, so callers reach the included layout's inner views through this object.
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

    /**
     * A separate ProgressBinding, built from the view at id progress. It shares its type with
     * progressLayout, mainProgress, searchProgress and includeProgress, so a call wired to the
     * wrong one of these names still compiles.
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
     * Typed as plain View because bind looks it up that way. Callers that need a narrower type
     * must cast it themselves.
     */
    @NonNull
    public final View contentView;

    /**
     * A MotionLayout found by id under rootView and kept as its own field, apart from rootView,
     * which is also a MotionLayout. Callers therefore choose which of the two they drive.
     */
    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final AppCompatEditText etRecipient;

    @NonNull
    public final RecyclerView rvRecipients;

    @NonNull
    public final MaterialCardView mcvCreatePayBlock;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final AppCompatImageView ivClearSearch;

    @NonNull
    public final AppCompatEditText etInput;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final MaterialButton btnCreatePay;

    /**
     * mainProgress and searchProgress each wrap a different found view in a new ProgressBinding,
     * so they refer to different included views even though their type is the same.
     */
    @NonNull
    public final ProgressBinding mainProgress;

    @NonNull
    public final ProgressBinding searchProgress;

    /**
     * Like contentView, a plain View. bind still requires this id, even though only View methods
     * are exposed here.
     */
    @NonNull
    public final View templatesShimmer;

    @NonNull
    public final ConstraintLayout clBankRecipientBlock;

    @NonNull
    public final AppCompatTextView tvRecipientNumber;

    @NonNull
    public final AppCompatImageView ivCloseSearch;

    @NonNull
    public final AppCompatImageView ivOpenAllTemplates;

    @NonNull
    public final MaterialCardView mcvInputBlock;

    @NonNull
    public final AppCompatTextView tvRecipientTitle;

    @NonNull
    public final AppCompatTextView tvTitleBig;

    @NonNull
    public final AppCompatTextView tvTitleSmall;

    @NonNull
    public final AppCompatTextView tvTemplatesTitle;

    @NonNull
    public final AppCompatTextView tvCreateTemplateTitle;

    @NonNull
    public final AppCompatTextView tvCreateTemplateDescription;

    @NonNull
    public final AppCompatTextView tvBankRecipientName;

    /**
     * Unlike the fields above, this field and the next seven are not passed in by bind. The
     * constructor finds them itself under rootView, and bind does not require their ids.
     */
    @NonNull
    public final ProgressBinding includeProgress;

    @NonNull
    public final ShapeableImageView ivCardBackground;

    @NonNull
    public final MaterialCardView cvPayByCardNumber;

    @NonNull
    public final MaterialCardView cvRecipients;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final RecyclerView rvContacts;

    @NonNull
    public final RecyclerView rvPersonalLoad;

    @NonNull
    public final MaterialCardView cardSearch;

    /**
     * Passed in by bind again, as vCardShape below is, after the group that the constructor looks
     * up on its own.
     */
    @NonNull
    public final AppCompatImageView ivBankLogo;

    @NonNull
    public final MaterialCardView vCardShape;

    /**
     * Private, so instances come only from bind. Parameters follow bind's lookup order rather than
     * field order, and many share a type, such as the AppCompatTextView ones. An argument shifted
     * to the wrong position in bind's call therefore still compiles and binds the wrong view to a
     * field.
     */
    private SelectRecipientBinding(@NonNull MotionLayout rootView,
            @NonNull AppCompatImageView ivCardScan,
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
            @NonNull MotionLayout motionLayout,
            @NonNull AppCompatEditText etRecipient,
            @NonNull RecyclerView rvRecipients,
            @NonNull MaterialCardView mcvCreatePayBlock,
            @NonNull AppCompatEditText etSearch,
            @NonNull AppCompatImageView ivClearSearch,
            @NonNull AppCompatEditText etInput,
            @NonNull AppCompatImageView ivBack,
            @NonNull MaterialButton btnCreatePay,
            @NonNull ProgressBinding mainProgress,
            @NonNull ProgressBinding searchProgress,
            @NonNull View templatesShimmer,
            @NonNull ConstraintLayout clBankRecipientBlock,
            @NonNull AppCompatTextView tvRecipientNumber,
            @NonNull AppCompatImageView ivCloseSearch,
            @NonNull AppCompatImageView ivOpenAllTemplates,
            @NonNull MaterialCardView mcvInputBlock,
            @NonNull AppCompatTextView tvRecipientTitle,
            @NonNull AppCompatTextView tvTitleBig,
            @NonNull AppCompatTextView tvTitleSmall,
            @NonNull AppCompatTextView tvTemplatesTitle,
            @NonNull AppCompatTextView tvCreateTemplateTitle,
            @NonNull AppCompatTextView tvCreateTemplateDescription,
            @NonNull AppCompatTextView tvBankRecipientName,
            @NonNull AppCompatImageView ivBankLogo,
            @NonNull AppCompatImageView ivProviderLogo,
            @NonNull AppCompatTextView tvBankRecipientTitle,
            @NonNull MaterialCardView vCardShape) {
        // Assignment order differs from both field and parameter order. That is harmless because
        // each final field is independent, but Java requires every final field to be assigned
        // exactly once in the constructor, or the class will not compile.
        this.tvBankRecipientTitle = tvBankRecipientTitle;
        this.ivProviderLogo = ivProviderLogo;
        this.rootView = rootView;
        this.ivCardScan = ivCardScan;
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
        this.motionLayout = motionLayout;
        this.etRecipient = etRecipient;
        this.rvRecipients = rvRecipients;
        this.mcvCreatePayBlock = mcvCreatePayBlock;
        this.etSearch = etSearch;
        this.ivClearSearch = ivClearSearch;
        this.etInput = etInput;
        this.ivBack = ivBack;
        this.btnCreatePay = btnCreatePay;
        this.mainProgress = mainProgress;
        this.searchProgress = searchProgress;
        this.templatesShimmer = templatesShimmer;
        this.clBankRecipientBlock = clBankRecipientBlock;
        this.tvRecipientNumber = tvRecipientNumber;
        this.ivCloseSearch = ivCloseSearch;
        this.ivOpenAllTemplates = ivOpenAllTemplates;
        this.mcvInputBlock = mcvInputBlock;
        this.tvRecipientTitle = tvRecipientTitle;
        this.tvTitleBig = tvTitleBig;
        this.tvTitleSmall = tvTitleSmall;
        this.tvTemplatesTitle = tvTemplatesTitle;
        this.tvCreateTemplateTitle = tvCreateTemplateTitle;
        this.tvCreateTemplateDescription = tvCreateTemplateDescription;
        this.tvBankRecipientName = tvBankRecipientName;
        this.ivBankLogo = ivBankLogo;
        // Built here rather than in bind: the view at R.id.includeProgress is looked up under
        // rootView at construction time and wrapped by ProgressBinding.bind, and bind never checks
        // this id beforehand.
        this.includeProgress = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.includeProgress));
        // This lookup and the six after it call ViewBindings.findChildViewById directly with the
        // id of the same name, and each result is stored as returned.
        this.ivCardBackground = ViewBindings.findChildViewById(rootView, R.id.ivCardBackground);
        this.cvPayByCardNumber = ViewBindings.findChildViewById(rootView, R.id.cvPayByCardNumber);
        this.cvRecipients = ViewBindings.findChildViewById(rootView, R.id.cvRecipients);
        this.btnContinue = ViewBindings.findChildViewById(rootView, R.id.btnContinue);
        this.rvContacts = ViewBindings.findChildViewById(rootView, R.id.rvContacts);
        this.rvPersonalLoad = ViewBindings.findChildViewById(rootView, R.id.rvPersonalLoad);
        this.cardSearch = ViewBindings.findChildViewById(rootView, R.id.cardSearch);
        // vCardShape comes from the last checked lookup in bind and is assigned after the
        // constructor's own lookups. The order has no effect on the result.
        this.vCardShape = vCardShape;
    }

    /**
     * Narrows ViewBinding's View return type to MotionLayout, which Java allows for an override,
     * so callers get MotionLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is left
     * detached for the caller to place.
     */
    @NonNull
    public static SelectRecipientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent supplies the layout params for the inflated root. When attachToParent is
     * true, the root is also added to that parent, so a non-null parent is needed in that case
     * because addView is called on it.
     */
    @NonNull
    public static SelectRecipientBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater returns the parent instead
        // of the inflated root, and bind needs the root itself to search and to cast to
        // MotionLayout.
        View root = inflater.inflate(R.layout.fragment_p2p_select_recipient_new_design, parent, false);
        if (attachToParent) {
            // Added before bind runs, so if bind then throws for an absent id, the new tree is
            // already a child of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any root inflated from this layout, whether built by inflate or supplied by a
     * caller. Lookups run in a fixed order: success ends in the constructor call at the end of the
     * block, and failure falls through to the exception after it.
     */
    @NonNull
    public static SelectRecipientBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so that when the labeled block is left early it still holds
        // the id of the lookup that failed.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // First required view. If it is absent, no other lookup runs and the message names
            // ivCardScan.
            id = R.id.ivCardScan;
            // The generic result is cast to the declared local type on assignment. A view that has
            // this id but another class therefore throws ClassCastException here instead of being
            // reported as absent.
            AppCompatImageView ivCardScan = ViewBindings.findChildViewById(rootView, id);
            if (ivCardScan == null) {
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

            id = R.id.progressLayout;
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // Wrapped only after the null check, so ProgressBinding.bind receives a found view
            // here. The same pattern follows for progress, mainProgress and searchProgress.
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

            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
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

            // Looked up as plain View, matching the field type, so this check passes for any view
            // class carrying the id.
            id = R.id.contentView;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.motionLayout;
            MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
            if (motionLayout == null) {
                break missingId;
            }

            id = R.id.etRecipient;
            AppCompatEditText etRecipient = ViewBindings.findChildViewById(rootView, id);
            if (etRecipient == null) {
                break missingId;
            }

            id = R.id.rvRecipients;
            RecyclerView rvRecipients = ViewBindings.findChildViewById(rootView, id);
            if (rvRecipients == null) {
                break missingId;
            }

            id = R.id.mcvCreatePayBlock;
            MaterialCardView mcvCreatePayBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvCreatePayBlock == null) {
                break missingId;
            }

            id = R.id.etSearch;
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivClearSearch;
            AppCompatImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivClearSearch == null) {
                break missingId;
            }

            id = R.id.etInput;
            AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.btnCreatePay;
            MaterialButton btnCreatePay = ViewBindings.findChildViewById(rootView, id);
            if (btnCreatePay == null) {
                break missingId;
            }

            id = R.id.mainProgress;
            View mainProgress = ViewBindings.findChildViewById(rootView, id);
            if (mainProgress == null) {
                break missingId;
            }
            // Each include gets its own ProgressBinding.bind call; the local named with the
            // binding_ prefix is the wrapper, and that wrapper, not the raw view, goes to the
            // constructor.
            ProgressBinding binding_mainProgress = ProgressBinding.bind(mainProgress);

            id = R.id.searchProgress;
            View searchProgress = ViewBindings.findChildViewById(rootView, id);
            if (searchProgress == null) {
                break missingId;
            }
            ProgressBinding binding_searchProgress = ProgressBinding.bind(searchProgress);

            id = R.id.templatesShimmer;
            View templatesShimmer = ViewBindings.findChildViewById(rootView, id);
            if (templatesShimmer == null) {
                break missingId;
            }

            id = R.id.clBankRecipientBlock;
            ConstraintLayout clBankRecipientBlock = ViewBindings.findChildViewById(rootView, id);
            if (clBankRecipientBlock == null) {
                break missingId;
            }

            id = R.id.tvRecipientNumber;
            AppCompatTextView tvRecipientNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvRecipientNumber == null) {
                break missingId;
            }

            id = R.id.ivCloseSearch;
            AppCompatImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseSearch == null) {
                break missingId;
            }

            id = R.id.ivOpenAllTemplates;
            AppCompatImageView ivOpenAllTemplates = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenAllTemplates == null) {
                break missingId;
            }

            id = R.id.mcvInputBlock;
            MaterialCardView mcvInputBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvInputBlock == null) {
                break missingId;
            }

            id = R.id.tvRecipientTitle;
            AppCompatTextView tvRecipientTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecipientTitle == null) {
                break missingId;
            }

            id = R.id.tvTitleBig;
            AppCompatTextView tvTitleBig = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBig == null) {
                break missingId;
            }

            id = R.id.tvTitleSmall;
            AppCompatTextView tvTitleSmall = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSmall == null) {
                break missingId;
            }

            id = R.id.tvTemplatesTitle;
            AppCompatTextView tvTemplatesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTemplatesTitle == null) {
                break missingId;
            }

            id = R.id.tvCreateTemplateTitle;
            AppCompatTextView tvCreateTemplateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTemplateTitle == null) {
                break missingId;
            }

            id = R.id.tvCreateTemplateDescription;
            AppCompatTextView tvCreateTemplateDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTemplateDescription == null) {
                break missingId;
            }

            id = R.id.tvBankRecipientName;
            AppCompatTextView tvBankRecipientName = ViewBindings.findChildViewById(rootView, id);
            if (tvBankRecipientName == null) {
                break missingId;
            }

            id = R.id.ivBankLogo;
            AppCompatImageView ivBankLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivBankLogo == null) {
                break missingId;
            }

            id = R.id.ivProviderLogo;
            AppCompatImageView ivProviderLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivProviderLogo == null) {
                  break missingId;
            }

            id = R.id.tvBankRecipientTitle;
            AppCompatTextView tvBankRecipientTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBankRecipientTitle == null) {
                  break missingId;
            }

            // Last required id. The constructor runs only when this check also passes, so a failed
            // bind creates no SelectRecipientBinding; ProgressBinding objects already built for
            // earlier includes are simply dropped.
            id = R.id.vCardShape;
            MaterialCardView vCardShape = ViewBindings.findChildViewById(rootView, id);
            if (vCardShape == null) {
                break missingId;
            }

            // Arguments are positional and must stay in the constructor's parameter order. The
            // cast needs the root to be a MotionLayout; any other root passes every lookup and
            // then fails here with ClassCastException.
            return new SelectRecipientBinding((MotionLayout) rootView, ivCardScan, progressCvv, tvCvv, binding_progressLayout, mcvCard, btnChangeSkin, tvResendMessage, tvResend, llCardSenderBlock, mcvShimmerCardSender, cardSender, binding_progress, btnDepositReplenish, etIban, etCardNumber, llCardReceiverBlock, mcvShimmerCardReceiver, cardReceiver, tvFee, btnTopUp, etAmount, contentView, motionLayout, etRecipient, rvRecipients, mcvCreatePayBlock, etSearch, ivClearSearch, etInput, ivBack, btnCreatePay, binding_mainProgress, binding_searchProgress, templatesShimmer, clBankRecipientBlock, tvRecipientNumber, ivCloseSearch, ivOpenAllTemplates, mcvInputBlock, tvRecipientTitle, tvTitleBig, tvTitleSmall, tvTemplatesTitle, tvCreateTemplateTitle, tvCreateTemplateDescription, tvBankRecipientName, ivBankLogo, ivProviderLogo, tvBankRecipientTitle, vCardShape);
        }
        // Turns the numeric id into its resource name, in the package:type/entry form that Android
        // resources use. Example: if ivCardScan and progressCvv are found but tvCvv is not, id
        // still equals R.id.tvCvv, so the name ends in id/tvCvv.
        String missingId = rootView.getResources().getResourceName(id);
        // The name is appended to the message, so the caller learns which id the tree lacked
        // rather than meeting a null dereference later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

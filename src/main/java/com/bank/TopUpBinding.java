/*
 * Wraps an inflated R.layout.top_up tree and hands callers 32 of its views through typed final
 * fields, two of them as nested ProgressBinding objects rather than raw views. Instances come only
 * from inflate or bind. inflate builds the tree and passes its root to bind, which looks up each
 * id in field order, wraps the two included progress views and hands everything to the private
 * constructor. Each field therefore refers to a view found under the root returned by getRoot. No
 * instance exists when an id is missing, because bind then throws, naming the first absent id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.top_up: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class TopUpBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a LinearLayout, which narrows the View type that
     * ViewBinding declares.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a plain View, so its lookup adds no cast and accepts any view class under this id;
     * callers must cast it to reach widget methods.
     */
    @NonNull
    public final View content;

    /**
     * Holds not the found view but the binding that bind builds from it with ProgressBinding.bind,
     * so callers reach the included layout's views through this object.
     */
    @NonNull
    public final ProgressBinding progressLayout;

    @NonNull
    public final MaterialButton btnChangeSkin;

    @NonNull
    public final AppCompatEditText nameInput;

    /**
     * Found under the root by its own id, so it is a different view from rootView;
     * findChildViewById never matches the root itself.
     */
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
    public final MaterialButton btnTopUp;

    /**
     * A second included progress block, wrapped like progressLayout but found under a different
     * id, so the two bindings wrap different views.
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
    public final AppCompatEditText etAmount;

    /**
     * Like content and fullScroll, typed only as View, so any view class under this id passes
     * bind.
     */
    @NonNull
    public final View contentView;

    @NonNull
    public final View fullScroll;

    /**
     * scrollTo and scrollView share a type but have separate ids, so they are distinct views.
     */
    @NonNull
    public final NestedScrollView scrollTo;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView tvError;

    @NonNull
    public final AppCompatTextView tvDepositName;

    @NonNull
    public final AppCompatTextView tvDepositRate;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout llProgressContainer;

    @NonNull
    public final AppCompatTextView tvProgressTitle;

    @NonNull
    public final MaterialButton btnConfirmCreditLimit;

    @NonNull
    public final AppCompatTextView tvComment;

    @NonNull
    public final AppCompatImageView ivComment;

    /**
     * The parameter order must match the argument list at the end of bind. Neighbours of the same
     * type, such as scrollTo and scrollView or tvDepositName and tvDepositRate, would be swapped
     * without a compile error if only one side were reordered.
     */
    private TopUpBinding(@NonNull LinearLayout rootView,
            @NonNull View content,
            @NonNull ProgressBinding progressLayout,
            @NonNull MaterialButton btnChangeSkin,
            @NonNull AppCompatEditText nameInput,
            @NonNull LinearLayout rootLayout,
            @NonNull AppCompatEditText etSearch,
            @NonNull RecyclerView rvTemplates,
            @NonNull AppCompatTextView tvTitleTemplatesTitle,
            @NonNull LinearLayout llEmptyState,
            @NonNull MaterialButton btnTopUp,
            @NonNull ProgressBinding progress,
            @NonNull MaterialButton btnDepositReplenish,
            @NonNull AppCompatEditText etIban,
            @NonNull AppCompatEditText etCardNumber,
            @NonNull LinearLayout llCardReceiverBlock,
            @NonNull MaterialCardView mcvShimmerCardReceiver,
            @NonNull MaterialCardView cardReceiver,
            @NonNull AppCompatTextView tvFee,
            @NonNull AppCompatEditText etAmount,
            @NonNull View contentView,
            @NonNull View fullScroll,
            @NonNull NestedScrollView scrollTo,
            @NonNull NestedScrollView scrollView,
            @NonNull AppCompatTextView tvError,
            @NonNull AppCompatTextView tvDepositName,
            @NonNull AppCompatTextView tvDepositRate,
            @NonNull FrameLayout container,
            @NonNull LinearLayout llProgressContainer,
            @NonNull AppCompatTextView tvProgressTitle,
            @NonNull MaterialButton btnConfirmCreditLimit,
            @NonNull AppCompatTextView tvComment,
            @NonNull AppCompatImageView ivComment) {
        this.rootView = rootView;
        this.content = content;
        this.progressLayout = progressLayout;
        this.btnChangeSkin = btnChangeSkin;
        this.nameInput = nameInput;
        this.rootLayout = rootLayout;
        this.etSearch = etSearch;
        this.rvTemplates = rvTemplates;
        this.tvTitleTemplatesTitle = tvTitleTemplatesTitle;
        this.llEmptyState = llEmptyState;
        this.btnTopUp = btnTopUp;
        this.progress = progress;
        this.btnDepositReplenish = btnDepositReplenish;
        this.etIban = etIban;
        this.etCardNumber = etCardNumber;
        this.llCardReceiverBlock = llCardReceiverBlock;
        this.mcvShimmerCardReceiver = mcvShimmerCardReceiver;
        this.cardReceiver = cardReceiver;
        this.tvFee = tvFee;
        this.etAmount = etAmount;
        this.contentView = contentView;
        this.fullScroll = fullScroll;
        this.scrollTo = scrollTo;
        this.scrollView = scrollView;
        this.tvError = tvError;
        this.tvDepositName = tvDepositName;
        this.tvDepositRate = tvDepositRate;
        this.container = container;
        this.llProgressContainer = llProgressContainer;
        this.tvProgressTitle = tvProgressTitle;
        this.btnConfirmCreditLimit = btnConfirmCreditLimit;
        this.tvComment = tvComment;
        this.ivComment = ivComment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopUpBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params are built, so the layout_ attributes of the
        // layout's root element are ignored until a caller attaches the root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false, so the root gets layout params of the parent's
        // type while the layout's root, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.top_up, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; with null this throws a
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopUpBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.content;
            // A plain View local adds no cast, so only a missing id can fail this step.
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            // Looked up as a plain View first, so the null check runs before ProgressBinding.bind
            // is given the view.
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // The constructor stores this wrapper, not the raw view found above.
            ProgressBinding binding_progressLayout = ProgressBinding.bind(progressLayout);

            id = R.id.btnChangeSkin;
            // The typed local makes the generic result cast here, so a view of another class under
            // this id throws ClassCastException, not the missing-view exception.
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
            // The search covers only the views under rootView, so this finds a nested LinearLayout
            // even though the root is also one.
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

            id = R.id.btnTopUp;
            MaterialButton btnTopUp = ViewBindings.findChildViewById(rootView, id);
            if (btnTopUp == null) {
                break missingId;
            }

            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // The second wrapper, built the same way as binding_progressLayout but from the view
            // under R.id.progress.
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

            id = R.id.fullScroll;
            View fullScroll = ViewBindings.findChildViewById(rootView, id);
            if (fullScroll == null) {
                break missingId;
            }

            id = R.id.scrollTo;
            // Both scroll views are looked up with the NestedScrollView cast, one for each id.
            NestedScrollView scrollTo = ViewBindings.findChildViewById(rootView, id);
            if (scrollTo == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvError;
            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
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

            id = R.id.container;
            // Cast to FrameLayout, so a container of another layout class under this id fails here
            // with ClassCastException.
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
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

            id = R.id.btnConfirmCreditLimit;
            MaterialButton btnConfirmCreditLimit = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmCreditLimit == null) {
                break missingId;
            }

            id = R.id.tvComment;
            AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.ivComment;
            AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
            if (ivComment == null) {
                // The last of the 32 checks; passing it means every id was found.
                break missingId;
            }

            // The arguments follow the constructor's parameter order one for one; the root cast
            // throws ClassCastException if the inflated root is not a LinearLayout.
            return new TopUpBinding((LinearLayout) rootView, content, binding_progressLayout, btnChangeSkin, nameInput, rootLayout, etSearch, rvTemplates, tvTitleTemplatesTitle, llEmptyState, btnTopUp, binding_progress, btnDepositReplenish, etIban, etCardNumber, llCardReceiverBlock, mcvShimmerCardReceiver, cardReceiver, tvFee, etAmount, contentView, fullScroll, scrollTo, scrollView, tvError, tvDepositName, tvDepositRate, container, llProgressContainer, tvProgressTitle, btnConfirmCreditLimit, tvComment, ivComment);
        }
        // getResourceName gives the id as package:type/entry, so the message names the first
        // lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends as a NullPointerException, so a catch that distinguishes it from
        // other failures has to go by the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

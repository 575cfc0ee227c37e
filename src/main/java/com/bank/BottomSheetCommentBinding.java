/*
 * Wraps the bottom_sheet_comment layout so code can reach its views through typed fields instead
 * of repeated findViewById calls. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which resolves all 29
 * child views in a fixed order and hands them, with the root, to the private constructor. A
 * binding exists only when every lookup succeeds, so each public field is non-null for the
 * binding's lifetime. A layout that lacks any of the ids fails at bind time, with the missing id
 * named.
 */
package com.bank;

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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.bottom_sheet_comment: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class BottomSheetCommentBinding implements ViewBinding {
    /**
     * The root passed to bind, kept as LinearLayout because bind casts it to that type. A layout
     * whose top element is some other type fails at that cast with a ClassCastException, not with
     * the missing-view message.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * First of three AppCompatEditText fields, with commentInput and etComment, each resolved from
     * its own id, and all three must be present. Bind looks this id up first, so when several
     * views are absent, this is the one reported.
     */
    @NonNull
    public final AppCompatEditText commentEditText;

    @NonNull
    public final AppCompatEditText commentInput;

    @NonNull
    public final AppCompatEditText etComment;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final MaterialButton btnDepositReplenish;

    @NonNull
    public final MaterialCardView mcvReplenishCardBlock;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatImageView ivClose;

    /**
     * Held exactly as found: bind sets no adapter or layout manager on it, so anything the list
     * shows must be set up by the code that uses the binding.
     */
    @NonNull
    public final RecyclerView rvCards;

    /**
     * A LinearLayout inside the root, distinct from rootView. The lookup in bind searches the
     * views beneath rootView, so this id must sit on a child element, not on the root.
     */
    @NonNull
    public final LinearLayout llComment;

    @NonNull
    public final MaterialButton btnAddComment;

    @NonNull
    public final AppCompatEditText etAmount;

    @NonNull
    public final MaterialCardView mcvError;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ConstraintLayout clOpenNewCard;

    @NonNull
    public final ConstraintLayout clCardInfo;

    @NonNull
    public final AppCompatImageView ivCard;

    @NonNull
    public final AppCompatTextView tvCardName;

    @NonNull
    public final AppCompatTextView tvCardBalance;

    @NonNull
    public final AppCompatTextView tvOpenNewCard;

    @NonNull
    public final AppCompatTextView tvErrorAmount;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final AppCompatTextView tvComment;

    @NonNull
    public final AppCompatTextView tvReplenishInfo;

    @NonNull
    public final AppCompatTextView tvReplenishDocInfo;

    @NonNull
    public final AppCompatImageView ivTitleBackground;

    @NonNull
    public final MaterialCardView mcvButtonBlock;

    @NonNull
    public final AppCompatTextView tvCurrencySymbol;

    /**
     * Last field and last lookup in bind, so a layout missing only this view fails after the 28
     * earlier lookups have all succeeded.
     */
    @NonNull
    public final AppCompatTextView tvEquivalent;

    /**
     * Only bind calls this private constructor, and it passes the views in the same order as the
     * parameters. Many parameters share a type, such as the AppCompatTextView ones, so swapping
     * two of them still compiles but binds fields to the wrong views.
     */
    private BottomSheetCommentBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatEditText commentEditText,
            @NonNull AppCompatEditText commentInput,
            @NonNull AppCompatEditText etComment,
            @NonNull AppCompatImageView ivBack,
            @NonNull MaterialButton btnDepositReplenish,
            @NonNull MaterialCardView mcvReplenishCardBlock,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatImageView ivClose,
            @NonNull RecyclerView rvCards,
            @NonNull LinearLayout llComment,
            @NonNull MaterialButton btnAddComment,
            @NonNull AppCompatEditText etAmount,
            @NonNull MaterialCardView mcvError,
            @NonNull NestedScrollView scrollView,
            @NonNull ConstraintLayout clOpenNewCard,
            @NonNull ConstraintLayout clCardInfo,
            @NonNull AppCompatImageView ivCard,
            @NonNull AppCompatTextView tvCardName,
            @NonNull AppCompatTextView tvCardBalance,
            @NonNull AppCompatTextView tvOpenNewCard,
            @NonNull AppCompatTextView tvErrorAmount,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull AppCompatTextView tvComment,
            @NonNull AppCompatTextView tvReplenishInfo,
            @NonNull AppCompatTextView tvReplenishDocInfo,
            @NonNull AppCompatImageView ivTitleBackground,
            @NonNull MaterialCardView mcvButtonBlock,
            @NonNull AppCompatTextView tvCurrencySymbol,
            @NonNull AppCompatTextView tvEquivalent) {
        // These are plain stores with no checks. The non-null promise holds because bind reaches
        // this constructor only after every lookup has returned a view.
        this.rootView = rootView;
        this.commentEditText = commentEditText;
        this.commentInput = commentInput;
        this.etComment = etComment;
        this.ivBack = ivBack;
        this.btnDepositReplenish = btnDepositReplenish;
        this.mcvReplenishCardBlock = mcvReplenishCardBlock;
        this.tvTitle = tvTitle;
        this.ivClose = ivClose;
        this.rvCards = rvCards;
        this.llComment = llComment;
        this.btnAddComment = btnAddComment;
        this.etAmount = etAmount;
        this.mcvError = mcvError;
        this.scrollView = scrollView;
        this.clOpenNewCard = clOpenNewCard;
        this.clCardInfo = clCardInfo;
        this.ivCard = ivCard;
        this.tvCardName = tvCardName;
        this.tvCardBalance = tvCardBalance;
        this.tvOpenNewCard = tvOpenNewCard;
        this.tvErrorAmount = tvErrorAmount;
        this.tvScreenTitle = tvScreenTitle;
        this.tvComment = tvComment;
        this.tvReplenishInfo = tvReplenishInfo;
        this.tvReplenishDocInfo = tvReplenishDocInfo;
        this.ivTitleBackground = ivTitleBackground;
        this.mcvButtonBlock = mcvButtonBlock;
        this.tvCurrencySymbol = tvCurrencySymbol;
        this.tvEquivalent = tvEquivalent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns LinearLayout rather than View, narrowing the ViewBinding return type so callers
        // can use it without a cast. It is the same object that was given to bind.
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from one and is not attached to
     * anything; the caller must add it to a hierarchy.
     */
    @NonNull
    public static BottomSheetCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. When a parent is given, LayoutInflater uses it to give the
     * root its layout params, even though attaching is handled separately below.
     */
    @NonNull
    public static BottomSheetCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater would return the parent
        // instead of the layout root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.bottom_sheet_comment, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so a layout missing a view fails the same way whether it
        // was inflated here or bound directly.
        return bind(root);
    }

    /**
     * Resolves every required child of rootView in a fixed order and returns a binding only if all
     * of them exist. Otherwise it throws a NullPointerException naming the first id not found.
     * rootView must be a LinearLayout.
     */
    @NonNull
    public static BottomSheetCommentBinding bind(@NonNull View rootView) {
        // Declared before the labelled block so that it stays in scope after a break and still
        // holds the id whose lookup failed.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Each step sets id before its lookup, so when the check below breaks out, id already
            // names this view.
            id = R.id.commentEditText;
            AppCompatEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
            // break missingId jumps past the return to the throw after the block, and the views
            // found so far are dropped.
            if (commentEditText == null) {
                break missingId;
            }

            id = R.id.commentInput;
            AppCompatEditText commentInput = ViewBindings.findChildViewById(rootView, id);
            if (commentInput == null) {
                break missingId;
            }

            id = R.id.etComment;
            AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
            if (etComment == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.btnDepositReplenish;
            MaterialButton btnDepositReplenish = ViewBindings.findChildViewById(rootView, id);
            if (btnDepositReplenish == null) {
                break missingId;
            }

            id = R.id.mcvReplenishCardBlock;
            MaterialCardView mcvReplenishCardBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvReplenishCardBlock == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rvCards;
            RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
            if (rvCards == null) {
                break missingId;
            }

            id = R.id.llComment;
            LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
            if (llComment == null) {
                break missingId;
            }

            id = R.id.btnAddComment;
            MaterialButton btnAddComment = ViewBindings.findChildViewById(rootView, id);
            if (btnAddComment == null) {
                break missingId;
            }

            id = R.id.etAmount;
            AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.mcvError;
            MaterialCardView mcvError = ViewBindings.findChildViewById(rootView, id);
            if (mcvError == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // findChildViewById is generic, so the type check happens at this assignment. A view
            // with this id but of another type fails with a ClassCastException here, not with the
            // missing-view message.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.clOpenNewCard;
            ConstraintLayout clOpenNewCard = ViewBindings.findChildViewById(rootView, id);
            if (clOpenNewCard == null) {
                break missingId;
            }

            id = R.id.clCardInfo;
            ConstraintLayout clCardInfo = ViewBindings.findChildViewById(rootView, id);
            if (clCardInfo == null) {
                break missingId;
            }

            id = R.id.ivCard;
            AppCompatImageView ivCard = ViewBindings.findChildViewById(rootView, id);
            if (ivCard == null) {
                break missingId;
            }

            id = R.id.tvCardName;
            AppCompatTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            id = R.id.tvCardBalance;
            AppCompatTextView tvCardBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCardBalance == null) {
                break missingId;
            }

            id = R.id.tvOpenNewCard;
            AppCompatTextView tvOpenNewCard = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenNewCard == null) {
                break missingId;
            }

            id = R.id.tvErrorAmount;
            AppCompatTextView tvErrorAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorAmount == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.tvComment;
            AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tvReplenishInfo;
            AppCompatTextView tvReplenishInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvReplenishInfo == null) {
                break missingId;
            }

            id = R.id.tvReplenishDocInfo;
            AppCompatTextView tvReplenishDocInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvReplenishDocInfo == null) {
                break missingId;
            }

            id = R.id.ivTitleBackground;
            AppCompatImageView ivTitleBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBackground == null) {
                break missingId;
            }

            id = R.id.mcvButtonBlock;
            MaterialCardView mcvButtonBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvButtonBlock == null) {
                break missingId;
            }

            id = R.id.tvCurrencySymbol;
            AppCompatTextView tvCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrencySymbol == null) {
                break missingId;
            }

            // Final lookup: reaching the return below means all 29 views were found.
            id = R.id.tvEquivalent;
            AppCompatTextView tvEquivalent = ViewBindings.findChildViewById(rootView, id);
            if (tvEquivalent == null) {
                break missingId;
            }

            // The root is cast only after every lookup has succeeded, so a missing child is
            // reported before a root of the wrong type is.
            return new BottomSheetCommentBinding((LinearLayout) rootView, commentEditText, commentInput, etComment, ivBack, btnDepositReplenish, mcvReplenishCardBlock, tvTitle, ivClose, rvCards, llComment, btnAddComment, etAmount, mcvError, scrollView, clOpenNewCard, clCardInfo, ivCard, tvCardName, tvCardBalance, tvOpenNewCard, tvErrorAmount, tvScreenTitle, tvComment, tvReplenishInfo, tvReplenishDocInfo, ivTitleBackground, mcvButtonBlock, tvCurrencySymbol, tvEquivalent);
        }
        // Turns the numeric id into its full resource name. For example, if commentEditText and
        // commentInput are found but etComment is not, id is R.id.etComment and this yields a name
        // ending in ":id/etComment". getResourceName throws Resources.NotFoundException for an id
        // it cannot resolve.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is "Missing required view with ID: " followed by that name. No binding is
        // returned, so callers never receive one with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

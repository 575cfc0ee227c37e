/*
 * Binds a layout whose LinearLayout root holds twenty-two looked-up views: eight text views, four
 * cards, three RecyclerViews, four ConstraintLayouts, two LinearLayouts and one button. inflate
 * creates the tree from the layout resource and forwards the root to bind. bind tries the ids one
 * after another inside a labelled block. The first view not found breaks out, and the code after
 * the block throws a NullPointerException carrying that id's resource name. Only a full set of
 * views yields a binding, so every public field of a returned object is non-null.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.layout_empty_widget_item: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class LayoutEmptyWidgetItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvHistoryTitle;

    @NonNull
    public final AppCompatTextView tvEmptyTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final MaterialCardView mcvEmptyTransaction;

    @NonNull
    public final RecyclerView rvTransactions;

    @NonNull
    public final ConstraintLayout clHistoryTitleBlock;

    @NonNull
    public final AppCompatTextView tvTemplatesTitle;

    @NonNull
    public final AppCompatTextView tvEmptyDescription;

    @NonNull
    public final MaterialCardView mcvEmptyTemplates;

    @NonNull
    public final RecyclerView rvTemplates;

    @NonNull
    public final ConstraintLayout clTitleBlock;

    @NonNull
    public final MaterialCardView mcvCashback;

    @NonNull
    public final MaterialCardView mcvCashbackAmount;

    @NonNull
    public final MaterialButton btnSelectCategories;

    @NonNull
    public final AppCompatTextView tvCashbackTitle;

    @NonNull
    public final ConstraintLayout clCashBackTitleBlock;

    /**
     * llCashbackAmount and llCategories share the root's LinearLayout type, but they are distinct
     * children found by their own ids, not the root.
     */
    @NonNull
    public final LinearLayout llCashbackAmount;

    @NonNull
    public final LinearLayout llCategories;

    @NonNull
    public final AppCompatTextView tvAmountAccrued;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final RecyclerView rvProducts;

    /**
     * Twenty-two views arrive by position, in the same order as the lookups in bind. Many share a
     * type (eight text views, four cards, four constraint layouts, three lists), so a reordered
     * argument compiles and silently assigns the wrong view to a field. Keep this parameter list,
     * the argument list in bind and the lookup order in step.
     */
    private LayoutEmptyWidgetItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvHistoryTitle,
            @NonNull AppCompatTextView tvEmptyTitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull MaterialCardView mcvEmptyTransaction,
            @NonNull RecyclerView rvTransactions,
            @NonNull ConstraintLayout clHistoryTitleBlock,
            @NonNull AppCompatTextView tvTemplatesTitle,
            @NonNull AppCompatTextView tvEmptyDescription,
            @NonNull MaterialCardView mcvEmptyTemplates,
            @NonNull RecyclerView rvTemplates,
            @NonNull ConstraintLayout clTitleBlock,
            @NonNull MaterialCardView mcvCashback,
            @NonNull MaterialCardView mcvCashbackAmount,
            @NonNull MaterialButton btnSelectCategories,
            @NonNull AppCompatTextView tvCashbackTitle,
            @NonNull ConstraintLayout clCashBackTitleBlock,
            @NonNull LinearLayout llCashbackAmount,
            @NonNull LinearLayout llCategories,
            @NonNull AppCompatTextView tvAmountAccrued,
            @NonNull ConstraintLayout clContainer,
            @NonNull RecyclerView rvProducts) {
        // rootView stays private and is reached only through getRoot, while each child view is a
        // public final field set once here.
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvHistoryTitle = tvHistoryTitle;
        this.tvEmptyTitle = tvEmptyTitle;
        this.tvDescription = tvDescription;
        this.mcvEmptyTransaction = mcvEmptyTransaction;
        this.rvTransactions = rvTransactions;
        this.clHistoryTitleBlock = clHistoryTitleBlock;
        this.tvTemplatesTitle = tvTemplatesTitle;
        this.tvEmptyDescription = tvEmptyDescription;
        this.mcvEmptyTemplates = mcvEmptyTemplates;
        this.rvTemplates = rvTemplates;
        this.clTitleBlock = clTitleBlock;
        this.mcvCashback = mcvCashback;
        this.mcvCashbackAmount = mcvCashbackAmount;
        this.btnSelectCategories = btnSelectCategories;
        this.tvCashbackTitle = tvCashbackTitle;
        this.clCashBackTitleBlock = clCashBackTitleBlock;
        this.llCashbackAmount = llCashbackAmount;
        this.llCategories = llCategories;
        this.tvAmountAccrued = tvAmountAccrued;
        this.clContainer = clContainer;
        this.rvProducts = rvProducts;
    }

    /**
     * getRoot narrows ViewBinding's View return to LinearLayout, so callers get the root's type
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates with no parent and leaves the root detached, so the
        // inflater gives the root no parent-specific layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attachToRoot false gives the root layout parameters
        // matching that parent while leaving it detached. It is added below only for a true
        // attachToParent, and then parent must not be null.
        View root = inflater.inflate(R.layout.layout_empty_widget_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyWidgetItemBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the code after the block can name whichever view was
        // missing; nothing inside the block reads it.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookup order decides which id a broken layout reports: the earliest missing one in
            // this sequence wins, and nothing after it is searched.
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvHistoryTitle;
            AppCompatTextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryTitle == null) {
                break missingId;
            }

            id = R.id.tvEmptyTitle;
            AppCompatTextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTitle == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.mcvEmptyTransaction;
            // findChildViewById returns the type of the receiving variable. A view under this id
            // of another class fails with ClassCastException, not with the missing-view message.
            MaterialCardView mcvEmptyTransaction = ViewBindings.findChildViewById(rootView, id);
            if (mcvEmptyTransaction == null) {
                break missingId;
            }

            id = R.id.rvTransactions;
            RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
            if (rvTransactions == null) {
                break missingId;
            }

            id = R.id.clHistoryTitleBlock;
            ConstraintLayout clHistoryTitleBlock = ViewBindings.findChildViewById(rootView, id);
            if (clHistoryTitleBlock == null) {
                break missingId;
            }

            id = R.id.tvTemplatesTitle;
            AppCompatTextView tvTemplatesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTemplatesTitle == null) {
                break missingId;
            }

            id = R.id.tvEmptyDescription;
            AppCompatTextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyDescription == null) {
                break missingId;
            }

            id = R.id.mcvEmptyTemplates;
            MaterialCardView mcvEmptyTemplates = ViewBindings.findChildViewById(rootView, id);
            if (mcvEmptyTemplates == null) {
                break missingId;
            }

            id = R.id.rvTemplates;
            RecyclerView rvTemplates = ViewBindings.findChildViewById(rootView, id);
            if (rvTemplates == null) {
                break missingId;
            }

            id = R.id.clTitleBlock;
            ConstraintLayout clTitleBlock = ViewBindings.findChildViewById(rootView, id);
            if (clTitleBlock == null) {
                break missingId;
            }

            // Example: with the first twelve views present and mcvCashback absent, the break
            // leaves id at R.id.mcvCashback. The nine lookups below are skipped, and the message
            // ends in "id/mcvCashback".
            id = R.id.mcvCashback;
            MaterialCardView mcvCashback = ViewBindings.findChildViewById(rootView, id);
            if (mcvCashback == null) {
                break missingId;
            }

            id = R.id.mcvCashbackAmount;
            MaterialCardView mcvCashbackAmount = ViewBindings.findChildViewById(rootView, id);
            if (mcvCashbackAmount == null) {
                break missingId;
            }

            id = R.id.btnSelectCategories;
            MaterialButton btnSelectCategories = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectCategories == null) {
                break missingId;
            }

            id = R.id.tvCashbackTitle;
            AppCompatTextView tvCashbackTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCashbackTitle == null) {
                break missingId;
            }

            id = R.id.clCashBackTitleBlock;
            ConstraintLayout clCashBackTitleBlock = ViewBindings.findChildViewById(rootView, id);
            if (clCashBackTitleBlock == null) {
                break missingId;
            }

            id = R.id.llCashbackAmount;
            LinearLayout llCashbackAmount = ViewBindings.findChildViewById(rootView, id);
            if (llCashbackAmount == null) {
                break missingId;
            }

            id = R.id.llCategories;
            LinearLayout llCategories = ViewBindings.findChildViewById(rootView, id);
            if (llCategories == null) {
                break missingId;
            }

            id = R.id.tvAmountAccrued;
            AppCompatTextView tvAmountAccrued = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountAccrued == null) {
                break missingId;
            }

            // Each lookup starts again from rootView, so the order here does not follow the
            // layout's nesting and one view's absence does not hide another from the search.
            id = R.id.clContainer;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all twenty-two ids were
            // found.
            id = R.id.rvProducts;
            RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvProducts == null) {
                break missingId;
            }

            // The cast is the only check on the root itself. An inflated root that is not a
            // LinearLayout throws ClassCastException here, after all child lookups succeeded.
            return new LayoutEmptyWidgetItemBinding((LinearLayout) rootView, tvTitle, tvHistoryTitle, tvEmptyTitle, tvDescription, mcvEmptyTransaction, rvTransactions, clHistoryTitleBlock, tvTemplatesTitle, tvEmptyDescription, mcvEmptyTemplates, rvTemplates, clTitleBlock, mcvCashback, mcvCashbackAmount, btnSelectCategories, tvCashbackTitle, clCashBackTitleBlock, llCashbackAmount, llCategories, tvAmountAccrued, clContainer, rvProducts);
        }
        // This runs only after a break. getResourceName turns the numeric id into its
        // package:id/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The error is an unchecked NullPointerException, so callers of bind and inflate need no
        // throws clause. It carries the name of the one missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

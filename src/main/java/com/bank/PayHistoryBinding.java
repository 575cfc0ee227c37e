/*
 * Holds typed references to the views of one layout with a MotionLayout root: cards, text inputs,
 * buttons, image views, two RecyclerViews, a LinearLayout, text views, a second MotionLayout and a
 * nested ProgressBinding. Most views arrive as constructor arguments. cardInput, etIban and tvInfo
 * are instead looked up under the root by id while the binding is built, and getRoot returns the
 * root MotionLayout.
 */
package com.bank;

import com.rebbix.telviro.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class PayHistoryBinding implements ViewBinding {

    /**
     * The root is a MotionLayout, so the whole screen can run motion transitions. motionLayout
     * is a separate, nested MotionLayout with its own transitions.
     */
    @NonNull
    public final MotionLayout rootLayout;

    /**
     * Not a constructor argument: filled by a child lookup under rootLayout, like etIban and
     * tvInfo.
     */
    @NonNull
    public final MaterialCardView cardInput;

    @NonNull
    public final AppCompatEditText etIban;

    @NonNull
    public final AppCompatTextView tvInfo;

    @NonNull
    public final MaterialButton btnCreatePay;

    @NonNull
    public final ConstraintLayout clQrScanner;

    @NonNull
    public final AppCompatEditText etInput;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ShapeableImageView ivCardBackground;

    @NonNull
    public final AppCompatImageView ivClearSearch;

    @NonNull
    public final AppCompatImageView ivCloseSearch;

    @NonNull
    public final AppCompatImageView ivEmptyState;

    @NonNull
    public final AppCompatImageView ivOpenAllTemplates;

    @NonNull
    public final AppCompatImageView ivScanQR;

    /**
     * A nested binding for an included layout rather than a view; its views are reached through
     * it.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final MaterialCardView mcvInputBlock;

    @NonNull
    public final MaterialCardView mcvOpenNewTemplateBlock;

    @NonNull
    public final MaterialCardView mcvRecipientBlock;

    /**
     * A second MotionLayout passed in like the other views, separate from rootLayout.
     */
    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final RecyclerView rvPayHistory;

    @NonNull
    public final RecyclerView rvTemplates;

    @NonNull
    public final LinearLayout templatesShimmer;

    @NonNull
    public final AppCompatTextView tvCreateTemplateDescription;

    @NonNull
    public final AppCompatTextView tvCreateTemplateTitle;

    @NonNull
    public final AppCompatTextView tvTemplatesTitle;

    @NonNull
    public final AppCompatTextView tvTitleBig;

    @NonNull
    public final AppCompatTextView tvTitleHistory;

    @NonNull
    public final AppCompatTextView tvTitleSmall;

    @NonNull
    public final AppCompatTextView tvUA;

    /**
     * Arguments are stored in the fields of the same name. The argument list leaves out cardInput,
     * etIban and tvInfo and follows its own order, so callers must pass views in this signature's
     * order. Two arguments of the same type given in the wrong order still compile and bind the
     * wrong view.
     */
    public PayHistoryBinding(@NonNull MotionLayout rootLayout, @NonNull MaterialButton btnCreatePay,
            @NonNull ConstraintLayout clQrScanner, @NonNull AppCompatEditText etInput,
            @NonNull AppCompatImageView ivBack, @NonNull ShapeableImageView ivCardBackground,
            @NonNull AppCompatImageView ivClearSearch, @NonNull AppCompatImageView ivCloseSearch,
            @NonNull AppCompatImageView ivEmptyState, @NonNull AppCompatImageView ivOpenAllTemplates,
            @NonNull AppCompatImageView ivScanQR, @NonNull ProgressBinding layoutProgress,
            @NonNull MaterialCardView mcvInputBlock, @NonNull MaterialCardView mcvOpenNewTemplateBlock,
            @NonNull MaterialCardView mcvRecipientBlock, @NonNull MotionLayout motionLayout,
            @NonNull RecyclerView rvPayHistory, @NonNull RecyclerView rvTemplates,
            @NonNull LinearLayout templatesShimmer, @NonNull AppCompatTextView tvCreateTemplateDescription,
            @NonNull AppCompatTextView tvCreateTemplateTitle, @NonNull AppCompatTextView tvTemplatesTitle,
            @NonNull AppCompatTextView tvTitleBig, @NonNull AppCompatTextView tvTitleHistory,
            @NonNull AppCompatTextView tvTitleSmall, @NonNull AppCompatTextView tvUA) {
        this.rootLayout = rootLayout;
        // findChildViewById searches the root's subtree for the id and returns null when no such
        // view exists, so these three fields can hold null when the id is absent. The result is
        // cast to the field's type on assignment, so a view of another type under that id throws
        // ClassCastException.
        this.cardInput = ViewBindings.findChildViewById(rootLayout, R.id.cardInput);
        this.etIban = ViewBindings.findChildViewById(rootLayout, R.id.etIban);
        this.tvInfo = ViewBindings.findChildViewById(rootLayout, R.id.tvInfo);
        // From here on every field is simply the matching constructor argument.
        this.btnCreatePay = btnCreatePay;
        this.clQrScanner = clQrScanner;
        this.etInput = etInput;
        this.ivBack = ivBack;
        this.ivCardBackground = ivCardBackground;
        this.ivClearSearch = ivClearSearch;
        this.ivCloseSearch = ivCloseSearch;
        this.ivEmptyState = ivEmptyState;
        this.ivOpenAllTemplates = ivOpenAllTemplates;
        this.ivScanQR = ivScanQR;
        this.layoutProgress = layoutProgress;
        this.mcvInputBlock = mcvInputBlock;
        this.mcvOpenNewTemplateBlock = mcvOpenNewTemplateBlock;
        this.mcvRecipientBlock = mcvRecipientBlock;
        this.motionLayout = motionLayout;
        this.rvPayHistory = rvPayHistory;
        this.rvTemplates = rvTemplates;
        this.templatesShimmer = templatesShimmer;
        this.tvCreateTemplateDescription = tvCreateTemplateDescription;
        this.tvCreateTemplateTitle = tvCreateTemplateTitle;
        this.tvTemplatesTitle = tvTemplatesTitle;
        this.tvTitleBig = tvTitleBig;
        this.tvTitleHistory = tvTitleHistory;
        this.tvTitleSmall = tvTitleSmall;
        this.tvUA = tvUA;
    }

    /**
     * Returns the root MotionLayout, the outermost view of the layout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }


}

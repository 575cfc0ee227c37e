package com.bank.creditdnepr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bank.ProgressBinding;
import com.bank.creditdnepr.ui_new_design.pdf.PdfView;
import com.bank.creditdnepr.view.FingerDrawView;
import com.google.android.material.button.MaterialButton;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_signature_document_new_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentSignatureDocumentNewDesignBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final FingerDrawView fingerDraw;

    @NonNull
    public final MaterialButton btnSign;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final PdfView pdfView;

    @NonNull
    public final AppCompatTextView tvUdbo;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final MaterialButton btnScrollDown;

    @NonNull
    public final AppCompatTextView tvLicenceGreen;

    @NonNull
    public final AppCompatTextView tvUdboSiteUrl;

    @NonNull
    public final AppCompatTextView tvLicence;

    @NonNull
    public final AppCompatTextView tvSignHeader;

    @NonNull
    public final AppCompatImageView ivClean;

    @NonNull
    public final MaterialCardView mcvSignBlock;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    @NonNull
    public final ConstraintLayout clSign;

    @NonNull
    public final LinearLayout llProgressContainer;

    @NonNull
    public final AppCompatTextView tvProgressTitle;

    private FragmentSignatureDocumentNewDesignBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding progress,
            @NonNull FingerDrawView fingerDraw,
            @NonNull MaterialButton btnSign,
            @NonNull NestedScrollView scrollView,
            @NonNull PdfView pdfView,
            @NonNull AppCompatTextView tvUdbo,
            @NonNull ConstraintLayout clToolBar,
            @NonNull MaterialButton btnScrollDown,
            @NonNull AppCompatTextView tvLicenceGreen,
            @NonNull AppCompatTextView tvUdboSiteUrl,
            @NonNull AppCompatTextView tvLicence,
            @NonNull AppCompatTextView tvSignHeader,
            @NonNull AppCompatImageView ivClean,
            @NonNull MaterialCardView mcvSignBlock) {
        this.rootView = rootView;
        this.progress = progress;
        this.fingerDraw = fingerDraw;
        this.btnSign = btnSign;
        this.scrollView = scrollView;
        this.pdfView = pdfView;
        this.tvUdbo = tvUdbo;
        this.clToolBar = clToolBar;
        this.btnScrollDown = btnScrollDown;
        this.tvLicenceGreen = tvLicenceGreen;
        this.tvUdboSiteUrl = tvUdboSiteUrl;
        this.tvLicence = tvLicence;
        this.tvSignHeader = tvSignHeader;
        this.ivClean = ivClean;
        this.mcvSignBlock = mcvSignBlock;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
        this.tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        this.ivSupportLogo = ViewBindings.findChildViewById(rootView, R.id.ivSupportLogo);
        this.clSign = ViewBindings.findChildViewById(rootView, R.id.clSign);
        this.llProgressContainer = ViewBindings.findChildViewById(rootView, R.id.llProgressContainer);
        this.tvProgressTitle = ViewBindings.findChildViewById(rootView, R.id.tvProgressTitle);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignatureDocumentNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignatureDocumentNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_signature_document_new_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignatureDocumentNewDesignBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            ProgressBinding binding_progress = ProgressBinding.bind(progress);

            id = R.id.fingerDraw;
            FingerDrawView fingerDraw = ViewBindings.findChildViewById(rootView, id);
            if (fingerDraw == null) {
                break missingId;
            }

            id = R.id.btnSign;
            MaterialButton btnSign = ViewBindings.findChildViewById(rootView, id);
            if (btnSign == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.pdfView;
            PdfView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.tvUdbo;
            AppCompatTextView tvUdbo = ViewBindings.findChildViewById(rootView, id);
            if (tvUdbo == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.btnScrollDown;
            MaterialButton btnScrollDown = ViewBindings.findChildViewById(rootView, id);
            if (btnScrollDown == null) {
                break missingId;
            }

            id = R.id.tvLicenceGreen;
            AppCompatTextView tvLicenceGreen = ViewBindings.findChildViewById(rootView, id);
            if (tvLicenceGreen == null) {
                break missingId;
            }

            id = R.id.tvUdboSiteUrl;
            AppCompatTextView tvUdboSiteUrl = ViewBindings.findChildViewById(rootView, id);
            if (tvUdboSiteUrl == null) {
                break missingId;
            }

            id = R.id.tvLicence;
            AppCompatTextView tvLicence = ViewBindings.findChildViewById(rootView, id);
            if (tvLicence == null) {
                break missingId;
            }

            id = R.id.tvSignHeader;
            AppCompatTextView tvSignHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvSignHeader == null) {
                break missingId;
            }

            id = R.id.ivClean;
            AppCompatImageView ivClean = ViewBindings.findChildViewById(rootView, id);
            if (ivClean == null) {
                break missingId;
            }

            id = R.id.mcvSignBlock;
            MaterialCardView mcvSignBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvSignBlock == null) {
                break missingId;
            }

            return new FragmentSignatureDocumentNewDesignBinding((LinearLayout) rootView, binding_progress, fingerDraw, btnSign, scrollView, pdfView, tvUdbo, clToolBar, btnScrollDown, tvLicenceGreen, tvUdboSiteUrl, tvLicence, tvSignHeader, ivClean, mcvSignBlock);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

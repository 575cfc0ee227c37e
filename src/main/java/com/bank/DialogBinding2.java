/*
 * View binding for the dialog_save_template_success layout. inflate inflates the layout and looks
 * up each required child by id in a fixed order. If all are found, it passes them to the
 * constructor; the first missing one aborts with a NullPointerException naming its resource. The
 * constructor stores those views and looks up six more children itself, so the fields come from
 * two sources. getRoot returns the inflated ConstraintLayout.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

import eightbitlab.com.blurview.BlurView;

public final class DialogBinding2 implements ViewBinding {
    @NonNull
    public final BlurView blurView;
    @NonNull
    public final MaterialButton btnDone;
    @NonNull
    public final AppCompatImageView ivLogo;
    @NonNull
    public final AppCompatImageView ivLogoSuccess;
    /**
     * Root of the inflated layout and the value getRoot returns; inflate casts it to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This field and the five after it are filled by lookups in the constructor, not by inflate's
     * checks.
     */
    @NonNull
    public final MaterialCardView dialogCard;

    @NonNull
    public final MaterialCardView cardInfoBlock;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatImageView ivBaseIcon;

    @NonNull
    public final MaterialCardView cvInfoBlock;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final MaterialCardView mcvContainer;

    @NonNull
    public final MaterialCardView mcvInfo;

    @NonNull
    public final AppCompatTextView tvInitials;

    @NonNull
    public final AppCompatTextView tvTemplateName;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Takes the root and nine required children in inflate's lookup order. Several parameters
     * share a type, so swapping two MaterialCardView or AppCompatTextView arguments would still
     * compile but bind the wrong views.
     */
    public DialogBinding2(@NonNull ConstraintLayout rootView2,
                          @NonNull BlurView blurView2,
                          @NonNull MaterialButton btnDone2,
                          @NonNull AppCompatImageView ivLogo2,
                          @NonNull AppCompatImageView ivLogoSuccess2,
                          @NonNull MaterialCardView mcvContainer2,
                          @NonNull MaterialCardView mcvInfo2,
                          @NonNull AppCompatTextView tvInitials2,
                          @NonNull AppCompatTextView tvTemplateName2,
                          @NonNull AppCompatTextView tvTitle2) {
        this.rootView = rootView2;
        // ViewBindings.findChildViewById returns null when no child has the id, and these six
        // results are stored without a check, so a layout lacking one leaves that field null.
        this.dialogCard = ViewBindings.findChildViewById(rootView2, R.id.dialogCard);
        this.cardInfoBlock = ViewBindings.findChildViewById(rootView2, R.id.cardInfoBlock);
        this.ivIcon = ViewBindings.findChildViewById(rootView2, R.id.ivIcon);
        this.ivBaseIcon = ViewBindings.findChildViewById(rootView2, R.id.ivBaseIcon);
        this.cvInfoBlock = ViewBindings.findChildViewById(rootView2, R.id.cvInfoBlock);
        this.tvSubtitle = ViewBindings.findChildViewById(rootView2, R.id.tvSubtitle);
        this.blurView = blurView2;
        this.btnDone = btnDone2;
        this.ivLogo = ivLogo2;
        this.ivLogoSuccess = ivLogoSuccess2;
        this.mcvContainer = mcvContainer2;
        this.mcvInfo = mcvInfo2;
        this.tvInitials = tvInitials2;
        this.tvTemplateName = tvTemplateName2;
        this.tvTitle = tvTitle2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the caller decides where the root
        // view is attached.
        View rootView2 = inflater.inflate(R.layout.dialog_save_template_success, null, false);
        // id always holds the resource id being checked, so when the chain falls through, the
        // exception names the first missing view. For example, if blurView and btnDone are found
        // but ivLogo is absent, id is R.id.ivLogo at the throw.
        int id = R.id.blurView;
        BlurView blurView2 = (BlurView) ViewBindings.findChildViewById(rootView2, R.id.blurView);
        if (blurView2 != null) {
            id = R.id.btnDone;
            MaterialButton btnDone2 = (MaterialButton) ViewBindings.findChildViewById(rootView2, R.id.btnDone);
            if (btnDone2 != null) {
                id = R.id.ivLogo;
                AppCompatImageView ivLogo2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.ivLogo);
                if (ivLogo2 != null) {
                    id = R.id.ivLogoSuccess;
                    AppCompatImageView ivLogoSuccess2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.ivLogoSuccess);
                    if (ivLogoSuccess2 != null) {
                        id = R.id.llBottomContainer;
                        // llBottomContainer must be present for inflate to succeed, but it is
                        // neither passed on nor stored.
                        ConstraintLayout llBottomContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.llBottomContainer);
                        if (llBottomContainer != null) {
                            id = R.id.mcvContainer;
                            MaterialCardView mcvContainer2 = (MaterialCardView) ViewBindings.findChildViewById(rootView2, R.id.mcvContainer);
                            if (mcvContainer2 != null) {
                                id = R.id.mcvInfo;
                                MaterialCardView mcvInfo2 = (MaterialCardView) ViewBindings.findChildViewById(rootView2, R.id.mcvInfo);
                                if (mcvInfo2 != null) {
                                    id = R.id.tvInitials;
                                    AppCompatTextView tvInitials2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.tvInitials);
                                    if (tvInitials2 != null) {
                                        id = R.id.tvTemplateName;
                                        AppCompatTextView tvTemplateName2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.tvTemplateName);
                                        if (tvTemplateName2 != null) {
                                            id = R.id.tvTitle;
                                            AppCompatTextView tvTitle2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.tvTitle);
                                            if (tvTitle2 != null) {
                                                // Reached only when all ten lookups returned a view.
                                                return new DialogBinding2((ConstraintLayout) rootView2, blurView2, btnDone2, ivLogo2, ivLogoSuccess2, mcvContainer2, mcvInfo2, tvInitials2, tvTemplateName2, tvTitle2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}

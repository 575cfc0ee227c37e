/*
 * Binds the view tree of R.layout.fragment_top_up_phone_contacts_new_design into one object of
 * typed references. Both inflate methods inflate that layout and pass its root to bind. bind looks
 * up twenty children by resource id in a fixed order and hands them to the constructor, together
 * with the root cast to MotionLayout. The constructor stores each child under a generic name and
 * most of them again under a name matching the id bind used. A missing child makes bind throw
 * before any binding object is created.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.rebbix.telviro.R;

/**
 * All twenty-one children are non-null. rootLayout and motionContent are both MotionLayouts, and
 * getRoot returns rootLayout.
 */
public final class ClearableFieldBinding implements ViewBinding {
    /**
     * Found under R.id.cardPrimary. Its name already matches that id, so it gets no second field,
     * and the same holds for cardSecondary and footerLayout.
     */
    @NonNull
    public final MaterialCardView cardPrimary;
    @NonNull
    public final MaterialCardView cardSecondary;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * Held three times, as inputField, etInput and editText, all the same AppCompatEditText found
     * under R.id.etInput.
     */
    @NonNull
    public final AppCompatEditText inputField;
    @NonNull
    public final AppCompatImageView iconPrimary;
    @NonNull
    public final AppCompatImageView iconQuaternary;
    @NonNull
    public final AppCompatImageView iconSecondary;
    @NonNull
    public final AppCompatImageView iconTertiary;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final RecyclerView listPrimary;
    @NonNull
    public final RecyclerView listSecondary;
    @NonNull
    public final AppCompatTextView subtitleText;
    /**
     * The bound root itself, cast from bind's argument. getRoot returns this view, not
     * motionContent.
     */
    @NonNull
    public final MotionLayout rootLayout;
    /**
     * A separate MotionLayout inside the root, found under R.id.motionLayout and also exposed as
     * motionLayout. That alias names this child, not the root.
     */
    @NonNull
    public final MotionLayout motionContent;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView valueText;

    // Names the screen code reads; each holds the same view as the constructor argument named in it.
    @NonNull
    public final MaterialButton btnCreatePay;
    @NonNull
    public final AppCompatEditText etInput;
    @NonNull
    public final AppCompatEditText editText;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final ShapeableImageView ivCardBackground;
    @NonNull
    public final AppCompatImageView ivClearSearch;
    @NonNull
    public final AppCompatImageView ivCloseSearch;
    @NonNull
    public final AppCompatImageView ivOpenAllTemplates;
    @NonNull
    public final MotionLayout motionLayout;
    @NonNull
    public final RecyclerView rvContacts;
    @NonNull
    public final RecyclerView rvTemplates;
    @NonNull
    public final AppCompatTextView tvCreateTemplateDescription;
    @NonNull
    public final AppCompatTextView tvCreateTemplateTitle;
    @NonNull
    public final AppCompatTextView tvTemplatesTitle;
    @NonNull
    public final AppCompatTextView tvTitleBig;
    @NonNull
    public final AppCompatTextView tvTitleSmall;

    /**
     * Typed as plain View, so bind accepts any view class carrying R.id.templatesShimmer. It and
     * mcvOpenNewTemplateBlock are stored only under their own names.
     */
    @NonNull
    public final View templatesShimmer;

    @NonNull
    public final MaterialCardView mcvOpenNewTemplateBlock;

    /**
     * Parameter order differs from field declaration order. bind passes its locals in exactly this
     * order, so any reordered or added parameter has to be matched at that call.
     */
    public ClearableFieldBinding(@NonNull final MotionLayout rootLayout, @NonNull final MaterialButton submitButton, @NonNull final AppCompatEditText inputField, @NonNull final AppCompatImageView iconPrimary, @NonNull final ShapeableImageView avatarImage, @NonNull final AppCompatImageView iconSecondary, @NonNull final AppCompatImageView iconTertiary, @NonNull final AppCompatImageView iconQuaternary, @NonNull final MaterialCardView cardPrimary, @NonNull final MaterialCardView cardSecondary, @NonNull final MotionLayout motionContent, @NonNull final RecyclerView listPrimary, @NonNull final RecyclerView listSecondary, @NonNull final LinearLayout footerLayout, @NonNull final AppCompatTextView titleText, @NonNull final AppCompatTextView subtitleText, @NonNull final AppCompatTextView labelText, @NonNull final AppCompatTextView valueText, @NonNull final AppCompatTextView footerText, @NonNull final View templatesShimmer, @NonNull final MaterialCardView mcvOpenNewTemplateBlock) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.iconPrimary = iconPrimary;
        this.avatarImage = avatarImage;
        this.iconSecondary = iconSecondary;
        this.iconTertiary = iconTertiary;
        this.iconQuaternary = iconQuaternary;
        this.cardPrimary = cardPrimary;
        this.cardSecondary = cardSecondary;
        this.motionContent = motionContent;
        this.listPrimary = listPrimary;
        this.listSecondary = listSecondary;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerText = footerText;
        // Each alias gets the same reference as its generic field, so both names point at one
        // view. For example, rvContacts and listPrimary are both the RecyclerView found under
        // R.id.rvContacts.
        this.btnCreatePay = submitButton;
        this.etInput = inputField;
        this.editText = inputField;
        this.ivBack = iconPrimary;
        this.ivCardBackground = avatarImage;
        this.ivClearSearch = iconSecondary;
        this.ivCloseSearch = iconTertiary;
        this.ivOpenAllTemplates = iconQuaternary;
        this.motionLayout = motionContent;
        this.rvContacts = listPrimary;
        this.rvTemplates = listSecondary;
        // The generic text names do not follow the ids: titleText is the view found under
        // R.id.tvCreateTemplateDescription, and subtitleText is the one under
        // R.id.tvCreateTemplateTitle. The alias names match the ids.
        this.tvCreateTemplateDescription = titleText;
        this.tvCreateTemplateTitle = subtitleText;
        this.tvTemplatesTitle = labelText;
        this.tvTitleBig = valueText;
        this.tvTitleSmall = footerText;
        this.templatesShimmer = templatesShimmer;
        this.mcvOpenNewTemplateBlock = mcvOpenNewTemplateBlock;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates with no parent, so LayoutInflater applies no parent-derived layout parameters to
     * the root.
     */
    @NonNull
    public static ClearableFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClearableFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, and the root is added to parent by hand below. A true
        // flag with a null parent fails at addView with NullPointerException. If bind then throws,
        // the root stays attached to parent.
        View root = inflater.inflate(R.layout.fragment_top_up_phone_contacts_new_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind casts the inflated root to MotionLayout, so the layout's root element must be one.
        return bind(root);
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches rootView's descendants but
     * not rootView itself. The binding is built only after all twenty lookups succeed.
     */
    @NonNull
    public static ClearableFieldBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Example: if btnCreatePay and etInput are found but ivBack is not, id still holds
            // R.id.ivBack at the break, and the exception names that resource.
            id = R.id.btnCreatePay;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.etInput;
            AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView iconPrimary = ViewBindings.findChildViewById(rootView, id);
            if (iconPrimary == null) {
                break missingId;
            }

            id = R.id.ivCardBackground;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.ivClearSearch;
            AppCompatImageView iconSecondary = ViewBindings.findChildViewById(rootView, id);
            if (iconSecondary == null) {
                break missingId;
            }

            id = R.id.ivCloseSearch;
            AppCompatImageView iconTertiary = ViewBindings.findChildViewById(rootView, id);
            if (iconTertiary == null) {
                break missingId;
            }

            id = R.id.ivOpenAllTemplates;
            AppCompatImageView iconQuaternary = ViewBindings.findChildViewById(rootView, id);
            if (iconQuaternary == null) {
                break missingId;
            }

            id = R.id.cardPrimary;
            MaterialCardView cardPrimary = ViewBindings.findChildViewById(rootView, id);
            if (cardPrimary == null) {
                break missingId;
            }

            id = R.id.cardSecondary;
            MaterialCardView cardSecondary = ViewBindings.findChildViewById(rootView, id);
            if (cardSecondary == null) {
                break missingId;
            }

            // This lookup yields motionContent, a descendant of the root, not the root itself.
            id = R.id.motionLayout;
            MotionLayout motionContent = ViewBindings.findChildViewById(rootView, id);
            if (motionContent == null) {
                break missingId;
            }

            id = R.id.rvContacts;
            RecyclerView listPrimary = ViewBindings.findChildViewById(rootView, id);
            if (listPrimary == null) {
                break missingId;
            }

            id = R.id.rvTemplates;
            RecyclerView listSecondary = ViewBindings.findChildViewById(rootView, id);
            if (listSecondary == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.tvCreateTemplateDescription;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tvCreateTemplateTitle;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tvTemplatesTitle;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.tvTitleBig;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.tvTitleSmall;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.templatesShimmer;
            View templatesShimmer = ViewBindings.findChildViewById(rootView, id);
            if (templatesShimmer == null) {
                break missingId;
            }

            id = R.id.mcvOpenNewTemplateBlock;
            MaterialCardView mcvOpenNewTemplateBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvOpenNewTemplateBlock == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded. A root that is not a MotionLayout fails
            // here with ClassCastException, after all the lookups.
            return new ClearableFieldBinding((MotionLayout) rootView, submitButton, inputField, iconPrimary, avatarImage, iconSecondary, iconTertiary, iconQuaternary, cardPrimary, cardSecondary, motionContent, listPrimary, listSecondary, footerLayout, titleText, subtitleText, labelText, valueText, footerText, templatesShimmer, mcvOpenNewTemplateBlock);
        }
        // Turns the numeric id of the first missing view into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

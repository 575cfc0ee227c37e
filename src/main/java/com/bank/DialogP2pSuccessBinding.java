/*
 * Wraps the view tree inflated from dialog_p2p_success and keeps direct references to 27 of its
 * views, so callers read fields instead of searching by id. Instances come only from the static
 * methods. inflate builds the tree from the layout and passes it to bind, or a caller hands bind
 * an existing tree. bind looks up every id in a fixed order and builds the object only when all
 * are found; otherwise it throws, naming the first id that is absent. Every field is final and set
 * once in the private constructor, so a binding always describes the single tree it was built
 * from.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

import eightbitlab.com.blurview.BlurView;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.dialog_p2p_success: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class DialogP2pSuccessBinding implements ViewBinding {
    /**
     * Top of the tree, kept private and exposed only through getRoot. bind casts the root to
     * LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BlurView blurView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final MaterialButton btnCreateTemplate;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final MaterialCardView cardInfoBlock;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final MaterialCardView cardInfo;

    @NonNull
    public final AppCompatTextView comment;

    @NonNull
    public final MaterialCardView mcvComment;

    @NonNull
    public final MaterialCardView dialogCard;

    @NonNull
    public final AppCompatImageView ivBaseIcon;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialCardView cardFirst;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatTextView tvCardName;

    @NonNull
    public final MaterialCardView commentCard;

    /**
     * Typed as plain View rather than a widget class, so callers get only View methods on it
     * unless they cast it.
     */
    @NonNull
    public final View header;

    /**
     * Holds a nested binding rather than a single view. bind finds the view with id contact and
     * wraps it through ContactBinding.bind, so that layout's inner views are reached through this
     * object.
     */
    @NonNull
    public final ContactBinding contact;

    @NonNull
    public final AppCompatTextView tvItemTitle;

    @NonNull
    public final AppCompatTextView tvItemValue;

    @NonNull
    public final AppCompatTextView tvAmount;

    /**
     * Private, so instances come only from bind, which has already checked each view for null. The
     * arguments arrive in the same order as the fields.
     */
    private DialogP2pSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull BlurView blurView,
            @NonNull AppCompatImageView icon,
            @NonNull MaterialButton btnDone,
            @NonNull MaterialButton btnCreateTemplate,
            @NonNull MaterialCardView cardView,
            @NonNull MaterialCardView cardInfoBlock,
            @NonNull AppCompatTextView title,
            @NonNull MaterialCardView cardInfo,
            @NonNull AppCompatTextView comment,
            @NonNull MaterialCardView mcvComment,
            @NonNull MaterialCardView dialogCard,
            @NonNull AppCompatImageView ivBaseIcon,
            @NonNull AppCompatImageView ivIcon,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvSubtitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull MaterialButton btnConfirm,
            @NonNull MaterialButton btnCancel,
            @NonNull MaterialCardView cardFirst,
            @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatTextView tvCardName,
            @NonNull MaterialCardView commentCard,
            @NonNull View header,
            @NonNull ContactBinding contact,
            @NonNull AppCompatTextView tvItemTitle,
            @NonNull AppCompatTextView tvItemValue,
            @NonNull AppCompatTextView tvAmount) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.icon = icon;
        this.btnDone = btnDone;
        this.btnCreateTemplate = btnCreateTemplate;
        this.cardView = cardView;
        this.cardInfoBlock = cardInfoBlock;
        this.title = title;
        this.cardInfo = cardInfo;
        this.comment = comment;
        this.mcvComment = mcvComment;
        this.dialogCard = dialogCard;
        this.ivBaseIcon = ivBaseIcon;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvDescription = tvDescription;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
        this.cardFirst = cardFirst;
        this.ivLogo = ivLogo;
        this.tvCardName = tvCardName;
        this.commentCard = commentCard;
        this.header = header;
        this.contact = contact;
        this.tvItemTitle = tvItemTitle;
        this.tvItemValue = tvItemValue;
        this.tvAmount = tvAmount;
    }

    /**
     * Returns the LinearLayout that bind received, which is the top of the tree the fields point
     * into.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root's layout parameters are therefore not resolved against any
     * container, and nothing is attached.
     */
    @NonNull
    public static DialogP2pSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent still supplies layout parameters while the tree is inflated. When attachToParent
     * is true, parent must be non-null, because parent.addView is called on it.
     */
    @NonNull
    public static DialogP2pSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_p2p_success, parent, false);
        // Attaching by hand after inflation keeps root as the inflated layout itself.
        // LayoutInflater's own attach would return the parent instead, and bind would then get the
        // wrong view.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing, the exception is thrown
        // after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Builds the binding from an existing tree. Each id is searched for among the views under
     * rootView using ViewBindings.findChildViewById. The first lookup that returns null breaks out
     * past the return to the throw. Lookups run in field order, so if both btnDone and tvAmount
     * are absent, the message names btnDone.
     */
    @NonNull
    public static DialogP2pSuccessBinding bind(@NonNull View rootView) {
        // Set before each lookup, so that after a break it still holds the id that failed.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.blurView;
            // The generic lookup takes its type from the assignment. A view of another class
            // carrying this id therefore fails here with ClassCastException, not with the
            // missing-view message.
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.btnDone;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.btnCreateTemplate;
            MaterialButton btnCreateTemplate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateTemplate == null) {
                break missingId;
            }

            id = R.id.cardView;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.cardInfoBlock;
            MaterialCardView cardInfoBlock = ViewBindings.findChildViewById(rootView, id);
            if (cardInfoBlock == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.cardInfo;
            MaterialCardView cardInfo = ViewBindings.findChildViewById(rootView, id);
            if (cardInfo == null) {
                break missingId;
            }

            id = R.id.comment;
            AppCompatTextView comment = ViewBindings.findChildViewById(rootView, id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.mcvComment;
            MaterialCardView mcvComment = ViewBindings.findChildViewById(rootView, id);
            if (mcvComment == null) {
                break missingId;
            }

            id = R.id.dialogCard;
            MaterialCardView dialogCard = ViewBindings.findChildViewById(rootView, id);
            if (dialogCard == null) {
                break missingId;
            }

            id = R.id.ivBaseIcon;
            AppCompatImageView ivBaseIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBaseIcon == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.cardFirst;
            MaterialCardView cardFirst = ViewBindings.findChildViewById(rootView, id);
            if (cardFirst == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvCardName;
            AppCompatTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            id = R.id.commentCard;
            MaterialCardView commentCard = ViewBindings.findChildViewById(rootView, id);
            if (commentCard == null) {
                break missingId;
            }

            id = R.id.header;
            // A View target accepts whatever widget carries this id, so this lookup can fail only
            // when the id is absent.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.contact;
            // Kept as a plain View because it is passed to ContactBinding.bind rather than stored
            // directly.
            View contactView = ViewBindings.findChildViewById(rootView, id);
            if (contactView == null) {
                break missingId;
            }
            // The nested layout is bound here, before tvItemTitle, tvItemValue and tvAmount are
            // searched for.
            ContactBinding contact = ContactBinding.bind(contactView);

            id = R.id.tvItemTitle;
            AppCompatTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }

            id = R.id.tvItemValue;
            AppCompatTextView tvItemValue = ViewBindings.findChildViewById(rootView, id);
            if (tvItemValue == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            // Reached only when all 27 lookups have succeeded. The cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new DialogP2pSuccessBinding((LinearLayout) rootView, blurView, icon, btnDone, btnCreateTemplate, cardView, cardInfoBlock, title, cardInfo, comment, mcvComment, dialogCard, ivBaseIcon, ivIcon, tvTitle, tvSubtitle, tvDescription, btnConfirm, btnCancel, cardFirst, ivLogo, tvCardName, commentCard, header, contact, tvItemTitle, tvItemValue, tvAmount);
        }
        // The local variable shares its name with the label. Java keeps labels apart from
        // variables, so the two don't clash. getResourceName gives the package:type/entry form, so
        // a missing btnDone yields a message ending in :id/btnDone.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

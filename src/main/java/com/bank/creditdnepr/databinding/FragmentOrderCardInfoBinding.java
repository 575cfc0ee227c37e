/*
 * Gives a card-ordering info screen typed access to its views. inflate builds the tree from the
 * layout and passes its root to bind. bind finds seventeen children by id and hands them to the
 * private constructor. Three text views and three image views come in matching first, second and
 * third names, next to a group of ivCard and tvCard views, and each is a separate field with its
 * own required id. bind stops at the first missing view and throws a NullPointerException with its
 * resource name, so a binding exists only when all seventeen were found.
 */
package com.bank.creditdnepr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_order_card_info: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentOrderCardInfoBinding implements ViewBinding {
    /**
     * bind casts the root it receives to LinearLayout, so the layout's top view must be one or
     * bind throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * tvFirstDescription, tvSecondDescription and tvThirdDescription match ivFirstDescription
     * through ivThirdDescription by name only; the binding itself does not link them.
     */
    @NonNull
    public final AppCompatTextView tvFirstDescription;

    @NonNull
    public final AppCompatTextView tvSecondDescription;

    @NonNull
    public final AppCompatTextView tvThirdDescription;

    @NonNull
    public final MaterialButton btnGetCard;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Found from rootView like every other field; views inside it are not bound through it, and
     * any that are needed have their own fields.
     */
    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivFirstDescription;

    @NonNull
    public final AppCompatImageView ivSecondDescription;

    @NonNull
    public final AppCompatImageView ivThirdDescription;

    @NonNull
    public final AppCompatImageView ivCardLogo;

    @NonNull
    public final AppCompatImageView ivNortazoLogo;

    @NonNull
    public final AppCompatImageView ivCardType;

    @NonNull
    public final AppCompatTextView tvCardName;

    @NonNull
    public final AppCompatImageView ivCardNortazoProviderType;

    @NonNull
    public final AppCompatTextView tvCardNumber;

    @NonNull
    public final AppCompatImageView ivCardBackground;

    /**
     * Private and called only by bind with seventeen non-null views; it stores them and does no
     * lookups of its own.
     */
    private FragmentOrderCardInfoBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvFirstDescription,
            @NonNull AppCompatTextView tvSecondDescription,
            @NonNull AppCompatTextView tvThirdDescription,
            @NonNull MaterialButton btnGetCard,
            @NonNull AppCompatImageView ivBack,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView ivFirstDescription,
            @NonNull AppCompatImageView ivSecondDescription,
            @NonNull AppCompatImageView ivThirdDescription,
            @NonNull AppCompatImageView ivCardLogo,
            @NonNull AppCompatImageView ivNortazoLogo,
            @NonNull AppCompatImageView ivCardType,
            @NonNull AppCompatTextView tvCardName,
            @NonNull AppCompatImageView ivCardNortazoProviderType,
            @NonNull AppCompatTextView tvCardNumber,
            @NonNull AppCompatImageView ivCardBackground) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvFirstDescription = tvFirstDescription;
        this.tvSecondDescription = tvSecondDescription;
        this.tvThirdDescription = tvThirdDescription;
        this.btnGetCard = btnGetCard;
        this.ivBack = ivBack;
        this.clToolBar = clToolBar;
        this.ivFirstDescription = ivFirstDescription;
        this.ivSecondDescription = ivSecondDescription;
        this.ivThirdDescription = ivThirdDescription;
        this.ivCardLogo = ivCardLogo;
        this.ivNortazoLogo = ivNortazoLogo;
        this.ivCardType = ivCardType;
        this.tvCardName = tvCardName;
        this.ivCardNortazoProviderType = ivCardNortazoProviderType;
        this.tvCardNumber = tvCardNumber;
        this.ivCardBackground = ivCardBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and attach false, so the tree comes back detached and the caller places
     * getRoot() itself.
     */
    @NonNull
    public static FragmentOrderCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since parent.addView is then called; the
     * returned binding is the same either way.
     */
    @NonNull
    public static FragmentOrderCardInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps root as the layout's top view, which is what bind
        // casts, while a given parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_order_card_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderCardInfoBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so when a break leaves the block, id is exactly the id that
        // failed.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Each of the seventeen lookups is a separate search from rootView, and
            // findChildViewById searches only below rootView, never rootView itself.
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvFirstDescription;
            AppCompatTextView tvFirstDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstDescription == null) {
                break missingId;
            }

            id = R.id.tvSecondDescription;
            AppCompatTextView tvSecondDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondDescription == null) {
                break missingId;
            }

            id = R.id.tvThirdDescription;
            AppCompatTextView tvThirdDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvThirdDescription == null) {
                break missingId;
            }

            id = R.id.btnGetCard;
            MaterialButton btnGetCard = ViewBindings.findChildViewById(rootView, id);
            if (btnGetCard == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            // ivFirstDescription is looked up after btnGetCard, ivBack and clToolBar, not next to
            // tvFirstDescription, so with both first-description views absent the error names
            // tvFirstDescription.
            id = R.id.ivFirstDescription;
            AppCompatImageView ivFirstDescription = ViewBindings.findChildViewById(rootView, id);
            if (ivFirstDescription == null) {
                break missingId;
            }

            id = R.id.ivSecondDescription;
            AppCompatImageView ivSecondDescription = ViewBindings.findChildViewById(rootView, id);
            if (ivSecondDescription == null) {
                break missingId;
            }

            id = R.id.ivThirdDescription;
            AppCompatImageView ivThirdDescription = ViewBindings.findChildViewById(rootView, id);
            if (ivThirdDescription == null) {
                break missingId;
            }

            id = R.id.ivCardLogo;
            AppCompatImageView ivCardLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivCardLogo == null) {
                break missingId;
            }

            id = R.id.ivNortazoLogo;
            AppCompatImageView ivNortazoLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivNortazoLogo == null) {
                break missingId;
            }

            id = R.id.ivCardType;
            AppCompatImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
            if (ivCardType == null) {
                break missingId;
            }

            id = R.id.tvCardName;
            AppCompatTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            // The generic lookup is cast on assignment, so a view with this id that is not an
            // AppCompatImageView throws ClassCastException instead of reaching the break.
            id = R.id.ivCardNortazoProviderType;
            AppCompatImageView ivCardNortazoProviderType = ViewBindings.findChildViewById(rootView, id);
            if (ivCardNortazoProviderType == null) {
                break missingId;
            }

            id = R.id.tvCardNumber;
            AppCompatTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber == null) {
                break missingId;
            }

            id = R.id.ivCardBackground;
            AppCompatImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackground == null) {
                break missingId;
            }

            // All seventeen locals are non-null here; the LinearLayout cast of rootView is the
            // final check before the binding exists.
            return new FragmentOrderCardInfoBinding((LinearLayout) rootView, tvTitle, tvFirstDescription, tvSecondDescription, tvThirdDescription, btnGetCard, ivBack, clToolBar, ivFirstDescription, ivSecondDescription, ivThirdDescription, ivCardLogo, ivNortazoLogo, ivCardType, tvCardName, ivCardNortazoProviderType, tvCardNumber, ivCardBackground);
        }
        // Reached only through a break; with, say, ivCardBackground as the only absent view, id
        // holds R.id.ivCardBackground and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

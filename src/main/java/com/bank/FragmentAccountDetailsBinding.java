/*
 * Binds the account details layout: an included progress overlay, the increase-limit and
 * card-for-percent blocks with their texts, the send button, an error card, and the fee and error
 * texts. bind resolves the ten ids in a fixed order. The first id belongs to an included layout,
 * so its view is wrapped in its own ProgressBinding before the other ids are searched. The first
 * id that is not found stops the lookups and is named in a NullPointerException, so bind never
 * returns a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_account_details: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentAccountDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding of the included progress layout, not a view. ProgressBinding exposes
     * flProgress, the overlay that FileReader.retrieveFileFromUrl shows while a download is
     * loading and hides once it has ended.
     */
    @NonNull
    public final ProgressBinding progressBinding;

    @NonNull
    public final ConstraintLayout clIncreaseLimit;

    @NonNull
    public final AppCompatTextView tvIncreaseLimitDescription;

    @NonNull
    public final ConstraintLayout clCardForPercentBlock;

    @NonNull
    public final AppCompatTextView tvPayCardTitle;

    @NonNull
    public final AppCompatTextView tvPercentPay;

    @NonNull
    public final MaterialButton btnSend;

    @NonNull
    public final MaterialCardView mcvError;

    @NonNull
    public final AppCompatTextView tvFee;

    @NonNull
    public final AppCompatTextView tvError;

    /**
     * Private, so bind is the only caller, and it passes the wrapped ProgressBinding rather than
     * the raw view of the include.
     */
    private FragmentAccountDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding progressBinding,
            @NonNull ConstraintLayout clIncreaseLimit,
            @NonNull AppCompatTextView tvIncreaseLimitDescription,
            @NonNull ConstraintLayout clCardForPercentBlock,
            @NonNull AppCompatTextView tvPayCardTitle,
            @NonNull AppCompatTextView tvPercentPay,
            @NonNull MaterialButton btnSend,
            @NonNull MaterialCardView mcvError,
            @NonNull AppCompatTextView tvFee,
            @NonNull AppCompatTextView tvError) {
        this.rootView = rootView;
        this.progressBinding = progressBinding;
        this.clIncreaseLimit = clIncreaseLimit;
        this.tvIncreaseLimitDescription = tvIncreaseLimitDescription;
        this.clCardForPercentBlock = clCardForPercentBlock;
        this.tvPayCardTitle = tvPayCardTitle;
        this.tvPercentPay = tvPercentPay;
        this.btnSend = btnSend;
        this.mcvError = mcvError;
        this.tvFee = tvFee;
        this.tvError = tvError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params and is not attached, so the caller must
        // add it to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the call returns the layout root that bind needs; when
        // attaching is asked for, the next lines do it.
        View root = inflater.inflate(R.layout.fragment_account_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountDetailsBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.progressBinding;
            // Looked up as a plain View because this id belongs to the root of the included
            // layout; ProgressBinding.bind wraps it in the next step.
            View progressBinding = ViewBindings.findChildViewById(rootView, id);
            if (progressBinding == null) {
                break missingId;
            }
            // Wraps the found root of the include; this happens before clIncreaseLimit and the
            // later ids are searched.
            ProgressBinding binding_progressBinding = ProgressBinding.bind(progressBinding);

            id = R.id.clIncreaseLimit;
            ConstraintLayout clIncreaseLimit = ViewBindings.findChildViewById(rootView, id);
            if (clIncreaseLimit == null) {
                break missingId;
            }

            id = R.id.tvIncreaseLimitDescription;
            AppCompatTextView tvIncreaseLimitDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvIncreaseLimitDescription == null) {
                break missingId;
            }

            id = R.id.clCardForPercentBlock;
            ConstraintLayout clCardForPercentBlock = ViewBindings.findChildViewById(rootView, id);
            if (clCardForPercentBlock == null) {
                break missingId;
            }

            id = R.id.tvPayCardTitle;
            AppCompatTextView tvPayCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPayCardTitle == null) {
                break missingId;
            }

            id = R.id.tvPercentPay;
            AppCompatTextView tvPercentPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentPay == null) {
                break missingId;
            }

            id = R.id.btnSend;
            MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.mcvError;
            MaterialCardView mcvError = ViewBindings.findChildViewById(rootView, id);
            if (mcvError == null) {
                break missingId;
            }

            id = R.id.tvFee;
            AppCompatTextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }

            id = R.id.tvError;
            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            // The arguments follow the constructor's order: the wrapped ProgressBinding second,
            // then the nine views in the order they were looked up. A root that is not a
            // LinearLayout throws ClassCastException at the cast.
            return new FragmentAccountDetailsBinding((LinearLayout) rootView, binding_progressBinding, clIncreaseLimit, tvIncreaseLimitDescription, clCardForPercentBlock, tvPayCardTitle, tvPercentPay, btnSend, mcvError, tvFee, tvError);
        }
        // Example: if the layout has the include and both blocks but no tvPayCardTitle, that
        // search returns null and the break skips the return with id set to R.id.tvPayCardTitle.
        // The message then ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the fragment_success_open_account layout to typed fields. inflate inflates
 * the layout without attaching, adds it to the parent when asked, and passes the root to bind.
 * bind looks up six required children by id, wraps the included progress view in its own
 * ProgressBinding, and throws a NullPointerException naming the first id it could not find. Once
 * every lookup succeeds, it builds the binding.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

public final class FragmentSuccessOpenAccountBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ProgressBinding priceView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView quantityView;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    // Names the screen code reads; each holds the same view as the constructor argument named in it.
    @NonNull
    public final MaterialButton btnContinue;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ProgressBinding progress;
    @NonNull
    public final TextView tvAccountOpened;
    @NonNull
    public final TextView tvCongratulation;
    @NonNull
    public final TextView tvDiaOpenedInfo;

    /**
     * The three TextView arguments share a type, so their order alone decides which becomes
     * tvAccountOpened, tvCongratulation and tvDiaOpenedInfo; swapping them still compiles.
     */
    public FragmentSuccessOpenAccountBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialButton materialButton, @NonNull ImageView imageView, @NonNull ProgressBinding progressBinding, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.root = constraintLayout;
        this.actionButton = materialButton;
        this.imageView = imageView;
        this.priceView = progressBinding;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.quantityView = textView3;
        this.btnContinue = materialButton;
        this.ivLogo = imageView;
        this.progress = progressBinding;
        this.tvAccountOpened = textView;
        this.tvCongratulation = textView2;
        this.tvDiaOpenedInfo = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSuccessOpenAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no layout params from a container and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSuccessOpenAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout's own root instead of the parent;
        // attachToParent true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_success_open_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSuccessOpenAccountBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.btnContinue;
            MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
            if (materialButton == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.progress;
            // The progress child is read as a plain View because ProgressBinding binds it in turn.
            View progressBinding = ViewBindings.findChildViewById(rootView, id);
            if (progressBinding == null) {
                break missingId;
            }
            // The nested binding is built here, before the text views are checked, so anything
            // ProgressBinding.bind throws surfaces ahead of a missing tvAccountOpened.
            ProgressBinding binding_progressBinding = ProgressBinding.bind(progressBinding);

            id = R.id.tvAccountOpened;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tvCongratulation;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.tvDiaOpenedInfo;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout; any other root type makes the cast throw
            // ClassCastException.
            return new FragmentSuccessOpenAccountBinding((ConstraintLayout) rootView, materialButton, imageView, binding_progressBinding, textView, textView2, textView3);
        }
        // id still holds the lookup that failed, e.g. R.id.ivLogo when the logo is absent, and
        // getResourceName turns it into the full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

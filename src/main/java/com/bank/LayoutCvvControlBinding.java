/*
 * Binds the CVV control layout: a LinearLayout root holding a title text, a settings icon, two
 * settings texts, a switch, a ConstraintLayout, and a text input layout with an edit field.
 * inflate builds the tree from the layout resource and passes the root to bind. bind walks the
 * eight ids in a fixed order inside one labelled block and stops at the first view it cannot find.
 * The code after the block names that id in a NullPointerException. A binding is built only when
 * all eight lookups succeed, so every public field of a returned object is non-null.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.layout_cvv_control: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class LayoutCvvControlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final ImageView ivCvvSettings;

    @NonNull
    public final TextView tvCvvSettingsTitle;

    @NonNull
    public final TextView tvCvvSettings;

    @NonNull
    public final SwitchCompat svCvvSettings;

    @NonNull
    public final ConstraintLayout clCvvSettingsDate;

    @NonNull
    public final TextInputLayout tlCvvSettings;

    @NonNull
    public final TextInputEditText etCvvSettings;

    /**
     * Parameter order matches both the lookup order in bind and the argument list there.
     * tvCvvSettingsTitle and tvCvvSettings are both TextView, so swapping them would compile and
     * silently mix up the two texts.
     */
    private LayoutCvvControlBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView title,
            @NonNull ImageView ivCvvSettings,
            @NonNull TextView tvCvvSettingsTitle,
            @NonNull TextView tvCvvSettings,
            @NonNull SwitchCompat svCvvSettings,
            @NonNull ConstraintLayout clCvvSettingsDate,
            @NonNull TextInputLayout tlCvvSettings,
            @NonNull TextInputEditText etCvvSettings) {
        this.rootView = rootView;
        this.title = title;
        this.ivCvvSettings = ivCvvSettings;
        this.tvCvvSettingsTitle = tvCvvSettingsTitle;
        this.tvCvvSettings = tvCvvSettings;
        this.svCvvSettings = svCvvSettings;
        this.clCvvSettingsDate = clCvvSettingsDate;
        this.tlCvvSettings = tlCvvSettings;
        this.etCvvSettings = etCvvSettings;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCvvControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCvvControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root layout parameters for
        // that parent. The add in the next step runs only for a true attachToParent, and then
        // parent must not be null.
        View root = inflater.inflate(R.layout.layout_cvv_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCvvControlBinding bind(@NonNull View rootView) {
        // id holds the id being looked up; after a break it is the first missing one, and it is
        // used only after the block.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.ivCvvSettings;
            ImageView ivCvvSettings = ViewBindings.findChildViewById(rootView, id);
            if (ivCvvSettings == null) {
                break missingId;
            }

            id = R.id.tvCvvSettingsTitle;
            TextView tvCvvSettingsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCvvSettingsTitle == null) {
                break missingId;
            }

            id = R.id.tvCvvSettings;
            TextView tvCvvSettings = ViewBindings.findChildViewById(rootView, id);
            if (tvCvvSettings == null) {
                break missingId;
            }

            id = R.id.svCvvSettings;
            // The lookup's return type comes from the assignment. A view found under this id that
            // is not a SwitchCompat therefore raises ClassCastException rather than the
            // missing-view error.
            SwitchCompat svCvvSettings = ViewBindings.findChildViewById(rootView, id);
            if (svCvvSettings == null) {
                break missingId;
            }

            id = R.id.clCvvSettingsDate;
            ConstraintLayout clCvvSettingsDate = ViewBindings.findChildViewById(rootView, id);
            if (clCvvSettingsDate == null) {
                break missingId;
            }

            id = R.id.tlCvvSettings;
            TextInputLayout tlCvvSettings = ViewBindings.findChildViewById(rootView, id);
            if (tlCvvSettings == null) {
                break missingId;
            }

            // Example: if every view but etCvvSettings is found, the break happens here with id
            // equal to R.id.etCvvSettings, and the message ends in "id/etCvvSettings".
            id = R.id.etCvvSettings;
            TextInputEditText etCvvSettings = ViewBindings.findChildViewById(rootView, id);
            if (etCvvSettings == null) {
                break missingId;
            }

            // The root cast is checked only here, after all eight child lookups. A
            // non-LinearLayout root throws ClassCastException.
            return new LayoutCvvControlBinding((LinearLayout) rootView, title, ivCvvSettings, tvCvvSettingsTitle, tvCvvSettings, svCvvSettings, clCvvSettingsDate, tlCvvSettings, etCvvSettings);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

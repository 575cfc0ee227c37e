package com.bank;

import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_contact_person: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentContactPersonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar tbBack;

    @NonNull
    public final TabLayout tlTypeContact;

    @NonNull
    public final TabLayout tlSurname;

    @NonNull
    public final TabLayout tlName;

    @NonNull
    public final TabLayout tlMiddleName;

    @NonNull
    public final TabLayout tlPhone;

    @NonNull
    public final View viewModel;

    @NonNull
    public final AppCompatTextView tvContact;

    @NonNull
    public final MaterialButton btnNext;

    private FragmentContactPersonBinding(@NonNull LinearLayout rootView,
            @NonNull TabLayout tlTypeContact,
            @NonNull TabLayout tlSurname,
            @NonNull TabLayout tlName,
            @NonNull TabLayout tlMiddleName,
            @NonNull TabLayout tlPhone,
            @NonNull View viewModel,
            @NonNull AppCompatTextView tvContact,
            @NonNull MaterialButton btnNext,
            @NonNull Toolbar tbBack) {
        this.tbBack = tbBack;
        this.rootView = rootView;
        this.tlTypeContact = tlTypeContact;
        this.tlSurname = tlSurname;
        this.tlName = tlName;
        this.tlMiddleName = tlMiddleName;
        this.tlPhone = tlPhone;
        this.viewModel = viewModel;
        this.tvContact = tvContact;
        this.btnNext = btnNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContactPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContactPersonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_contact_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactPersonBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tlTypeContact;
            TabLayout tlTypeContact = ViewBindings.findChildViewById(rootView, id);
            if (tlTypeContact == null) {
                break missingId;
            }

            id = R.id.tlSurname;
            TabLayout tlSurname = ViewBindings.findChildViewById(rootView, id);
            if (tlSurname == null) {
                break missingId;
            }

            id = R.id.tlName;
            TabLayout tlName = ViewBindings.findChildViewById(rootView, id);
            if (tlName == null) {
                break missingId;
            }

            id = R.id.tlMiddleName;
            TabLayout tlMiddleName = ViewBindings.findChildViewById(rootView, id);
            if (tlMiddleName == null) {
                break missingId;
            }

            id = R.id.tlPhone;
            TabLayout tlPhone = ViewBindings.findChildViewById(rootView, id);
            if (tlPhone == null) {
                break missingId;
            }

            id = R.id.viewModel;
            View viewModel = ViewBindings.findChildViewById(rootView, id);
            if (viewModel == null) {
                break missingId;
            }

            id = R.id.tvContact;
            AppCompatTextView tvContact = ViewBindings.findChildViewById(rootView, id);
            if (tvContact == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.tbBack;
            Toolbar tbBack = ViewBindings.findChildViewById(rootView, id);
            if (tbBack == null) {
                  break missingId;
            }

            return new FragmentContactPersonBinding((LinearLayout) rootView, tlTypeContact, tlSurname, tlName, tlMiddleName, tlPhone, viewModel, tvContact, btnNext, tbBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps a layout whose root is one MKTextView, so the binding's root and its listHeaderTitle field
 * are the same object. Both inflate overloads end in bind, and a view that is already inflated can
 * be passed to bind directly.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class ProfileBonusItemHeaderNewBinding implements ViewBinding {
    @NonNull
    private final MKTextView rootView;

    @NonNull
    public final MKTextView listHeaderTitle;

    private ProfileBonusItemHeaderNewBinding(@NonNull MKTextView rootView,
            @NonNull MKTextView listHeaderTitle) {
        this.rootView = rootView;
        this.listHeaderTitle = listHeaderTitle;
    }

    @Override
    @NonNull
    public MKTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileBonusItemHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBonusItemHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. The parent only supplies layout parameters,
        // and attaching happens below when requested.
        View root = inflater.inflate(R.layout.profile_bonus_item_header_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileBonusItemHeaderNewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No child lookup is done here because the title is the root itself. A root of any other
        // type fails this cast with a ClassCastException.
        MKTextView listHeaderTitle = (MKTextView) rootView;
        return new ProfileBonusItemHeaderNewBinding((MKTextView) rootView, listHeaderTitle);
    }
}

/*
 * View binding for the video identification date dialog. Both inflate methods build the root from
 * R.layout.dialog_select_video_identification_date and pass it to bind. bind looks up each
 * required child by id and returns a binding holding them, or throws naming the first id it could
 * not find. The alias fields hold the very same view objects as the fields they mirror, so a
 * listener or state set through one name is seen through the other.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.dialog_select_video_identification_date: holds the views that its users read,
 * each looked up by the id of the same name.
 * actionButton, primaryList/datesRecycler, secondaryList and toggleSwitch are the names other callers
 * use for btnBookDate, rvDate, rvTime and switchCompat.
 */
public final class DialogSelectDateBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot; bind fills it by casting the view it was
     * given.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final AppCompatTextView tvSoonTime;

    @NonNull
    public final SwitchCompat switchCompat;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final RecyclerView rvDate;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final RecyclerView rvTime;

    @NonNull
    public final MaterialButton btnBookDate;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final RecyclerView datesRecycler;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final SwitchCompat toggleSwitch;

    private DialogSelectDateBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvScreenTitle, @NonNull AppCompatTextView tvSoonTime, @NonNull SwitchCompat switchCompat, @NonNull AppCompatTextView tvDate, @NonNull RecyclerView rvDate, @NonNull AppCompatTextView tvTime, @NonNull RecyclerView rvTime, @NonNull MaterialButton btnBookDate, @NonNull MaterialButton actionButton, @NonNull RecyclerView primaryList, @NonNull RecyclerView datesRecycler, @NonNull RecyclerView secondaryList, @NonNull SwitchCompat toggleSwitch) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvScreenTitle = tvScreenTitle;
        this.tvSoonTime = tvSoonTime;
        this.switchCompat = switchCompat;
        this.tvDate = tvDate;
        this.rvDate = rvDate;
        this.tvTime = tvTime;
        this.rvTime = rvTime;
        this.btnBookDate = btnBookDate;
        this.actionButton = actionButton;
        this.primaryList = primaryList;
        this.datesRecycler = datesRecycler;
        this.secondaryList = secondaryList;
        this.toggleSwitch = toggleSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view that bind received, not a new lookup.
        return rootView;
    }

    @NonNull
    public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached to any view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. attachToParent is honoured by the explicit addView below,
        // and passing parent still lets the inflater use it for the root's layout params. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_select_video_identification_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end in bind, so a layout missing any required id fails here with the
        // exception from bind.
        return bind(root);
    }

    @NonNull
    public static DialogSelectDateBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups run in a fixed order, from ivClose first to btnBookDate last. If both tvDate
            // and rvTime are missing, the exception names tvDate because it is checked first.
            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.tvSoonTime;
            AppCompatTextView tvSoonTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSoonTime == null) {
                break missingId;
            }

            id = R.id.switchCompat;
            SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
            if (switchCompat == null) {
                break missingId;
            }

            id = R.id.tvDate;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.rvDate;
            RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
            if (rvDate == null) {
                break missingId;
            }

            id = R.id.tvTime;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.rvTime;
            RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
            if (rvTime == null) {
                break missingId;
            }

            id = R.id.btnBookDate;
            MaterialButton btnBookDate = ViewBindings.findChildViewById(rootView, id);
            if (btnBookDate == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of another type throws
            // ClassCastException even when every child was found. btnBookDate, rvDate, rvTime and
            // switchCompat are passed more than once so the alias fields share their view objects.
            return new DialogSelectDateBinding((LinearLayout) rootView, ivClose, tvScreenTitle, tvSoonTime, switchCompat, tvDate, rvDate, tvTime, rvTime, btnBookDate, btnBookDate, rvDate, rvDate, rvTime, switchCompat);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, so the message reads like "Missing required view with ID:
        // <package>:id/tvDate".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the header text, the active tasks title and the LinearLayout that
 * lists the tasks in an active_tasks view tree. Instances come from inflate, which inflates the
 * layout and hands the root to bind, or from bind called on an existing view. bind finds each
 * child by id and fails with a NullPointerException naming the first one that is absent.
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
import android.widget.TextView;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.active_tasks: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ActiveTasksBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvHeader;

    @NonNull
    public final TextView tvActiveTasksTitle;

    @NonNull
    public final LinearLayout llActiveTasks;

    private ActiveTasksBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvHeader,
            @NonNull TextView tvActiveTasksTitle,
            @NonNull LinearLayout llActiveTasks) {
        this.rootView = rootView;
        this.tvHeader = tvHeader;
        this.tvActiveTasksTitle = tvActiveTasksTitle;
        this.llActiveTasks = llActiveTasks;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActiveTasksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActiveTasksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false, so the parent only shapes the layout parameters; attaching
        // is done separately below, so the root is added once at most.
        View root = inflater.inflate(R.layout.active_tasks, parent, false);
        if (attachToParent) {
            // Passing true with a null parent ends in a NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActiveTasksBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvHeader;
            AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tvActiveTasksTitle;
            TextView tvActiveTasksTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveTasksTitle == null) {
                break missingId;
            }

            // llActiveTasks is checked last. For example, if both text views are found but it is
            // absent, id holds R.id.llActiveTasks and the error names it.
            id = R.id.llActiveTasks;
            LinearLayout llActiveTasks = ViewBindings.findChildViewById(rootView, id);
            if (llActiveTasks == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // a ClassCastException.
            return new ActiveTasksBinding((LinearLayout) rootView, tvHeader, tvActiveTasksTitle, llActiveTasks);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

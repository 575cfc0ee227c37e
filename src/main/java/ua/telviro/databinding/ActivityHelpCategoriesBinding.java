/*
 * Binds the views of the activity_help_categories layout to typed fields, so callers need no id
 * lookups of their own. Both inflate overloads end in bind, which finds the error view, footer,
 * list, progress view and version text under a LinearLayout root and hands them to the private
 * constructor. A binding is built only when every one of those children is present. If any child
 * is absent, construction stops with a NullPointerException that names its id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.NewErrorView;
import ua.telviro.ui.view.ProgressView;

public final class ActivityHelpCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewErrorView errorView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final DynamicListView listHelp;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKTextView version;

  private ActivityHelpCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull NewErrorView errorView, @NonNull LinearLayout footer,
      @NonNull DynamicListView listHelp, @NonNull ProgressView progressView,
      @NonNull MKTextView version) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.footer = footer;
    this.listHelp = listHelp;
    this.progressView = progressView;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; the view is attached by the explicit add
    // below. That add runs only when attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_help_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCategoriesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.error_view;
      NewErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.list_help;
      DynamicListView listHelp = ViewBindings.findChildViewById(rootView, id);
      if (listHelp == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.version;
      MKTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here rather than reporting a missing view.
      return new ActivityHelpCategoriesBinding((LinearLayout) rootView, errorView, footer,
          listHelp, progressView, version);
    }
    // This line is reached only through a break, so id holds the first child found missing.
    // getResourceName turns that id into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_help_text layout, whose LinearLayout root holds an error view, a progress
 * view and an MKWebView for the help text. inflate builds the view hierarchy and defers to bind.
 * bind finds those three children in order and constructs the binding only when all of them exist.
 * Callers get either a complete binding or a NullPointerException naming the first absent id.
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

import ua.telviro.R;
import ua.telviro.ui.view.NewErrorView;
import ua.telviro.ui.view.ProgressView;
import ua.telviro.ui.webview.MKWebView;

public final class ActivityHelpTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewErrorView errorView;

  @NonNull
  public final ProgressView progressView;

  /**
   * This field is non-null like the others, because bind refuses to construct the binding without
   * the webview_text_help child.
   */
  @NonNull
  public final MKWebView webviewTextHelp;

  private ActivityHelpTextBinding(@NonNull LinearLayout rootView, @NonNull NewErrorView errorView,
      @NonNull ProgressView progressView, @NonNull MKWebView webviewTextHelp) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.progressView = progressView;
    this.webviewTextHelp = webviewTextHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; the explicit addView below does
    // that instead. As a result, parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_help_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.error_view;
      NewErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.webview_text_help;
      MKWebView webviewTextHelp = ViewBindings.findChildViewById(rootView, id);
      if (webviewTextHelp == null) {
        break missingId;
      }

      // The LinearLayout cast is a precondition on the layout's root type, separate from the child
      // checks above.
      return new ActivityHelpTextBinding((LinearLayout) rootView, errorView, progressView,
          webviewTextHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_help_categories_new layout: its customer support text, error view, footer,
 * list, progress view and version text, plus a nested HelpMenuListNewBinding for the help list.
 * Both inflate overloads end in bind, which looks the children up in a fixed order and builds the
 * binding only when all are found. The nested binding is created partway through that sequence.
 * Its own checks therefore run before the list_help, progress_view and version lookups.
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

public final class ActivityHelpCategoriesNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView customerSupportView;

  @NonNull
  public final NewErrorView errorView;

  @NonNull
  public final LinearLayout footer;

  /**
   * Holds the help_list child as a binding rather than a plain View. This gives typed access to
   * the views that HelpMenuListNewBinding binds inside it.
   */
  @NonNull
  public final HelpMenuListNewBinding helpList;

  @NonNull
  public final DynamicListView listHelp;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKTextView version;

  private ActivityHelpCategoriesNewBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView customerSupportView, @NonNull NewErrorView errorView,
      @NonNull LinearLayout footer, @NonNull HelpMenuListNewBinding helpList,
      @NonNull DynamicListView listHelp, @NonNull ProgressView progressView,
      @NonNull MKTextView version) {
    this.rootView = rootView;
    this.customerSupportView = customerSupportView;
    this.errorView = errorView;
    this.footer = footer;
    this.helpList = helpList;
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
  public static ActivityHelpCategoriesNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCategoriesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The view is added explicitly
    // below when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_help_categories_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCategoriesNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.customer_support_view;
      MKTextView customerSupportView = ViewBindings.findChildViewById(rootView, id);
      if (customerSupportView == null) {
        break missingId;
      }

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

      id = R.id.help_list;
      // Fetched as a plain View because this step only checks that it exists. Typed access comes
      // from the nested bind that follows.
      View helpList = ViewBindings.findChildViewById(rootView, id);
      if (helpList == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates out directly. It does so ahead of the
      // list_help, progress_view and version checks.
      HelpMenuListNewBinding binding_helpList = HelpMenuListNewBinding.bind(helpList);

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

      return new ActivityHelpCategoriesNewBinding((LinearLayout) rootView, customerSupportView,
          errorView, footer, binding_helpList, listHelp, progressView, version);
    }
    // For example, if customer_support_view is the only missing child, id still holds
    // R.id.customer_support_view and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

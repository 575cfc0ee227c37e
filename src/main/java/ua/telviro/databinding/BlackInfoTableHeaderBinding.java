/*
 * Binds the black_info_table_header layout, a BlackInfoTableHeaderView root holding two MKTextView
 * column titles. inflate produces the tree and bind locates the first and then the second title,
 * throwing with the resource name of whichever is missing first. The resulting holder exposes both
 * titles and the typed root.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.black.table.BlackInfoTableHeaderView;
import ua.telviro.ui.view.MKTextView;

public final class BlackInfoTableHeaderBinding implements ViewBinding {
  @NonNull
  private final BlackInfoTableHeaderView rootView;

  @NonNull
  public final MKTextView firstColumnTitle;

  @NonNull
  public final MKTextView secondColumnTitle;

  private BlackInfoTableHeaderBinding(@NonNull BlackInfoTableHeaderView rootView,
      @NonNull MKTextView firstColumnTitle, @NonNull MKTextView secondColumnTitle) {
    this.rootView = rootView;
    this.firstColumnTitle = firstColumnTitle;
    this.secondColumnTitle = secondColumnTitle;
  }

  @Override
  @NonNull
  public BlackInfoTableHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackInfoTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackInfoTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens only if
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.black_info_table_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackInfoTableHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the second title. If both are absent, the exception names
      // first_column_title.
      id = R.id.first_column_title;
      MKTextView firstColumnTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstColumnTitle == null) {
        break missingId;
      }

      id = R.id.second_column_title;
      MKTextView secondColumnTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondColumnTitle == null) {
        break missingId;
      }

      // The root must be a BlackInfoTableHeaderView, or this cast throws ClassCastException after
      // both titles were found.
      return new BlackInfoTableHeaderBinding((BlackInfoTableHeaderView) rootView,
          firstColumnTitle, secondColumnTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the black_info_table_simple_row_old_sdk layout and exposes the same three child views and
 * the same root view type as the other simple-row binding, so both layouts must keep these IDs and
 * view types. bind resolves the children one by one beneath the root and either returns a fully
 * populated instance or throws. Both inflate overloads end in bind.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.black.table.BlackInfoTableSimpleRowView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class BlackInfoTableSimpleRowOldSdkBinding implements ViewBinding {
  @NonNull
  private final BlackInfoTableSimpleRowView rootView;

  @NonNull
  public final MKTextView advantageTitle;

  @NonNull
  public final FrameLayout secondColumn;

  @NonNull
  public final MKImageView secondColumnImage;

  private BlackInfoTableSimpleRowOldSdkBinding(@NonNull BlackInfoTableSimpleRowView rootView,
      @NonNull MKTextView advantageTitle, @NonNull FrameLayout secondColumn,
      @NonNull MKImageView secondColumnImage) {
    this.rootView = rootView;
    this.advantageTitle = advantageTitle;
    this.secondColumn = secondColumn;
    this.secondColumnImage = secondColumnImage;
  }

  @Override
  @NonNull
  public BlackInfoTableSimpleRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackInfoTableSimpleRowOldSdkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackInfoTableSimpleRowOldSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.black_info_table_simple_row_old_sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackInfoTableSimpleRowOldSdkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the order title, column, image. If several views are missing, the reported
      // ID is the first one reached: second_column when both it and second_column_image are
      // absent.
      id = R.id.advantage_title;
      MKTextView advantageTitle = ViewBindings.findChildViewById(rootView, id);
      if (advantageTitle == null) {
        break missingId;
      }

      id = R.id.second_column;
      FrameLayout secondColumn = ViewBindings.findChildViewById(rootView, id);
      if (secondColumn == null) {
        break missingId;
      }

      id = R.id.second_column_image;
      MKImageView secondColumnImage = ViewBindings.findChildViewById(rootView, id);
      if (secondColumnImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a
      // BlackInfoTableSimpleRowView, even when all children were found.
      return new BlackInfoTableSimpleRowOldSdkBinding((BlackInfoTableSimpleRowView) rootView,
          advantageTitle, secondColumn, secondColumnImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

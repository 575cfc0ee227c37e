/*
 * Binds the black_info_table_row layout, a BlackInfoTableRowView root holding an MKTextView title
 * and two FrameLayout columns, each with an MKImageView. inflate builds the tree and hands it to
 * bind, which looks up the five child ids in a fixed order. bind stops at the first absent one and
 * throws with its resource name, otherwise it stores all five views in final fields. Each column
 * appears both as its container and as its image, so callers can work with either the FrameLayout
 * or the image inside it.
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
import ua.telviro.ui.black.table.BlackInfoTableRowView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class BlackInfoTableRowBinding implements ViewBinding {
  @NonNull
  private final BlackInfoTableRowView rootView;

  @NonNull
  public final MKTextView advantageTitle;

  /**
   * Container of the first column. The image in that column is held separately in
   * firstColumnImage.
   */
  @NonNull
  public final FrameLayout firstColumn;

  @NonNull
  public final MKImageView firstColumnImage;

  @NonNull
  public final FrameLayout secondColumn;

  @NonNull
  public final MKImageView secondColumnImage;

  private BlackInfoTableRowBinding(@NonNull BlackInfoTableRowView rootView,
      @NonNull MKTextView advantageTitle, @NonNull FrameLayout firstColumn,
      @NonNull MKImageView firstColumnImage, @NonNull FrameLayout secondColumn,
      @NonNull MKImageView secondColumnImage) {
    this.rootView = rootView;
    this.advantageTitle = advantageTitle;
    this.firstColumn = firstColumn;
    this.firstColumnImage = firstColumnImage;
    this.secondColumn = secondColumn;
    this.secondColumnImage = secondColumnImage;
  }

  @Override
  @NonNull
  public BlackInfoTableRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackInfoTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackInfoTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching is a separate step that runs when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.black_info_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackInfoTableRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of lookups: advantage_title, first_column, first_column_image, second_column,
      // second_column_image. For example, with second_column and its image both absent, the three
      // earlier views are found, id stops at R.id.second_column, and that is the name reported.
      id = R.id.advantage_title;
      MKTextView advantageTitle = ViewBindings.findChildViewById(rootView, id);
      if (advantageTitle == null) {
        break missingId;
      }

      id = R.id.first_column;
      FrameLayout firstColumn = ViewBindings.findChildViewById(rootView, id);
      if (firstColumn == null) {
        break missingId;
      }

      id = R.id.first_column_image;
      MKImageView firstColumnImage = ViewBindings.findChildViewById(rootView, id);
      if (firstColumnImage == null) {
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

      // The root must be a BlackInfoTableRowView, or this cast throws ClassCastException. The cast
      // runs only after all five children were found.
      return new BlackInfoTableRowBinding((BlackInfoTableRowView) rootView, advantageTitle,
          firstColumn, firstColumnImage, secondColumn, secondColumnImage);
    }
    // id still holds the lookup that failed, so the message names the exact missing child rather
    // than the layout as a whole.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated black_info_table_simple_row layout and holds direct references to its title
 * text, second-column frame and second-column image. inflate creates the view hierarchy and hands
 * it to bind. bind looks up each required child by ID under the root and builds the instance
 * through the private constructor, so an instance exists only once every view has been found. A
 * missing child makes bind throw instead of returning a partly filled binding.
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

public final class BlackInfoTableSimpleRowBinding implements ViewBinding {
  @NonNull
  private final BlackInfoTableSimpleRowView rootView;

  @NonNull
  public final MKTextView advantageTitle;

  @NonNull
  public final FrameLayout secondColumn;

  @NonNull
  public final MKImageView secondColumnImage;

  private BlackInfoTableSimpleRowBinding(@NonNull BlackInfoTableSimpleRowView rootView,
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
  public static BlackInfoTableSimpleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackInfoTableSimpleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters. Attaching
    // is done separately below, which means the parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.black_info_table_simple_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackInfoTableSimpleRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the ID that was
    // being searched, so the code after the block can report exactly which view is missing.
    missingId: {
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

      return new BlackInfoTableSimpleRowBinding((BlackInfoTableSimpleRowView) rootView,
          advantageTitle, secondColumn, secondColumnImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

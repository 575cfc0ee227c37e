/*
 * Gives typed access to the title and value text views of the bnpl_preview_table_holder_view
 * layout under a BnplPreviewTableHolderView root. The inflate overloads and bind share one path:
 * inflate reads the layout, and bind finds both children by ID and casts the root.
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
import ua.telviro.ui.bnpl.profile.lists.adapters.BnplPreviewTableHolderView;
import ua.telviro.ui.view.MKTextView;

public final class BnplPreviewTableHolderViewBinding implements ViewBinding {
  @NonNull
  private final BnplPreviewTableHolderView rootView;

  @NonNull
  public final MKTextView bnplPreviewTableTitle;

  @NonNull
  public final MKTextView bnplPreviewTableValue;

  private BnplPreviewTableHolderViewBinding(@NonNull BnplPreviewTableHolderView rootView,
      @NonNull MKTextView bnplPreviewTableTitle, @NonNull MKTextView bnplPreviewTableValue) {
    this.rootView = rootView;
    this.bnplPreviewTableTitle = bnplPreviewTableTitle;
    this.bnplPreviewTableValue = bnplPreviewTableValue;
  }

  @Override
  @NonNull
  public BnplPreviewTableHolderView getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplPreviewTableHolderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplPreviewTableHolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root rather than the parent. The parent
    // only contributes layout params unless attachToParent adds the root to it below.
    View root = inflater.inflate(R.layout.bnpl_preview_table_holder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplPreviewTableHolderViewBinding bind(@NonNull View rootView) {
    int id;
    // If the title lookup fails, the value is never looked up, and id still holds the title's ID
    // when the error is built.
    missingId: {
      id = R.id.bnpl_preview_table_title;
      MKTextView bnplPreviewTableTitle = ViewBindings.findChildViewById(rootView, id);
      if (bnplPreviewTableTitle == null) {
        break missingId;
      }

      id = R.id.bnpl_preview_table_value;
      MKTextView bnplPreviewTableValue = ViewBindings.findChildViewById(rootView, id);
      if (bnplPreviewTableValue == null) {
        break missingId;
      }

      // A root that is not a BnplPreviewTableHolderView throws ClassCastException at this cast.
      return new BnplPreviewTableHolderViewBinding((BnplPreviewTableHolderView) rootView,
          bnplPreviewTableTitle, bnplPreviewTableValue);
    }
    // A missing child is reported as a NullPointerException carrying the resource name of its ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

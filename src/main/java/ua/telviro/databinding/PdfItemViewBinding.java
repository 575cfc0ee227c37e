/*
 * Binds the pdf_item_view layout: its root is a PdfItemView with one required MKImageView child,
 * pdf_image_view. inflate builds the tree, optionally adds it to a parent, and passes it to bind.
 * bind throws a NullPointerException naming pdf_image_view if that child is absent.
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
import ua.telviro.ui.bnpl.profile.details.pdf.PdfItemView;
import ua.telviro.ui.view.MKImageView;

@SuppressWarnings("unused")
public final class PdfItemViewBinding implements ViewBinding {
  @NonNull
  private final PdfItemView rootView;

  @NonNull
  public final MKImageView pdfImageView;

  private PdfItemViewBinding(@NonNull PdfItemView rootView, @NonNull MKImageView pdfImageView) {
    this.rootView = rootView;
    this.pdfImageView = pdfImageView;
  }

  @Override
  @NonNull
  public PdfItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent as a source of layout params only. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.pdf_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pdf_image_view;
      // With only one required child, a failed lookup always leaves id set to R.id.pdf_image_view
      // for the message.
      MKImageView pdfImageView = ViewBindings.findChildViewById(rootView, id);
      if (pdfImageView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a PdfItemView; any other type throws
      // ClassCastException.
      return new PdfItemViewBinding((PdfItemView) rootView, pdfImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

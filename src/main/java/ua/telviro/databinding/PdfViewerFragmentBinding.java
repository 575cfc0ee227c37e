/*
 * Binds the pdf_viewer_fragment layout, a FrameLayout root holding one required RecyclerView,
 * pdf_recycler_view. Callers either inflate the layout or pass an existing view to bind. They then
 * reach the list through pdfRecyclerView and the container through getRoot.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;

@SuppressWarnings("unused")
public final class PdfViewerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the view reference is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView pdfRecyclerView;

  private PdfViewerFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView pdfRecyclerView) {
    this.rootView = rootView;
    this.pdfRecyclerView = pdfRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfViewerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfViewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params, not for attaching; addView does that, and a
    // true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.pdf_viewer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewerFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pdf_recycler_view;
      // If the list is absent, the break leaves id set to R.id.pdf_recycler_view, which the
      // message then names.
      RecyclerView pdfRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pdfRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new PdfViewerFragmentBinding((FrameLayout) rootView, pdfRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

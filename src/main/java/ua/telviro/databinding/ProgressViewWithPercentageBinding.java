/*
 * Binds the spinner and percentage text of the progress_view_with_percentage layout inside a
 * parent the caller supplies, which serves as the root. inflate attaches the layout to parent and
 * then binds parent. bind requires both views and checks the spinner first.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKMaterialProgressBar;
import ua.telviro.ui.view.MKTextView;

public final class ProgressViewWithPercentageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MKMaterialProgressBar loadingSpinner;

  @NonNull
  public final MKTextView progressTextView;

  private ProgressViewWithPercentageBinding(@NonNull View rootView,
      @NonNull MKMaterialProgressBar loadingSpinner, @NonNull MKTextView progressTextView) {
    this.rootView = rootView;
    this.loadingSpinner = loadingSpinner;
    this.progressTextView = progressTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressViewWithPercentageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since this layout is only ever added into an
    // existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.progress_view_with_percentage, parent);
    return bind(parent);
  }

  @NonNull
  public static ProgressViewWithPercentageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_spinner;
      MKMaterialProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.progress_text_view;
      // Reached only once the spinner is found, so a layout missing both views reports
      // loading_spinner, not progress_text_view.
      MKTextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      // The root is kept as the given View with no cast, so any container type is accepted.
      return new ProgressViewWithPercentageBinding(rootView, loadingSpinner, progressTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

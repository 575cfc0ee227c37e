/*
 * Binds the one required spinner of the progress_view layout inside a parent the caller supplies,
 * and that parent also becomes the binding's root. inflate adds the layout into parent and calls
 * bind on parent. bind throws, naming the spinner id, if the spinner is absent.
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

public final class ProgressViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MKMaterialProgressBar loadingSpinner;

  private ProgressViewBinding(@NonNull View rootView,
      @NonNull MKMaterialProgressBar loadingSpinner) {
    this.rootView = rootView;
    this.loadingSpinner = loadingSpinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent, so the spinner becomes a descendant of parent and bind(parent) can
    // find it.
    inflater.inflate(R.layout.progress_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProgressViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_spinner;
      MKMaterialProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      return new ProgressViewBinding(rootView, loadingSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the progress_button layout directly inside a parent the caller supplies,
 * rather than under a root of its own. inflate adds the layout's content to parent and then binds
 * parent itself, so getRoot returns that parent. bind requires all four children and throws,
 * naming the first one missing.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKMaterialProgressBar;
import ua.telviro.ui.view.MKTextView;

public final class ProgressButtonBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container bind receives, not a view from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MKMaterialProgressBar buttonProgressBar;

  @NonNull
  public final LinearLayout progressParent;

  @NonNull
  public final MKTextView progressText;

  @NonNull
  public final MKTextView text;

  private ProgressButtonBinding(@NonNull View rootView,
      @NonNull MKMaterialProgressBar buttonProgressBar, @NonNull LinearLayout progressParent,
      @NonNull MKTextView progressText, @NonNull MKTextView text) {
    this.rootView = rootView;
    this.buttonProgressBar = buttonProgressBar;
    this.progressParent = progressParent;
    this.progressText = progressText;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout can only be inflated into an existing parent, so a null parent is rejected with a
    // NullPointerException carrying the message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated content to parent. Its return
    // value is ignored because bind works on parent, which now holds the new views.
    inflater.inflate(R.layout.progress_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ProgressButtonBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the error after a break names it; for example, a missing
    // text view after three successful lookups reports id/text.
    int id;
    missingId: {
      id = R.id.button_progress_bar;
      MKMaterialProgressBar buttonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_parent;
      LinearLayout progressParent = ViewBindings.findChildViewById(rootView, id);
      if (progressParent == null) {
        break missingId;
      }

      id = R.id.progress_text;
      MKTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.text;
      MKTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as a View.
      return new ProgressButtonBinding(rootView, buttonProgressBar, progressParent, progressText,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

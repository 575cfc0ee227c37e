/*
 * Binds the filter dialog title layout, whose LinearLayout root holds a close container and two
 * MKTextView labels. inflate builds the layout and calls bind. bind resolves close,
 * filtersTitleClean and title in that order and throws on the first one missing.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class DialogNewFilterTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final MKTextView filtersTitleClean;

  @NonNull
  public final MKTextView title;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private DialogNewFilterTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout close,
      @NonNull MKTextView filtersTitleClean, @NonNull MKTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.filtersTitleClean = filtersTitleClean;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewFilterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewFilterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is the layout root. Any attaching happens in the
    // next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_new_filter_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewFilterTitleBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id at the lookup that failed. If close and
    // filters_title_clean exist but title does not, the message names title.
    missingId: {
      id = R.id.close;
      LinearLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.filters_title_clean;
      MKTextView filtersTitleClean = ViewBindings.findChildViewById(rootView, id);
      if (filtersTitleClean == null) {
        break missingId;
      }

      id = R.id.title;
      MKTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new DialogNewFilterTitleBinding((LinearLayout) rootView, close, filtersTitleClean,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

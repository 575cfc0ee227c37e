/*
 * Gives typed access to the four required children of the progress_bar layout under a FrameLayout
 * root. inflate creates the layout and delegates to bind. bind looks the children up in order and
 * either returns a complete binding or throws, naming the first id it could not find.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;

public final class ProgressBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar attachmentProgressBar;

  @NonNull
  public final ImageButton attachmentProgressCancel;

  @NonNull
  public final LinearLayoutCompat progressPanel;

  @NonNull
  public final TextView progressResult;

  private ProgressBarBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar attachmentProgressBar,
      @NonNull ImageButton attachmentProgressCancel, @NonNull LinearLayoutCompat progressPanel,
      @NonNull TextView progressResult) {
    this.rootView = rootView;
    this.attachmentProgressBar = attachmentProgressBar;
    this.attachmentProgressCancel = attachmentProgressCancel;
    this.progressPanel = progressPanel;
    this.progressResult = progressResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards keeps root as the layout's own view, which
    // bind must cast to FrameLayout; a parent, if present, still provides layout params.
    View root = inflater.inflate(R.layout.progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id, so the message below
    // names it. For example, if progressPanel is absent, the first two lookups succeed and the
    // error names id/progressPanel.
    missingId: {
      id = R.id.attachmentProgressBar;
      ProgressBar attachmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (attachmentProgressBar == null) {
        break missingId;
      }

      id = R.id.attachmentProgressCancel;
      ImageButton attachmentProgressCancel = ViewBindings.findChildViewById(rootView, id);
      if (attachmentProgressCancel == null) {
        break missingId;
      }

      id = R.id.progressPanel;
      LinearLayoutCompat progressPanel = ViewBindings.findChildViewById(rootView, id);
      if (progressPanel == null) {
        break missingId;
      }

      id = R.id.progressResult;
      TextView progressResult = ViewBindings.findChildViewById(rootView, id);
      if (progressResult == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root of another type fails
      // here with ClassCastException.
      return new ProgressBarBinding((FrameLayout) rootView, attachmentProgressBar,
          attachmentProgressCancel, progressPanel, progressResult);
    }
    // getResourceName gives the full package:type/entry name that goes into the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

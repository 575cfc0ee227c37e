/*
 * Binds the save panel layout, a LinearLayout root with one button, and exposes the root twice: as
 * getRoot() and as panelSave. Inflating and binding both end in bind, which throws a
 * NullPointerException naming save_button if the button is absent.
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
import ua.telviro.ui.view.MKButton;

public final class PanelSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout panelSave;

  @NonNull
  public final MKButton saveButton;

  private PanelSaveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout panelSave,
      @NonNull MKButton saveButton) {
    this.rootView = rootView;
    this.panelSave = panelSave;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches the root when asked, so attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.panel_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelSaveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup, so a root that is not a LinearLayout throws
      // ClassCastException before the button is searched for.
      LinearLayout panelSave = (LinearLayout) rootView;

      id = R.id.save_button;
      MKButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new PanelSaveBinding((LinearLayout) rootView, panelSave, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_send_product layout: a LinearLayout root with an MKImageView and an
 * MKTextView found by id. inflate creates the tree and passes it to bind, which checks both
 * children and reuses the root as sendProductMessagePanel. A binding is created only if both
 * children were found.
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
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class FragmentSendProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKImageView sendProductMessageImgPanel;

  @NonNull
  public final LinearLayout sendProductMessagePanel;

  @NonNull
  public final MKTextView sendProductMessageTextPanel;

  private FragmentSendProductBinding(@NonNull LinearLayout rootView,
      @NonNull MKImageView sendProductMessageImgPanel,
      @NonNull LinearLayout sendProductMessagePanel,
      @NonNull MKTextView sendProductMessageTextPanel) {
    this.rootView = rootView;
    this.sendProductMessageImgPanel = sendProductMessageImgPanel;
    this.sendProductMessagePanel = sendProductMessagePanel;
    this.sendProductMessageTextPanel = sendProductMessageTextPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters here. Attachment is decided
    // solely by attachToParent below.
    View root = inflater.inflate(R.layout.fragment_send_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendProductBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If sendProductMessageImgPanel is found but sendProductMessageTextPanel is not, id has
    // already been reassigned to R.id.sendProductMessageTextPanel, so the error names the text
    // panel.
    missingId: {
      id = R.id.sendProductMessageImgPanel;
      MKImageView sendProductMessageImgPanel = ViewBindings.findChildViewById(rootView, id);
      if (sendProductMessageImgPanel == null) {
        break missingId;
      }

      // The panel is the root itself, cast with no lookup, so it sits between the two id checks
      // without touching id. A root that is not a LinearLayout throws ClassCastException at this
      // point, before the text panel is checked.
      LinearLayout sendProductMessagePanel = (LinearLayout) rootView;

      id = R.id.sendProductMessageTextPanel;
      MKTextView sendProductMessageTextPanel = ViewBindings.findChildViewById(rootView, id);
      if (sendProductMessageTextPanel == null) {
        break missingId;
      }

      return new FragmentSendProductBinding((LinearLayout) rootView, sendProductMessageImgPanel,
          sendProductMessagePanel, sendProductMessageTextPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the landing_view layout, whose root is a LandingView, together with its landing_content
 * LinearLayout. inflate builds the tree and bind checks the one required child before building the
 * binding. If the child is missing, bind throws instead of returning.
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
import ua.telviro.ui.landing.LandingView;

public final class LandingViewBinding implements ViewBinding {
  @NonNull
  private final LandingView rootView;

  @NonNull
  public final LinearLayout landingContent;

  /**
   * Same object as the root; bind assigns the cast root here instead of searching for it.
   */
  @NonNull
  public final LandingView landingView;

  private LandingViewBinding(@NonNull LandingView rootView, @NonNull LinearLayout landingContent,
      @NonNull LandingView landingView) {
    this.rootView = rootView;
    this.landingContent = landingContent;
    this.landingView = landingView;
  }

  @Override
  @NonNull
  public LandingView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the root. addView attaches it when
    // requested, and a null parent would then fail.
    View root = inflater.inflate(R.layout.landing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.landing_content;
      LinearLayout landingContent = ViewBindings.findChildViewById(rootView, id);
      if (landingContent == null) {
        break missingId;
      }

      // The root type is checked only after landing_content is found, so a wrong root class ends
      // with ClassCastException.
      LandingView landingView = (LandingView) rootView;

      return new LandingViewBinding((LandingView) rootView, landingContent, landingView);
    }
    // Runs only when landing_content was not found; id still holds that ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the main_base_compose_fragment layout, a LinearLayout root holding a ComposeView. bind
 * looks up only the ComposeView; the root also serves as mainBaseFragmentLayout, so that field and
 * getRoot() return the same object.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;

public final class MainBaseComposeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView mainBaseFragmentComposeView;

  @NonNull
  public final LinearLayout mainBaseFragmentLayout;

  private MainBaseComposeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView mainBaseFragmentComposeView,
      @NonNull LinearLayout mainBaseFragmentLayout) {
    this.rootView = rootView;
    this.mainBaseFragmentComposeView = mainBaseFragmentComposeView;
    this.mainBaseFragmentLayout = mainBaseFragmentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBaseComposeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBaseComposeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.main_base_compose_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBaseComposeFragmentBinding bind(@NonNull View rootView) {
    // With a single required child there is no labeled block. The id is used directly for the
    // lookup and, on failure, for the resource name in the NullPointerException message.
    ComposeView mainBaseFragmentComposeView = ViewBindings.findChildViewById(rootView,
        R.id.main_base_fragment_compose_view);
    if (mainBaseFragmentComposeView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.main_base_fragment_compose_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a missing ComposeView is reported before a wrong root
    // type could raise ClassCastException.
    LinearLayout mainBaseFragmentLayout = (LinearLayout) rootView;

    return new MainBaseComposeFragmentBinding((LinearLayout) rootView, mainBaseFragmentComposeView,
        mainBaseFragmentLayout);
  }
}

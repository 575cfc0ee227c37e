package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.warehouse.NortazoPostInfoView;

/**
 * Binds the NortazoPostInfoView root to its single info text view.
 */
public final class NortazoPostInfoViewBinding implements ViewBinding {
  @NonNull
  private final NortazoPostInfoView rootView;

  @NonNull
  public final TextView nortazoPostInfo;

  private NortazoPostInfoViewBinding(@NonNull NortazoPostInfoView rootView,
      @NonNull TextView nortazoPostInfo) {
    this.rootView = rootView;
    this.nortazoPostInfo = nortazoPostInfo;
  }

  @Override
  @NonNull
  public NortazoPostInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static NortazoPostInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NortazoPostInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.nortazo_post_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NortazoPostInfoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, the error always names nortazo_post_info.
    missingId: {
      id = R.id.nortazo_post_info;
      TextView nortazoPostInfo = ViewBindings.findChildViewById(rootView, id);
      if (nortazoPostInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NortazoPostInfoView.
      return new NortazoPostInfoViewBinding((NortazoPostInfoView) rootView, nortazoPostInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

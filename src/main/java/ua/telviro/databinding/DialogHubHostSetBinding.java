/*
 * Wraps the dialog_hub_host_set layout, whose root must be a HubHostSetDialog holding an EditText
 * with id hub_api_url. Both inflate methods end in bind, and bind can also be called on a view
 * inflated elsewhere. bind looks up the required child and fails at once if it is absent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.help.HubHostSetDialog;

public final class DialogHubHostSetBinding implements ViewBinding {
  @NonNull
  private final HubHostSetDialog rootView;

  @NonNull
  public final EditText hubApiUrl;

  private DialogHubHostSetBinding(@NonNull HubHostSetDialog rootView, @NonNull EditText hubApiUrl) {
    this.rootView = rootView;
    this.hubApiUrl = hubApiUrl;
  }

  @Override
  @NonNull
  public HubHostSetDialog getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHubHostSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHubHostSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching happens
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_hub_host_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHubHostSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.hub_api_url;
      EditText hubApiUrl = ViewBindings.findChildViewById(rootView, id);
      if (hubApiUrl == null) {
        break missingId;
      }

      return new DialogHubHostSetBinding((HubHostSetDialog) rootView, hubApiUrl);
    }
    // id still holds the lookup that failed, so the message names that view, e.g.
    // "ua.telviro:id/hub_api_url".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

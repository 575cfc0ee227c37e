/*
 * Binds the profile_addresses_view layout, rooted at a ProfileAddressesView, to typed references
 * for its list, floating action button, empty-state layout, coordinator layout and progress view.
 * Callers inflate through either overload, or call bind directly on an existing tree. bind checks
 * the five children in a fixed order and throws NullPointerException naming the first one that is
 * absent. The result holds final references and reports the root through getRoot.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ua.telviro.R;
import ua.telviro.ui.profile.address.ProfileAddressesView;
import ua.telviro.ui.view.ProgressView;

public final class ProfileAddressesViewBinding implements ViewBinding {
  @NonNull
  private final ProfileAddressesView rootView;

  @NonNull
  public final FloatingActionButton addAddressFab;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView list;

  /**
   * A child of the root found by id, not the root itself, so it is looked up like any other view.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * The progress_view id is also resolved in the bank card and bonus bindings, but each lookup
   * searches only under the root it is given, so the ids do not clash.
   */
  @NonNull
  public final ProgressView progressView;

  private ProfileAddressesViewBinding(@NonNull ProfileAddressesView rootView,
      @NonNull FloatingActionButton addAddressFab, @NonNull LinearLayout emptyView,
      @NonNull RecyclerView list, @NonNull CoordinatorLayout mainContent,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.addAddressFab = addAddressFab;
    this.emptyView = emptyView;
    this.list = list;
    this.mainContent = mainContent;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ProfileAddressesView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAddressesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the caller must add getRoot to a container itself. With true, parent
   * must be non-null for the addView call.
   */
  @NonNull
  public static ProfileAddressesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_addresses_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAddressesViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Exits early on the first null lookup, so later ids are not searched and the error names a
    // single view.
    missingId: {
      id = R.id.add_address_fab;
      FloatingActionButton addAddressFab = ViewBindings.findChildViewById(rootView, id);
      if (addAddressFab == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Example: if list is missing, add_address_fab and empty_view have been found but are
      // discarded. main_content and progress_view are never searched, and the message names the
      // list id.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast to ProfileAddressesView comes after all five children are found. A root of
      // another class fails here with ClassCastException, not with the missing-view error.
      return new ProfileAddressesViewBinding((ProfileAddressesView) rootView, addAddressFab,
          emptyView, list, mainContent, progressView);
    }
    // id still holds the value from the failed step, so the resource name printed is the one that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

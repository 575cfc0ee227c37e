/*
 * Binds the post_office_map layout, whose root is a PostOfficesMapView, exposing the user-location
 * button, the map container frame and the root itself. inflate creates the tree and hands it to
 * bind. bind requires both children to exist and the root to be a PostOfficesMapView, and throws
 * otherwise. A layout edit that renames or drops one of these ids therefore fails when the binding
 * is created, not later.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ua.telviro.R;
import ua.telviro.ui.address.offices.map.PostOfficesMapView;

public final class PostOfficeMapBinding implements ViewBinding {
  @NonNull
  private final PostOfficesMapView rootView;

  @NonNull
  public final FloatingActionButton getUserLocation;

  @NonNull
  public final FrameLayout officesMapContainer;

  /**
   * Refers to the same view as rootView and getRoot. It is obtained by a cast because child lookup
   * never matches the root.
   */
  @NonNull
  public final PostOfficesMapView postOfficesMapView;

  private PostOfficeMapBinding(@NonNull PostOfficesMapView rootView,
      @NonNull FloatingActionButton getUserLocation, @NonNull FrameLayout officesMapContainer,
      @NonNull PostOfficesMapView postOfficesMapView) {
    this.rootView = rootView;
    this.getUserLocation = getUserLocation;
    this.officesMapContainer = officesMapContainer;
    this.postOfficesMapView = postOfficesMapView;
  }

  @Override
  @NonNull
  public PostOfficesMapView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostOfficeMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams. A caller
    // who adds the root later should supply params then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostOfficeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by addView below, not by the inflater, so root stays the
    // inflated map view that bind expects.
    View root = inflater.inflate(R.layout.post_office_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostOfficeMapBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A null lookup result means the id is absent from the inflated tree. The break leaves id set
    // to that failing lookup so the message can name it.
    missingId: {
      id = R.id.get_user_location;
      FloatingActionButton getUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (getUserLocation == null) {
        break missingId;
      }

      id = R.id.offices_map_container;
      FrameLayout officesMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (officesMapContainer == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here rather than the missing-view
      // exception.
      PostOfficesMapView postOfficesMapView = (PostOfficesMapView) rootView;

      return new PostOfficeMapBinding((PostOfficesMapView) rootView, getUserLocation,
          officesMapContainer, postOfficesMapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

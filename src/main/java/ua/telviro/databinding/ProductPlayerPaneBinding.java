/*
 * Binds a pane whose layout holds a single MKPlayer. Inflation adds the layout's views into a
 * required parent, and bind then treats that parent as the root and finds the player beneath it.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.player.MKPlayer;

public final class ProductPlayerPaneBinding implements ViewBinding {
  /**
   * When created by inflate, this is the parent container, not a view inflated from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MKPlayer player;

  private ProductPlayerPaneBinding(@NonNull View rootView, @NonNull MKPlayer player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPlayerPaneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards a non-null parent at run time, because the inflated views need a container to land
    // in.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater attaches the inflated content to
    // parent.
    inflater.inflate(R.layout.product_player_pane, parent);
    // Binding the parent makes getRoot return the caller's container, and the player is searched
    // for beneath it.
    return bind(parent);
  }

  @NonNull
  public static ProductPlayerPaneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.player;
      MKPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      return new ProductPlayerPaneBinding(rootView, player);
    }
    // Reached only when no child with the player id exists; the message carries that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

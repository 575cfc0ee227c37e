/*
 * Binds a face-id condition item, whose root is a ConditionItem view, to a holder of one ImageView
 * and three MKTextView children. inflate builds the view from face_id_condition_item and passes it
 * to bind. bind finds the four children in field order and throws on the first that is missing.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.kastaid.ConditionItem;
import ua.telviro.ui.view.MKTextView;

public final class FaceIdConditionItemBinding implements ViewBinding {
  @NonNull
  private final ConditionItem rootView;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final MKTextView description;

  @NonNull
  public final MKTextView name;

  @NonNull
  public final MKTextView position;

  private FaceIdConditionItemBinding(@NonNull ConditionItem rootView, @NonNull ImageView checked,
      @NonNull MKTextView description, @NonNull MKTextView name, @NonNull MKTextView position) {
    this.rootView = rootView;
    this.checked = checked;
    this.description = description;
    this.name = name;
    this.position = position;
  }

  @Override
  @NonNull
  public ConditionItem getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceIdConditionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceIdConditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly after
    // inflation.
    View root = inflater.inflate(R.layout.face_id_condition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceIdConditionItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // A missing checked view stops the search here, so later ids are never looked up and cannot
      // appear in the message.
      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.description;
      MKTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      MKTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.position;
      MKTextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The root cast throws ClassCastException
      // if the inflated root is some other view type.
      return new FaceIdConditionItemBinding((ConditionItem) rootView, checked, description, name,
          position);
    }
    // id still holds the last id tried, which is the one that failed. getResourceName maps it back
    // to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

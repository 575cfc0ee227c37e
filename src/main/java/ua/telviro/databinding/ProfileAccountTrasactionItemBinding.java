/*
 * Binds the profile_account_trasaction_item layout to final, typed references for its LinearLayout
 * root and five child views, so callers can reach them without repeated id lookups. Both inflate
 * overloads build the view tree and pass it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves each child in a fixed order and constructs the holder only
 * when every lookup succeeds. Otherwise it throws, naming the first id that was absent.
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
import ua.telviro.ui.view.MKTextView;

public final class ProfileAccountTrasactionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView amount;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final MKTextView date;

  @NonNull
  public final MKTextView description;

  @NonNull
  public final MKTextView type;

  /**
   * Private, so the only way to get an instance is through bind, after each reference has been
   * checked non-null.
   */
  private ProfileAccountTrasactionItemBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView amount, @NonNull LinearLayout amountLayout, @NonNull MKTextView date,
      @NonNull MKTextView description, @NonNull MKTextView type) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLayout = amountLayout;
    this.date = date;
    this.description = description;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAccountTrasactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it.
   * parent is still handed to the inflater with attach set to false, so the root gets layout
   * params that suit that parent without being added twice.
   */
  @NonNull
  public static ProfileAccountTrasactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_account_trasaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAccountTrasactionItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks straight to the throw after it, so only a complete
    // set of views reaches the return.
    missingId: {
      id = R.id.amount;
      MKTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.date;
      MKTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      MKTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.type;
      MKTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root fails here with
      // ClassCastException, and only after all five children were found.
      return new ProfileAccountTrasactionItemBinding((LinearLayout) rootView, amount, amountLayout,
          date, description, type);
    }
    // Example: if date is absent, the loop exits with id still holding R.id.date. The message then
    // ends with that id's full resource name, of the form package:id/date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds the post_office_details_schedule layout and exposes its schedule text view and
 * the root as a PostOfficeDetailsSchedule. PostDetailsViewBinding calls bind on its schedule
 * child, so a missing branch_details_schedule fails from here with that id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.address.offices.details.schedule.PostOfficeDetailsSchedule;
import ua.telviro.ui.view.MKTextView;

public final class PostOfficeDetailsScheduleBinding implements ViewBinding {
  @NonNull
  private final PostOfficeDetailsSchedule rootView;

  @NonNull
  public final MKTextView branchDetailsSchedule;

  /**
   * Despite sharing a name with the field in the address binding, this holds this layout's
   * PostOfficeDetailsSchedule root, the same object getRoot returns.
   */
  @NonNull
  public final PostOfficeDetailsSchedule postOfficeAddressDetails;

  private PostOfficeDetailsScheduleBinding(@NonNull PostOfficeDetailsSchedule rootView,
      @NonNull MKTextView branchDetailsSchedule,
      @NonNull PostOfficeDetailsSchedule postOfficeAddressDetails) {
    this.rootView = rootView;
    this.branchDetailsSchedule = branchDetailsSchedule;
    this.postOfficeAddressDetails = postOfficeAddressDetails;
  }

  @Override
  @NonNull
  public PostOfficeDetailsSchedule getRoot() {
    return rootView;
  }

  @NonNull
  public static PostOfficeDetailsScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostOfficeDetailsScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; the returned view is the layout root.
    View root = inflater.inflate(R.layout.post_office_details_schedule, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostOfficeDetailsScheduleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    missingId: {
      id = R.id.branch_details_schedule;
      MKTextView branchDetailsSchedule = ViewBindings.findChildViewById(rootView, id);
      if (branchDetailsSchedule == null) {
        break missingId;
      }

      // The cast runs after the only lookup, so a root of the wrong type throws ClassCastException
      // rather than the missing-view error.
      PostOfficeDetailsSchedule postOfficeAddressDetails = (PostOfficeDetailsSchedule) rootView;

      return new PostOfficeDetailsScheduleBinding((PostOfficeDetailsSchedule) rootView,
          branchDetailsSchedule, postOfficeAddressDetails);
    }
    // id can only be R.id.branch_details_schedule here, so the message always ends in
    // ":id/branch_details_schedule".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

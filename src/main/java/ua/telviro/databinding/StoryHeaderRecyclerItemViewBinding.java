/*
 * Holds the views of the story_header_recycler_item_view layout: a LinearLayout root containing a
 * CardView and two MKTextView date fields. inflate builds the layout and hands its root to bind.
 * bind looks up each required child by id and fails fast if any is absent, so a returned binding
 * has every field set.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class StoryHeaderRecyclerItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView headerFinishDate;

  @NonNull
  public final CardView headerLayout;

  @NonNull
  public final MKTextView headerStartDate;

  private StoryHeaderRecyclerItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView headerFinishDate, @NonNull CardView headerLayout,
      @NonNull MKTextView headerStartDate) {
    this.rootView = rootView;
    this.headerFinishDate = headerFinishDate;
    this.headerLayout = headerLayout;
    this.headerStartDate = headerStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryHeaderRecyclerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryHeaderRecyclerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.story_header_recycler_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryHeaderRecyclerItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code. id keeps the last
    // id tried, so the message names the first missing view. For example, if header_finish_date is
    // found but header_layout is not, the break leaves id at R.id.header_layout and that view's
    // full resource name goes into the exception.
    missingId: {
      id = R.id.header_finish_date;
      MKTextView headerFinishDate = ViewBindings.findChildViewById(rootView, id);
      if (headerFinishDate == null) {
        break missingId;
      }

      id = R.id.header_layout;
      CardView headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_start_date;
      MKTextView headerStartDate = ViewBindings.findChildViewById(rootView, id);
      if (headerStartDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new StoryHeaderRecyclerItemViewBinding((LinearLayout) rootView, headerFinishDate,
          headerLayout, headerStartDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

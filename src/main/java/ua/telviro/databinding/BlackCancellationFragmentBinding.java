/*
 * Binds the black_cancellation_fragment layout, exposing seven child views, including a list and a
 * progress view, under a NestedScrollView root. Both inflate overloads end in bind, which also
 * accepts a view someone else inflated. bind resolves the children by id one after another and
 * stops at the first id with no matching view, turning that id into a NullPointerException
 * message. The root is cast to NestedScrollView only after all seven lookups pass.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKRecyclerView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class BlackCancellationFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this id without breaking bind.
   */
  @NonNull
  public final View blackStateContainer;

  @NonNull
  public final MKImageView blackStateLogo;

  @NonNull
  public final MKTextView blackStateTitle;

  @NonNull
  public final MKRecyclerView cancelReasonList;

  @NonNull
  public final MKTextView cancelReasonSubtitle;

  @NonNull
  public final MKTextView cancelReasonTitle;

  @NonNull
  public final ProgressView progressView;

  /**
   * Reached only from bind, after every argument has been found, which is why all fields can be
   * marked non-null.
   */
  private BlackCancellationFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull View blackStateContainer, @NonNull MKImageView blackStateLogo,
      @NonNull MKTextView blackStateTitle, @NonNull MKRecyclerView cancelReasonList,
      @NonNull MKTextView cancelReasonSubtitle, @NonNull MKTextView cancelReasonTitle,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.blackStateContainer = blackStateContainer;
    this.blackStateLogo = blackStateLogo;
    this.blackStateTitle = blackStateTitle;
    this.cancelReasonList = cancelReasonList;
    this.cancelReasonSubtitle = cancelReasonSubtitle;
    this.cancelReasonTitle = cancelReasonTitle;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackCancellationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller is responsible for adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackCancellationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never attaches the view itself; the
    // addView step below is the only attachment.
    View root = inflater.inflate(R.layout.black_cancellation_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent together with a null parent throws a NullPointerException from
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackCancellationFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id in `id`.
    int id;
    // Each lookup below either continues or breaks out, and the only return is at the end of this
    // block.
    missingId: {
      id = R.id.black_state_container;
      // Because the target type is View, this lookup fails only when the id is absent, never on a
      // class mismatch.
      View blackStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (blackStateContainer == null) {
        break missingId;
      }

      id = R.id.black_state_logo;
      MKImageView blackStateLogo = ViewBindings.findChildViewById(rootView, id);
      if (blackStateLogo == null) {
        break missingId;
      }

      id = R.id.black_state_title;
      MKTextView blackStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (blackStateTitle == null) {
        break missingId;
      }

      id = R.id.cancel_reason_list;
      // A view with this id that is not an MKRecyclerView throws ClassCastException on assignment,
      // not the missing-view exception.
      MKRecyclerView cancelReasonList = ViewBindings.findChildViewById(rootView, id);
      if (cancelReasonList == null) {
        break missingId;
      }

      id = R.id.cancel_reason_subtitle;
      MKTextView cancelReasonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelReasonSubtitle == null) {
        break missingId;
      }

      id = R.id.cancel_reason_title;
      MKTextView cancelReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelReasonTitle == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root cast happens last, so a wrongly typed root is reported only when every child
      // exists.
      return new BlackCancellationFragmentBinding((NestedScrollView) rootView, blackStateContainer,
          blackStateLogo, blackStateTitle, cancelReasonList, cancelReasonSubtitle,
          cancelReasonTitle, progressView);
    }
    // For example, if only progress_view is missing, the six earlier lookups succeed and the
    // message names progress_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

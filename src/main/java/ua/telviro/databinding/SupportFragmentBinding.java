/*
 * Holds typed references to the support_fragment layout. Under a FrameLayout root it has eleven
 * named children: seven SupportItemView rows, a LinearLayout container, a progress view, a
 * TextView button and an EditText. Both inflate overloads produce the tree and call bind. bind
 * finds the children one by one and passes all eleven to the private constructor only if none is
 * missing. The fields are final, so a binding always reflects the tree bind was given.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.help.support.view.SupportItemView;
import ua.telviro.ui.view.ProgressView;

public final class SupportFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the container itself is bound; any views inside it are not exposed by this class and must
   * be reached through it.
   */
  @NonNull
  public final LinearLayout bankPushTestContainer;

  @NonNull
  public final SupportItemView changeBranchView;

  @NonNull
  public final SupportItemView editConfigView;

  @NonNull
  public final SupportItemView hubApiUrlView;

  @NonNull
  public final SupportItemView kcidItemView;

  @NonNull
  public final SupportItemView loginAsItemView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView schedulePushButton;

  @NonNull
  public final EditText sdkStepEditText;

  @NonNull
  public final SupportItemView thankYouPageInsteadOfOrderView;

  @NonNull
  public final SupportItemView useRootedItemView;

  /**
   * Takes the eleven children in the same order as the fields and performs no checks, because bind
   * has already rejected every missing one.
   */
  private SupportFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bankPushTestContainer, @NonNull SupportItemView changeBranchView,
      @NonNull SupportItemView editConfigView, @NonNull SupportItemView hubApiUrlView,
      @NonNull SupportItemView kcidItemView, @NonNull SupportItemView loginAsItemView,
      @NonNull ProgressView progressView, @NonNull TextView schedulePushButton,
      @NonNull EditText sdkStepEditText, @NonNull SupportItemView thankYouPageInsteadOfOrderView,
      @NonNull SupportItemView useRootedItemView) {
    this.rootView = rootView;
    this.bankPushTestContainer = bankPushTestContainer;
    this.changeBranchView = changeBranchView;
    this.editConfigView = editConfigView;
    this.hubApiUrlView = hubApiUrlView;
    this.kcidItemView = kcidItemView;
    this.loginAsItemView = loginAsItemView;
    this.progressView = progressView;
    this.schedulePushButton = schedulePushButton;
    this.sdkStepEditText = sdkStepEditText;
    this.thankYouPageInsteadOfOrderView = thankYouPageInsteadOfOrderView;
    this.useRootedItemView = useRootedItemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params, for a caller that adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the root is added below only when attachToParent is
    // set, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.support_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing id in this sequence is the one reported. For example, with both
    // edit_config_view and use_rooted_item_view absent, the message names edit_config_view and the
    // later lookups never run.
    missingId: {
      id = R.id.bank_push_test_container;
      LinearLayout bankPushTestContainer = ViewBindings.findChildViewById(rootView, id);
      if (bankPushTestContainer == null) {
        break missingId;
      }

      id = R.id.change_branch_view;
      SupportItemView changeBranchView = ViewBindings.findChildViewById(rootView, id);
      if (changeBranchView == null) {
        break missingId;
      }

      id = R.id.edit_config_view;
      SupportItemView editConfigView = ViewBindings.findChildViewById(rootView, id);
      if (editConfigView == null) {
        break missingId;
      }

      id = R.id.hub_api_url_view;
      SupportItemView hubApiUrlView = ViewBindings.findChildViewById(rootView, id);
      if (hubApiUrlView == null) {
        break missingId;
      }

      id = R.id.kcid_item_view;
      SupportItemView kcidItemView = ViewBindings.findChildViewById(rootView, id);
      if (kcidItemView == null) {
        break missingId;
      }

      id = R.id.login_as_item_view;
      SupportItemView loginAsItemView = ViewBindings.findChildViewById(rootView, id);
      if (loginAsItemView == null) {
        break missingId;
      }

      // Each lookup searches only the tree under rootView, so progress_view resolves within this
      // layout even if other layouts use the same id.
      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.schedule_push_button;
      TextView schedulePushButton = ViewBindings.findChildViewById(rootView, id);
      if (schedulePushButton == null) {
        break missingId;
      }

      id = R.id.sdk_step_edit_text;
      // The generic lookup result is cast when assigned, so a view with this id that is not an
      // EditText fails here with ClassCastException.
      EditText sdkStepEditText = ViewBindings.findChildViewById(rootView, id);
      if (sdkStepEditText == null) {
        break missingId;
      }

      id = R.id.thank_you_page_instead_of_order_view;
      SupportItemView thankYouPageInsteadOfOrderView = ViewBindings.findChildViewById(rootView, id);
      if (thankYouPageInsteadOfOrderView == null) {
        break missingId;
      }

      id = R.id.use_rooted_item_view;
      SupportItemView useRootedItemView = ViewBindings.findChildViewById(rootView, id);
      if (useRootedItemView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast runs only after all eleven lookups have
      // succeeded.
      return new SupportFragmentBinding((FrameLayout) rootView, bankPushTestContainer,
          changeBranchView, editConfigView, hubApiUrlView, kcidItemView, loginAsItemView,
          progressView, schedulePushButton, sdkStepEditText, thankYouPageInsteadOfOrderView,
          useRootedItemView);
    }
    // The failed numeric id is turned into its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

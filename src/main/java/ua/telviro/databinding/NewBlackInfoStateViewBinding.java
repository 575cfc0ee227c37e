/*
 * Gives typed access to the eleven required children of new_black_info_state_view, whose root must
 * be a BlackInfoStateView. These include a RecyclerView list, several MKTextViews, a CardView
 * proceed button with its text, an MKImageView icon and a LinearLayout title container. The
 * inflate overloads inflate detached, optionally add the root to the parent, and then call bind.
 * bind checks the children one at a time in a fixed order and builds the binding only when all of
 * them are present. Otherwise the first missing ID is reported through a NullPointerException.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.black.BlackInfoStateView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class NewBlackInfoStateViewBinding implements ViewBinding {
  @NonNull
  private final BlackInfoStateView rootView;

  @NonNull
  public final RecyclerView advantagesList;

  @NonNull
  public final MKTextView advantagesListTitle;

  @NonNull
  public final MKTextView blackBuyInfoDescription;

  @NonNull
  public final MKTextView blackStateDiscription;

  @NonNull
  public final MKTextView blackStateHint;

  @NonNull
  public final MKTextView blackStateText;

  @NonNull
  public final MKTextView blackStateTitle;

  @NonNull
  public final CardView buttonBlackStateProceed;

  @NonNull
  public final MKTextView buttonBlackStateProceedText;

  @NonNull
  public final MKImageView iconBlack;

  @NonNull
  public final LinearLayout titleContainer;

  private NewBlackInfoStateViewBinding(@NonNull BlackInfoStateView rootView,
      @NonNull RecyclerView advantagesList, @NonNull MKTextView advantagesListTitle,
      @NonNull MKTextView blackBuyInfoDescription, @NonNull MKTextView blackStateDiscription,
      @NonNull MKTextView blackStateHint, @NonNull MKTextView blackStateText,
      @NonNull MKTextView blackStateTitle, @NonNull CardView buttonBlackStateProceed,
      @NonNull MKTextView buttonBlackStateProceedText, @NonNull MKImageView iconBlack,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.advantagesList = advantagesList;
    this.advantagesListTitle = advantagesListTitle;
    this.blackBuyInfoDescription = blackBuyInfoDescription;
    this.blackStateDiscription = blackStateDiscription;
    this.blackStateHint = blackStateHint;
    this.blackStateText = blackStateText;
    this.blackStateTitle = blackStateTitle;
    this.buttonBlackStateProceed = buttonBlackStateProceed;
    this.buttonBlackStateProceedText = buttonBlackStateProceedText;
    this.iconBlack = iconBlack;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public BlackInfoStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBlackInfoStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBlackInfoStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the layout root, not the parent, reaches
    // bind. A true attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.new_black_info_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBlackInfoStateViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id and then breaks out on null. This is what lets the
    // single error path below name the exact child that was not found.
    missingId: {
      id = R.id.advantages_list;
      RecyclerView advantagesList = ViewBindings.findChildViewById(rootView, id);
      if (advantagesList == null) {
        break missingId;
      }

      id = R.id.advantages_list_title;
      MKTextView advantagesListTitle = ViewBindings.findChildViewById(rootView, id);
      if (advantagesListTitle == null) {
        break missingId;
      }

      // The same ID name is also required by NewBlackBuyItemViewBinding. Renaming it in the
      // resources affects both bindings.
      id = R.id.black_buy_info_description;
      MKTextView blackBuyInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (blackBuyInfoDescription == null) {
        break missingId;
      }

      id = R.id.black_state_discription;
      MKTextView blackStateDiscription = ViewBindings.findChildViewById(rootView, id);
      if (blackStateDiscription == null) {
        break missingId;
      }

      id = R.id.black_state_hint;
      MKTextView blackStateHint = ViewBindings.findChildViewById(rootView, id);
      if (blackStateHint == null) {
        break missingId;
      }

      id = R.id.black_state_text;
      MKTextView blackStateText = ViewBindings.findChildViewById(rootView, id);
      if (blackStateText == null) {
        break missingId;
      }

      id = R.id.black_state_title;
      MKTextView blackStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (blackStateTitle == null) {
        break missingId;
      }

      // The proceed button and its text are looked up as separate required children. Both are
      // searched from rootView, so neither lookup depends on the other's result.
      id = R.id.button_black_state_proceed;
      CardView buttonBlackStateProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlackStateProceed == null) {
        break missingId;
      }

      id = R.id.button_black_state_proceed_text;
      MKTextView buttonBlackStateProceedText = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlackStateProceedText == null) {
        break missingId;
      }

      id = R.id.icon_black;
      MKImageView iconBlack = ViewBindings.findChildViewById(rootView, id);
      if (iconBlack == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // This line is reached only after all eleven lookups succeed. The cast throws
      // ClassCastException if the root is not a BlackInfoStateView.
      return new NewBlackInfoStateViewBinding((BlackInfoStateView) rootView, advantagesList,
          advantagesListTitle, blackBuyInfoDescription, blackStateDiscription, blackStateHint,
          blackStateText, blackStateTitle, buttonBlackStateProceed, buttonBlackStateProceedText,
          iconBlack, titleContainer);
    }
    // For example, if title_container is missing, every earlier lookup has succeeded, and id still
    // holds R.id.title_container, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

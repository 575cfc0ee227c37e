/*
 * Binds the links_collection_holder_text layout, whose root must be a LinksCollectionItemText, to
 * a placeholder card and a text view. Inflation always goes through bind, which finds both
 * children by id before the constructor runs, so the two public fields are set together or not at
 * all.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.landing.sections.main.links.LinksCollectionItemText;
import ua.telviro.ui.view.MKTextView;

public final class LinksCollectionHolderTextBinding implements ViewBinding {
  @NonNull
  private final LinksCollectionItemText rootView;

  @NonNull
  public final CardView linksCollectionPlaceholder;

  @NonNull
  public final MKTextView linksCollectionText;

  private LinksCollectionHolderTextBinding(@NonNull LinksCollectionItemText rootView,
      @NonNull CardView linksCollectionPlaceholder, @NonNull MKTextView linksCollectionText) {
    this.rootView = rootView;
    this.linksCollectionPlaceholder = linksCollectionPlaceholder;
    this.linksCollectionText = linksCollectionText;
  }

  @Override
  @NonNull
  public LinksCollectionItemText getRoot() {
    return rootView;
  }

  @NonNull
  public static LinksCollectionHolderTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinksCollectionHolderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards only when asked. A null parent
    // combined with attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.links_collection_holder_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinksCollectionHolderTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so the message names the first missing view. With neither
    // child present it reports links_collection_placeholder, not links_collection_text.
    missingId: {
      id = R.id.links_collection_placeholder;
      CardView linksCollectionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (linksCollectionPlaceholder == null) {
        break missingId;
      }

      id = R.id.links_collection_text;
      MKTextView linksCollectionText = ViewBindings.findChildViewById(rootView, id);
      if (linksCollectionText == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new LinksCollectionHolderTextBinding((LinksCollectionItemText) rootView,
          linksCollectionPlaceholder, linksCollectionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

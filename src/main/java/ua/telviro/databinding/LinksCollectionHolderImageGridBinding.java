/*
 * Wraps the inflated links_collection_holder_image_grid layout and exposes its card, image, text
 * and text container views as final fields. The layout's root must be a LinksCollectionItemImage.
 * Both inflate overloads end in bind, which looks up each child by id once and passes all of them
 * to the private constructor, so callers read the fields without further lookups. If any of the
 * four ids is absent, bind throws instead of returning a partly filled object.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.landing.sections.main.links.LinksCollectionItemImage;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class LinksCollectionHolderImageGridBinding implements ViewBinding {
  @NonNull
  private final LinksCollectionItemImage rootView;

  @NonNull
  public final CardView imageHolder;

  @NonNull
  public final MKImageView linkItemImage;

  @NonNull
  public final MKTextView linksCollectionImageText;

  @NonNull
  public final RelativeLayout textContainer;

  private LinksCollectionHolderImageGridBinding(@NonNull LinksCollectionItemImage rootView,
      @NonNull CardView imageHolder, @NonNull MKImageView linkItemImage,
      @NonNull MKTextView linksCollectionImageText, @NonNull RelativeLayout textContainer) {
    this.rootView = rootView;
    this.imageHolder = imageHolder;
    this.linkItemImage = linkItemImage;
    this.linksCollectionImageText = linksCollectionImageText;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public LinksCollectionItemImage getRoot() {
    return rootView;
  }

  @NonNull
  public static LinksCollectionHolderImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinksCollectionHolderImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it, and attaching
    // is left to the next step. When attachToParent is true the parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.links_collection_holder_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinksCollectionHolderImageGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id before testing the result, so a break carries the id of the
    // view that failed. The checks run in field order: if both image_holder and text_container are
    // absent, the message names image_holder.
    missingId: {
      id = R.id.image_holder;
      CardView imageHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }

      id = R.id.link_item_image;
      MKImageView linkItemImage = ViewBindings.findChildViewById(rootView, id);
      if (linkItemImage == null) {
        break missingId;
      }

      id = R.id.links_collection_image_text;
      MKTextView linksCollectionImageText = ViewBindings.findChildViewById(rootView, id);
      if (linksCollectionImageText == null) {
        break missingId;
      }

      id = R.id.text_container;
      RelativeLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a LinksCollectionItemImage, even
      // though every child was found.
      return new LinksCollectionHolderImageGridBinding((LinksCollectionItemImage) rootView,
          imageHolder, linkItemImage, linksCollectionImageText, textContainer);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // failing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

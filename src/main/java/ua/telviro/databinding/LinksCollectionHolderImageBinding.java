/*
 * Wraps the links_collection_holder_image layout, whose root is a LinksCollectionItemImage,
 * together with four typed descendants. The inflate overloads create the tree from the resource
 * and pass it to bind. bind looks up each child by ID in order and returns a binding only when all
 * four exist. Otherwise it throws a NullPointerException naming the first one missing. getRoot
 * returns the root stored by the private constructor.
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

public final class LinksCollectionHolderImageBinding implements ViewBinding {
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

  private LinksCollectionHolderImageBinding(@NonNull LinksCollectionItemImage rootView,
      @NonNull CardView imageHolder, @NonNull MKImageView linkItemImage,
      @NonNull MKTextView linksCollectionImageText, @NonNull RelativeLayout textContainer) {
    this.rootView = rootView;
    this.imageHolder = imageHolder;
    this.linkItemImage = linkItemImage;
    this.linksCollectionImageText = linksCollectionImageText;
    this.textContainer = textContainer;
  }

  /**
   * Works on a view that is already inflated, for example one created elsewhere by the inflater.
   * The argument must be a LinksCollectionItemImage with all four descendants present.
   */
  @NonNull
  public static LinksCollectionHolderImageBinding bind(@NonNull View view) {
    int id;
    // Every step stores its ID in id before searching. A break on the first null leaves id
    // pointing at that view for the error after the block.
    missingId: {
      id = R.id.image_holder;
      CardView imageHolder = ViewBindings.findChildViewById(view, id);
      if (imageHolder == null) {
        break missingId;
      }

      id = R.id.link_item_image;
      MKImageView linkItemImage = ViewBindings.findChildViewById(view, id);
      if (linkItemImage == null) {
        break missingId;
      }

      id = R.id.links_collection_image_text;
      MKTextView linksCollectionImageText = ViewBindings.findChildViewById(view, id);
      if (linksCollectionImageText == null) {
        break missingId;
      }

      id = R.id.text_container;
      RelativeLayout textContainer = ViewBindings.findChildViewById(view, id);
      if (textContainer == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed, so a root of another type
      // fails with ClassCastException at this point.
      return new LinksCollectionHolderImageBinding((LinksCollectionItemImage) view, imageHolder,
          linkItemImage, linksCollectionImageText, textContainer);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the
    // exception message identifies the missing view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LinksCollectionHolderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinksCollectionHolderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back. addView attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.links_collection_holder_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinksCollectionItemImage getRoot() {
    return rootView;
  }
}

/*
 * Wraps the landing_seo_text_column layout, whose root is a SeoTextSectionView, in one object that
 * holds typed references to the root and its text child. Both inflate overloads build the view
 * tree and pass it to bind. bind checks that the required child exists and throws if it is absent,
 * so a binding that is returned always has non-null fields.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.landing.sections.SeoTextSectionView;

public final class LandingSeoTextColumnBinding implements ViewBinding {
  @NonNull
  private final SeoTextSectionView rootView;

  @NonNull
  public final SeoTextSectionView content;

  @NonNull
  public final TextView text;

  private LandingSeoTextColumnBinding(@NonNull SeoTextSectionView rootView,
      @NonNull SeoTextSectionView content, @NonNull TextView text) {
    this.rootView = rootView;
    this.content = content;
    this.text = text;
  }

  @Override
  @NonNull
  public SeoTextSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSeoTextColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSeoTextColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attaching happens
    // separately. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.landing_seo_text_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSeoTextColumnBinding bind(@NonNull View rootView) {
    // content is the root itself cast to SeoTextSectionView, so a root of another class fails here
    // with ClassCastException before any child lookup.
    SeoTextSectionView content = (SeoTextSectionView) rootView;

    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LandingSeoTextColumnBinding((SeoTextSectionView) rootView, content, text);
    }
    // Reached only through the break, with id still holding R.id.text; getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

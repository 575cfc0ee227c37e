/*
 * Binds the landing_section_text_columns layout, whose root must be a TextColumnsSectionView, to
 * its single required child: a MaxWidthLinearLayout with ID content. The inflate overloads create
 * the tree and pass it to bind, which checks for that child and builds the holder.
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
import ua.telviro.ui.landing.sections.TextColumnsSectionView;
import ua.telviro.ui.view.MaxWidthLinearLayout;

public final class LandingSectionTextColumnsBinding implements ViewBinding {
  @NonNull
  private final TextColumnsSectionView rootView;

  @NonNull
  public final MaxWidthLinearLayout content;

  private LandingSectionTextColumnsBinding(@NonNull TextColumnsSectionView rootView,
      @NonNull MaxWidthLinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public TextColumnsSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSectionTextColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSectionTextColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below so that bind
    // receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.landing_section_text_columns, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSectionTextColumnsBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup the labelled block has one failure exit: a missing content view leaves
    // id as R.id.content and falls through to the exception.
    missingId: {
      id = R.id.content;
      MaxWidthLinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new LandingSectionTextColumnsBinding((TextColumnsSectionView) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the stories preview layout: a CampaignStoriesPreviewView root containing
 * one RecyclerView. Both inflate overloads route through bind, which finds the list by id, casts
 * the root and stores the two references in final fields.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.srories.view.CampaignStoriesPreviewView;

public final class CampaignStoriesPreviewBinding implements ViewBinding {
  @NonNull
  private final CampaignStoriesPreviewView rootView;

  @NonNull
  public final RecyclerView storiesPreviewRecyclerView;

  private CampaignStoriesPreviewBinding(@NonNull CampaignStoriesPreviewView rootView,
      @NonNull RecyclerView storiesPreviewRecyclerView) {
    this.rootView = rootView;
    this.storiesPreviewRecyclerView = storiesPreviewRecyclerView;
  }

  @Override
  @NonNull
  public CampaignStoriesPreviewView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignStoriesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignStoriesPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than the parent. The parent
    // still supplies layout params, and when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.campaign_stories_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignStoriesPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stories_preview_recycler_view;
      RecyclerView storiesPreviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storiesPreviewRecyclerView == null) {
        break missingId;
      }

      return new CampaignStoriesPreviewBinding((CampaignStoriesPreviewView) rootView,
          storiesPreviewRecyclerView);
    }
    // Only reached through break, when the list lookup returned null; getResourceName turns the
    // int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

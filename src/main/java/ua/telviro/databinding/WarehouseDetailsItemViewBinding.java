/*
 * Binds the warehouse_details_item_view layout, whose root is a WarehouseDetailsItemView. It
 * contains an image, description text, a schedule block made of several LinearLayouts and texts,
 * and a RecyclerView of services. inflate builds the tree and passes it to bind, which looks up
 * nine ids in a set order and stores the views in final fields. Any missing id makes bind throw a
 * NullPointerException naming it, so a returned binding has every field set.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.warehouse.WarehouseDetailsItemView;

public final class WarehouseDetailsItemViewBinding implements ViewBinding {
  @NonNull
  private final WarehouseDetailsItemView rootView;

  @NonNull
  public final MKTextView description;

  @NonNull
  public final MKImageView image;

  @NonNull
  public final MKTextView schedule;

  /**
   * Typed LinearLayout, so the view under schedule_day_names must be a LinearLayout or a subclass,
   * or the lookup fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout scheduleDayNames;

  @NonNull
  public final LinearLayout scheduleDaysTime;

  @NonNull
  public final LinearLayout scheduleLayout;

  @NonNull
  public final MKTextView scheduleNow;

  @NonNull
  public final LinearLayout scheduleNowLayout;

  @NonNull
  public final RecyclerView servicesRecyclerView;

  /**
   * Private, so an instance can only be obtained through bind or inflate, and both pass through
   * the null checks.
   */
  private WarehouseDetailsItemViewBinding(@NonNull WarehouseDetailsItemView rootView,
      @NonNull MKTextView description, @NonNull MKImageView image, @NonNull MKTextView schedule,
      @NonNull LinearLayout scheduleDayNames, @NonNull LinearLayout scheduleDaysTime,
      @NonNull LinearLayout scheduleLayout, @NonNull MKTextView scheduleNow,
      @NonNull LinearLayout scheduleNowLayout, @NonNull RecyclerView servicesRecyclerView) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.schedule = schedule;
    this.scheduleDayNames = scheduleDayNames;
    this.scheduleDaysTime = scheduleDaysTime;
    this.scheduleLayout = scheduleLayout;
    this.scheduleNow = scheduleNow;
    this.scheduleNowLayout = scheduleNowLayout;
    this.servicesRecyclerView = servicesRecyclerView;
  }

  @Override
  @NonNull
  public WarehouseDetailsItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehouseDetailsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseDetailsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation without attaching; the check below
    // attaches when asked and requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.warehouse_details_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseDetailsItemViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // Nine lookups follow in this order, and bind stops at the first null. If image and
      // schedule_now are both missing, the error names image and schedule_now is never searched.
      id = R.id.description;
      MKTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      MKImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.schedule;
      MKTextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.schedule_day_names;
      LinearLayout scheduleDayNames = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDayNames == null) {
        break missingId;
      }

      id = R.id.schedule_days_time;
      LinearLayout scheduleDaysTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDaysTime == null) {
        break missingId;
      }

      // schedule_layout is looked up after its day-name and time rows, so a layout missing all
      // three reports schedule_day_names.
      id = R.id.schedule_layout;
      LinearLayout scheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLayout == null) {
        break missingId;
      }

      id = R.id.schedule_now;
      MKTextView scheduleNow = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNow == null) {
        break missingId;
      }

      id = R.id.schedule_now_layout;
      LinearLayout scheduleNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNowLayout == null) {
        break missingId;
      }

      id = R.id.services_recycler_view;
      RecyclerView servicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (servicesRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a WarehouseDetailsItemView, and only
      // after all nine children were found.
      return new WarehouseDetailsItemViewBinding((WarehouseDetailsItemView) rootView, description,
          image, schedule, scheduleDayNames, scheduleDaysTime, scheduleLayout, scheduleNow,
          scheduleNowLayout, servicesRecyclerView);
    }
    // Reached only through a break, so id is the one lookup that returned null; the name comes
    // from resources in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

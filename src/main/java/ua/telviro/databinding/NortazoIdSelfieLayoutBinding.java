/*
 * Builds typed access to a selfie-capture screen: a camera view, a row of camera buttons, and
 * three RelativeLayout sections named make, made and has photo, each with their image views. It
 * also holds retake, reverse and upload frames and two progress indicators. inflate creates the
 * tree unattached, optionally adds it to the parent, and calls bind. bind fetches thirteen
 * children in a fixed order and gives up at the first one that is null. The root must be a
 * SelfieView, and it is stored both as the private rootView and as the public
 * registrationFriendMainLayout.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camerakit.CameraKitView;
import com.rebbix.telviro.R;

import ua.telviro.ui.kastaid.SelfieView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.ProgressView;

/**
 * Binds nortazo_id_selfie_layout; the root is a SelfieView and is exposed both by getRoot and as
 * registrationFriendMainLayout.
 */
public final class NortazoIdSelfieLayoutBinding implements ViewBinding {
  @NonNull
  private final SelfieView rootView;

  @NonNull
  public final CameraKitView camera;

  @NonNull
  public final LinearLayout cameraButtons;

  @NonNull
  public final Button cameraShot;

  @NonNull
  public final ProgressView deleteProgress;

  @NonNull
  public final RelativeLayout hasPhoto;

  @NonNull
  public final MKImageView hasPhotoImg;

  @NonNull
  public final RelativeLayout madePhoto;

  @NonNull
  public final MKImageView madePhotoImg;

  @NonNull
  public final RelativeLayout makePhoto;

  /**
   * This is the same object as rootView, so getRoot() and this field can be used interchangeably.
   */
  @NonNull
  public final SelfieView registrationFriendMainLayout;

  @NonNull
  public final FrameLayout retake;

  @NonNull
  public final FrameLayout reverse;

  @NonNull
  public final FrameLayout uploadPhoto;

  @NonNull
  public final ProgressView uploadProgress;

  /**
   * The parameter order here must match the argument order in bind exactly. Several parameters
   * share a type, such as the three RelativeLayouts, three FrameLayouts and two ProgressViews, so
   * swapping two of them would compile but bind the wrong views.
   */
  private NortazoIdSelfieLayoutBinding(@NonNull SelfieView rootView, @NonNull CameraKitView camera,
      @NonNull LinearLayout cameraButtons, @NonNull Button cameraShot,
      @NonNull ProgressView deleteProgress, @NonNull RelativeLayout hasPhoto,
      @NonNull MKImageView hasPhotoImg, @NonNull RelativeLayout madePhoto,
      @NonNull MKImageView madePhotoImg, @NonNull RelativeLayout makePhoto,
      @NonNull SelfieView registrationFriendMainLayout, @NonNull FrameLayout retake,
      @NonNull FrameLayout reverse, @NonNull FrameLayout uploadPhoto,
      @NonNull ProgressView uploadProgress) {
    this.rootView = rootView;
    this.camera = camera;
    this.cameraButtons = cameraButtons;
    this.cameraShot = cameraShot;
    this.deleteProgress = deleteProgress;
    this.hasPhoto = hasPhoto;
    this.hasPhotoImg = hasPhotoImg;
    this.madePhoto = madePhoto;
    this.madePhotoImg = madePhotoImg;
    this.makePhoto = makePhoto;
    this.registrationFriendMainLayout = registrationFriendMainLayout;
    this.retake = retake;
    this.reverse = reverse;
    this.uploadPhoto = uploadPhoto;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public SelfieView getRoot() {
    return rootView;
  }

  @NonNull
  public static NortazoIdSelfieLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NortazoIdSelfieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so that the root returned is always the
    // layout's own root, which bind then casts to SelfieView.
    View root = inflater.inflate(ua.telviro.R.layout.nortazo_id_selfie_layout, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NortazoIdSelfieLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so that when break jumps out of the block, id names
    // the child that failed. Lookups run in the order written, and only the first missing child is
    // reported even when several are absent. For example, if both camera and retake are absent,
    // the error names camera.
    missingId: {
      id = R.id.camera;
      CameraKitView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = ua.telviro.R.id.camera_buttons;
      LinearLayout cameraButtons = ViewBindings.findChildViewById(rootView, id);
      if (cameraButtons == null) {
        break missingId;
      }

      id = ua.telviro.R.id.camera_shot;
      Button cameraShot = ViewBindings.findChildViewById(rootView, id);
      if (cameraShot == null) {
        break missingId;
      }

      id = ua.telviro.R.id.delete_progress;
      ProgressView deleteProgress = ViewBindings.findChildViewById(rootView, id);
      if (deleteProgress == null) {
        break missingId;
      }

      id = ua.telviro.R.id.has_photo;
      RelativeLayout hasPhoto = ViewBindings.findChildViewById(rootView, id);
      if (hasPhoto == null) {
        break missingId;
      }

      id = ua.telviro.R.id.has_photo_img;
      MKImageView hasPhotoImg = ViewBindings.findChildViewById(rootView, id);
      if (hasPhotoImg == null) {
        break missingId;
      }

      id = ua.telviro.R.id.made_photo;
      RelativeLayout madePhoto = ViewBindings.findChildViewById(rootView, id);
      if (madePhoto == null) {
        break missingId;
      }

      id = R.id.made_photo_img;
      MKImageView madePhotoImg = ViewBindings.findChildViewById(rootView, id);
      if (madePhotoImg == null) {
        break missingId;
      }

      id = ua.telviro.R.id.make_photo;
      RelativeLayout makePhoto = ViewBindings.findChildViewById(rootView, id);
      if (makePhoto == null) {
        break missingId;
      }

      // The root is cast here, part way through the sequence, without any lookup. A root of
      // another type throws a ClassCastException at this point, and only after the earlier
      // children were all found.
      SelfieView registrationFriendMainLayout = (SelfieView) rootView;

      id = R.id.retake;
      FrameLayout retake = ViewBindings.findChildViewById(rootView, id);
      if (retake == null) {
        break missingId;
      }

      id = R.id.reverse;
      FrameLayout reverse = ViewBindings.findChildViewById(rootView, id);
      if (reverse == null) {
        break missingId;
      }

      id = ua.telviro.R.id.upload_photo;
      FrameLayout uploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhoto == null) {
        break missingId;
      }

      id = R.id.upload_progress;
      ProgressView uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      // This return is reached only when all thirteen lookups returned non-null, which is what
      // makes the NonNull annotations on the fields hold.
      return new NortazoIdSelfieLayoutBinding((SelfieView) rootView, camera, cameraButtons, cameraShot,
          deleteProgress, hasPhoto, hasPhotoImg, madePhoto, madePhotoImg, makePhoto,
          registrationFriendMainLayout, retake, reverse, uploadPhoto, uploadProgress);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message.
    // It throws its own exception if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Drives the selfie capture screen as a view animator with three children: the live camera, a
 * preview of the photo just taken, and the photo already stored in the profile. refresh is the
 * single place that picks the screen. A stored face photo URL takes precedence, then an unsent
 * captured bitmap, otherwise the camera is shown, and refresh starts or stops the camera or asks
 * for camera permission to match. Captured images arrive in onImage, are scaled to a fixed width
 * and kept in selfie until the user retakes or an API error is confirmed. Delete requests and
 * permission results come over the event bus, which the view joins only while attached to a
 * window.
 */
package ua.telviro.ui.kastaid;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.camerakit.CameraKitView;
import com.rebbix.telviro.R;
import com.squareup.otto.Subscribe;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Named;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.data.profile.ProfileController;
import ua.telviro.data.rest.NamedTypedByteArray;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.ApiResultError;
import ua.telviro.data.rest.entities.api2.ProfileInfo;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.tools.MaterialDialogHelper;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.view.ConnectionErrorHandler;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.RestUtils;

public class SelfieView extends BetterViewAnimator implements CameraKitView.ImageCallback {

    /**
     * Request code for the camera permission; onResultPermissionsEvent reacts only to results
     * carrying this code.
     */
    private static final int PHOTO_PERMISSION_REQUEST = 524;

    /**
     * Captured images are scaled to this width in pixels, with the height kept in proportion.
     */
    private static final int MAX_WIDTH = 1000;

    /**
     * Posted by RemoveMenuController and received by onDeleteClicked.
     */
    public static class SelfieDelete {
    }

    @Inject
    public ProfileController profileController;
    @Inject
    @Named("AuthRestApi")
    public RestApi restApi;
    @Inject
    public BaseActivity activity;
    /**
     * Read through get() in refresh to set the toolbar title.
     */
    @Inject
    public WeakReference<BaseFragment> fragment;

    @BindView(R.id.camera)
    public CameraKitView camera;
    @BindView(R.id.made_photo_img)
    public MKImageView madePhoto;
    @BindView(R.id.has_photo_img)
    public MKImageView hasPhoto;
    @BindView(R.id.upload_progress)
    public View uploadProgress;
    @BindView(R.id.delete_progress)
    public View deleteProgress;

    public SelfieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Injection and binding must both happen before refresh runs, because refresh uses the
        // injected controller and the bound camera.
        ViewScope.viewScope(getContext()).inject(this);
        ButterKnife.bind(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister call in onDetachedFromWindow, so bus events reach the view
        // only while it is attached.
        EventBus.register(this);
    }

    public enum Screen {
        HAS_PHOTO,
        MAKE_PHOTO,
        MADE_PHOTO
    }

    /**
     * The initial value only; refresh recomputes it on every call.
     */
    private Screen screen = Screen.MAKE_PHOTO;
    /**
     * The scaled capture waiting to be uploaded, or null when there is none.
     */
    private Bitmap selfie = null;

    @OnClick(R.id.camera_img)
    public void onCameraClicked() {
        // The result comes back later through onImage, with this view as the callback.
        camera.captureImage(this);
    }

    @Override
    public void onImage(CameraKitView cameraKitView, byte[] jpegImage) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpegImage, 0, jpegImage.length, null);

        int resizedWidth = MAX_WIDTH;
        // Integer arithmetic multiplies first to keep the aspect ratio: a 3000x4000 capture gives
        // 4000 * 1000 / 3000 = 1333 rows.
        int resizedHeight = bitmap.getHeight() * resizedWidth / bitmap.getWidth();
        selfie = Bitmap.createScaledBitmap(bitmap, resizedWidth, resizedHeight, true);
        bitmap.recycle();

        // With selfie now set, refresh shows the preview screen, unless the profile already has a
        // stored photo.
        refresh();
    }

    @OnClick(R.id.retake_button)
    public void onRetakeClicked() {
        // Clearing the capture sends refresh back to the camera screen, provided no stored photo
        // exists.
        selfie = null;
        refresh();
    }

    @OnClick(R.id.upload_button)
    public void onUploadClicked() {
        // The upload button sits on the preview screen, which refresh shows only while selfie is
        // non-null, so uploadPhoto can rely on it.
        uploadPhoto();
    }

    @Subscribe
    public void onDeleteClicked(SelfieDelete event) {
        // Only the dialog's positive button leads to deletePhoto; cancelling does nothing.
        new MaterialDialog.Builder(getContext())
                .title(R.string.nortazo_id_remove_selphie_title)
                .content(R.string.nortazo_id_remove_selphie_message)
                .positiveText(R.string.remove_caps)
                .negativeText(R.string.cancel_caps)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        deletePhoto();
                    }
                })
                .show();
        // This analytics event is logged when the dialog opens, not when the user confirms.
        AnalyticsUtils.getHelper().nortazoIDOpenDeleteDialog(getContext());
    }

    private void uploadPhoto() {
        // Shows the upload progress, then encodes selfie as a JPEG at quality 90 into an in-memory
        // byte array, wrapped as a part named photo with type image/jpeg.
        AnalyticsUtils.getHelper().nortazoIDconfirmPhoto(getContext());
        UiUtils.show(uploadProgress);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        selfie.compress(Bitmap.CompressFormat.JPEG, 90, out);
        byte[] photoData = out.toByteArray();
        NamedTypedByteArray photo = new NamedTypedByteArray("image/jpeg", "photo", photoData);
    }


    public static class SelfieUploaded {

    }

    private void deletePhoto() {
        AnalyticsUtils.getHelper().nortazoIDDelete(getContext());
        UiUtils.show(deleteProgress);
    }

    private void error(Throwable throwable) {
        // Splits failures in two. When RestUtils finds no API error in the throwable, the
        // throwable is recorded with Crashlytics and a connection error is shown with its message,
        // or with no message if the throwable is null. Otherwise the API error text is shown in a
        // dialog.
        ApiResultError resultError = RestUtils.getError(throwable);
        if (resultError == null) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
            ConnectionErrorHandler.show(getContext(), throwable != null ? throwable.getMessage() : null);
        } else {
            new MaterialDialog.Builder(getContext())
                    .title(R.string.error_title)
                    .content(resultError.toString())
                    .positiveText(R.string.button_ok)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The bitmap is recycled before the reference is dropped, to free its
                            // pixels; the check covers a capture that was already cleared.
                            if (selfie != null) {
                                selfie.recycle();
                            }
                            selfie = null;
                            refresh();
                        }
                    })
                    .show();
        }
    }

    public void refresh() {
        // Order matters: a stored photo hides any unsent capture, and the camera shows only when
        // neither exists.
        if (!TextUtils.isEmpty(profileController.getUserProfileInfo().faceid_photo)) {
            screen = Screen.HAS_PHOTO;
        } else if (selfie != null) {
            screen = Screen.MADE_PHOTO;
        } else {
            screen = Screen.MAKE_PHOTO;
        }

        // The camera is stopped on both non-camera screens; only the camera screen starts it again
        // below.
        if (screen != Screen.MAKE_PHOTO) {
            camera.onPause();
            camera.onStop();
        }

        switch (screen) {
            case MAKE_PHOTO: {
                fragment.get().getTitleToolbar().setToolbarTitle(R.string.nortazo_id_make_selphie);
                setDisplayedChildId(R.id.make_photo);
                // Without the permission the camera stays off; the answer to the request comes
                // back as a ResultPermissionsEvent.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    camera.onStart();
                    camera.onResume();
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, PHOTO_PERMISSION_REQUEST);
                }
            } break;
            case MADE_PHOTO: {
                fragment.get().getTitleToolbar().setToolbarTitle(R.string.nortazo_id_upload_selphie);
                setDisplayedChildId(R.id.made_photo);
                madePhoto.setImageBitmap(selfie);
            } break;
            case HAS_PHOTO: {
                fragment.get().getTitleToolbar().setToolbarTitle(R.string.nortazo_id);
                setDisplayedChildId(R.id.has_photo);
                // Loads the stored photo from the profile's URL.
                hasPhoto.setImageUrl(profileController.getUserProfileInfo().faceid_photo);
            } break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    @Subscribe
    public void onResultPermissionsEvent(BaseActivity.ResultPermissionsEvent event) {
        // Reacts only when this view's own request is denied; when permission is held, refresh
        // starts the camera itself.
        if (event.getRequestCode() ==  PHOTO_PERMISSION_REQUEST && !event.isGrantPermissions()) {
            MaterialDialog dialog = MaterialDialogHelper.buildBottomDialogWithoutTabBar(getContext(), R.layout.nortazo_id_no_camera_permission, false);
            dialog.show();
            // Built right after the dialog is shown, using MaterialDialogHelper's closing helper.
            new MaterialDialogHelper.PostDialogClose(dialog);
            // After the explanation dialog appears, the user is taken off this screen through the
            // activity's back handling.
            activity.onBackPressed();
        }
    }

    @OnClick(R.id.reverse_camera)
    public void onReverseCameraClicked() {
        // Switches between the facing values 0 and 1; any value other than 1 becomes 1.
        if (camera.getFacing() == 1) {
            camera.setFacing(0);
        } else {
            camera.setFacing(1);
        }
    }

    public void onPause() {
        // On the other screens refresh has already paused the camera, so only the camera screen
        // needs it here.
        if (screen == Screen.MAKE_PHOTO) camera.onPause();
    }

    public void onStop() {
        // Uses the same screen guard as onPause, this time for stopping the camera.
        if (screen == Screen.MAKE_PHOTO) camera.onStop();
    }
}

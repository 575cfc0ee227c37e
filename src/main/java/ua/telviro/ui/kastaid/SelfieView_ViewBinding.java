/*
 * Wires a SelfieView to its layout. The constructor looks up the camera, two image views and two
 * progress views and stores them in the target's fields. It then attaches click listeners to four
 * buttons, which forward to the target's reverse, shot, retake and upload handlers. Each button
 * view is kept in a field so that unbind can detach its listener later. unbind clears the target's
 * fields and listeners, and may run only once per binding.
 */
package ua.telviro.ui.kastaid;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camerakit.CameraKitView;
import com.rebbix.telviro.R;

import ua.telviro.ui.view.MKImageView;

public class SelfieView_ViewBinding implements Unbinder {

    private SelfieView target;

    private View reverseView;

    private View cameraShotView;

    private View retakeView;

    private View uploadPhotoView;

    @UiThread

    public SelfieView_ViewBinding(SelfieView target) {
        // The single-argument form uses the SelfieView itself as the search root, because the view
        // holds its own children.
        this(target, target);
    }

    @UiThread

    public SelfieView_ViewBinding(final SelfieView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text only names the field in that error message.
        target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", CameraKitView.class);
        target.madePhoto = Utils.findRequiredViewAsType(source, R.id.made_photo_img, "field 'madePhoto'", MKImageView.class);
        target.hasPhoto = Utils.findRequiredViewAsType(source, ua.telviro.R.id.has_photo_img, "field 'hasPhoto'", MKImageView.class);
        target.uploadProgress = Utils.findRequiredView(source, R.id.upload_progress, "field 'uploadProgress'");
        target.deleteProgress = Utils.findRequiredView(source, ua.telviro.R.id.delete_progress, "field 'deleteProgress'");
        view = Utils.findRequiredView(source, R.id.reverse, "method 'onReverseCameraClicked'");
        reverseView = view;
        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so
        // a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReverseCameraClicked();
            }
        });
        view = Utils.findRequiredView(source, ua.telviro.R.id.camera_shot, "method 'onCameraClicked'");
        cameraShotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCameraClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.retake, "method 'onRetakeClicked'");
        retakeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetakeClicked();
            }
        });
        view = Utils.findRequiredView(source, ua.telviro.R.id.upload_photo, "method 'onUploadClicked'");
        uploadPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUploadClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SelfieView target = this.target;
        // A cleared target makes a second unbind throw here, before it can touch the button fields
        // that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.camera = null;
        target.madePhoto = null;
        target.hasPhoto = null;
        target.uploadProgress = null;
        target.deleteProgress = null;

        // Removing each listener drops the button's hold on the anonymous listener, which
        // references the target, before the field itself is released.
        reverseView.setOnClickListener(null);
        reverseView = null;
        cameraShotView.setOnClickListener(null);
        cameraShotView = null;
        retakeView.setOnClickListener(null);
        retakeView = null;
        uploadPhotoView.setOnClickListener(null);
        uploadPhotoView = null;
    }
}

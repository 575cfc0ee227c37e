/*
 * Stand-in for CameraKitView (com.camerakit:camerakit), which no registry serves: a camera
 * preview on a SurfaceView, driven by the host's lifecycle calls (onStart opens the camera,
 * onResume starts the preview, onPause stops it, onStop releases the camera), that takes a JPEG
 * picture on captureImage. Facing 0 is the back camera, 1 the front one.
 */
package com.camerakit;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

@SuppressWarnings("deprecation")
public class CameraKitView extends FrameLayout implements SurfaceHolder.Callback {

    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    public interface ImageCallback {
        void onImage(CameraKitView view, byte[] jpeg);
    }

    private final SurfaceView surfaceView;
    private Camera camera;
    private int facing = FACING_BACK;
    private boolean started;
    private boolean resumed;
    private boolean previewing;
    private boolean surfaceReady;

    public CameraKitView(Context context) {
        this(context, null);
    }

    public CameraKitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The camera_* XML attributes are not read here, since attrs only reaches FrameLayout, so
     * facing always starts at the back camera; CameraKitView takes its facing, flash and focus
     * from them.
     */
    public CameraKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
    }

    /**
     * No permission is asked for here, and a missing camera permission makes Camera.open throw,
     * which openCamera swallows, leaving no preview. CameraKitView requests the permissions
     * itself, which is why hosts forward onRequestPermissionsResult to it.
     */
    public void onStart() {
        started = true;
        openCamera();
    }

    public void onResume() {
        resumed = true;
        startPreview();
    }

    public void onPause() {
        resumed = false;
        stopPreview();
    }

    public void onStop() {
        started = false;
        releaseCamera();
    }

    public int getFacing() {
        return facing;
    }

    public void setFacing(int facing) {
        if (this.facing == facing) {
            return;
        }
        this.facing = facing;
        if (camera != null) {
            releaseCamera();
            openCamera();
            if (resumed) {
                startPreview();
            }
        }
    }

    public void captureImage(final ImageCallback callback) {
        if (camera == null || !previewing) {
            return;
        }
        previewing = false;
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera taken) {
                callback.onImage(CameraKitView.this, data);
                if (resumed && camera != null) {
                    startPreview();
                }
            }
        });
    }

    private int cameraId() {
        int wanted = facing == FACING_FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) {
                return i;
            }
        }
        return Camera.getNumberOfCameras() > 0 ? 0 : -1;
    }

    private void openCamera() {
        if (camera != null || !started) {
            return;
        }
        int id = cameraId();
        if (id < 0) {
            return;
        }
        try {
            camera = Camera.open(id);
            camera.setDisplayOrientation(90);
        } catch (RuntimeException e) {
            camera = null;
        }
    }

    private void startPreview() {
        if (camera == null || previewing || !surfaceReady || !resumed) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            previewing = true;
        } catch (Exception e) {
            previewing = false;
        }
    }

    private void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
        }
        previewing = false;
    }

    private void releaseCamera() {
        stopPreview();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        openCamera();
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (previewing) {
            stopPreview();
        }
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        stopPreview();
    }
}

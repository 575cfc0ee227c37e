/*
 * Loads the chat image for ChatImagePreviewActivity into a zoomable TouchImageView once inflation
 * finishes. It reads the URL, the auth token and any inline image data from the host activity's
 * intent. It then builds a Glide request for the URL, with the inline data as its thumbnail. It
 * also sets a gesture listener that closes the activity when a confirmed single tap lands outside
 * the drawn bitmap.
 */
package ua.telviro.ui.chat.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;

import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.product.preview.TouchImageView;
import ua.telviro.utils.ImageUrlRebuilder;

public class ChatPreviewImageView extends TouchImageView {

    public ChatPreviewImageView(Context context) {
        this(context, null);
    }

    public ChatPreviewImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatPreviewImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Every extra stays null when there is no host activity or that activity has no intent,
        // and then neither request is built.
        final Activity activity = BaseActivity.get(getContext());

        Intent intent = null;
        String imageStringUrl = null;
        String token = null;
        byte[] imageData = null;
        String base64ImageData = null;

        if (activity != null) {
            intent = activity.getIntent();
        }

        if (intent != null) {
            imageStringUrl = intent.getStringExtra(ChatImagePreviewActivity.EXTRA_CHAT_MESSAGE_IMAGE_URL);
        }
        if (intent != null) {
            token = intent.getStringExtra(ChatImagePreviewActivity.EXTRA_CHAT_MESSAGE_IMAGE_URL_TOKEN);
        }
        if (intent != null) {
            // The data key is read twice. getByteArrayExtra gives null when the stored value is
            // not a byte array, so a String stored under that key is picked up next as Base64
            // text.
            imageData = intent.getByteArrayExtra(ChatImagePreviewActivity.EXTRA_CHAT_MESSAGE_IMAGE_DATA);
        }
        if (intent != null) {
            base64ImageData = intent.getStringExtra(ChatImagePreviewActivity.EXTRA_CHAT_MESSAGE_IMAGE_DATA);

        }

        RequestBuilder request = null;
        RequestBuilder thumbnail = null;
        if (!TextUtils.isEmpty(imageStringUrl)) {
            LazyHeaders.Builder requestHeadersBuilder = new LazyHeaders.Builder();
            // The token is added as a request header only when it is non-empty; without it, the
            // URL is fetched with no extra headers.
            if (!TextUtils.isEmpty(token)) {
                requestHeadersBuilder.addHeader("X-Tinode-Auth", token);
            }
            request = Glide.with(getContext())
                    .load(new GlideUrl(ImageUrlRebuilder.rebuild(imageStringUrl), requestHeadersBuilder.build()))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        // Raw bytes take precedence over the Base64 string, and a malformed Base64 string makes
        // Base64.decode throw IllegalArgumentException here.
        if (imageData != null) {
            thumbnail = Glide.with(getContext()).load(imageData);
        } else if (base64ImageData != null) {
            thumbnail = Glide.with(getContext()).load(Base64.decode(base64ImageData, Base64.DEFAULT));
        }
        if (thumbnail != null) {
            thumbnail
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            // With no URL, the inline data becomes the only request, so an image still shows; with
            // both, the inline data fills in while the URL loads.
            if (request == null) {
                request = thumbnail;
            } else {
                request.thumbnail(thumbnail);
            }
        }
        // When there is neither a URL nor any data, nothing is loaded and no tap listener is set.
        if (request != null) {
            request.transition(DrawableTransitionOptions.withCrossFade());
            request.into(this);
            setOnDoubleTapListener(new OutsideClickListener(this));
        }

    }

    public static class OutsideClickListener extends GestureDetector.SimpleOnGestureListener {
        private final WeakReference<TouchImageView> mImageView;

        public OutsideClickListener(TouchImageView imageView) {
            mImageView = new WeakReference<>(imageView);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            TouchImageView imageView = mImageView.get();
            // The view is held weakly, so the listener does not keep it alive, and once the view
            // is collected, taps are ignored.
            if (imageView == null) {
                return false;
            }

            boolean contains = imageView.getBitmapPositionInsideImageView().contains(e.getX(), e.getY());

            if (!contains) {
                Activity activity = BaseActivity.get(imageView.getContext());
                if (activity != null) {
                    activity.finish();
                }
                return true;
            }
            return false;
        }
    }
}

/*
 * An image view that keeps the list position it was bound to and loads an image URL through
 * setImageUrl. It reloads only when the bound URL differs from mOriginImageUrl, and it reloads
 * that URL again each time the view is attached to a window.
 */
package ua.telviro.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import ua.telviro.R;

public class ImagePreviewItem extends MKImageView {

    private int mPosition;

    public ImagePreviewItem(Context context) {
        super(context);
    }

    public ImagePreviewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImagePreviewItem);
        mUseImgSizeTable = typedArray.getBoolean(0, false);
        typedArray.recycle();
    }

    public void bindView(String imageUrl, int position) {
        mPosition = position;
        // TextUtils.equals treats two nulls as equal, so rebinding the same URL, or null twice,
        // triggers no reload.
        if(!TextUtils.equals(mOriginImageUrl, imageUrl)) {
            setImageUrl(imageUrl);
        }
    }

    public int getPosition() {
        return mPosition;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(mOriginImageUrl != null) {
            setImageUrl(mOriginImageUrl);
        }
    }
}

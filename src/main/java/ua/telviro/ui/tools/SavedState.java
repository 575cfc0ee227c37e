/*
 * Moves a Bundle of a view's own values through a Parcel beside the parent's saved state.
 * writeToParcel writes the parent's part first and the Bundle after it, and CREATOR rebuilds the
 * object through the private constructor, which reads both back in that same order.
 */
package ua.telviro.ui.tools;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * A view's saved state that carries a Bundle of its own values beside the parent's state.
 */
public class SavedState extends View.BaseSavedState {

    /**
     * Null until setState is called; Parcel writes a null Bundle and reads it back as null.
     */
    private Bundle mState;

    public SavedState(Parcelable superState) {
        super(superState);
    }

    private SavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // Must follow super's read, as writeBundle follows super's write, or the Bundle would be
        // read from the parent's bytes.
        mState = in.readBundle(loader);
    }

    public Bundle getState() {
        return mState;
    }

    public void setState(Bundle state) {
        mState = state;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeBundle(mState);
    }

    /**
     * A ClassLoaderCreator, so restoring can use the loader passed in, which a Bundle holding the
     * app's own Parcelables needs.
     */
    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new SavedState(in, loader);
        }

        @Override
        public SavedState createFromParcel(Parcel in) {
            // With no loader given, this class's own loader is used.
            return new SavedState(in, SavedState.class.getClassLoader());
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };
}

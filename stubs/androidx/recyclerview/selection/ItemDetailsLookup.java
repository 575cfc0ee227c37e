/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which no registry serves here:
 * finds the item (its position and selection key) under a touch.
 */
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public abstract class ItemDetailsLookup<K> {

    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();
    }
}

/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which no registry serves here:
 * keeps the set of selected keys of a RecyclerView; a long press on an item toggles it, and
 * once something is selected a tap toggles too. The adapter is told to rebind the changed item.
 */
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SelectionTracker<K> {

    public abstract boolean isSelected(K key);

    public abstract boolean select(K key);

    public abstract boolean deselect(K key);

    public abstract boolean clearSelection();

    public abstract boolean hasSelection();

    public static final class Builder<K> {
        private final RecyclerView mRecyclerView;
        private final ItemKeyProvider<K> mKeyProvider;
        private final ItemDetailsLookup<K> mDetailsLookup;

        /**
         * This stub ignores selectionId and storage; in the library they name and store the
         * selection that the tracker saves and restores with instance state.
         */
        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                       ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            mRecyclerView = recyclerView;
            mKeyProvider = keyProvider;
            mDetailsLookup = detailsLookup;
        }

        public SelectionTracker<K> build() {
            DefaultTracker<K> tracker = new DefaultTracker<>(mRecyclerView, mKeyProvider);
            GestureDetector detector = new GestureDetector(mRecyclerView.getContext(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public void onLongPress(MotionEvent e) {
                            tracker.toggle(mDetailsLookup.getItemDetails(e));
                        }

                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            return tracker.hasSelection() && tracker.toggle(mDetailsLookup.getItemDetails(e));
                        }
                    });
            mRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    detector.onTouchEvent(e);
                    return false;
                }
            });
            return tracker;
        }
    }

    private static final class DefaultTracker<K> extends SelectionTracker<K> {
        private final Set<K> mSelection = new LinkedHashSet<>();
        private final RecyclerView mRecyclerView;
        private final ItemKeyProvider<K> mKeyProvider;

        DefaultTracker(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider) {
            mRecyclerView = recyclerView;
            mKeyProvider = keyProvider;
        }

        boolean toggle(ItemDetailsLookup.ItemDetails<K> details) {
            if (details == null || details.getSelectionKey() == null) return false;
            K key = details.getSelectionKey();
            return isSelected(key) ? deselect(key) : select(key);
        }

        @Override
        public boolean isSelected(K key) {
            return mSelection.contains(key);
        }

        @Override
        public boolean select(K key) {
            boolean changed = mSelection.add(key);
            if (changed) notifyChanged(key);
            return changed;
        }

        @Override
        public boolean deselect(K key) {
            boolean changed = mSelection.remove(key);
            if (changed) notifyChanged(key);
            return changed;
        }

        @Override
        public boolean clearSelection() {
            if (mSelection.isEmpty()) return false;
            for (K key : new LinkedHashSet<>(mSelection)) deselect(key);
            return true;
        }

        @Override
        public boolean hasSelection() {
            return !mSelection.isEmpty();
        }

        private void notifyChanged(K key) {
            int position = mKeyProvider.getPosition(key);
            RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
            // The library's tracker passes a selection-change payload to notifyItemChanged. This
            // stub sends none, so the adapter gets a full rebind of the item.
            if (adapter != null && position != RecyclerView.NO_POSITION) adapter.notifyItemChanged(position);
        }
    }
}

package ua.telviro.ui.tools;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps between the items of a grid (two columns unless the grid says otherwise): the given
 * space between columns and between rows, none at the outer edges.
 */
public class SpacesDoubleItemDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_SPAN_COUNT = 2;

    private final int space;

    public SpacesDoubleItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = DEFAULT_SPAN_COUNT;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int column = position % spanCount;
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.top = position < spanCount ? 0 : space;
    }
}

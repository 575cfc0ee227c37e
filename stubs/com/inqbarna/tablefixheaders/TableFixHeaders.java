/*
 * Stand-in for TableFixHeaders (com.inqbarna:tablefixheaders), which no registry serves: a table
 * view whose header row stays on top and header column stays at the left while the body scrolls
 * in both directions (drag and fling). Cells come from a TableAdapter and are recycled by view
 * type.
 */
package com.inqbarna.tablefixheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

import com.inqbarna.tablefixheaders.adapters.TableAdapter;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class TableFixHeaders extends ViewGroup {

    private TableAdapter adapter;
    private int scrollXPos;
    private int scrollYPos;
    private final OverScroller scroller;
    private final GestureDetector gestures;
    private final SparseArray<ArrayDeque<View>> recycled = new SparseArray<>();
    private final List<View> shown = new ArrayList<>();

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
            invalidate();
        }
    };

    public TableFixHeaders(Context context) {
        this(context, null);
    }

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollTable((int) distanceX, (int) distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scroller.fling(scrollXPos, scrollYPos, (int) -velocityX, (int) -velocityY,
                        0, maxScrollX(), 0, maxScrollY());
                postInvalidateOnAnimation();
                return true;
            }
        });
        setWillNotDraw(false);
    }

    public TableAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TableAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        removeAllViewsInLayout();
        shown.clear();
        recycled.clear();
        scrollXPos = 0;
        scrollYPos = 0;
        requestLayout();
    }

    private int totalWidth() {
        int sum = 0;
        for (int c = 0; c < adapter.getColumnCount(); c++) {
            sum += adapter.getWidth(c);
        }
        return sum;
    }

    private int totalHeight() {
        int sum = 0;
        for (int r = 0; r < adapter.getRowCount(); r++) {
            sum += adapter.getHeight(r);
        }
        return sum;
    }

    private int maxScrollX() {
        if (adapter == null) return 0;
        return Math.max(0, totalWidth() - (getWidth() - adapter.getWidth(-1)));
    }

    private int maxScrollY() {
        if (adapter == null) return 0;
        return Math.max(0, totalHeight() - (getHeight() - adapter.getHeight(-1)));
    }

    private void scrollTable(int dx, int dy) {
        int x = Math.max(0, Math.min(maxScrollX(), scrollXPos + dx));
        int y = Math.max(0, Math.min(maxScrollY(), scrollYPos + dy));
        if (x != scrollXPos || y != scrollYPos) {
            scrollXPos = x;
            scrollYPos = y;
            requestLayout();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTable(scroller.getCurrX() - scrollXPos, scroller.getCurrY() - scrollYPos);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch is taken from the cells here, so a cell never gets a tap or click; the
        // library's TableFixHeaders takes over the touch stream only once a move passes the touch
        // slop.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0;
        int h = 0;
        if (adapter != null) {
            w = adapter.getWidth(-1) + totalWidth();
            h = adapter.getHeight(-1) + totalHeight();
        }
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private View obtain(int row, int column) {
        int type = adapter.getItemViewType(row, column);
        View convert = null;
        if (type != TableAdapter.IGNORE_ITEM_VIEW_TYPE) {
            ArrayDeque<View> pool = recycled.get(type);
            if (pool != null) {
                convert = pool.poll();
            }
        }
        View view = adapter.getView(row, column, convert, this);
        view.setTag(R_TYPE_KEY, type);
        int width = adapter.getWidth(column);
        int height = adapter.getHeight(row);
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        addViewInLayout(view, -1, new LayoutParams(width, height), true);
        shown.add(view);
        return view;
    }

    /** A key for the view-type tag; any id-like int that no app view uses for setTag(int, Object). */
    private static final int R_TYPE_KEY = 0x7f0effff;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (View v : shown) {
            Object type = v.getTag(R_TYPE_KEY);
            if (type instanceof Integer && (Integer) type != TableAdapter.IGNORE_ITEM_VIEW_TYPE) {
                ArrayDeque<View> pool = recycled.get((Integer) type);
                if (pool == null) {
                    pool = new ArrayDeque<>();
                    recycled.put((Integer) type, pool);
                }
                pool.add(v);
            }
        }
        shown.clear();
        removeAllViewsInLayout();
        if (adapter == null) {
            return;
        }
        int width = r - l;
        int height = b - t;
        int headerWidth = adapter.getWidth(-1);
        int headerHeight = adapter.getHeight(-1);
        scrollXPos = Math.max(0, Math.min(maxScrollX(), scrollXPos));
        scrollYPos = Math.max(0, Math.min(maxScrollY(), scrollYPos));

        // Visible columns and rows of the body, with their on-screen positions.
        List<int[]> columns = new ArrayList<>();
        int x = headerWidth - scrollXPos;
        for (int c = 0; c < adapter.getColumnCount() && x < width; c++) {
            int w = adapter.getWidth(c);
            if (x + w > headerWidth) {
                columns.add(new int[]{c, x});
            }
            x += w;
        }
        List<int[]> rows = new ArrayList<>();
        int y = headerHeight - scrollYPos;
        for (int row = 0; row < adapter.getRowCount() && y < height; row++) {
            int h = adapter.getHeight(row);
            if (y + h > headerHeight) {
                rows.add(new int[]{row, y});
            }
            y += h;
        }

        // Body first, then the headers over it, then the corner on top.
        for (int[] row : rows) {
            for (int[] col : columns) {
                place(obtain(row[0], col[0]), col[1], row[1]);
            }
        }
        for (int[] col : columns) {
            place(obtain(-1, col[0]), col[1], 0);
        }
        for (int[] row : rows) {
            place(obtain(row[0], -1), 0, row[1]);
        }
        place(obtain(-1, -1), 0, 0);
    }

    private void place(View view, int left, int top) {
        view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
    }
}

/*
 * Stand-in for solovyev's linear layout manager (org.solovyev.android.views.llm), which no
 * registry serves: a linear layout manager that lets a RecyclerView with wrap_content size take
 * the size of its items (for lists inside scroll views). AndroidX's LinearLayoutManager does
 * that measuring itself when auto-measure is on, so this one keeps it on.
 */
package org.solovyev.android.views.llm;

import android.content.Context;

public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}

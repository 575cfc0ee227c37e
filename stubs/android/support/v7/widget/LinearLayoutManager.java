/*
 * Stand-in for the support library's LinearLayoutManager (com.android.support:recyclerview-v7,
 * Google's repository only), which material-dialogs 0.9.6.0 names as its default list layout:
 * present so that its dialogs load; like RecyclerView.java here, it does not lay out lists.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new androidx.recyclerview.widget.RecyclerView.LayoutParams(
                androidx.recyclerview.widget.RecyclerView.LayoutParams.MATCH_PARENT,
                androidx.recyclerview.widget.RecyclerView.LayoutParams.WRAP_CONTENT);
    }
}

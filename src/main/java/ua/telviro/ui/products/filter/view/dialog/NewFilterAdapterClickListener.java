/*
 * Click listener that forwards every click to NewFilterAdapter.onTitleClick with the clicked view.
 */
package ua.telviro.ui.products.filter.view.dialog;

import android.view.View;

public final class NewFilterAdapterClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        NewFilterListView.NewFilterAdapter.onTitleClick(view);
    }
}

/*
 * Bare RecyclerView view holder that only wraps the given item view.
 */
package com.bank

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder2(view: View) : RecyclerView.ViewHolder(view) {

}

package com.bank

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder for the AccountItem.Empty row of HomeWidgetAdapter (layout_empty_widget_item).
 */
class EmptyWidgetViewHolder(view: View) : RecyclerView.ViewHolder(view)

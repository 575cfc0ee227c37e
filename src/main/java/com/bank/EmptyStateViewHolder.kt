package com.bank

import androidx.recyclerview.widget.RecyclerView

/** Row shown in place of the contacts when there are none to show; its text is set by the adapter. */
class EmptyStateViewHolder(val binding: TitleBinding) : RecyclerView.ViewHolder(binding.root)

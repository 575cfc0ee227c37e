/*
 * Holds a title row; the public constructor inflates it into parent without attaching, as
 * RecyclerView requires.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MailItemViewHolder private constructor(val parent: ViewGroup, val binding: TitleBinding) :
    RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(
        parent,
        TitleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    )
}

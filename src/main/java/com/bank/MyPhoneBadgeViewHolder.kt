/*
 * RecyclerView row that shows a fixed "my phone" badge title. The title is set once at
 * construction, and no per-item binding exists.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rebbix.telviro.R

public class MyPhoneBadgeViewHolder private constructor(binding: ItemBinding) :
   RecyclerView.ViewHolder(binding.root) {
   public constructor(viewGroup: ViewGroup) :
      this(ItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))

   init {
      binding.title.setText(R.string.top_up_phone_my_phone_badge)
   }
}

/*
 * Shows each string of mccCodes as one row in a RecyclerView. Every row uses the same holder, and
 * onBindViewHolder sets the text by position.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MccAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not notify the adapter, so the caller must call a notify method
     * after changing it.
     */
    var mccCodes: List<String> = emptyList()

    private fun getItemAt(position: Int) = mccCodes[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutCashbackMccItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MccViewHolder(binding)
    }

    override fun getItemCount() = mccCodes.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MccViewHolder).apply {
            binding.tvMccCode.text = getItemAt(position)
        }
    }

    inner class MccViewHolder(val binding: LayoutCashbackMccItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

}

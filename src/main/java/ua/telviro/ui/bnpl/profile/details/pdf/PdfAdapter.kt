/*
 * Shows pre-rendered PDF pages in a RecyclerView, binding the bitmap of the page at each index to
 * one PdfItemView.
 */
package ua.telviro.ui.bnpl.profile.details.pdf

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R

class PdfAdapter(private val pages: List<PdfPage>) : RecyclerView.Adapter<PdfAdapter.PdfViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfViewHolder {
        // The cast needs pdf_item_view's root to be a PdfItemView, or it throws.
        val binding = LayoutInflater.from(parent.context)
            .inflate(R.layout.pdf_item_view, parent, false) as PdfItemView
        return PdfViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PdfViewHolder, position: Int) {
        holder.pdfItemView.bind(pages[position])
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    class PdfViewHolder(val pdfItemView: PdfItemView) : RecyclerView.ViewHolder(pdfItemView)

}

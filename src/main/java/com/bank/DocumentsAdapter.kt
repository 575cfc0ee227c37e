/*
 * Shows documents in a RecyclerView, one row per entry with a logo chosen by type and the
 * document's name. Clicking a row hands that document to the listener given to the adapter.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.iban.Documents
import com.rebbix.telviro.R

class DocumentsAdapter(private val onClickCard: DocumentClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not redraw rows by itself; the adapter must be notified
     * separately.
     */
    var documentsList: List<Documents> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = DocumentLayoutItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DocumentViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds because onCreateViewHolder only ever creates DocumentViewHolder.
        val document = documentsList[position]
        (holder as DocumentViewHolder).bind(document)
    }

    override fun getItemCount(): Int = documentsList.size

    inner class DocumentViewHolder(val binding: DocumentLayoutItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Documents) {
            // A type matching none of the three strings leaves the logo as it was, so a reused row
            // keeps its earlier image.
            when (item.type) {
                "ID_CARD" -> binding.ivLogo.setImageResource(R.drawable.ic_id_card_doc)
                "PASPORT" -> binding.ivLogo.setImageResource(R.drawable.ic_old_pasport_doc)
                "IIN" -> binding.ivLogo.setImageResource(R.drawable.ic_edrpou_doc_logo)
            }
            binding.tvDocName.text = item.name

            binding.root.setOnClickListener { onClickCard(item) }
        }
    }
}

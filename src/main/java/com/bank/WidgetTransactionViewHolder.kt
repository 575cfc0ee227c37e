/*
 * A RecyclerView holder for the transactions widget layout. Its constructor inflates the layout
 * into the parent without attaching it, and then bindViews resolves the child views into a
 * TransactionWidgetBinding. If a required child is missing, construction fails with
 * NullPointerException. The adapter field starts as null and is left for the caller to assign.
 */
package com.bank

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.rebbix.telviro.R
import unnamed.CompatHelpers

class WidgetTransactionViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        CompatHelpers.inflate(parent, R.layout.layout_transactions_list, parent, false)
    ) {

    val binding: TransactionWidgetBinding = bindViews(itemView)
    /**
     * Null until assigned from outside; this class never sets it.
     */
    var adapter: TransactionsAdapter? = null

    private companion object {
        // Looks up every required child view; a missing one fails with its resource name
        fun bindViews(view: View): TransactionWidgetBinding {
            // id always holds the last ID looked up, so the exception below can name the view
            // whose lookup failed.
            var id = R.id.clHistoryTitleBlock
            run {
                // return@run leaves only the run block, which drops control into the throw below.
                val clHistoryTitleBlock = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
                id = R.id.ivLogo
                // ivLogo and ivTransactionEmptyLogo are checked for presence but not kept in the
                // binding.
                ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                id = R.id.ivTransactionEmptyLogo
                ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                id = R.id.mcvEmptyTransaction
                val mcvEmptyTransaction = ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@run
                id = R.id.rvTransactions
                val rvTransactions = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
                id = R.id.tvDescription
                val tvDescription = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
                id = R.id.tvHeader
                val tvHeader = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
                id = R.id.tvTitle
                val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
                // The root view must be a ConstraintLayout, otherwise this cast throws
                // ClassCastException.
                return TransactionWidgetBinding(
                    view as ConstraintLayout,
                    clHistoryTitleBlock,
                    mcvEmptyTransaction,
                    rvTransactions,
                    tvDescription,
                    tvHeader,
                    tvTitle
                )
            }
            // This is reached only when one of the lookups above returned null.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}

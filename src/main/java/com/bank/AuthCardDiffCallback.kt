package com.bank

import androidx.recyclerview.widget.DiffUtil
import com.bank.domain.model.auth.AuthCard

/**
 * Two cards count as the same item with identical contents only when they are equal.
 */
class AuthCardDiffCallback : DiffUtil.ItemCallback<AuthCard>() {

    override fun areItemsTheSame(oldItem: AuthCard, newItem: AuthCard): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: AuthCard, newItem: AuthCard): Boolean = oldItem == newItem
}

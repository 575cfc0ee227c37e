package com.bank

import androidx.recyclerview.widget.DiffUtil
import com.bank.domain.model.auth.AuthCard

/**
 * Any two cards count as the same item with identical contents.
 */
class AuthCardDiffCallback : DiffUtil.ItemCallback<AuthCard>() {

    override fun areItemsTheSame(oldItem: AuthCard, newItem: AuthCard): Boolean = true

    override fun areContentsTheSame(oldItem: AuthCard, newItem: AuthCard): Boolean = true
}

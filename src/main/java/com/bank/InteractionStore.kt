/*
 * Abstracts a store of interaction records, where a request becomes a stored record and every
 * query returns a mutable list.
 */
package com.bank

interface InteractionStore {

    fun countInteractions(): Long
    
    fun addInteraction(request: InteractionRequestDb): Boolean

    fun updateInteraction(interaction: InteractionDb)


    fun deleteInteraction(interaction: InteractionDb): Boolean

    fun getPendingInteractions(): ArrayList<InteractionDb>

    fun getInteractions(): ArrayList<InteractionDb>

    fun findInteractionsByName(name: String): ArrayList<InteractionDb>

}

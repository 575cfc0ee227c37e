/*
 * Room access to the card table: reads of all cards, a lookup by IBAN and a transactional sync
 * that mirrors a full incoming card list.
 */
package com.bank.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction

import com.bank.data.database.enity.CardEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CardsDao : BaseDao<CardEntity> {

    @Query("SELECT * FROM card")
    fun getAllFlow(): Flow<List<CardEntity>>

    @Query("SELECT * FROM card")
    fun getAll(): List<CardEntity>

    @Delete
    fun deleteAll(card: List<CardEntity>)

    @Transaction
    fun insertCards(cards: List<CardEntity>) {
        // Stored cards whose id is absent from the new list are deleted before the REPLACE insert,
        // so an empty list empties the table.
        deleteAll(getAll().filter { it.id !in cards.map { el -> el.id } })
        insert(cards)
    }

    @Query("SELECT * FROM card WHERE iban == :cardIban")
    fun getCardFromIban(cardIban: String): Flow<CardEntity?>

}

/*
 * Room access to the contact table, serving a replace-style save and several filtered, reactive
 * contact lists. Saved-card lists admit a contact that has a maskedPan or has isClient set to 1.
 * Search queries match the term as a substring anywhere in the chosen columns.
 */
package com.bank.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.bank.data.database.enity.ContactEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ContactsDao : BaseDao<ContactEntity> {

    @Query("SELECT * FROM contact WHERE maskedPan IS NOT NULL OR isClient == 1")
    fun getAllContactWithSavedCard(): Flow<List<ContactEntity>>

    @Query("SELECT * FROM contact WHERE phone IS NOT NULL")
    fun getAllContactWithPhoneNumber(): Flow<List<ContactEntity>>

    @Query("SELECT * FROM contact ORDER BY name")
    fun getAllFlow(): Flow<List<ContactEntity>>

    @Query("SELECT * FROM contact ORDER BY name")
    fun getAll(): List<ContactEntity>

    @Delete
    fun deleteAll(card: List<ContactEntity>)

    /**
     * REPLACE overwrites contacts with the same key, and stored contacts not in the list stay
     * untouched.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(accounts: List<ContactEntity>)

    @Query("SELECT * FROM contact WHERE maskedPan == :pan LIMIT 1")
    fun getContactByPan(pan: String): Flow<ContactEntity?>

    @Query("SELECT * FROM contact WHERE id == :id")
    fun getById(id: String): Flow<ContactEntity?>

    /**
     * maskedPan is searched only where it is set, so a client without a card is found by name
     * alone.
     */
    @Query("SELECT * FROM contact WHERE (maskedPan IS NOT NULL OR isClient == 1) AND (name LIKE '%' || :search || '%' OR (maskedPan IS NOT NULL AND maskedPan LIKE '%' || :search || '%'))")
    fun searchContactWithSavedCard(search: String?): Flow<List<ContactEntity>>

    /**
     * With a null search, the concatenated pattern is NULL under SQLite rules, so LIKE is never
     * true and no row is returned.
     */
    @Query("SELECT * FROM contact WHERE name LIKE '%' || :search || '%' OR phone LIKE '%' || :search || '%'")
    fun searchContactWithPhone(search: String?): Flow<List<ContactEntity>>

    /**
     * Unlike searchContactWithPhone, this also matches masked PANs and takes a non-null query.
     */
    @Query("SELECT * FROM contact WHERE name LIKE '%' || :query || '%' OR (maskedPan IS NOT NULL AND maskedPan LIKE '%' || :query || '%') OR (phone IS NOT NULL AND phone LIKE '%' || :query || '%')")
    fun searchContacts(query: String): Flow<List<ContactEntity>>
}

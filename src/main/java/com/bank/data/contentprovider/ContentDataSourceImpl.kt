/*
 * Reads contacts from the Android contacts provider and emits them once as a single list.
 * getContacts queries all contacts and passes that cursor to readContacts. For each contact that
 * has a phone number, readContacts runs a second query on the phone table and keeps numbers that
 * normalize to a 10-digit local form. Results are deduplicated by phone, sorted by name and
 * filtered by length. If permission is missing, or any exception occurs while querying, an empty
 * list is emitted instead of an error.
 */
package com.bank.data.contentprovider

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import com.bank.domain.model.topupphone.PhoneContact
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ContentDataSourceImpl(private val context: Context): ContentDataSource {
    /**
     * getColumnIndex returns -1 for an absent column and the Range lint is suppressed, so these
     * helpers assume the contacts projection contains the column.
     */
    @SuppressLint("Range")
    private fun getContactId(cursor: Cursor): String? {
        return cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
    }

    @SuppressLint("Range")
    private fun getContactLogo(pCur: Cursor) : String? {
        return pCur.getString(pCur.getColumnIndex(ContactsContract.Contacts.PHOTO_URI))
    }

    @SuppressLint("Range")
    private fun getContactName(cursor: Cursor): String? =
        cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))


    @SuppressLint("Range")
    private fun getContactNumber(pCur: Cursor) : String {
        return pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
    }

    @SuppressLint("Range")
    private fun isContactHasPhoneNumber(cursor: Cursor): Boolean {
        // HAS_PHONE_NUMBER is stored as an integer, and any positive value means at least one
        // number exists.
        return cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0
    }

    /**
     * Consumes the cursor from its current position to the end without closing it, so the caller
     * owns closing. A null cursor yields an empty list, and a null resolver skips every number
     * lookup.
     */
    private fun readContacts(
        cr: ContentResolver?,
        cursor: Cursor?,
    ): List<PhoneContact> {
        val contactsList = arrayListOf<PhoneContact>()
        while (cursor?.moveToNext() == true) {
            val contactId = getContactId(cursor)
            val contactName = getContactName(cursor)
            val contactLogo = getContactLogo(cursor)
            val hasPhoneNumber = isContactHasPhoneNumber(cursor)
            if (hasPhoneNumber) {
                // Runs one extra query per contact, selecting only that contact's rows in the
                // phone table by its id.
                val pCur = cr?.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null, "contact_id = ?", arrayOf(contactId), null
                )
                try {
                while (pCur?.moveToNext() == true) {
                    val contactNumber = getContactNumber(pCur)
                    // Strips every non-digit, so "+38 (050) 123-45-67" becomes "380501234567"
                    // before the length checks.
                    val replacedContactNumber = contactNumber.replace("[^\\d]".toRegex(), "")
                    // Accept only numbers that reduce to a 10-digit local form starting with 0
                    if ((replacedContactNumber.startsWith("380") && (replacedContactNumber.length == 12)) ||
                        (replacedContactNumber.startsWith("80") && (replacedContactNumber.length == 11)) ||
                        (replacedContactNumber.startsWith("0") && (replacedContactNumber.length == 10))
                    ) {
                        // Worked example: "380501234567" (12 digits) and "80501234567" (11 digits)
                        // both take their last 10 as "0501234567". The id joins the contact id and
                        // this number, so a contact with two valid numbers yields two entries. A
                        // null display name falls back to the number.
                        val contact = PhoneContact(
                            contactId + "_" + replacedContactNumber.takeLast(10),
                            contactName ?: replacedContactNumber.takeLast(10),
                            replacedContactNumber.takeLast(10),
                            contactLogo
                        )
                        // Deduplication is by phone across all contacts, so the first contact read
                        // keeps a shared number and later ones are dropped. The linear search
                        // makes this quadratic in list size.
                        if (contactsList.find {
                                it.phone == replacedContactNumber.takeLast(
                                    10
                                )
                            } == null) {
                            contactsList.add(contact)
                        }
                    }
                }
                } finally {
                // Runs in finally so the per-contact phone cursor is closed even when reading a
                // row throws.
                pCur?.close()
                }
            }
        }
        return contactsList
    }

    /**
     * The flow is cold: both queries run again each time it is collected, on the collector's
     * dispatcher.
     */
    override suspend fun getContacts(
        isPermissionGranted: Boolean
    ): Flow<List<PhoneContact>> = flow {
        val contactsList = arrayListOf<PhoneContact>()
        if (isPermissionGranted) {
            var cursor: Cursor? = null
            var cr: ContentResolver? = null
            try {
                cr = context.contentResolver
                cursor = cr?.query(
                    ContactsContract.Contacts.CONTENT_URI, null, null, null, null
                )
                // Elvis binds tighter than the comparison, so a null cursor counts as zero rows
                // and is skipped.
                if (cursor?.count ?: 0 > 0) {
                    contactsList.addAll(readContacts(cr, cursor))
                }
                // The cursor is closed here on success and in the catch on failure. Any exception
                // is swallowed; because addAll only runs after readContacts returns, the list
                // stays empty.
                cursor?.close()
            } catch (e: Exception) {
                cursor?.close()
            }
            // Sorts ascending by name; lists of zero or one entry skip sorting.
            if (contactsList.size > 1) {
                contactsList.sortBy { it.name }
            }
        }

        emit(contactsList.filter { it.phone.length >= 10 })
    }
}

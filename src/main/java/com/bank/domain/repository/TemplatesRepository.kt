/*
 * Declares access to phone contacts and to user payment templates. Contact queries come in two
 * shapes, PaymentItem.PaymentContact and P2pItem.Contact, with a matching list and search call for
 * each. Templates use a String id for save and delete, while the repeat lookup takes an Int
 * operId.
 */
package com.bank.domain.repository

import kotlinx.coroutines.flow.Flow
import com.bank.domain.model.Result
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateForPaymentRepeat
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.model.topupphone.PaymentItem

interface TemplatesRepository {

    suspend fun getTemplatesWithPhoneNumber(): Flow<List<PaymentItem.PaymentContact>>
    suspend fun getTemplatesWithPhoneNumberForP2p(): Flow<List<P2pItem.Contact>>
    /**
     * Returns the list once rather than as a Flow, unlike the neighbouring contact queries.
     */
    suspend fun getAllContacts(): List<PaymentItem.PaymentContact>
    suspend fun searchContactWithPhone(query: String): Flow<List<PaymentItem.PaymentContact>>
    suspend fun searchContactWithPhoneForP2p(query: String): Flow<List<P2pItem.Contact>>
    /**
     * Takes P2pItem.Contact entries and reports the outcome as a Flow of Result<Unit>.
     */
    suspend fun updateContactDataBase(listP2pItem: List<P2pItem.Contact>):Flow<Result<Unit>>
    suspend fun syncTemplatesWithServer(isPermissionGranted: Boolean): Flow<Boolean>

    suspend fun getUserTemplates(): Result<List<Template>>

    suspend fun getTemplateByPaymentRepeat(operId: Int): Result<TemplateForPaymentRepeat>

    /**
     * A template is identified by the same String id that deleteUserTemplate takes.
     */
    suspend fun saveUserTemplate(
        id: String,
        operationType: TemplateOperationType,
        name: String,
        picture: String,
        params: TemplateParams
    ): Result<Unit>

    suspend fun deleteUserTemplate(id: String): Result<Unit>
}

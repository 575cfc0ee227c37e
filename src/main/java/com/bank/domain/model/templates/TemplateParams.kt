/*
 * Models the parameters stored with a payment template as a sealed family of Parcelable data
 * classes, one per payment kind, so a template can travel between Android components in a Bundle
 * or Intent. Every variant exposes amount, sender type and sender id through the shared abstract
 * properties, so callers can read those without knowing the variant. Only the utilities variant
 * converts itself into a request model.
 */
package com.bank.domain.model.templates

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TemplateParams : Parcelable {

    abstract val amount: Double
    abstract val senderType: TemplateSenderType
    abstract val senderId: String

    @Parcelize
    data class TransferParams(
        override val amount: Double,
        val receiverType: TemplateReceiverType,
        val receiverId: String = "",
        override val senderType: TemplateSenderType,
        override val senderId: String
    ) : TemplateParams()

    @Parcelize
    data class MobileRefillParams(
        val phoneNumber: String = "",
        var contactName: String? = null,
        override val amount: Double = 0.0,
        override val senderType: TemplateSenderType,
        override val senderId: String
    ) : TemplateParams()

    @Parcelize
    data class MobileP2PParams(
        val phoneNumber: String = "",
        var contactName: String? = "",
        override val amount: Double = 0.0,
        override val senderType: TemplateSenderType,
        override val senderId: String
    ) : TemplateParams()

    /**
     * senderType defaults to Card, while the card expiry travels as separate year and month
     * strings.
     */
    @Parcelize
    data class OtherCardTopup(
        override val amount: Double = 0.0,
        override val senderType: TemplateSenderType = TemplateSenderType.Card,
        override val senderId: String,
        val receiverType: TemplateReceiverType,
        val receiverId: String,
        val expirationYear: String,
        val expirationMonth: String
    ) : TemplateParams()

    @Parcelize
    data class P2PParams(
        override val amount: Double = 0.0,
        val receiverId: String = "",
        override val senderType: TemplateSenderType,
        override val senderId: String
    ) : TemplateParams()

    @Parcelize
    data class IbanParams(
        override val amount: Double = 0.0,
        override val senderType: TemplateSenderType,
        override val senderId: String,
        val receiverId: String = "",
        val receiverName: String = "",
        val receiverCode: String = "",
        val description: String = "",
        val governmentFields: List<Doc>? = null,
        val factReceiverFields: List<Doc>? = null
    ) : TemplateParams()

    @Parcelize
    data class UtilitiesParams(
        override val amount: Double = 0.0,
        override val senderType: TemplateSenderType = TemplateSenderType.Card,
        override val senderId: String,
        val accountCode: String = "",
        val amountMode: Int = 0,
        val fieldSet: UtilityFieldSet = UtilityFieldSet(),
        val productId: String? = null,
        val plasticID: String? = null,
        val bankAccount: String? = null,
        val categoryCode: String? = null
    ) : TemplateParams() {
        // Arguments are passed by position, so reordering this class or UtilParamsRequestModel can
        // silently swap same-typed values such as the nullable ids; senderType and senderId are
        // not passed.
        fun mapToApiModel() : UtilParamsRequestModel {
            return UtilParamsRequestModel(
                categoryCode,
                amount,
                accountCode,
                amountMode,
                fieldSet,
                productId,
                plasticID,
                bankAccount
            )
        }
    }

    /**
     * Doc is Parcelable on its own but is not a TemplateParams subtype; it holds one field type
     * and value pair for the IBAN lists.
     */
    @Parcelize
    data class Doc(
        val fieldType: String,
        val value: String
    ) : Parcelable
}

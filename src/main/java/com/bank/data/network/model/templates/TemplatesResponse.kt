/*
 * Decodes template responses: TemplatesResponse unwraps its data into domain templates, and the
 * mapToDomain extension turns a raw params map into the TemplateParams subtype matching an
 * operation type. Each branch reads keys by name and casts them; most absent values become 0.0, an
 * empty string or Card, but a required key that is missing or a value of the wrong type throws,
 * ending mapping of the whole list.
 */
package com.bank.data.network.model.templates

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.model.templates.TemplateReceiverType
import com.bank.domain.model.templates.TemplateSenderType
import com.bank.domain.model.templates.UtilityField
import com.bank.domain.model.templates.UtilityFieldSet

data class TemplatesResponse(
    val data: TemplateResponseData?,
    override val errors: List<ErrorApi>?
): BaseResponse(), DomainMapper<List<Template>> {

    /**
     * A response without data yields an empty list; errors are not consulted here.
     */
    override fun mapToDomainModel(): List<Template> {
        return data?.mapToDomainModel() ?: emptyList()
    }
}

/**
 * The when has no else, so each TemplateOperationType constant needs a branch here. Sender types
 * go through valueOf, which throws for a name that is not a TemplateSenderType constant.
 */
fun Map<String, Any?>.mapToDomain(operationType: TemplateOperationType): TemplateParams {
    return when (operationType) {
        // phoneNumber is required: a missing value fails the non-null cast and throws; amount and
        // senderId may be absent.
        TemplateOperationType.CDB_IBANK_MOBILE_REFILL -> {
            // A null or missing amount becomes 0.0.
            val amount = this["amount"] as Double?
            val phoneNumber = this["phoneNumber"] as String
            val senderType = this["senderType"] as String?
            val senderId = (this["senderId"] as String?) ?: ""
            TemplateParams.MobileRefillParams(
                phoneNumber,
                amount = amount ?: 0.0,
                senderType = TemplateSenderType.valueOf(senderType ?: TemplateSenderType.Card.typeName),
                senderId = senderId
            )
        }

        TemplateOperationType.CDB_IBANK_TRANSFER -> {
            // Only here is amount required: a missing key fails the non-null cast, as does a
            // number stored as any type other than Double.
            val amount = this["amount"] as Double
            val senderType = this["senderType"] as String?
            val senderId = this["senderId"] as String?
            val receiverType = this["receiverType"] as String?
            val receiverId = this["receiverId"] as String?
            TemplateParams.TransferParams(
                amount,
                TemplateReceiverType.valueOf(receiverType ?: "Card"),
                receiverId ?: "",
                TemplateSenderType.valueOf(senderType ?: TemplateSenderType.Card.typeName),
                senderId ?: ""
            )
        }

        // P2P keeps only a receiver id, with no receiver type; a missing amount becomes 0.0.
        TemplateOperationType.CDB_IBANK_TRANSFER_P2P -> {
            val amount = this["amount"] as Double?
            val senderType = this["senderType"] as String?
            val senderId = this["senderId"] as String?
            val receiverId = this["receiverId"] as String?
            TemplateParams.P2PParams(
                amount ?: 0.0,
                receiverId ?: "",
                TemplateSenderType.valueOf(senderType ?: TemplateSenderType.Card.typeName),
                senderId ?: ""
            )
        }

        // Both types decode into IbanParams; an absent governmentFields or factReceiverFields list
        // is passed on as null, not empty.
        TemplateOperationType.CDB_IBANK_TRANSFER_OTHER_BANK,
        TemplateOperationType.CDB_IBANK_TRANSFER_IBAN -> {
            val amount = this["amount"] as Double?
            val senderType = this["senderType"] as String?
            val senderId = this["senderId"] as String?
            val receiverId = this["receiverId"] as String?
            val description = this["description"] as String?
            val receiverCode = this["receiverCode"] as String?
            val receiverName = this["receiverName"] as String?
            val governmentFields = this["governmentFields"] as List<Map<String, Any?>>?
            val factReceiverFields = this["factReceiverFields"] as List<Map<String, Any?>>?

            TemplateParams.IbanParams(
                amount ?: 0.0,
                TemplateSenderType.valueOf(senderType ?: TemplateSenderType.Card.typeName),
                senderId ?: "",
                receiverId ?: "",
                receiverName ?: "",
                receiverCode ?: "",
                description ?: "",
                governmentFields?.map {
                    // Each document keeps only fieldType and value, with a missing one stored as
                    // an empty string.
                    TemplateParams.Doc(
                        it["fieldType"] as String? ?: "",
                        it["value"] as String? ?: ""
                    )
                },
                factReceiverFields?.map {
                    TemplateParams.Doc(
                        it["fieldType"] as String? ?: "",
                        it["value"] as String? ?: ""
                    )
                }
            )
        }

        // Every read uses a safe cast, so a missing or mistyped value becomes null and then its
        // default; sender and receiver types are fixed to Card.
        TemplateOperationType.CDB_IBANK_TRANSFER_P2P_IN -> {
            val amount = this["amount"] as? Double
            val senderId = this["senderId"] as? String
            val receiverId = this["receiverId"] as? String
            val expirationYear = this["expirationYear"] as? String
            val expirationMonth = this["expirationMonth"] as? String
            TemplateParams.OtherCardTopup(
                amount ?: 0.0,
                TemplateSenderType.Card,
                senderId ?: "",
                TemplateReceiverType.Card,
                receiverId ?: "",
                expirationYear ?: "",
                expirationMonth ?: ""
            )
        }

        // accountCode supplies the account code, and the sender comes from whichever of plasticID
        // or bankAccount is present, not from senderType.
        TemplateOperationType.CDB_IBANK_UTILITIES -> {
            val adrCode = this["accountCode"] as? String
            val amount = this["amount"] as Double?
            var senderType: TemplateSenderType? = null
            var senderId: String? = null
            if (this["plasticID"] != null) {
                senderType = TemplateSenderType.Card
                senderId = this["plasticID"] as? String
            }
            // Checked second, so bankAccount wins when both are set: plasticID "A" with
            // bankAccount "B" gives Account and "B"; with neither, the sender is Card with an
            // empty id.
            if (this["bankAccount"] != null) {
                senderType = TemplateSenderType.Account
                senderId = this["bankAccount"] as? String
            }
            // Only a fields value that is an ArrayList is read; any other value, or no fieldSet,
            // gives an empty field list, and a missing code becomes empty.
            val filedSet = this["fieldSet"] as? Map<String, Any?>

            TemplateParams.UtilitiesParams(
                amount ?: 0.0,
                senderType ?: TemplateSenderType.Card,
                senderId ?: "",
                adrCode ?: "",
                fieldSet = UtilityFieldSet(
                    filedSet?.get("code") as? String
                        ?: "", (filedSet?.get("fields") as? ArrayList<Map<String, Any?>>)?.map {
                        // code and value default to empty strings but name stays nullable; a
                        // non-String code or value throws.
                        UtilityField(
                            it["code"] as String? ?: "",
                            it["value"] as String? ?: "",
                            it["name"] as String?
                        )
                    } ?: emptyList()
                ),
                productId = this["productId"] as? String,
                plasticID = this["plasticID"] as? String,
                bankAccount = this["bankAccount"] as? String,
                categoryCode = this["categoryCode"] as? String
            )
        }

        // contactName stays nullable and is passed through as is.
        TemplateOperationType.CDB_IBANK_TRANSFER_MOBILE_P2P -> {
            // As in mobile refill, phoneNumber on the next line is required and throws when
            // missing.
            val amount = this["amount"] as Double?
            val phoneNumber = this["phoneNumber"] as String
            val contactName = this["contactName"] as String?
            val senderType = this["senderType"] as String?
            val senderId = (this["senderId"] as String?) ?: ""
            TemplateParams.MobileP2PParams(
                phoneNumber,
                contactName,
                amount ?: 0.0,
                TemplateSenderType.valueOf(senderType ?: TemplateSenderType.Card.typeName),
                senderId
            )
        }
    }
}

/*
 * Converts a network response for one cash-credit step into its domain form, field by field.
 * Nested lists and objects are converted through their own mapToDomainModel calls, and a null
 * collection stays null instead of becoming empty. The auto list of single-entry maps is flattened
 * into AutoWorkTypeDomain values, each taking its map's sole key.
 */
package com.bank.data.network.model.cashcredit

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.auth.AutoPairValue
import com.bank.data.network.model.auth.PersonalInfo
import com.bank.domain.model.auth.AutoWorkTypeDomain
import com.bank.domain.model.cashcredit.CashCreditDomain

data class CashCreditData(
    val step: String?,
    val orderId: String?,
    val isBackStep: Boolean?,
    val image: String?,
    val title: String?,
    val description: String?,
    val hyperlinks: List<HyperLinkData>?,
    val models: List<CashCreditModelData>?,
    val checkboxes: List<CashCreditCheckBoxData>?,
    val defaultAmount: Double?,
    val minMaxError: String?,
    val form: List<PersonalInfo>?,
    val sections: List<SectionData>?,
    val header: SectionData?,
    val cards: CashCreditCardData?,
    val fields: List<PersonalInfo>?,
    val auto: List<Map<String, AutoPairValue>>? = null
) : DomainMapper<CashCreditDomain> {
    /**
     * Scalar fields pass through unchanged, and each collection uses ?.map, so a missing list maps
     * to null and an empty list maps to an empty list.
     */
    override fun mapToDomainModel(): CashCreditDomain {
        return CashCreditDomain(
            step = step,
            orderId = orderId,
            isBackStep = isBackStep,
            image = image,
            title = title,
            description = description,
            hyperlinks = hyperlinks?.map { it.mapToDomainModel() },
            models = models?.map { it.mapToDomainModel() },
            checkboxes = checkboxes?.map { it.mapToDomainModel() },
            defaultAmount = defaultAmount,
            minMaxError = minMaxError,
            form = form?.map { it.mapToDomainModel() },
            sections = sections?.map { it.mapToDomainModel() },
            header = header?.mapToDomainModel(),
            cards = cards?.mapToDomainModel(),
            fields = fields?.map { it.mapToDomainModel() },
            autoWorkValues = auto?.map { map ->
                // Each map is expected to hold exactly one key-to-value entry.
                val first = map.toList().single()
                // single() throws when a map is empty or holds two or more entries, so one
                // malformed element fails the whole conversion.
                val value = first.second
                // Arguments are positional: the map key first, then kind_activity, position and
                // company_name from that key's AutoPairValue.
                AutoWorkTypeDomain(
                    first.first,
                    value.kind_activity,
                    value.position,
                    value.company_name
                )
            }
        )
    }
}

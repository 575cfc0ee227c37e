/*
 * Defines the cash-credit flow's domain payload as one flat, Parcelable data class whose nullable
 * fields hold whatever the current step needs. The screen property reads the step string and
 * builds the matching CashCreditScreen subtype from the relevant fields. The companion supplies
 * the step constants and a hand-written CREATOR. That CREATOR reads values back in exactly the
 * order writeToParcel emits them, so the two must be changed together.
 */
package com.bank.domain.model.cashcredit

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.bank.domain.model.auth.AutoWorkTypeDomain
import com.bank.domain.model.auth.PersonalInfoDomain

/**
 * Every property is nullable with a null default, so any subset can be supplied. The screen getter
 * decides which subset matters for a given step.
 */
data class CashCreditDomain(
    val step: String? = null,
    val orderId: String? = null,
    val isBackStep: Boolean? = null,
    val image: String? = null,
    val title: String? = null,
    val description: String? = null,
    val hyperlinks: List<HyperLinkDomain>? = null,
    val models: List<CashCreditModelDomain>? = null,
    val checkboxes: List<CashCreditCheckBoxDomain>? = null,
    val defaultAmount: Double? = null,
    val minMaxError: String? = null,
    val form: List<PersonalInfoDomain>? = null,
    val sections: List<Section>? = null,
    val header: Section? = null,
    val cards: CashCreditCard? = null,
    val fields: List<PersonalInfoDomain>? = null,
    val autoWorkValues: List<AutoWorkTypeDomain>? = null
) : Parcelable {



    /**
     * This is a custom getter with no backing field, so each access builds a fresh screen object.
     * Matching uses exact string equality against the companion constants. A null step, or any
     * unmatched value, falls through to NotFoundStep, which keeps only step and orderId.
     */
    val screen: CashCreditScreen
        get() = when (step) {
            STEP_DOCS_SIGNED -> DocumentsSigned(
                step = step, orderId = orderId, isBackStep = isBackStep,
                title = title, description = description, image = image
            )
            STEP_GEO -> Geo(
                step = step, orderId = orderId, isBackStep = isBackStep,
                image = image, title = title, description = description
            )
            // The calculator screen is the only one that receives hyperlinks, models, checkboxes,
            // defaultAmount and minMaxError.
            STEP_CALCULATOR -> Calculator(
                step = step, orderId = orderId,
                title = title, description = description,
                hyperlinks = hyperlinks, models = models, checkboxes = checkboxes,
                defaultAmount = defaultAmount, minMaxError = minMaxError,
                isBackStep = isBackStep
            )
            // The `form` list is passed under the parameter name `forms` here, and also for
            // WaitingDocumentsCheck and Identification.
            STEP_GENERATE_DOCUMENTS -> GenerateDocuments (
                step = step, orderId = orderId, isBackStep = isBackStep, forms = form
            )
            STEP_CANCELED_REIDENTIFICATION -> CanceledReidentification(
                step = step, orderId = orderId, isBackStep = isBackStep,
                title = title, description = description, image = image
            )
            STEP_WAITING_DOCUMENTS_CHECK -> WaitingDocumentsCheck (
                step = step, orderId = orderId, isBackStep = isBackStep,
                forms = form
            )
            STEP_PERSONAL_INFO -> PersonalInfo(
                step = step, orderId = orderId, isBackStep = isBackStep,
                form = form
            )
            STEP_CANCELED -> Canceled(
                step = step, orderId = orderId, isBackStep = isBackStep,
                title = title, description = description, image = image
            )
            STEP_WAITING_PERMISSION -> WaitingPermission(
                step = step, orderId = orderId, isBackStep = isBackStep,
                title = title, description = description, image = image
            )
            // Alongside the form, the work-info screen is the only one that receives
            // autoWorkValues, passed as autoValues.
            STEP_WORK_INFO -> WorkInfo(
                step = step, orderId = orderId, isBackStep = isBackStep,
                form =  form, autoValues = autoWorkValues
            )
            STEP_IDENTIFICATION -> Identification(
                step = step, orderId = orderId, isBackStep = isBackStep,
                forms = form
            )
            STEP_CONTACT_PERSON -> ContactPerson(
                step = step, orderId = orderId, isBackStep = isBackStep,
                title = title, fields = fields
                )
            // Only the result screen uses header, sections and cards.
            STEP_RESULT -> CashResult(
                step = step, orderId = orderId,
                isBackStep = isBackStep, title = title,
                header = header,
                sections = sections, cards = cards
            )
            STEP_SELFIE -> Selfie(
                step = step, orderId = orderId, isBackStep = isBackStep,
                image = image, title = title, description = description
            )
            // Every value except step, orderId and isBackStep comes from the first `form` entry
            // only; later entries are ignored. If `form` is null or empty, each of those values
            // becomes null.
            STEP_SIGN_DOCUMENTS -> SignDocuments(
                step = step,
                orderId = orderId,
                isBackStep = isBackStep,
                title = form?.firstOrNull()?.title,
                description = form?.firstOrNull()?.description,
                image = form?.firstOrNull()?.image,
                files = form?.firstOrNull()?.files,
                certificateData = form?.firstOrNull()?.certificateData,
                formId = form?.firstOrNull()?.id
            )
            else -> NotFoundStep(step, orderId)
        }

    /**
     * The string values are what the getter above compares step against, so editing one changes
     * which step string selects that screen.
     */
    companion object {
        const val STEP_DOCS_SIGNED = "cash_documents_signed"
        const val STEP_GEO = "cash_geo"
        const val STEP_CALCULATOR = "cash_submit_amount"
        const val STEP_GENERATE_DOCUMENTS = "cash_generate_documents"
        const val STEP_CANCELED_REIDENTIFICATION = "cash_canceled_reidentification"
        const val STEP_WAITING_DOCUMENTS_CHECK = "cash_waiting_documents_check"
        const val STEP_PERSONAL_INFO = "cash_personalInfo"
        const val STEP_CANCELED = "cash_canceled"
        const val STEP_WAITING_PERMISSION = "cash_waiting_permission"
        const val STEP_WORK_INFO = "cash_workInfo"
        const val STEP_IDENTIFICATION = "cash_identification"
        const val STEP_CONTACT_PERSON ="cash_contactPerson"
        const val STEP_RESULT = "cash_result"
        const val STEP_SELFIE = "cash_selfie"
        const val STEP_SIGN_DOCUMENTS = "cash_sign_documents"

        @JvmField
        val CREATOR: Parcelable.Creator<CashCreditDomain> = object : Parcelable.Creator<CashCreditDomain> {
            // Arguments are positional and follow the constructor's order, which is also the write
            // order. For example, isBackStep = false is written as 1 then 0, so the first readInt
            // gives 1 (present) and the second gives 0, read back as false. A hyperlinks list of
            // two items is written as 1, 2 and then both items, so List(2) calls the creator twice
            // in sequence. Strings carry no flag because readString and writeString encode null
            // themselves. Models and autoWorkValues get their creator through parcelableCreator
            // instead of a companion CREATOR field.
            override fun createFromParcel(source: Parcel): CashCreditDomain {
                // Each nullable value is preceded by a presence flag; lists then carry their size
                return CashCreditDomain(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else List(source.readInt()) { HyperLinkDomain.CREATOR.createFromParcel(source) },
                    if (source.readInt() == 0) null else List(source.readInt()) { parcelableCreator<CashCreditModelDomain>().createFromParcel(source) },
                    if (source.readInt() == 0) null else List(source.readInt()) { CashCreditCheckBoxDomain.CREATOR.createFromParcel(source) },
                    if (source.readInt() == 0) null else source.readDouble(),
                    source.readString(),
                    if (source.readInt() == 0) null else List(source.readInt()) { PersonalInfoDomain.CREATOR.createFromParcel(source) },
                    if (source.readInt() == 0) null else List(source.readInt()) { Section.CREATOR.createFromParcel(source) },
                    if (source.readInt() == 0) null else Section.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else CashCreditCard.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else List(source.readInt()) { PersonalInfoDomain.CREATOR.createFromParcel(source) },
                    if (source.readInt() == 0) null else List(source.readInt()) { parcelableCreator<AutoWorkTypeDomain>().createFromParcel(source) }
                )
            }

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // expects.
            override fun newArray(size: Int): Array<CashCreditDomain?> {
                return arrayOfNulls(size)
            }
        }    }

    /**
     * Returns 0, so no special content flags are reported for this object.
     */
    override fun describeContents() = 0

    /**
     * Each write here must line up one-for-one with a read in createFromParcel. Any field added,
     * removed or reordered in one place without matching the other will shift every later read
     * onto the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(step)
            writeString(orderId)
            // A nullable Boolean is encoded as a presence int followed by 1 or 0 for the value, so
            // it takes two ints when present and one when null.
            if (isBackStep == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isBackStep) 1 else 0)
            }
            writeString(image)
            writeString(title)
            writeString(description)
            // The list pattern is a presence flag, then the size, then each element written in
            // order. An empty list writes 1, 0 and reads back as an empty list rather than null.
            if (hyperlinks == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(hyperlinks.size)
                hyperlinks.forEach { it.writeToParcel(this, flags) }
            }
            if (models == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(models.size)
                // The nested writeToParcel calls forward the caller's flags unchanged.
                models.forEach { it.writeToParcel(this, flags) }
            }
            if (checkboxes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(checkboxes.size)
                checkboxes.forEach { it.writeToParcel(this, flags) }
            }
            // The flag keeps null distinct from 0.0, since a bare double would lose the
            // difference.
            if (defaultAmount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(defaultAmount)
            }
            writeString(minMaxError)
            if (form == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(form.size)
                // The reader rebuilds these elements with PersonalInfoDomain.CREATOR. The same
                // applies to `fields` below, so both lists must stay that type.
                form.forEach { it.writeToParcel(this, flags) }
            }
            if (sections == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sections.size)
                sections.forEach { it.writeToParcel(this, flags) }
            }
            // Header is a single Section, so only a presence flag comes before it, with no size.
            if (header == null) {
                writeInt(0)
            } else {
                writeInt(1)
                header.writeToParcel(this, flags)
            }
            // Cards is likewise a single object: a flag, then its own parcel data.
            if (cards == null) {
                writeInt(0)
            } else {
                writeInt(1)
                cards.writeToParcel(this, flags)
            }
            if (fields == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(fields.size)
                fields.forEach { it.writeToParcel(this, flags) }
            }
            // This is the last value written, matching the final argument read in
            // createFromParcel.
            if (autoWorkValues == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(autoWorkValues.size)
                autoWorkValues.forEach { it.writeToParcel(this, flags) }
            }
        }
    }


}

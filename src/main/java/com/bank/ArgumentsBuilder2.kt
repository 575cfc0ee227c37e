/*
 * Writes one of two fixed sets of optional arguments into a Bundle, and the constructor that ran
 * decides which set. The first constructor stores screen values: a back-step flag, design, title,
 * image, description, files, certificate data and a form id. The second stores address-form lists,
 * a step, design info and the back-step flag. Both sets share nine fields whose declared types are
 * wide enough for either meaning, and invoke casts each field back to the type its branch expects.
 * Only non-null values are written, so a missing argument leaves no key in the bundle rather than
 * a null entry.
 */
package com.bank

import android.os.Bundle
import android.os.Parcelable
import com.bank.domain.model.auth.CertificateDateDomain
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo

// kind selects which set of arguments the shared fields hold and write
class ArgumentsBuilder2 : Function1<Bundle, Unit> {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke treats every value other than
     * 0 as the second set.
     */
    @JvmField
    val kind: Int
    /**
     * The only field with the same meaning in both sets, written under the same
     * "EXTRA_IS_BACK_STEP" key by both branches of invoke.
     */
    @JvmField
    val isBackStep: Boolean?
    @JvmField
    val designOrStates: Any?
    @JvmField
    val titleOrStep: String?
    @JvmField
    val imageOrStreetTypes: Any?
    @JvmField
    val descriptionOrStates: Any?
    @JvmField
    val filesOrForm: List<Parcelable>?
    @JvmField
    val certDataOrDesignInfo: Parcelable?
    @JvmField
    val formIdOrWorkValues: Any?

    constructor(
        isBackStep: Boolean?,
        design: Design?,
        title: String?,
        image: String?,
        description: String?,
        files: List<Parcelable>?,
        certData: CertificateDateDomain?,
        formId: String?,
    ) {
        // Kind 0 must match the casts in the first branch of invoke: design to Design, image,
        // description and formId to String, and certData to CertificateDateDomain.
        this.kind = 0
        this.isBackStep = isBackStep
        this.designOrStates = design
        this.titleOrStep = title
        this.imageOrStreetTypes = image
        this.descriptionOrStates = description
        this.filesOrForm = files
        this.certDataOrDesignInfo = certData
        this.formIdOrWorkValues = formId
    }

    /**
     * This constructor puts lists and a DesignInfo into the shared fields. Setting kind 1 sends
     * them to the else branch of invoke, because the first branch would fail casting a list to
     * Design or String.
     */
    constructor(
        personalInfoForm: List<Parcelable>?,
        stateList: List<Parcelable>?,
        streetTypes: List<Parcelable>?,
        states: List<Parcelable>?,
        autoWorkValues: List<Parcelable>?,
        step: String?,
        designInfo: DesignInfo?,
        isBackStep: Boolean?,
    ) {
        this.kind = 1
        this.filesOrForm = personalInfoForm
        this.designOrStates = stateList
        this.imageOrStreetTypes = streetTypes
        this.descriptionOrStates = states
        this.formIdOrWorkValues = autoWorkValues
        this.titleOrStep = step
        this.certDataOrDesignInfo = designInfo
        this.isBackStep = isBackStep
    }

    /**
     * The List<Parcelable> casts in the else branch are unchecked: only the List type is checked
     * at run time, not the element type. Each cast is nullable, so a null field passes through and
     * is simply skipped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(bundle: Bundle) {
        when (kind) {
            0 -> {
                val backStep = isBackStep
                if (backStep != null) {
                    bundle.putBoolean("EXTRA_IS_BACK_STEP", backStep)
                }
                val design = designOrStates as Design?
                if (design != null) {
                    bundle.putParcelable("EXTRA_DESIGN", design)
                }
                val title = titleOrStep
                if (title != null) {
                    bundle.putString("EXTRA_TITLE", title)
                }
                val image = imageOrStreetTypes as String?
                if (image != null) {
                    bundle.putString("EXTRA_IMAGE", image)
                }
                val description = descriptionOrStates as String?
                if (description != null) {
                    bundle.putString("EXTRA_DESCRIPTION", description)
                }
                val files = filesOrForm
                if (files != null) {
                    // putParcelableArrayList takes an ArrayList, so every list is copied into a
                    // new one first; an empty list is still written, as an empty entry under its
                    // key.
                    bundle.putParcelableArrayList("EXTRA_FILES", ArrayList(files))
                }
                val certData = certDataOrDesignInfo as CertificateDateDomain?
                if (certData != null) {
                    bundle.putParcelable("EXTRA_CERT_DATA", certData)
                }
                val formId = formIdOrWorkValues as String?
                if (formId != null) {
                    bundle.putString("EXTRA_FORM_ID", formId)
                }
            }
            else -> {
                val personalInfoForm = filesOrForm
                if (personalInfoForm != null) {
                    bundle.putParcelableArrayList("personal_info_form", ArrayList(personalInfoForm))
                }
                val stateList = designOrStates as List<Parcelable>?
                if (stateList != null) {
                    bundle.putParcelableArrayList("addr_reg_state_list", ArrayList(stateList))
                }
                val streetTypes = imageOrStreetTypes as List<Parcelable>?
                if (streetTypes != null) {
                    bundle.putParcelableArrayList("addr_reg_street_type", ArrayList(streetTypes))
                }
                val states = descriptionOrStates as List<Parcelable>?
                if (states != null) {
                    bundle.putParcelableArrayList("STATE_LIST", ArrayList(states))
                }
                val autoWorkValues = formIdOrWorkValues as List<Parcelable>?
                if (autoWorkValues != null) {
                    bundle.putParcelableArrayList("AUTO_WORK_VALUES", ArrayList(autoWorkValues))
                }
                val step = titleOrStep
                if (step != null) {
                    bundle.putString("EXTRA_STEP", step)
                }
                val designInfo = certDataOrDesignInfo as DesignInfo?
                if (designInfo != null) {
                    bundle.putParcelable("EXTRA_DESIGN_INFO", designInfo)
                }
                // Key order does not matter because every key is distinct; a false flag is still
                // written, and only null is skipped.
                val backStep = isBackStep
                if (backStep != null) {
                    bundle.putBoolean("EXTRA_IS_BACK_STEP", backStep)
                }
            }
        }
    }
}

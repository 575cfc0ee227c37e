/*
 * Carries a user's whole profile, combining nested contact, personal, region, settings, bank bind
 * and re-identification objects with plain fields and two lists, and makes it Parcelable by hand.
 * writeToParcel writes every field into one parcel in a fixed sequence and hands each nested
 * object that same parcel. Creator.createFromParcel reads the fields back in that identical
 * sequence through each type's CREATOR. Booleans travel as ints, and lists travel as a count
 * followed by their elements. The file also declares top-level string constants named as block
 * buttons.
 */
package com.bank.domain.model.profile

import android.os.Parcel
import android.os.Parcelable

data class Profile(
    val id: String,                                      // profile id
    val bankBind: BankBind,                              // bank bind data
    val login: String,                                   // user login
    val contactData: ContactData,                        // user contact data
    val personalData: PersonalData,                      // user personal data
    val displayedPhoto: String,                          // user displayed photo
    val displayedName: String,                           // user displayed name
    val region: ProfileRegion,                           // profile region
    val settings: Settings,                              // settings of profile
    val status: String,                                  // profile status
    val tsCreated: Int,                                  // timestamp of profile creation
    val tsChanged: Int,                                  // timestamp of last profile changing
    val isShowSearchBar: Boolean,                        // user show search bar flag
    val isShowInAppReview: Boolean,                      // user show in app review flag
    val mpsLogos: List<MpsLogo>,
    val reIdentification: ReIdentificationData,          // re identification data
    val partnerClientTokens: List<PartnerClientToken>    // список партнерских токенов
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            // Nested objects write straight into this parcel with no null marker or length prefix,
            // so the reader must call BankBind.CREATOR at exactly this position.
            bankBind.writeToParcel(this, flags)
            writeString(login)
            contactData.writeToParcel(this, flags)
            personalData.writeToParcel(this, flags)
            writeString(displayedPhoto)
            writeString(displayedName)
            region.writeToParcel(this, flags)
            settings.writeToParcel(this, flags)
            writeString(status)
            writeInt(tsCreated)
            writeInt(tsChanged)
            // Booleans are stored as 1 or 0, and the reader treats any non-zero int as true.
            writeInt(if (isShowSearchBar) 1 else 0)
            writeInt(if (isShowInAppReview) 1 else 0)
            // lists are written as their size followed by each element
            writeInt(mpsLogos.size)
            for (logo in mpsLogos) {
                logo.writeToParcel(this, flags)
            }
            // Re-identification data sits between the two lists, so the reader must consume it
            // after the logos and before the token count.
            reIdentification.writeToParcel(this, flags)
            writeInt(partnerClientTokens.size)
            for (token in partnerClientTokens) {
                token.writeToParcel(this, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<Profile> {
        /**
         * Reads must mirror writeToParcel step for step. One extra, missing or reordered read
         * shifts every later value and corrupts the rest of the profile or throws.
         */
        override fun createFromParcel(parcel: Parcel): Profile {
            // The !! turns a null string into a NullPointerException. writeToParcel only writes
            // non-null Strings at these positions.
            val id = parcel.readString()!!
            val bankBind = BankBind.CREATOR.createFromParcel(parcel)
            val login = parcel.readString()!!
            val contactData = ContactData.CREATOR.createFromParcel(parcel)
            val personalData = PersonalData.CREATOR.createFromParcel(parcel)
            val displayedPhoto = parcel.readString()!!
            val displayedName = parcel.readString()!!
            val region = ProfileRegion.CREATOR.createFromParcel(parcel)
            val settings = Settings.CREATOR.createFromParcel(parcel)
            val status = parcel.readString()!!
            val tsCreated = parcel.readInt()
            val tsChanged = parcel.readInt()
            val isShowSearchBar = parcel.readInt() != 0
            val isShowInAppReview = parcel.readInt() != 0
            // The count written before the logos decides how many MpsLogo reads follow and
            // presizes the list. For example, a count of 2 reads two logos, while 0 skips the loop
            // and leaves an empty list.
            val mpsLogosSize = parcel.readInt()
            val mpsLogos = ArrayList<MpsLogo>(mpsLogosSize)
            var i = 0
            // The loop stops when the counter equals the count, so it runs exactly mpsLogosSize
            // times for any non-negative count.
            while (i != mpsLogosSize) {
                mpsLogos.add(MpsLogo.CREATOR.createFromParcel(parcel))
                i++
            }
            val reIdentification = ReIdentificationData.CREATOR.createFromParcel(parcel)
            val tokensSize = parcel.readInt()
            val partnerClientTokens = ArrayList<PartnerClientToken>(tokensSize)
            var j = 0
            while (j != tokensSize) {
                partnerClientTokens.add(PartnerClientToken.CREATOR.createFromParcel(parcel))
                j++
            }
            // Arguments are positional and must follow the constructor's parameter order.
            return Profile(
                id, bankBind, login, contactData, personalData, displayedPhoto, displayedName, region, settings,
                status, tsCreated, tsChanged, isShowSearchBar, isShowInAppReview, mpsLogos, reIdentification,
                partnerClientTokens
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Profile>(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = Creator()
    }
}

const val BLOCK_BUTTON_TO_POP_MOBILE = "toPopUpMobile"
const val BLOCK_BUTTON_PAY_FROM_MY_CARD = "replenishCards"
const val BLOCK_BUTTON_PAY_FROM_ANOTHER_CARD = "replenishAnotherCards"
const val BLOCK_BUTTON_SEND_MONEY = "sendMoney"
const val BLOCK_BUTTON_ADD_CARD = "addCard"
const val BLOCK_BUTTON_RE_PAY = "paymentRetry"
const val BLOCK_BUTTON_PAY_COMMUNAL = "comunalPay"
const val BLOCK_BUTTON_PAY_FROM_IBAN = "paymentIBAN"
const val BLOCK_BUTTON_VISA_ALIAS_PAY = "visaAliasSendMoney"
const val BLOCK_BUTTON_OPEN_DEPOSIT = "depositsNewDeposit"
const val BLOCK_BUTTON_REPLENISH_DEPOSIT = "replenishDeposit"
const val BLOCK_BUTTONS_CURRENCY_EXCHANGE = "currencyExchange"
const val BLOCK_BUTTON_REPLENISH_CREDIT = "replenishCredit"
const val BLOCK_BUTTON_CHANGE_CREDIT_LIMIT_UP = "changeCreditLimitUp"
const val BLOCK_BUTTON_CHANGE_CREDIT_LIMIT_DOWN = "changeCreditLimitDown"

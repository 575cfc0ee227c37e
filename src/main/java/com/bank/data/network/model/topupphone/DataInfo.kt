/*
 * Wraps the phone number info that TopUpPhoneInfoResponse unwraps for mapping.
 */
package com.bank.data.network.model.topupphone

data class DataInfo(
    val phoneNumberInfo: PhoneNumberInfoRemote?
)

/*
 * Declares the onboarding operations: document, selfie and multi-photo uploads, choice of
 * identification method, contact and card-product data, signing documents and certificates, call
 * scheduling, status reporting and token generation. Most methods return a Flow of Result carrying
 * an AuthScreen. signIn and sendSignCurrencyPdf carry Unit, generateAccessToken carries a String,
 * and sendStatus returns nothing.
 */
package com.bank.domain.usecase.onboarding

import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.auth.ContactDataDomain
import com.bank.domain.model.auth.DeviceInfoDomain
import com.bank.domain.model.auth.FilesData
import com.bank.domain.model.auth.SelectLoanProductDomain
import kotlinx.coroutines.flow.Flow

interface SelectAuthDocUseCase {
    fun repeatVideoTimeOut() : Flow<Result<AuthScreen>>
    fun sendRetryStatus(): Flow<Result<AuthScreen>>
    fun sendSignDocument(base64PubKey: String, base64EncodeCert: String, base64Image: String, deviceInfoDomain: DeviceInfoDomain): Flow<Result<AuthScreen>>
    fun invoke(methodBoarding : String, deepLink : String?, step : String?) : Flow<Result<AuthScreen>>
    fun rollBack(userPhone: String): Flow<Result<AuthScreen>>
    fun onSignPasswordSuccess(deviceInfo: DeviceInfoDomain): Flow<Result<AuthScreen>>
    /**
     * The only member that returns no Flow, so callers get no result or error back from it.
     */
    fun sendStatus(status: String)
    fun rePhotoDocument(): Flow<Result<AuthScreen>>
    fun sendPhotoDocument(pageId: String, base64String: String) : Flow<Result<AuthScreen>>
    fun signIn(): Flow<Result<Unit>>
    fun sendSelfieDocument(base64String: String) : Flow<Result<AuthScreen>>
    fun openDiyaStatus(status: Boolean) : Flow<Result<AuthScreen>>
    fun selectIdentificationMethod(identificationMethod: String): Flow<Result<AuthScreen>>
    fun sendContactData(contactDataDomain: ContactDataDomain): Flow<Result<AuthScreen>>
    fun diyaCallBack(): Flow<Result<AuthScreen>>
    fun sendExpectCreditLimit(creditLimit:String): Flow<Result<AuthScreen>>
    fun sendSelectCardProduct(loanProduct: SelectLoanProductDomain): Flow<Result<AuthScreen>>
    fun getNeedCall(): Flow<Result<AuthScreen>>
    fun setCallSelectedTime(soon : Boolean, date: String, time : String, deviceInfoDomain : DeviceInfoDomain): Flow<Result<AuthScreen>>
    /**
     * All three tokens are nullable, and the result carries a String rather than a screen.
     */
    fun generateAccessToken(challengeToken: String?, selfToken: String?, refreshToken: String?): Flow<Result<String>>
    /**
     * email defaults to null, the only default parameter here, so callers may leave it out.
     */
    fun sendSignCurrencyPdf(url: String?, base64EncodeCert: String?, base64SignData: String?, deviceInfoDomain: DeviceInfoDomain, contractAccountID: String?, screenCode: String?, email: String? = null): Flow<Result<Unit>>
    /**
     * Takes the concrete ArrayList type rather than List, so callers must pass that type.
     */
    fun sendSignCertificates(listCertificateBase64: ArrayList<FilesData>): Flow<Result<AuthScreen>>
    fun sendMultiPhoto(base64Strings: ArrayList<String>): Flow<Result<AuthScreen>>
    /**
     * switches may be null as well as empty.
     */
    fun submitSwitches(switches: Map<String, Boolean>?): Flow<Result<AuthScreen>>
    fun acceptPdfUdbo(): Flow<Result<AuthScreen>>
    fun sendFinishedStatus(finishedStatus: String, error: Any?, data: String?): Flow<Result<AuthScreen>>
    fun sendDocUrl(deviceInfoDomain: DeviceInfoDomain): Flow<Result<AuthScreen>>
}

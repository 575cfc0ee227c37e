/*
 * Wraps each call to the cash credit repository in a cold Flow that emits a loading Result first,
 * then one success or failure Result, with the repository work moved onto the dispatcher's io
 * context. Every method follows the same path: emit loading, make one suspending repository call,
 * branch on the returned status, and re-wrap the payload. The step-based methods keep only the
 * screen field of the repository data, while the details, products and CRS calls pass the data
 * through as is. The class keeps no mutable state, so calls can be made in any order and each flow
 * runs independently.
 */
package com.bank.domain.usecase.cashcredit

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.auth.DeviceInfoDomain
import com.bank.domain.model.auth.FilesData
import com.bank.domain.model.auth.LivingInfoDomain
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.cashcredit.CashCreditScreen
import com.bank.domain.model.cashcredit.CreditProductsDomain
import com.bank.domain.repository.CashCreditRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds only the repository and dispatcher given at construction. Each method returns a new flow
 * whose body runs again on every collect, so collecting the same flow twice calls the repository
 * twice.
 */
internal class CashCreditUseCaseImpl(
    private val repository: CashCreditRepository,
    private val dispatcher: CoroutineDispatcher
) : CashCreditUseCase {

    /**
     * Passes the repository's details payload through unchanged. For example, a SUCCESS result
     * yields two emissions (loading, then success with the same data), while an ERROR yields
     * loading, then failure.
     */
    override fun getCashCreditDetails(ref: String): Flow<Result<CashbackInfoScreen>> {
        // flowOn(dispatcher.io) applies to everything above it, so the repository call and both
        // emits run in that context while the collector stays in its own.
        return flow {
            // Emitting before the repository call lets a collector show progress before any
            // network or disk work starts.
            emit(Result.loading())
            val result = repository.getCashCreditDetails(ref)
            when (result.status) {
                Result.Status.SUCCESS -> {
                    // The !! makes a non-null payload a precondition for SUCCESS; a null payload
                    // throws NullPointerException out of the flow to the collector instead of
                    // becoming a failure Result.
                    emit(Result.success(result.data!!))
                }
                Result.Status.ERROR -> {
                    // Only the error is carried over and the second argument is always null. An
                    // ERROR with a null error also throws rather than emitting.
                    emit(Result.failure(result.error!!, null))
                }
                else -> Unit
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * Same shape as getCashCreditDetails. The CreditProductsDomain payload is emitted whole rather
     * than unwrapped.
     */
    override fun getCreditProducts(ref: String): Flow<Result<CreditProductsDomain>> {
        return flow {
            emit(Result.loading())
            val result = repository.getCreditProducts(ref)
            when (result.status) {
                Result.Status.SUCCESS -> {
                    emit(Result.success(result.data!!))
                }
                Result.Status.ERROR -> {
                    emit(Result.failure(result.error!!, null))
                }
                else -> Unit
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * A null productID is forwarded unchanged, so any defaulting is left to the repository.
     */
    override fun getCashCreditCalculatorModels(productID: String?): Flow<Result<CashCreditScreen>> {
        return flow {
            emit(Result.loading())
            val result = repository.getCalculatorModels(productID)
            when (result.status) {
                Result.Status.SUCCESS -> {
                    // Only the screen of the repository payload reaches the collector, and any
                    // other fields of that payload are dropped here.
                    emit(Result.success(result.data!!.screen))
                }
                Result.Status.ERROR -> {
                    emit(Result.failure(result.error!!, null))
                }
                else -> Unit
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * All five arguments go to the repository in the same order. type is the only one that cannot
     * be null.
     */
    override fun getCurrentStep(
        orderId: String?,
        step: String?,
        email: String?,
        type: String,
        publicKey: String?
    ): Flow<Result<CashCreditScreen>> {
        return flow {
            emit(Result.loading())
            val result = repository.getCurrentStep(orderId, step, email, type, publicKey)
            when (result.status) {
                Result.Status.SUCCESS -> {
                    emit(Result.success(result.data!!.screen))
                }
                Result.Status.ERROR -> {
                    emit(Result.failure(result.error!!, null))
                }
                else -> Unit
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * Amount and term stay strings and are forwarded without parsing or validation, so malformed
     * numbers can only be rejected further down.
     */
    override fun sendSelectedProductData(
        step: String?,
        productId: String?,
        productCode: String?,
        submitAmount: String?,
        term: String?,
        publicKey: String?
    ): Flow<Result<CashCreditScreen>> {
        return flow {
            emit(Result.loading())
            val result = repository
                .sendSelectedProductData(step, productId, productCode, submitAmount, term, publicKey)
            when (result.status) {
                Result.Status.SUCCESS -> {
                    emit(Result.success(result.data!!.screen))
                }
                Result.Status.ERROR -> {
                    emit(Result.failure(result.error!!, null))
                }
                else -> Unit
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * The success payload is Unit, so a collector learns only whether the check passed or failed.
     */
    override fun crsCheck(isCrs: Boolean): Flow<Result<Unit>> {
        return flow {
            // Passes null explicitly where the other methods call loading() with no argument.
            emit(Result.loading(null))
            val result = repository.crsCheck(isCrs)
            when (result.status) {
                Result.Status.SUCCESS -> {
                    emit(Result.success(result.data!!))
                }
                Result.Status.ERROR -> {
                    emit(Result.failure(result.error!!, null))
                }
                else -> Unit
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * fields is a loosely typed map forwarded as is, and livingInfo may be null, so both shape and
     * completeness are checked only further down.
     */
    override fun sendPersonalData(
        step: String?,
        orderId: String?,
        fields: Map<String, Any>,
        livingInfo: LivingInfoDomain?,
        publicKey: String?
    ): Flow<Result<CashCreditScreen>> {
        return flow {
            emit(Result.loading())
            val result = repository
                .sendPersonalData(step, orderId, fields, livingInfo, publicKey)
            when (result.status) {
                Result.Status.SUCCESS -> {
                    emit(Result.success(result.data!!.screen))
                }
                Result.Status.ERROR -> {
                    emit(Result.failure(result.error!!, null))
                }
                else -> Unit
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * Contact fields are ordered key/value pairs rather than a map, so duplicate keys are kept and
     * passed on.
     */
    override fun sendContactPersonData(
        step: String?,
        orderId: String?,
        fields: List<Pair<String, String>>,
        publicKey: String?
    ): Flow<Result<CashCreditScreen>> {
        return flow {
            emit(Result.loading())
            val result = repository
                .sendContactPersonData(step, orderId, fields, publicKey)
            when (result.status) {
                Result.Status.SUCCESS -> {
                    emit(Result.success(result.data!!.screen))
                }
                Result.Status.ERROR -> {
                    emit(Result.failure(result.error!!, null))
                }
                else -> Unit
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * Unlike sendSignedDocsData, this method requires deviceInfo to be non-null.
     */
    override fun sendGeoData(
        step: String?,
        orderId: String?,
        deviceInfo: DeviceInfoDomain,
        publicKey: String?
    ): Flow<Result<CashCreditScreen>> {
        return flow {
            emit(Result.loading())
            val result = repository
                .sendGeoData(step, orderId, deviceInfo, publicKey)
            when (result.status) {
                Result.Status.SUCCESS -> {
                    emit(Result.success(result.data!!.screen))
                }
                Result.Status.ERROR -> {
                    emit(Result.failure(result.error!!, null))
                }
                else -> Unit
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * Mirrors sendPersonalData without the living info, forwarding the map untouched.
     */
    override fun sendWorkData(
        step: String?,
        orderId: String?,
        fields: Map<String, Any>,
        publicKey: String?
    ): Flow<Result<CashCreditScreen>> {
        return flow {
            emit(Result.loading())
            val result = repository
                .sendWorkData(step, orderId, fields, publicKey)
            when (result.status) {
                Result.Status.SUCCESS -> {
                    emit(Result.success(result.data!!.screen))
                }
                Result.Status.ERROR -> {
                    emit(Result.failure(result.error!!, null))
                }
                else -> Unit
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * The confirm flag travels with the field pairs in a single repository call, so there is no
     * separate request for a refusal.
     */
    override fun sendConfirmPersonalData(
        step: String?,
        orderId: String?,
        confirm: Boolean,
        fields: List<Pair<String, String>>,
        publicKey: String?
    ): Flow<Result<CashCreditScreen>> {
        return flow {
            emit(Result.loading())
            val result = repository
                .sendConfirmPersonalData(step, orderId, confirm, fields, publicKey)
            when (result.status) {
                Result.Status.SUCCESS -> {
                    emit(Result.success(result.data!!.screen))
                }
                Result.Status.ERROR -> {
                    emit(Result.failure(result.error!!, null))
                }
                else -> Unit
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * Same pattern as sendContactPersonData, with step, orderId, fields and publicKey passed in
     * that order.
     */
    override fun sendConfirmConfirmCashCreditData(
        step: String?,
        orderId: String?,
        fields: List<Pair<String, String>>,
        publicKey: String?
    ): Flow<Result<CashCreditScreen>> {
        return flow {
            emit(Result.loading())
            val result = repository
                .sendConfirmConfirmCashCreditData(step, orderId, fields, publicKey)
            when (result.status) {
                Result.Status.SUCCESS -> {
                    emit(Result.success(result.data!!.screen))
                }
                Result.Status.ERROR -> {
                    emit(Result.failure(result.error!!, null))
                }
                else -> Unit
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * This method takes orderId before step in its parameters.
     */
    override fun sendSelfieData(
        orderId: String?,
        step: String?,
        content: String,
        publicKey: String?
    ): Flow<Result<CashCreditScreen>> {
        return flow {
            emit(Result.loading())
            // The repository receives step before orderId, the reverse of this method's own
            // parameter order, so callers must match the signature above rather than the
            // repository's.
            val result = repository
                .sendSelfieData(step, orderId, content, publicKey)
            when (result.status) {
                Result.Status.SUCCESS -> {
                    emit(Result.success(result.data!!.screen))
                }
                Result.Status.ERROR -> {
                    emit(Result.failure(result.error!!, null))
                }
                else -> Unit
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * Bundles the certificate file list, the encoded certificate, a string field map and optional
     * device info into one repository call. The list is passed by reference, so changes the caller
     * makes before collection are visible to it.
     */
    override fun sendSignedDocsData(
        step: String?,
        orderId: String?,
        listCertificateBase64: ArrayList<FilesData>,
        base64EncodeCert: String,
        publicKey: String?,
        fieldMap: Map<String, String>,
        deviceInfo: DeviceInfoDomain?
    ): Flow<Result<CashCreditScreen>> {
        return flow {
            emit(Result.loading())
            // The repository call is made only once the flow is collected, so the arguments are
            // read at collection time, not when this method returns.
            val result = repository
                .sendSignedDocsData(
                    step,
                    orderId,
                    listCertificateBase64,
                    base64EncodeCert,
                    publicKey,
                    fieldMap,
                    deviceInfo
                )
            when (result.status) {
                Result.Status.SUCCESS -> {
                    emit(Result.success(result.data!!.screen))
                }
                Result.Status.ERROR -> {
                    emit(Result.failure(result.error!!, null))
                }
                else -> Unit
            }
        }.flowOn(dispatcher.io)
    }

}

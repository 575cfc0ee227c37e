/*
 * Backs the flow for opening a currency account. Each loader launches in viewModelScope and
 * collects a use-case flow with collectLatest. It pushes every Result into a LiveEvent, and some
 * methods also split results into success, loading and error events. Init starts a subscription
 * that keeps the first profile of each successful emission. The key methods read a stored RSA key
 * pair and, when the requested half is missing, generate and save a new pair.
 */
package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.card.DeclarationDomain
import com.bank.domain.model.card.OpenCard
import com.bank.domain.model.opencreditcard.OpenCreditCardActualStep
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.triffs.TariffInfo
import com.bank.domain.model.triffs.TariffsData
import com.bank.domain.usecase.card.OpenCardUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import com.bank.domain.usecase.opencreditcard.OpenCreditCardUseCase
import com.bank.domain.usecase.profile.GetProfileUseCase
import com.bank.domain.usecase.tariffs.GetTariffInfoUseCase
import com.bank.domain.usecase.tariffs.GetTariffsUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException

class NewCurrencyAccountViewModel(
    val tariffsUseCase: GetTariffsUseCase,
    private val tariffInfoUseCase: GetTariffInfoUseCase,
    val openCardUseCase: OpenCardUseCase,
    val profileUseCase: GetProfileUseCase,
    val openCreditCardUseCase: OpenCreditCardUseCase,
    private val rsaKeysUseCase: RsaBCKeysUseKeys
) : ViewModel() {

    val tariffsState = LiveEvent<Result<TariffsData>>()
    /**
     * Each *State event and the plain-named val after it are one object, so observers of either
     * get the same values.
     */
    val tariffs = tariffsState
    /**
     * Set from each successful profile emission; null until the first one arrives.
     */
    private var profile: Profile? = null
    private var tariffCode: String? = null
    val tariffInfoState = LiveEvent<Result<TariffInfo>>()
    val tariffInfo = tariffInfoState
    val openCardState = LiveEvent<Result<OpenCard>>()
    val openCard = openCardState
    val declarationState = LiveEvent<Result<DeclarationDomain>>()
    val declaration = declarationState
    val openCreditCardState = LiveEvent<Result<OpenCreditCardActualStep>>()
    val openCreditCard = openCreditCardState
    val openAccountState = LiveEvent<Result<Unit>>()
    /** The tariffs of a successful loadTariffs, and the error of a failed one. */
    val tariffsResponse = LiveEvent<TariffsData>()
    val tariffError = LiveEvent<Result.Error>()
    /** openCurrencyCard's loading flag, its success event and its error. */
    val openingAccount = LiveEvent<Boolean>()
    val onOpenNewCurrencyAccountEvent = LiveEvent<Unit>()
    val openCardError = LiveEvent<Result.Error>()

    init {
        // The subscription lives as long as the ViewModel, because viewModelScope is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch {
            profileUseCase.subscribeProfileRoom().collectLatest {
                if (it.status == Result.Status.SUCCESS) {
                    profile = it.data!!.first()
                }
            }
        }
    }

    /**
     * Declares the checked exceptions for Java callers.
     */
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun getOrCreatePublicKey(): PublicKey {
        val savedPublicKey = rsaKeysUseCase.publicBCKey

        // A null or empty stored key counts as missing. Both halves of a fresh pair are saved, and
        // the new public key is returned directly rather than read back.
        return if (savedPublicKey.isNullOrEmpty()) {
            val keyPair = BankUtils.generateRsaKeyPair()
            rsaKeysUseCase.saveBCKeyPair(
                BankUtils.encodePrivateKey(keyPair.private),
                BankUtils.encodePublicKey(keyPair.public)
            )
            keyPair.public
        } else {
            // Otherwise the stored encoded string is decoded into a key.
            BankUtils.decodePublicKey(savedPublicKey)
        }
    }

    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun getOrCreatePrivateKey(): PrivateKey {
        val savedPrivateKey = rsaKeysUseCase.privateBCKey

        // Same steps as getOrCreatePublicKey, but it checks the private half and returns the
        // generated private key.
        return if (savedPrivateKey.isNullOrEmpty()) {
            val keyPair = BankUtils.generateRsaKeyPair()
            rsaKeysUseCase.saveBCKeyPair(
                BankUtils.encodePrivateKey(keyPair.private),
                BankUtils.encodePublicKey(keyPair.public)
            )
            keyPair.private
        } else {
            BankUtils.decodePrivateKey(savedPrivateKey)
        }
    }

    /**
     * Loads the tariffs offered on [screenCode]; every result goes to tariffsState, the data of a
     * success to tariffsResponse and a failure to tariffError.
     */
    fun loadTariffs(screenCode: String?) {
        // collectLatest drops the handling of an earlier emission when a newer one arrives; each
        // call starts its own collector.
        viewModelScope.launch {
            tariffsUseCase.invoke(screenCode).collectLatest {
                tariffsState.value = it
                // LOADING and any other status reach only tariffsState.
                when (it.status) {
                    Result.Status.SUCCESS -> tariffsResponse.value = it.data!!
                    Result.Status.ERROR -> tariffError.value = it.error!!
                    else -> Unit
                }
            }
        }
    }

    /**
     * Opens the account of [tariffModelCode] on screen M_NEWACCOUNT (OpenCardUseCase); every result
     * goes to openCardState, the loading flag to openingAccount, a success to
     * onOpenNewCurrencyAccountEvent and a failure to openCardError.
     */
    fun openCurrencyCard(tariffModelCode: String, email: String?, crsNoresident: Boolean) {
        viewModelScope.launch {
            // Screen code, tariff code, email and flag go to the use case in that order.
            openCardUseCase("M_NEWACCOUNT", tariffModelCode, email, crsNoresident).collectLatest {
                openCardState.value = it
                // True only while the latest result is LOADING; a later SUCCESS or ERROR sets it
                // back to false.
                openingAccount.value = it.status == Result.Status.LOADING
                when (it.status) {
                    Result.Status.SUCCESS -> onOpenNewCurrencyAccountEvent.value = Unit
                    Result.Status.ERROR -> openCardError.value = it.error!!
                    else -> Unit
                }
            }
        }
    }

    fun loadTariffInfo(chapterCode: String, productCode: String) {
        // Every result, including loading and errors, goes only to tariffInfoState; nothing is
        // split into separate events.
        viewModelScope.launch {
            tariffInfoUseCase.invoke(chapterCode = chapterCode, productCode = productCode).collectLatest {
                tariffInfoState.value = it
            }
        }
    }
}

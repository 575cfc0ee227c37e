/*
 * Requests the current cash-credit step for a product type, after making sure the view model holds
 * a stored RSA key pair. The public key is sent as a hex string. Each result the use case emits
 * goes to CurrentStepResultHandler, which writes it to the view model's state.
 */
package com.bank

import java.net.URLEncoder
import java.security.Key
import kotlinx.coroutines.flow.collectLatest

class CurrentStepFetcher(private val viewModel: ProductsViewModel, private val productType: String) {

    suspend fun fetch() {
        val privKey = viewModel.rsaBCKeys.privateBCKey
        if (privKey.isNullOrEmpty()) {
            val keyPair = BankUtils.generateRsaKeyPair()
            viewModel.rsaBCKeys.saveBCKeyPair(
                BankUtils.encodePrivateKey(keyPair.private),
                BankUtils.encodePublicKey(keyPair.public)
            )
        } else {
            BankUtils.decodePrivateKey(privKey)
        }
        val pubKeyEnc = viewModel.rsaBCKeys.publicBCKey
        // A missing public key makes a new pair, and saving it replaces the stored private key
        // too.
        val publicKey: Key = if (pubKeyEnc.isNullOrEmpty()) {
            val keyPair = BankUtils.generateRsaKeyPair()
            viewModel.rsaBCKeys.saveBCKeyPair(
                BankUtils.encodePrivateKey(keyPair.private),
                BankUtils.encodePublicKey(keyPair.public)
            )
            keyPair.public
        } else {
            BankUtils.decodePublicKey(pubKeyEnc)
        }
        // Each byte becomes two lowercase hex digits, so byte 0x0A gives "0a" and -1 gives "ff".
        val encodedPublicKey = publicKey.encoded?.joinToString("") { "%02x".format(it) }
        val encodedKeyString = URLEncoder.encode(encodedPublicKey, "UTF-8")
        viewModel.cashCreditUseCase.getCurrentStep(
            "",
            "",
            productType,
            "Cash",
            encodedKeyString
        ).collectLatest(CurrentStepResultHandler(viewModel))
    }
}

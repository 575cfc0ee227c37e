package com.bank

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bank.creditdnepr.sdk.Freebank
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Opens the SDK link given as the intent's data through Freebank.handleDeepLink, then closes.
 */
class DeepLinkRedirectActivity : AppCompatActivity(), KoinComponent {

    private val freebank: Freebank by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.data?.toString()?.let { freebank.handleDeepLink(this, it) }
        finish()
    }
}

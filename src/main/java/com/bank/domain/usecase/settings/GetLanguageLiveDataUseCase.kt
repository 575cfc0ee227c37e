/*
 * Contract returning an observable language value that may be null.
 */
package com.bank.domain.usecase.settings

import androidx.lifecycle.LiveData

interface GetLanguageLiveDataUseCase {

    operator fun invoke(): LiveData<String?>
}

/*
 * Contract for reading the current language once as a non-null String.
 */
package com.bank.domain.usecase.settings

interface GetLanguageUseCase {

    operator fun invoke(): String
}

/*
 * Contract for reading the stored user phone synchronously as a string.
 */
package com.bank.domain.usecase.auth

interface AuthGetUserPhoneUseCase {
    operator fun invoke(): String
}

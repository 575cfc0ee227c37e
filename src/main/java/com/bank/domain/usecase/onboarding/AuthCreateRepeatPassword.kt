/*
 * Holds the required digit count shared by the onboarding password check.
 */
package com.bank.domain.usecase.onboarding

const val countOfPasswordSymbols = 6

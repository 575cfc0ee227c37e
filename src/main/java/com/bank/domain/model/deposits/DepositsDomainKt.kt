/*
 * Status checks compare the status string exactly, including its case.
 */
@file:JvmName("DepositsDomainKt")

package com.bank.domain.model.deposits

fun DepositsDomain.isStatusActive(): Boolean = status == "active"

fun DepositsDomain.isStatusPending(): Boolean = status == "WAIT_INIT_PAY"

/*
 * Holds the SQLite table names as compile-time constants. Kotlin allows const values inside
 * annotation arguments, such as Room table names and query strings.
 */
package com.bank.data.database

const val TABLE_CARD = "card"
const val TABLE_ACCOUNT = "account"
const val TABLE_PROFILE = "profile"
const val TABLE_DESIGN = "design"
const val TABLE_ONBOARDING_PROGRESS = "onboarding_progress"
const val TABLE_CREDITS = "credits"
const val TABLE_DEPOSITS = "deposits"
const val TABLE_TRANSACTION_CARDS = "transactions_cards"
const val TABLE_TRANSACTION_ACCOUNTS = "transactions_accounts"
const val TABLE_ACTIVE_TASKS = "credit_active_tasks"
const val TABLE_CONTACT = "contact"

/*
 * Names four kinds of data, split across user, app and custom categories.
 */
package com.bank

enum class DataType { USER_DATA, APP_DATA, CUSTOM_DATA, CUSTOM_EVENTS }

/*
 * An exception type built with neither a detail message nor a cause.
 */
package com.bank.creditdnepr.util.customqrgenerator

class QrCodeCreationException : Exception(null, null)

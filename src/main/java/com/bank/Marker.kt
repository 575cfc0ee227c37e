package com.bank

/**
 * This annotation has no members, so applying it marks a declaration without adding behaviour.
 */
annotation class Marker

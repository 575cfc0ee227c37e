/*
 * Joins CallableDescriptor and ScreenContract into one type without adding members.
 */
package com.bank

interface DesignedContent : CallableDescriptor, ScreenContract

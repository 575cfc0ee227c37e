/*
 * Declares a contract that only extends ForceSwapPinSubscriber, adding no members.
 */
package com.bank

interface ModuleContract : ForceSwapPinSubscriber

/*
 * Declares an empty marker interface with no members.
 */
package com.bank

interface Instance

/*
 * Joins AnnotationOwner and Provider into one interface without adding members.
 */
package com.bank

interface ProviderContract :
    AnnotationOwner,
    Provider

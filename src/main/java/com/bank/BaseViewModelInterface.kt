/*
 * Interface that adds no members of its own to AnnotationOwner.
 */
package com.bank

interface BaseViewModelInterface : AnnotationOwner

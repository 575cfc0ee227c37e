package com.bank

/**
 * The navigator AuthFragment hands to its document-signing step (PdfDocsListFragment2.setListener):
 * the same AuthFragment holder as PdfDocsListFragment2.navigator, ListTaskContinuation, whose
 * notifyAuthCompleted the step's back actions call and whose owner opens a tapped document.
 */
typealias PdfDocsListListener = ListTaskContinuation

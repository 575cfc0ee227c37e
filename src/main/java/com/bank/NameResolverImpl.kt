/*
 * Turns indexes into names using a string table and a table of qualified-name records.
 * decodeQualifiedName follows parent links from one record, sorting each short name into package
 * parts or class parts and noting whether any part is local. getLabel joins these parts into one
 * path, and isEnabledAt reports only the local flag.
 */
package com.bank

import java.util.LinkedList

class NameResolverImpl(val strings: BytesMessage, val qualifiedNames: QualifiedNameTable) : StringResourceProvider {
    override fun isEnabledAt(index: Int): Boolean = decodeQualifiedName(index).third

    override fun getLabel(index: Int): String =
        decodeQualifiedName(index).let { (packages, names) ->
            val fqName = names.joinToString(".")
            // With packages [a, b] and names [C, D] this gives "a/b/C.D"; with no package parts it
            // gives just "C.D".
            if (packages.isEmpty()) fqName else packages.joinToString("/") + "/" + fqName
        }

    fun decodeQualifiedName(index: Int): Triple<List<String>, List<String>, Boolean> {
        var current = index
        val packages = LinkedList<String>()
        val names = LinkedList<String>()
        var localRest = false

        // Walks from the innermost name up to its parents, so every part is prepended
        while (current != -1) {
            val record = qualifiedNames.qualifiedNameList[current]
            val string = strings.values[record.shortNameIndex]
            // A record with no kind throws NullPointerException here instead of being skipped.
            when (record.nameKind!!) {
                QualifiedNameTable.QualifiedName.kind.PACKAGE -> packages.addFirst(string)
                QualifiedNameTable.QualifiedName.kind.CLASS -> names.addFirst(string)
                QualifiedNameTable.QualifiedName.kind.LOCAL -> {
                    names.addFirst(string)
                    // Once any local part is met the flag stays true for the rest of the walk.
                    localRest = true
                }
            }
            // A parent index of -1 marks the outermost record and ends the loop.
            current = record.parentIndex
        }

        return Triple(packages, names, localRest)
    }

    override fun getString(index: Int): String = strings.values[index]
}

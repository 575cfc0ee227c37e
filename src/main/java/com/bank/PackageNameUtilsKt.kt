/*
 * Removes a parent prefix from a qualified name. With prefix a.b, the name a.b.c becomes c and a.b
 * becomes ROOT. A root prefix or a non-parent prefix, such as a.b for a.bc, returns the name
 * unchanged.
 */
package com.bank

fun FqName.stripPackagePrefix(prefix: FqName): FqName {
    if (this != prefix && !prefix.unsafeName.isRoot()) {
        val name = unsafeName.text
        val prefixName = prefix.unsafeName.text
        if (!name.startsWith(prefixName, false) || name[prefixName.length] != '.') {
            // prefix is not parent of this name
            return this
        }
    }

    return if (prefix.unsafeName.isRoot()) {
        this
    } else if (this == prefix) {
        FqName.ROOT
    } else {
        FqName(unsafeName.text.substring(prefix.unsafeName.text.length + 1))
    }
}

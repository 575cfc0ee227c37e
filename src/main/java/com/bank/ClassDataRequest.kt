/*
 * Identifies a class-data lookup by ClassId and an optional outer JavaClass, and gives it value
 * equality, hashing and a readable toString.
 */
package com.bank

import java.util.Arrays

class ClassDataRequest(
    val classId: ClassId,
    val outerClass: JavaClass? = null
) {

    val previouslyFoundClassFileContent: ByteArray? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClassDataRequest) return false

        if (classId != other.classId) return false
        if (previouslyFoundClassFileContent != other.previouslyFoundClassFileContent) return false
        return outerClass == other.outerClass
    }

    override fun hashCode(): Int {
        var result = classId.hashCode()
        // Null fields add 0, and the byte array is hashed by its content rather than its identity.
        result = 31 * result + (previouslyFoundClassFileContent?.contentHashCode() ?: 0)
        result = 31 * result + (outerClass?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Request(classId=$classId, previouslyFoundClassFileContent=${Arrays.toString(previouslyFoundClassFileContent)}, outerClass=$outerClass)"
    }
}

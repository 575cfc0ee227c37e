/*
 * Models a member signature as either a method, rendered as the name directly followed by the
 * descriptor, or a field, rendered as name, colon, descriptor, and toString returns that
 * rendering. Each subclass compares and hashes by name and descriptor together, so it can serve as
 * a map key. A method and a field with the same parts are never equal.
 */
package com.bank

sealed class NameAndDescriptor {
    abstract fun describe(): String

    override fun toString(): String {
        return describe()
    }

    class MethodSignature(val name: String, val desc: String) : NameAndDescriptor() {
        override fun describe(): String {
            return name + desc
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is MethodSignature) {
                return false
            }
            if (name != other.name) {
                return false
            }
            return if (desc != other.desc) {
                false
            } else true
        }

        override fun hashCode(): Int {
            // For name "a" and desc "b", the hash is 31 * 97 + 98 = 3105.
            var result: Int = (name.hashCode() ?: 0) as Int
            result = 31 * result + (desc.hashCode() ?: 0)
            return result
        }
    }

    class FieldSignature(val name: String, val desc: String) : NameAndDescriptor() {
        override fun describe(): String {
            return "$name:$desc"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is FieldSignature) {
                return false
            }
            if (this.name != other.name) {
                return false
            }
            return if (this.desc != other.desc) {
                false
            } else true
        }

        override fun hashCode(): Int {
            var result: Int = (name.hashCode() ?: 0) as Int
            result = 31 * result + (desc.hashCode() ?: 0)
            return result
        }
    }
}

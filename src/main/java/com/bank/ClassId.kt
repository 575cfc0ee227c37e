/*
 * Identifies a class by its package name, its name relative to that package and a local flag, and
 * derives dotted, slash-separated and short names from these three fields. Nested ids extend the
 * relative name through createNestedClassId and step back through outerClassId, each keeping the
 * package and the local flag. fromString parses the slash form that internalName builds, and
 * equality and hashing use the same three fields.
 */
package com.bank

class ClassId(val packageFqName: FqName, val relativeClassName: FqName, val isLocal: Boolean) {
    constructor(packageFqName: FqName, topLevelName: Name) : this(packageFqName, FqName.topLevel(topLevelName), false)

    init {
        relativeClassName.unsafe.isRoot()
    }

    /**
     * Joins package and relative name with a dot, e.g. package a.b and relative C.D give a.b.C.D;
     * a root package yields the relative name alone.
     */
    val fqName: FqName
        get() = if (packageFqName.unsafe.isRoot()) relativeClassName
        else FqName(packageFqName.unsafe.fqName + "." + relativeClassName.unsafe.fqName)

    /**
     * Slash form: package a.b and relative C.D give a/b/C.D, with escapeClassName applied to the
     * class part.
     */
    val internalName: String
        get() = if (packageFqName.unsafe.isRoot()) escapeClassName(relativeClassName)
        else packageFqName.unsafe.fqName.replace('.', '/') + "/" + escapeClassName(relativeClassName)

    fun createNestedClassId(name: Name): ClassId {
        return ClassId(packageFqName, relativeClassName.child(name), isLocal)
    }

    /**
     * Null when the relative name's parent is the root, so a top-level class has no outer id.
     */
    val outerClassId: ClassId?
        get() {
            val parent = relativeClassName.parent()
            return if (!parent.unsafe.isRoot()) ClassId(packageFqName, parent, isLocal) else null
        }

    val shortClassName: Name
        get() = relativeClassName.unsafe.shortName()

    val isNestedClass: Boolean
        get() = !relativeClassName.parent().unsafe.isRoot()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClassId) return false
        return packageFqName == other.packageFqName && relativeClassName == other.relativeClassName && isLocal == other.isLocal
    }

    override fun hashCode(): Int {
        var result = packageFqName.hashCode()
        result = 31 * result + relativeClassName.hashCode()
        result = 31 * result + isLocal.hashCode()
        return result
    }

    override fun toString(): String {
        // A leading slash marks a root package, e.g. relative C prints as /C.
        return if (packageFqName.unsafe.isRoot()) "/" + internalName else internalName
    }

    companion object {
        fun topLevel(topLevelFqName: FqName): ClassId {
            return ClassId(topLevelFqName.parent(), topLevelFqName.unsafe.shortName())
        }

        fun fromString(string: String, isLocal: Boolean): ClassId {
            val backtickIndex = string.indexOf('`')

            // The package ends at the last slash before the first backtick, so slashes inside
            // backticks stay in the class name; kotlin/collections/Map.Entry splits at index 18
            // into kotlin.collections and Map.Entry.
            val lastSlashIndex: Int = string.lastIndexOf("/", if (backtickIndex == -1) string.length else backtickIndex)

            val packageFqNameString: String
            val relativeClassNameString: String
            if (lastSlashIndex == -1) {
                packageFqNameString = ""
                relativeClassNameString = string.replace("`", "")
            } else {
                packageFqNameString = string.substring(0, lastSlashIndex).replace('/', '.')
                relativeClassNameString = string.substring(lastSlashIndex + 1).replace("`", "")
            }

            return ClassId(FqName(packageFqNameString), FqName(relativeClassNameString), isLocal)
        }

        fun escapeClassName(fqName: FqName): String {
            val str = fqName.unsafe.fqName
            return if (str.contains('/')) CommonUtils.joinWithChar('`', "`", str) else str
        }
    }
}

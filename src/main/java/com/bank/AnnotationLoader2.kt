/*
 * Builds annotation descriptors from a stream of visitor callbacks. loadAnnotation resolves the
 * annotation class and returns an AnnotationArgumentVisitor that gathers arguments for that class
 * into the caller's list. AbstractArgumentVisitor turns each callback kind into a ValueWrapper and
 * passes it to addValue. Nested annotations go through a fresh loadAnnotation call with their own
 * list. Arrays are buffered in an ArrayValueVisitor and are only stored or unpacked in its
 * visitEnd, so every element callback must come before that call.
 */
package com.bank

class AnnotationLoader2(
    val module: ModuleDescriptor,
    val notFoundClasses: ClassDescriptorFactory,
    storageManager: StorageManager,
    kotlinClassFinder: PackageFinder
) : AbstractAnnotationConstantLoader<AnnotationDescriptor, ValueWrapper<*>>(storageManager, kotlinClassFinder) {

    val argumentFactory = ArgumentFactory(module, notFoundClasses)
    var defaultSource : MetadataVersion = MetadataVersion.DEFAULT

    override fun loadAnnotation(
        annotationClassId: ClassId,
        source: SourceElement,
        result: MutableList<AnnotationDescriptor>
    ): AnnotationArgumentVisitor {
        // The resolved descriptor becomes the visitor's classDescriptor, which
        // ArrayValueVisitor.visitEnd later searches for a parameter matching each array's name.
        val classDescriptor = ClassResolver.getClassOrNotFound(module, annotationClassId, notFoundClasses)
        return AnnotationArgumentVisitor(this, classDescriptor, annotationClassId, result, source)
    }

    abstract inner class AbstractArgumentVisitor : AnnotationVisitor {
        override fun visitAnnotation(classId: ClassId, name: Name): AnnotationVisitor {
            // A separate list keeps the nested annotation out of the enclosing result; it is
            // passed on, with this visitor and the argument name, to NestedAnnotationVisitor.
            val result: MutableList<AnnotationDescriptor> = ArrayList()
            val annotationArgumentVisitor = loadAnnotation(classId, SourceElement.NO_SOURCE, result)
            return NestedAnnotationVisitor(annotationArgumentVisitor, this, name, result )
        }

        override fun visitValue(name: Name, value: Any?) {
            // An argument that can't be converted still arrives, as an ErrorConstantValue naming
            // it.
            addValue(name, resolveValue(this@AnnotationLoader2, name, value))
        }

        override fun visitEnumEntry(
            name: Name,
            enumClassId: ClassId,
            enumEntryName: Name
        ) {
            addValue(name, EnumEntryValue(enumClassId, enumEntryName))
        }

        override fun visitArray(name: Name): ValueVisitor {
            return ArrayValueVisitor(name)
        }

        override fun visitClassLiteral(name: Name, value: ConstantData) {
            addValue(name, ClassIdValue(value))
        }

        /**
         * Each subclass decides where a finished argument is stored.
         */
        abstract fun addValue(name: Name, value: ValueWrapper<*>)

        inner class ArrayValueVisitor(private val name: Name) : ValueVisitor {
            // Holds the elements in the order they were visited.
            val elements: MutableList<ValueWrapper<*>> = ArrayList()

            override fun visitValue(value: ConstantData) {
                // Handles the same case as visitClassLiteral, so a class element is stored as a
                // ClassIdValue.
                elements.add(ClassIdValue(value))
            }

            override fun visitEnd() {
                // This only works when the enclosing visitor is an AnnotationArgumentVisitor; any
                // other subclass makes the cast throw.
                val visitor = this@AbstractArgumentVisitor as AnnotationArgumentVisitor
                // The parameter's type becomes the type of the list constant.
                val parameter: FunDescriptor? = AmountFormatter.findPropertyByName(name, visitor.classDescriptor)
                if (parameter != null) {
                    val constant =
                            ConstantListValue2(
                                optimizeReadOnlyList(elements),
                                parameter.type
                            )
                    visitor.arguments.put(name, constant)
                } else {
                    // a repeatable annotation's container: its "value" array holds the repeated annotations
                    val annotationClassId = visitor.annotationClassId
                    // An array with no matching parameter is dropped, unless the class is
                    // repeatable and the array is named "value". For example, two nested @A
                    // entries then become two A descriptors in the outer result. Elements that are
                    // not AnnotationValue are skipped.
                    if (visitor.loader.isRepeatable(
                            annotationClassId
                        ) && name.asString() == "value") {
                        for (element in elements.filterIsInstance<AnnotationValue>()) {
                            visitor.result.add(
                                element.value
                            )
                        }
                    }
                }
            }

            override fun visitAnnotation(classId: ClassId): AnnotationVisitor {
                // Each annotation element gets its own list, so the wrapper below can take exactly
                // its one descriptor.
                val result: MutableList<AnnotationDescriptor> = ArrayList()
                return NestedArrayAnnotationVisitor(
                    loadAnnotation(
                        classId,
                        SourceElement.NO_SOURCE,
                        result
                    ), result
                )
            }

            override fun visitEnumEntry(
                enumClassId: ClassId,
                enumEntryName: Name
            ) {
                elements.add(EnumEntryValue(enumClassId, enumEntryName))
            }

            override fun visitConstant(value: Any?) {
                // The array's name is used for errors, so an unsupported element reports the array
                // it belongs to.
                elements.add(resolveValue(this@AnnotationLoader2, name, value))
            }

            inner class NestedArrayAnnotationVisitor(
                private val visitor: AnnotationArgumentVisitor,
                private val list: MutableList<AnnotationDescriptor>
            ) : AnnotationVisitor {
                override fun visitEnd() {
                    // The wrapped visitor must finish first, so its descriptor is in list before
                    // single() runs; single() throws unless there is exactly one.
                    visitor.visitEnd()
                    elements.add(AnnotationValue(list.single()))
                }

                /**
                 * Every argument callback is forwarded unchanged to the visitor of the element
                 * annotation.
                 */
                override fun visitAnnotation(
                    classId: ClassId,
                    name: Name
                ): AnnotationVisitor? {
                    return visitor.visitAnnotation(classId, name)
                }

                override fun visitValue(
                    name: Name,
                    value: Any?
                ) {
                    visitor.visitValue(name, value)
                }

                override fun visitEnumEntry(
                    name: Name,
                    enumClassId: ClassId,
                    enumEntryName: Name
                ) {
                    visitor.visitEnumEntry(name, enumClassId, enumEntryName)
                }

                override fun visitArray(name: Name): ValueVisitor? {
                    return visitor.visitArray(name)
                }

                override fun visitClassLiteral(name: Name, value: ConstantData) {
                    visitor.visitClassLiteral(name, value)
                }
            }
        }
    }

    companion object {
        /**
         * Only the loader's module is used. A null from createValue becomes an error value, e.g.
         * name x gives "Unsupported annotation argument: x".
         */
        fun resolveValue(loader: AnnotationLoader2, name: Name, value: Any?): ValueWrapper<*> {
            return ValueConverter.instance.createValue(value, loader.module)
                ?: ErrorConstantValue("Unsupported annotation argument: $name")
        }
    }


}

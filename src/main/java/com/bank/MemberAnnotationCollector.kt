/*
 * Gathers the annotations seen while visiting class members into the shared annotations map, keyed
 * by member signature. visitMethod builds a visitor for a method name and descriptor. Annotations
 * on the member itself go through visitorFactory into the visitor's own list, which visitEnd
 * stores. Parameter annotations go straight into per-parameter lists in the map.
 */
package com.bank

class MemberAnnotationCollector(
	val visitorFactory: AbstractAnnotationConstantLoader<Any, Any>,
	val annotations: HashMap<MemberSignature, MutableList<Any>>,
	val sourceResolver: ClassVisitor,
	map: HashMap<Any, Any>
) {
	open inner class MemberAnnotationVisitor(val signature: MemberSignature) : ClassVisitor.MemberVisitor {

		val annotationsList: ArrayList<Any> = ArrayList<Any>()

		final override fun visitEnd() {
			// A member with no annotations leaves no entry, so a missing key means none were
			// found.
			if (annotationsList.isNotEmpty()) {
				annotations[signature] = annotationsList
			}
		}

		final override fun visitAnnotation(classId: ClassId, source: AnnotationSource): ClassVisitor.AnnotationVisitor {
			return visitorFactory.visitAnnotation(classId, source, annotationsList)
		}
	}
	inner class MethodAnnotationVisitor(signature: MemberSignature) : MemberAnnotationVisitor(signature) {
		// Annotations of each parameter are stored under their own parameter signature
		fun visitParameterAnnotation(index: Int, classId: ClassId, source: AnnotationSource): LoadedAnnotationVisitor {
			val parameterSignature = MemberSignature.fromParameter(this.signature, index)
			// Each list is created on first use and then reused, so several annotations on
			// parameter 0 gather in one list.
			var list: MutableList<Any>? = annotations[parameterSignature]
			if (list == null) {
				list = ArrayList()
				annotations[parameterSignature] = list
			}
			return visitorFactory.visitAnnotation(classId, source, list)
		}
	}
	fun visitMethod(name: Name, desc: String): MethodAnnotationVisitor {
		val nameString = name.asString()
		return MethodAnnotationVisitor(MemberSignature.fromMethod(nameString, desc))
	}
}

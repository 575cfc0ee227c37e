/*
 * Resolves the class-level annotations of one type into a single ClassAnnotations value. It merges
 * annotations declared on the class, annotations from its mix-in classes, and meta-annotations
 * found on the annotation types themselves. A constructor fixes the inspector, the primary mix-in
 * and whether the type's own annotations are read. resolveAnnotations then feeds sources into an
 * accumulator in a fixed order: primary mix-in, the class, each supertype in the given list, and
 * last the mix-in for Object. An annotation the accumulator already contains is skipped, so
 * earlier sources win. The static collectors build that supertype list without repeats.
 */
package com.bank;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ClassAnnotationResolver {
    public static final AnnotationAccumulator.NoAnnotations NO_ANNOTATIONS = AnnotationAccumulator.NO_ANNOTATIONS;
    public static final Class<?> OBJECT_CLASS = Object.class;
    public static final Class<?> ENUM_CLASS = Enum.class;
    public static final Class<?> LIST_CLASS = List.class;
    public static final Class<?> MAP_CLASS = Map.class;
    public final TypeContext _typeContext;
    public final AnnotationInspector _intr;
    public final MixInSource.Resolver _mixInResolver;
    /**
     * Mix-in found for _type itself; null when there is no resolver or it has none for this type.
     */
    public final Class<?> _primaryMixIn;
    public final Class<?> _type;
    /**
     * Gates reading annotations declared on _type and on the supertypes passed to
     * resolveAnnotations; mix-in annotations are governed by the resolver instead.
     */
    public final boolean _useAnnotations;

    public ClassAnnotationResolver(MapperSettings<?> config, TypeDescriptor forType, MixInSource.Resolver mixInResolver) {
        this._type = forType.rawClass;
        this._mixInResolver = mixInResolver;
        this._typeContext = forType.context();
        // With USE_ANNOTATIONS off, _intr stays null and resolveAnnotations returns NO_ANNOTATIONS
        // without consulting mix-ins either.
        this._intr = config.isEnabled(MapperOption.USE_ANNOTATIONS) ? config.annotationInspector() : null;
        this._primaryMixIn = mixInResolver == null ? null : mixInResolver.mixInFor(this._type);
        // A type that is both a JDK class and a container type, as ClassHelper and the descriptor
        // report it, gives false here, so its own annotations are not read; any non-JDK type still
        // gives true when an inspector exists.
        this._useAnnotations = this._intr != null && (!ClassHelper.isJdkClass(this._type) || !forType.isContainerType());
    }

    /**
     * Raw-class variant with an empty type context; the primary mix-in comes from mixInResolver.
     * A null config disables annotations entirely.
     */
    public ClassAnnotationResolver(MapperSettings config, Class<?> rt, MapperSettings mixInResolver) {
        this._type = rt;
        this._mixInResolver = mixInResolver;
        this._typeContext = TypeContext.EMPTY;
        // A null config leaves both _intr and _primaryMixIn null, so resolveAnnotations returns
        // NO_ANNOTATIONS.
        if (config == null) {
            this._intr = null;
            this._primaryMixIn = null;
        } else {
            this._intr = config.isEnabled(MapperOption.USE_ANNOTATIONS) ? config.annotationInspector() : null;
            Class<?> mixIn = null;
            if (mixInResolver != null) {
                // the looked-up mix-in becomes the primary mix-in
                mixIn = ((MapperSettingsBase) mixInResolver).mixInFor(rt);
            }
            this._primaryMixIn = mixIn;
        }
        // Unlike the descriptor-based constructor, no exception is made for JDK container types.
        this._useAnnotations = this._intr != null;
    }

    /**
     * Depth-first walk that adds type and its superinterfaces to results, skipping any raw class
     * already present; a repeat also stops the walk below it. With addThis false, only the
     * interfaces of type are visited. List and Map are added, but their own superinterfaces are
     * not followed: for an interface extending List, results gain that interface and List but not
     * what List extends.
     */
    public static void collectInterfaces(TypeDescriptor type, ArrayList<TypeDescriptor> results, boolean addThis) {
        Class<?> cls = type.rawClass;
        if (addThis) {
            for (int i = 0; i < results.size(); i++) {
                if (((TypeDescriptor) results.get(i)).rawClass == cls) {
                    return;
                }
            }
            results.add(type);
            if (cls == LIST_CLASS || cls == MAP_CLASS) {
                return;
            }
        }
        for (TypeDescriptor typedef : type.interfaces()) {
            collectInterfaces(typedef, results, true);
        }
    }

    public static void collectSuperClasses(TypeDescriptor type, ArrayList<TypeDescriptor> results, boolean addThis) {
        Class<?> cls = type.rawClass;
        if (cls != OBJECT_CLASS && cls != ENUM_CLASS) {
            if (addThis) {
                for (int i = 0; i < results.size(); i++) {
                    if (((TypeDescriptor) results.get(i)).rawClass == cls) {
                        return;
                    }
                }
                results.add(type);
            }
            for (TypeDescriptor iface : type.interfaces()) {
                collectInterfaces(iface, results, true);
            }
            TypeDescriptor supertype = type.superClass();
            if (supertype != null) {
                collectSuperClasses(supertype, results, true);
            }
        }
    }

    /**
     * Array types get a bare AnnotatedClassInfo with no annotation resolution. For other types
     * config serves as both settings and mix-in source. The supertype list is empty, so only the
     * primary mix-in, the class itself and Object's mix-in contribute.
     */
    public static AnnotatedClassInfo construct(MapperSettings<?> config, Class<?> rawType) {
        if (rawType.isArray()) {
            if (config != null) {
                ((MapperSettingsBase) config).mixIns.getClass();
            }
            return new AnnotatedClassInfo(rawType);
        }
        ClassAnnotationResolver resolver = new ClassAnnotationResolver(config, rawType, config);
        List<TypeDescriptor> accTypes = Collections.emptyList();
        Object obj = AnnotatedClassInfo.SENTINEL;
        return new AnnotatedClassInfo(null, rawType, accTypes, resolver._primaryMixIn, resolver.resolveAnnotations(accTypes), resolver._typeContext, resolver._intr, config, config.base.typeProvider, resolver._useAnnotations);
    }

    /**
     * Returns NO_ANNOTATIONS when there is no inspector, or when mix-ins are off and this type's
     * annotations are not read; otherwise it returns the accumulator's build() result.
     */
    public final ClassAnnotations resolveAnnotations(List<TypeDescriptor> accTypes) {
        if (this._intr == null) {
            return NO_ANNOTATIONS;
        }
        // A NoOpMixInResolver counts as no resolver, so supertype and Object mix-in lookups are
        // skipped.
        boolean doMixIns = this._mixInResolver != null && !(this._mixInResolver instanceof NoOpMixInResolver);
        if (doMixIns || this._useAnnotations) {
            AnnotationAccumulator ac = ((AnnotationAccumulator.Empty) null).instance;
            if (this._primaryMixIn != null) {
                ac = addMixInAnnotations(ac, this._type, this._primaryMixIn);
            }
            if (this._useAnnotations) {
                ac = addAnnotations(ac, ClassHelper.classAnnotations(this._type));
            }
            // At each supertype its mix-in is applied before its declared annotations, keeping
            // mix-ins ahead at every level.
            for (TypeDescriptor acctype : accTypes) {
                if (doMixIns) {
                    Class<?> cls = acctype.rawClass;
                    ac = addMixInAnnotations(ac, cls, this._mixInResolver.mixInFor(cls));
                }
                if (this._useAnnotations) {
                    ac = addAnnotations(ac, ClassHelper.classAnnotations(acctype.rawClass));
                }
            }
            if (doMixIns) {
                // Object's mix-in goes last, so it only supplies annotations no earlier source
                // gave.
                ac = addMixInAnnotations(ac, (Class) Object.class, (Class) this._mixInResolver.mixInFor(Object.class));
            }
            return ac.build();
        }
        return NO_ANNOTATIONS;
    }

    /**
     * Adds the mix-in's own annotations, then those of each class ClassHelper.superTypes returns
     * for mixin and target. A null mixin returns the accumulator unchanged.
     */
    public final AnnotationAccumulator addMixInAnnotations(AnnotationAccumulator ann, Class<?> target, Class<?> mixin) {
        if (mixin != null) {
            ann = addAnnotations(ann, ClassHelper.classAnnotations(mixin));
            for (Class<?> cls : ClassHelper.superTypes(mixin, target, false)) {
                ann = addAnnotations(ann, ClassHelper.classAnnotations(cls));
            }
        }
        return ann;
    }

    /**
     * A null array leaves ann unchanged. add returns the accumulator to continue with, so each
     * result is reassigned. When the inspector reports meta-annotations on an added annotation,
     * they are folded in right after it.
     */
    public final AnnotationAccumulator addAnnotations(AnnotationAccumulator ann, Annotation[] anns) {
        if (anns != null) {
            for (Annotation annotation : anns) {
                if (!ann.contains(annotation)) {
                    ann = ann.add(annotation);
                    if (this._intr.hasMetaAnnotations(annotation)) {
                        ann = addMetaAnnotations(ann, annotation);
                    }
                }
            }
        }
        return ann;
    }

    public final AnnotationAccumulator addMetaAnnotations(AnnotationAccumulator ann, Annotation metaAnn) {
        for (Annotation annotation : ClassHelper.classAnnotations(metaAnn.annotationType())) {
            if (!((annotation instanceof Target) || (annotation instanceof Retention))) {
                if (!ann.contains(annotation)) {
                    ann = ann.add(annotation);
                    if (this._intr.hasMetaAnnotations(annotation)) {
                        ann = addMetaAnnotations(ann, annotation);
                    }
                }
            }
        }
        return ann;
    }
}

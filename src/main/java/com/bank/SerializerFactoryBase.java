/*
 * Builds serializers for map keys, polymorphic type information and values exposed through a value
 * accessor, backed by two static lookup tables filled once at class load. The tables map class
 * names either to ready serializer instances or to serializer classes. buildKeySerializer walks a
 * fixed order of sources down to a default, while findSpecialSerializer combines
 * serializerFromAnnotation and buildTypeSerializer to wrap a value accessor. The static helpers
 * read inclusion and typing settings from the configuration and annotations.
 */
package com.bank;

import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.File;
import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

public abstract class SerializerFactoryBase extends SerializerFactory implements Serializable {

    /**
     * Keyed by Class.getName(), so primitives appear under names such as int and boxed types under
     * java.lang.Integer; each value is a ready serializer instance.
     */
    public static final HashMap<String, JsonSerializer<?>> standardSerializers;
    /**
     * Also keyed by class name, but holds serializer classes rather than instances.
     */
    public static final HashMap<String, Class<? extends JsonSerializer<?>>> serializerClasses;

    /**
     * Supplies the additional serializers and modifiers that buildKeySerializer consults.
     */
    public final TypedArrayHolder factoryConfig = new TypedArrayHolder();

    static {
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        hashMap2.put(String.class.getName(), new StringSerializer());
        // One shared ToStringSerializer covers StringBuffer, StringBuilder and both character
        // types.
        ToStringSerializer toStringSerializer = ToStringSerializer.INSTANCE;
        hashMap2.put(StringBuffer.class.getName(), toStringSerializer);
        hashMap2.put(StringBuilder.class.getName(), toStringSerializer);
        hashMap2.put(Character.class.getName(), toStringSerializer);
        hashMap2.put(Character.TYPE.getName(), toStringSerializer);
        hashMap2.put(Integer.class.getName(), new IntegerSerializer(Integer.class));
        Class cls = Integer.TYPE;
        hashMap2.put(cls.getName(), new IntegerSerializer(cls));
        hashMap2.put(Long.class.getName(), new LongSerializer(Long.class));
        Class cls2 = Long.TYPE;
        hashMap2.put(cls2.getName(), new LongSerializer(cls2));
        hashMap2.put(Byte.class.getName(), ByteSerializer.INSTANCE);
        hashMap2.put(Byte.TYPE.getName(), ByteSerializer.INSTANCE);
        hashMap2.put(Short.class.getName(), ShortSerializer.INSTANCE);
        hashMap2.put(Short.TYPE.getName(), ShortSerializer.INSTANCE);
        hashMap2.put(Double.class.getName(), new DoubleSerializer(Double.class));
        Class cls3 = Double.TYPE;
        hashMap2.put(cls3.getName(), new DoubleSerializer(cls3));
        hashMap2.put(Float.class.getName(), FloatSerializer.INSTANCE);
        hashMap2.put(Float.TYPE.getName(), FloatSerializer.INSTANCE);
        // The primitive and boxed boolean entries get separate instances built with different
        // flags.
        hashMap2.put(Boolean.TYPE.getName(), new BooleanSerializer(true));
        hashMap2.put(Boolean.class.getName(), new BooleanSerializer(false));
        hashMap2.put(BigInteger.class.getName(), new NumberSerializer(BigInteger.class));
        hashMap2.put(BigDecimal.class.getName(), new NumberSerializer(BigDecimal.class));
        hashMap2.put(Calendar.class.getName(), CalendarSerializer.INSTANCE);
        hashMap2.put(Date.class.getName(), DateSerializer.INSTANCE);
        // Class-keyed staging map that mixes instances and classes; the loop below sorts each
        // entry by its value, so the UUID instance goes to hashMap2 and the AtomicLong class to
        // hashMap.
        HashMap hashMap3 = new HashMap();
        hashMap3.put(URL.class, new ToStringSerializer(URL.class, 0));
        hashMap3.put(URI.class, new ToStringSerializer(URI.class, 0));
        hashMap3.put(Currency.class, new ToStringSerializer(Currency.class, 0));
        hashMap3.put(UUID.class, new UuidSerializer());
        hashMap3.put(Pattern.class, new ToStringSerializer(Pattern.class, 0));
        hashMap3.put(Locale.class, new ToStringSerializer(Locale.class, 0));
        hashMap3.put(AtomicBoolean.class, AtomicBooleanSerializer.class);
        hashMap3.put(AtomicInteger.class, AtomicIntegerSerializer.class);
        hashMap3.put(AtomicLong.class, AtomicLongSerializer.class);
        hashMap3.put(File.class, FileSerializer.class);
        hashMap3.put(Class.class, ClassSerializer.class);
        // Both Void and primitive void map to the one shared null serializer.
        hashMap3.put(Void.class, NullSerializer.INSTANCE);
        hashMap3.put(Void.TYPE, NullSerializer.INSTANCE);
        for (Map.Entry entry : (Set<Map.Entry>) hashMap3.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof JsonSerializer) {
                hashMap2.put(((Class) entry.getKey()).getName(), (JsonSerializer) value);
            } else {
                hashMap.put(((Class) entry.getKey()).getName(), (Class) value);
            }
        }
        // Added after the split, so TokenBuffer is the only entry of hashMap that does not pass
        // through hashMap3.
        hashMap.put(TokenBuffer.class.getName(), TokenBufferSerializer.class);
        standardSerializers = hashMap2;
        serializerClasses = hashMap;
    }

    /**
     * Starts from the configured default inclusion and, when the member has an introspector,
     * layers the property-level inclusion over it, or takes the property value alone if no default
     * exists. With no introspector the default, possibly null, is returned as is. The member must
     * be a PropertyWrapper or the cast throws.
     */
    public static IncludeSettings.Value resolveInclusion(SerializerProvider serializerProvider, AnnotatedMember annotatedMember, JavaType javaType, Class cls) throws JsonMappingException {
        SerializationConfig config = serializerProvider.config;
        IncludeSettings.Value inclusion = config.configOverrides.defaultInclusion;
        PropertyWrapper propertyWrapper = (PropertyWrapper) annotatedMember;
        AnnotationIntrospector annotationIntrospector = propertyWrapper.introspector;
        if (annotationIntrospector != null) {
            IncludeSettings.Value propertyInclusion = annotationIntrospector.findPropertyInclusion(propertyWrapper.classInfo);
            inclusion = inclusion != null ? inclusion.withOverrides(propertyInclusion) : propertyInclusion;
        }
        config.findConfigOverride(cls).getClass();
        config.findConfigOverride(javaType.rawClass).getClass();
        return inclusion;
    }

    /**
     * Returns null when no serializer is declared for the annotated element; otherwise creates it
     * and, if a serialization converter is also declared, wraps it in a ConvertingSerializer that
     * uses the converter's output type.
     */
    public static JsonSerializer serializerFromAnnotation(SerializerProvider serializerProvider, Annotated annotated) throws JsonMappingException {
        Object serializerDef = serializerProvider.config.getAnnotationIntrospector().findSerializer(annotated);
        if (serializerDef == null) {
            return null;
        }
        JsonSerializer serializer = serializerProvider.serializerInstance(annotated, serializerDef);
        Object converterDef = serializerProvider.config.getAnnotationIntrospector().findSerializationConverter(annotated);
        Converter converter = converterDef == null ? null : serializerProvider.converterInstance(converterDef);
        if (converter == null) {
            return serializer;
        }
        serializerProvider.typeFactory();
        return new ConvertingSerializer(converter, converter.getOutputType(), serializer);
    }

    /**
     * An explicit STATIC setting gives true and any other explicit setting false; a missing or
     * DEFAULT_TYPING setting defers to USE_STATIC_TYPING, so DEFAULT_TYPING with that feature
     * enabled gives true.
     */
    public static boolean isStaticTyping(SerializationConfig serializationConfig, AnnotatedMember annotatedMember) {
        SerializeOptions.Typing typing = serializationConfig.getAnnotationIntrospector().findSerializationTyping(((PropertyWrapper) annotatedMember).classInfo);
        if (typing == null || typing == SerializeOptions.Typing.DEFAULT_TYPING) {
            return serializationConfig.isEnabled(MapperFeature.USE_STATIC_TYPING);
        }
        return typing == SerializeOptions.Typing.STATIC;
    }

    /**
     * Resolves a key serializer in a fixed order: the first non-null result from the additional
     * serializers, then an annotated key serializer, then EnumSerializers.forType, then an as-key
     * or value accessor handled by recursion, then enum key serializers, and finally a default.
     * Each later step runs only while the result is still null.
     */
    public final JsonSerializer buildKeySerializer(SerializerProvider serializerProvider, JavaType javaType) throws JsonMappingException {
        SerializationConfig serializationConfig = serializerProvider.config;
        serializationConfig.settings.introspector.getClass();
        // Looks for a standard description, then a collection description, and only if both are
        // null collects the type's properties into a new wrapper.
        PropertyWrapper propertyWrapper = PropertyIntrospection.findStandardDescription(serializationConfig, javaType);
        if (propertyWrapper == null) {
            propertyWrapper = PropertyIntrospection.findCollectionDescription(serializationConfig, javaType);
            if (propertyWrapper == null) {
                POJOPropertyBuilder collector = PropertyIntrospection.collectProperties(serializationConfig, javaType, serializationConfig, true);
                propertyWrapper = new PropertyWrapper(collector);
            }
        }
        JsonSerializer jsonSerializer2 = null;
        if (this.factoryConfig.additionalSerializers.length > 0) {
            int i3 = 0;
            while (true) {
                // Stops at the first additional serializer that returns non-null; if all return
                // null, the result stays null and the later steps run.
                if (!(i3 < this.factoryConfig.additionalSerializers.length)) {
                    break;
                }
                TypedArrayHolder typedArrayHolder = this.factoryConfig;
                int i4 = i3 + 1;
                if (i4 > typedArrayHolder.additionalSerializers.length) {
                    throw new NoSuchElementException();
                }
                jsonSerializer2 = typedArrayHolder.additionalSerializers[i3].findSerializer();
                if (jsonSerializer2 != null) {
                    break;
                } else {
                    i3 = i4;
                }
            }
        }
        if (jsonSerializer2 == null) {
            AnnotationIntrospector annotationIntrospector = serializerProvider.config.getAnnotationIntrospector();
            BeanDescription classInfo = propertyWrapper.classInfo;
            Object keySerializerDef = annotationIntrospector.findKeySerializer(classInfo);
            if (keySerializerDef != null) {
                // An annotated definition whose instance comes back null still falls through to
                // the enum and accessor steps.
                jsonSerializer2 = serializerProvider.serializerInstance(classInfo, keySerializerDef);
            }
            if (jsonSerializer2 == null) {
                Class cls = javaType.rawClass;
                jsonSerializer2 = EnumSerializers.forType(cls);
                if (jsonSerializer2 == null) {
                    POJOPropertyBuilder pOJOPropertyBuilder = propertyWrapper.propertiesCollector;
                    BeanPropertyDefinition beanPropertyDefinition = null;
                    if (pOJOPropertyBuilder != null) {
                        if (!pOJOPropertyBuilder.collected) {
                            pOJOPropertyBuilder.collectAll();
                        }
                        LinkedList<BeanPropertyDefinition> keyAccessors = pOJOPropertyBuilder.keyAccessors;
                        if (keyAccessors != null) {
                            // Two or more as-key accessors are reported as a problem naming the
                            // first two; exactly one is used directly.
                            if (keyAccessors.size() > 1) {
                                pOJOPropertyBuilder.reportProblem("Multiple 'as-key' properties defined (%s vs %s)", pOJOPropertyBuilder.keyAccessors.get(0), pOJOPropertyBuilder.keyAccessors.get(1));
                                throw null;
                            }
                            beanPropertyDefinition = pOJOPropertyBuilder.keyAccessors.get(0);
                        }
                    }
                    if (beanPropertyDefinition == null) {
                        // With no as-key accessor, the type's value accessor is tried instead.
                        beanPropertyDefinition = propertyWrapper.findValueAccessor();
                    }
                    if (beanPropertyDefinition != null) {
                        // Recurses on the accessor's declared type and wraps the result, so the
                        // accessor's value is written as the key; each nested accessor adds one
                        // more level of recursion.
                        JsonSerializer b2 = buildKeySerializer(serializerProvider, beanPropertyDefinition.getType());
                        // Access is adjusted only when CAN_OVERRIDE_ACCESS_MODIFIERS is enabled,
                        // with OVERRIDE_PUBLIC_ACCESS_MODIFIERS passed as the flag.
                        if (serializationConfig.isEnabled(MapperFeature.CAN_OVERRIDE_ACCESS_MODIFIERS)) {
                            ClassUtil.checkAndFixAccess(beanPropertyDefinition.getMember(), serializationConfig.isEnabled(MapperFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
                        }
                        jsonSerializer2 = new PropertySerializerWrapper(beanPropertyDefinition, null, b2);
                    } else {
                        if (cls != null) {
                            // The raw Enum class gets a dynamic serializer, while a concrete enum
                            // class gets one built from its values under this configuration.
                            if (cls == Enum.class) {
                                jsonSerializer2 = new EnumSerializers.Dynamic();
                            } else {
                                // value unused; the read initializes ClassUtil
                                Annotation[] noAnnotations = ClassUtil.NO_ANNOTATIONS;
                                if (Enum.class.isAssignableFrom(cls)) {
                                    jsonSerializer2 = new EnumSerializers.EnumKeySerializer(cls, EnumValues.construct(serializationConfig, cls));
                                }
                            }
                        }
                        // Any remaining case, including a null raw class or a non-enum class
                        // without accessors, ends with the default serializer.
                        if (jsonSerializer2 == null) {
                            jsonSerializer2 = new EnumSerializers.Default(cls, 8);
                        }
                    }
                }
            }
        }
        TypedArrayHolder typedArrayHolder2 = this.factoryConfig;
        if (typedArrayHolder2.hasModifiers()) {
            ArrayIterator modifiers = typedArrayHolder2.modifiers();
            while (modifiers.hasNext()) {
                ((SerializerFilter) modifiers.next()).getClass();
            }
        }
        // Every path above assigns a serializer before reaching here, so the result is never null
        // unless an exception is thrown.
        return jsonSerializer2;
    }

    /**
     * Returns null unless the annotation introspector finds a type resolver for the class;
     * otherwise collects the class's subtypes and builds the type serializer from them.
     */
    public final TypeSerializer buildTypeSerializer(SerializationConfig serializationConfig, JavaType javaType) {
        PropertyWrapper propertyWrapper = (PropertyWrapper) serializationConfig.introspectClassAnnotations(javaType.rawClass);
        AnnotationIntrospector annotationIntrospector = serializationConfig.getAnnotationIntrospector();
        BeanDescription beanDescription = propertyWrapper.classInfo;
        TypeResolverBuilder resolverBuilder = annotationIntrospector.findTypeResolver(beanDescription, javaType, serializationConfig);
        ArrayList list;
        if (resolverBuilder == null) {
            serializationConfig.settings.getClass();
            list = null;
        } else {
            serializationConfig.subtypeResolver.getClass();
            AnnotationIntrospector subtypeIntrospector = serializationConfig.getAnnotationIntrospector();
            HashMap hashMap = new HashMap();
            // Subtypes found from the class annotations are gathered into hashMap, whose values
            // become the list passed to the resolver.
            SubtypeCollector.collectAndResolve(beanDescription, new TypeResolverByAnnotation(beanDescription.rawType, null), serializationConfig, subtypeIntrospector, hashMap);
            list = new ArrayList(hashMap.values());
        }
        if (resolverBuilder == null) {
            return null;
        }
        return resolverBuilder.build(serializationConfig, javaType, list);
    }

    /**
     * Types implementing JsonSerializable share one SerializableSerializer; otherwise the member
     * needs a value accessor, and null is returned without one. The value serializer comes from an
     * annotation and falls back to the handler attached to the accessor's type. The type
     * serializer prefers that type's attached handler and is built only when the handler is null.
     */
    public final BaseSerializer findSpecialSerializer(SerializerProvider serializerProvider, JavaType javaType, AnnotatedMember annotatedMember) throws JsonMappingException {
        if (JsonSerializable.class.isAssignableFrom(javaType.rawClass)) {
            return SerializableSerializer.INSTANCE;
        }
        BeanPropertyDefinition f = annotatedMember.findValueAccessor();
        if (f == null) {
            return null;
        }
        MapperConfig mapperConfig = serializerProvider.config;
        boolean canOverrideAccess = mapperConfig.isEnabled(MapperFeature.CAN_OVERRIDE_ACCESS_MODIFIERS);
        SerializationConfig serializationConfig = serializerProvider.config;
        if (canOverrideAccess) {
            ClassUtil.checkAndFixAccess(f.getMember(), serializationConfig.isEnabled(MapperFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
        }
        JavaType javaType2 = f.getType();
        JsonSerializer e = serializerFromAnnotation(serializerProvider, f);
        if (e == null) {
            e = (JsonSerializer) javaType2.valueHandler;
        }
        TypeSerializer typeSerializer = (TypeSerializer) javaType2.typeHandler;
        if (typeSerializer == null) {
            typeSerializer = buildTypeSerializer(serializationConfig, javaType2);
        }
        return new PropertySerializerWrapper(f, typeSerializer, e);
    }
}

/*
 * Reads a bean from a JSON array in which the element at position i is bound to
 * arrayProperties[i], so array order replaces field names. Each with... method asks the wrapped
 * delegate for a reconfigured copy and wraps that copy again with the same array properties, so
 * configuration changes keep the array format. deserialize creates the bean with the default
 * instantiator, deserializeInto fills a bean that already exists, and
 * deserializeFromArrayWithCreator buffers values until a property-based creator can build the
 * bean. Elements past the last slot are skipped or rejected depending on ignoreAllUnknown and
 * FAIL_ON_UNKNOWN_PROPERTIES.
 */
package com.bank;

import java.io.IOException;
import java.util.Set;

public final class BeanAsArrayDeserializer extends BeanDeserializerBase {
    /**
     * Deserializer this one was built from; reconfiguration and findDelegateDeserializer go
     * through it.
     */
    public final BeanDeserializerBase delegate;
    /**
     * Property for each array position; a null entry means the element at that position is passed
     * over with skipChildren.
     */
    public final SettableBeanProperty[] arrayProperties;

    public BeanAsArrayDeserializer(BeanDeserializerBase delegate, SettableBeanProperty[] arrayProperties) {
        super(delegate);
        this.delegate = delegate;
        this.arrayProperties = arrayProperties;
    }

    @Override
    public final BeanDeserializerBase withUnwrapper(BeanPropertyMap propertyMap) {
        return new BeanAsArrayDeserializer(this.delegate.withUnwrapper(propertyMap), this.arrayProperties);
    }

    @Override
    public final BeanDeserializerBase withIgnorableProperties(Set<String> ignoredProps, Set<String> ignoredPropsVerbose) {
        return new BeanAsArrayDeserializer(this.delegate.withIgnorableProperties(ignoredProps, ignoredPropsVerbose), this.arrayProperties);
    }

    @Override
    public final BeanDeserializerBase unwrappingDeserializer() {
        return new BeanAsArrayDeserializer(this.delegate.unwrappingDeserializer(), this.arrayProperties);
    }

    @Override
    public final BeanDeserializerBase withObjectIdReader(ObjectIdReader oir) {
        return new BeanAsArrayDeserializer(this.delegate.withObjectIdReader(oir), this.arrayProperties);
    }

    /**
     * Reports the current token through the context as unexpected for this bean type.
     */
    public final void reportNonArrayInput(
            JsonParserStream p,
            DeserializationContext2 ctxt)
            throws IOException {
        ctxt.handleUnexpectedToken(getValueType(ctxt), p.currentToken(), p,
                "Cannot deserialize a POJO (of type %s) from non-Array representation (token: %s): type/property designed to be serialized as JSON Array",
                ClassUtil.getTypeDescription(this.beanType), p.currentToken());
        // If handleUnexpectedToken returns, throw null raises a NullPointerException, so this
        // method never returns normally.
        throw null;
    }

    @Override
    public final Object deserialize(JsonParserStream p, DeserializationContext2 ctxt) throws IOException {
        int length;
        TokenType t;
        Object bean;
        // Input must start at an array; an object or scalar is reported and never bound.
        if (!p.isExpectedStartArrayToken()) {
            reportNonArrayInput(p, ctxt);
            throw null;
        }
        SettableBeanProperty prop;
        int i = 0;
        // Non-vanilla beans may need a non-default creator, injected values or a view step before
        // the elements are read.
        if (!this.vanillaProcessing) {
            if (this.nonStandardCreation) {
                // Beans with non-standard creation are handed whole to
                // deserializeFromObjectUsingNonDefault.
                bean = deserializeFromObjectUsingNonDefault(p, ctxt);
                return bean;
            }
            bean = this.valueInstantiator.createUsingDefault(ctxt);
            // Registering the new bean as the parser's current value before reading elements makes
            // it reachable while its properties are set.
            p.setCurrentValue(bean);
            if (this.injectables != null) {
                injectValues(ctxt, bean);
            }
            if (this.needViewProcessing) {
                ctxt.getClass();
            }
            length = this.arrayProperties.length;
            // Each pass reads one element: END_ARRAY returns the bean, a position beyond
            // arrayProperties leaves the loop, otherwise the element is bound or skipped. Example
            // with slots [name, null] and input ["a", {"x":1}]: name gets "a", the object is
            // skipped, and END_ARRAY returns the bean.
            while (true) {
                t = p.nextToken();
                if (t == TokenType.END_ARRAY) {
                    return bean;
                }
                if (i == length) {
                    break;
                }
                prop = this.arrayProperties[i];
                i++;
                if (prop != null) {
                    try {
                        prop.deserializeAndSet(p, ctxt, bean);
                    } catch (Exception e) {
                        // Failures while setting a property are rethrown through wrapAndThrow with
                        // the bean and property name attached.
                        BeanDeserializerBase.wrapAndThrow(ctxt, e, bean, prop.propertyName.simpleName);
                        throw null;
                    }
                } else {
                    p.skipChildren();
                }
            }
            // On this path extra elements fail unless ignoreAllUnknown is set;
            // FAIL_ON_UNKNOWN_PROPERTIES is not consulted.
            if (!this.ignoreAllUnknown) {
                ctxt.reportWrongTokenException(this, TokenType.END_ARRAY, "Unexpected JSON values; expected at most %d properties (in JSON Array)", new Object[]{length});
                throw null;
            }
            // Skips each remaining element, nested arrays and objects included, until the closing
            // bracket, so the parser ends on END_ARRAY.
            do {
                p.skipChildren();
            } while (p.nextToken() != TokenType.END_ARRAY);
            return bean;
        }
        // Vanilla path: no injection or view step, just default creation followed by positional
        // binding.
        bean = this.valueInstantiator.createUsingDefault(ctxt);
        p.setCurrentValue(bean);
        length = this.arrayProperties.length;
        while (true) {
            t = p.nextToken();
            if (t == TokenType.END_ARRAY) {
                return bean;
            }
            // Extra elements fail only when ignoreAllUnknown is off and FAIL_ON_UNKNOWN_PROPERTIES
            // is on; otherwise they are skipped. With three slots, a four-element array reaches
            // this branch on its fourth element.
            if (i == length) {
                if (!this.ignoreAllUnknown && ctxt.isEnabled(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)) {
                    ctxt.reportWrongTokenException(this, TokenType.END_ARRAY, "Unexpected JSON values; expected at most %d properties (in JSON Array)", new Object[]{length});
                    throw null;
                }
                do {
                    p.skipChildren();
                } while (p.nextToken() != TokenType.END_ARRAY);
                return bean;
            }
            prop = this.arrayProperties[i];
            if (prop != null) {
                try {
                    prop.deserializeAndSet(p, ctxt, bean);
                } catch (Exception e) {
                    BeanDeserializerBase.wrapAndThrow(ctxt, e, bean, prop.propertyName.simpleName);
                    throw null;
                }
            } else {
                p.skipChildren();
            }
            i++;
        }
    }

    @Override
    public final Object deserializeInto(JsonParserStream p, DeserializationContext2 ctxt, Object bean) throws IOException {
        // The bean becomes the current value before the array check, so this happens even when the
        // input is rejected.
        p.setCurrentValue(bean);
        if (!p.isExpectedStartArrayToken()) {
            reportNonArrayInput(p, ctxt);
            throw null;
        }
        // Injected values are applied before any array element is read.
        if (this.injectables != null) {
            injectValues(ctxt, bean);
        }
        SettableBeanProperty[] props = this.arrayProperties;
        int length = props.length;
        int i = 0;
        while (true) {
            TokenType t = p.nextToken();
            if (t == TokenType.END_ARRAY) {
                return bean;
            }
            if (i != length) {
                SettableBeanProperty prop = props[i];
                if (prop != null) {
                    try {
                        prop.deserializeAndSet(p, ctxt, bean);
                    } catch (Exception e) {
                        BeanDeserializerBase.wrapAndThrow(ctxt, e, bean, prop.propertyName.simpleName);
                        throw null;
                    }
                } else {
                    p.skipChildren();
                }
                i++;
            } else if (this.ignoreAllUnknown || !ctxt.isEnabled(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)) {
                while (true) {
                    p.skipChildren();
                    if (p.nextToken() == TokenType.END_ARRAY) {
                        return bean;
                    }
                }
            } else {
                ctxt.reportWrongTokenException(this, TokenType.END_ARRAY, "Unexpected JSON values; expected at most %d properties (in JSON Array)", new Object[]{length});
                throw null;
            }
        }
    }

    @Override
    public final Object deserializeFromArrayWithCreator(JsonParserStream p, DeserializationContext2 ctxt) throws IOException {
        JavaType javaType = this.beanType;
        PropertyBasedCreator creator = this.propertyBasedCreator;
        // The buffer collects creator arguments and other values until the creator can build the
        // bean; after that, elements are set directly on the built object.
        PropertyValueBuffer buffer = creator.startBuilding(p, ctxt, this.objectIdReader);
        SettableBeanProperty[] props = this.arrayProperties;
        int length = props.length;
        SettableBeanProperty prop;
        int i = 0;
        if (this.needViewProcessing) {
            ctxt.getClass();
        }
        Object obj = null;
        while (p.nextToken() != TokenType.END_ARRAY) {
            // Positions past the end of arrayProperties get no property and are skipped without
            // error.
            prop = i < length ? props[i] : null;
            if (prop == null) {
                p.skipChildren();
            } else {
                PropertyName propName = prop.propertyName;
                // Once the bean exists, remaining properties are set on it as in deserialize.
                if (obj != null) {
                    try {
                        prop.deserializeAndSet(p, ctxt, obj);
                    } catch (Exception e) {
                        BeanDeserializerBase.wrapAndThrow(ctxt, e, obj, propName.simpleName);
                        throw null;
                    }
                } else {
                    String str = propName.simpleName;
                    SettableBeanProperty creatorProp = creator.findCreatorProperty(str);
                    // The element is read here unless readIdProperty returns true for a name that
                    // is not a creator property.
                    if (!buffer.readIdProperty(str) || creatorProp != null) {
                        if (creatorProp != null) {
                            Object value = creatorProp.deserialize(p, ctxt);
                            // When assignParameter returns true the bean is built at once from the
                            // buffer, and later elements go to the new object.
                            if (buffer.assignParameter(creatorProp, value)) {
                                try {
                                    obj = creator.build(ctxt, buffer);
                                } catch (Exception e) {
                                    BeanDeserializerBase.wrapAndThrow(ctxt, e, javaType.rawClass, str);
                                    throw null;
                                }
                                p.setCurrentValue(obj);
                                // The built object must be exactly the nominal raw class; a
                                // subclass is reported as a bad definition.
                                if (obj.getClass() != javaType.rawClass) {
                                    ctxt.reportBadDefinition("Cannot support implicit polymorphic deserialization for POJOs-as-Arrays style: nominal type " + ClassUtil.getTypeDescription(javaType) + ", actual type " + ClassUtil.classNameOf(obj));
                                    throw null;
                                }
                            }
                        } else {
                            Object value = prop.deserialize(p, ctxt);
                            // Non-creator values read before the bean exists are held in the
                            // buffer for build to apply.
                            buffer.bufferProperty(prop, value);
                        }
                    }
                }
            }
            i++;
        }
        // If no creator argument triggered a build, the bean is built after the array ends from
        // whatever the buffer holds; failures go through wrapInstantiationProblem.
        if (obj == null) {
            try {
                obj = creator.build(ctxt, buffer);
            } catch (Exception e) {
                wrapInstantiationProblem(e, ctxt);
                throw null;
            }
        }
        return obj;
    }

    @Override
    public final BeanDeserializerBase asBeanDeserializer() {
        // Already a bean deserializer, so it returns itself.
        return this;
    }

    @Override
    public final JsonDeserializer<Object> findDelegateDeserializer(StringTransformer st) {
        // Delegate lookup is forwarded unchanged to the wrapped deserializer.
        return this.delegate.findDelegateDeserializer(st);
    }
}

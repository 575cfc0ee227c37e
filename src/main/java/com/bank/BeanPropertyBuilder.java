/*
 * Builds a deserializer for one bean type from the settable properties registered on it. Callers
 * add properties through addProperty, which keeps them in insertion order by simple name, and set
 * the public fields for ignored names, any-setter, any-getter and object id writer before calling
 * build. build makes the members accessible, gathers the names each member declares, chooses
 * case-insensitive matching, wraps the properties in a PropertyMap, decides whether views apply
 * and appends an object id property when needed. It then hands all of this, with the builder
 * itself, to BuiltDeserializer. Accessibility failures reach callers as JsonMappingException
 * through wrapException.
 */
package com.bank;

import com.fasterxml.jackson.databind.DatabindException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BeanPropertyBuilder
{
    public final TypeDescription _baseConfig;
    public final DeserializationContext2 beanContext;
    public final DeserializerSettings _config;

    public HashMap<String, SettableProperty> _propertyMap;
    /**
     * Null until addIgnoredName first runs; build passes it on as it is, so the deserializer may
     * receive null here.
     */
    public HashSet<String> _ignoredNames;
    public HashSet<String> _includableNames;
    public boolean _ignoreAllUnknown;
    public AccessorMethod _anyGetterMember;
    public AnySetter _anySetterMember;
    public ObjectIdSpec _objectIdInfo;
    public ObjectIdHandler objectIdWriter;
    public ArrayList _properties;
    /**
     * Keyed by simple name in insertion order, so build sees properties in the order addProperty
     * received them.
     */
    public final LinkedHashMap _propertyByName = new LinkedHashMap();

    /**
     * _config is read from ctxt.config here, so the context must be non-null when the builder is
     * created.
     */
    public BeanPropertyBuilder(TypeDescription config,
                               DeserializationContext2 ctxt)
    {
        _baseConfig = config;
        beanContext = ctxt;
        _config = beanContext.config;
    }

    // Collects the names each property's member declares, keyed by property name.
    public final Map<String, List<PropName>> findInjectables(Collection<SettableProperty> props) {
        Map<String, List<PropName>> injectables = null;
        AnnotationIntrospector ai = _config.getAnnotationIntrospector();
        if(ai != null) {
            for (SettableProperty prop : props) {
                List<PropName> ids = ai.findPropertyNames(prop.getMember());
                if(ids != null && !ids.isEmpty()) {
                    if (injectables == null) {
                        injectables = new HashMap();
                    }
                    String name = prop.name.simpleName;
                    injectables.put(name, ids);
                }
            }
        }
        if (injectables == null) {
            return Collections.emptyMap();
        }
        return injectables;
    }

    /**
     * Relies on reportBadDefinition throwing a DatabindException; the catch attaches the original
     * IllegalArgumentException as its cause, unless a cause is already set, and rethrows it.
     */
    public final void wrapException(IllegalArgumentException e) throws JsonMappingException
    {
        try {
            beanContext.reportBadDefinition(_baseConfig, e.getMessage());
            // reportBadDefinition is expected to throw
            throw null;
        } catch (DatabindException e1) {
            if (e1.getCause() == null) {
                e1.initCause(e);
            }
            throw e1;
        }
    }

    public final void fixAccess(Collection<SettableProperty> props) throws JsonMappingException
    {
        final DeserializerSettings config = this._config;
        // This feature controls only the regular properties; the any-setter and any-getter below
        // are made accessible whatever its value, using OVERRIDE_PUBLIC_ACCESS_MODIFIERS.
        if (config.isEnabled(MapperFeature.CAN_OVERRIDE_ACCESS_MODIFIERS)) {
            for (SettableProperty prop : props) {
                try {
                    prop.fixAccess(config);
                } catch (IllegalArgumentException e) {
                    wrapException(e);
                }
            }
        }
        if (_anySetterMember != null) {
            try {
                _anySetterMember.setterMember.makeAccessible(config.isEnabled(MapperFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
            } catch (IllegalArgumentException e) {
                wrapException(e);
            }
        }
        if (_anyGetterMember != null) {
            try {
                _anyGetterMember.forceAccess(config.isEnabled(MapperFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
            } catch (IllegalArgumentException e) {
                wrapException(e);
            }
        }
    }

    public final void addIgnoredName(String propName)
    {
        if (_ignoredNames == null) {
            _ignoredNames = new HashSet();
        }
        _ignoredNames.add(propName);
    }

    /**
     * Method called to add given property, keyed by its simple name.
     *
     * @param prop property to add
     */
    public final void addProperty(SettableProperty prop)
    {
        final PropName n = prop.name;

        // The new property is stored before the check, so when the exception is thrown the map
        // already holds it in place of the old one; adding the same instance twice is allowed.
        SettableProperty old = (SettableProperty) _propertyByName.put(n.simpleName, prop);
        if (old != null && old != prop) {
            throw new IllegalArgumentException("Duplicate property '"+n.simpleName+"' for "+_baseConfig.type);
        }
    }

    public final BuiltDeserializer build() throws JsonMappingException {
        Collection<SettableProperty> props =  _propertyByName.values();
        // Runs before the name lookup and the map construction, so an accessibility failure aborts
        // build before any PropertyMap exists.
        fixAccess(props);
        Map<String, List<PropName>> propBackRefs = findInjectables(props);
        // Case-insensitive matching: the per-type format setting overrides the global feature
        Boolean strChoCase = _baseConfig.findFormat().getFeature(FormatSpec.Feature.ACCEPT_CASE_INSENSITIVE_PROPERTIES);
        final boolean sortPropsAlpha;
        // A per-type setting wins over the global feature: with the format feature FALSE and
        // ACCEPT_CASE_INSENSITIVE_PROPERTIES enabled, the flag is false; only a null format value
        // falls back to the global feature.
        if (strChoCase == null) {
            sortPropsAlpha = _config.isEnabled(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES);
        } else {
            sortPropsAlpha = (strChoCase != false);
        }
        final Locale locale = _config.base.locale;
        PropertyMap sb = new PropertyMap(sortPropsAlpha, props, propBackRefs, locale);
        sb.init();

        // With DEFAULT_VIEW_INCLUSION disabled views always count; with it enabled, anyViews
        // becomes true only when at least one property reports views, for example three properties
        // with only the second having views gives true.
        boolean anyViews = !_config.isEnabled(MapperFeature.DEFAULT_VIEW_INCLUSION);

        if (!anyViews) {  // views count only if some property declares them
            for (SettableProperty prop : props) {
                if (prop.hasViews()) {
                    anyViews = true;
                    break;
                }
            }
        }
        PropertyMap orderedProps = sb;

        // With an object id writer, its property is added to the map
        if (objectIdWriter != null) {
            // withProperty yields the map that is passed on, so the object id property is added
            // after the registered ones.
            orderedProps = orderedProps.withProperty(new ObjectIdProperty(objectIdWriter, PropertyMeta.STANDARD));
        }

        return new BuiltDeserializer(this, _baseConfig, orderedProps,
                _propertyMap, _ignoredNames,_ignoreAllUnknown, _includableNames, anyViews);
    }
}

/*
 * PropertyWriter variant whose getType reports EXISTING_PROPERTY; each with-method returns a copy
 * that differs only in its ValueHandler.
 */
package com.bank;

public final class ExistingPropertyWriter extends PropertyWriter {
    public ExistingPropertyWriter(PropertyDefinition definition, ValueHandler valueHandler, String str) {
        super(definition, valueHandler, str);
    }

    @Override
    public TypeSerializer withSerializer(ValueHandler valueHandler) {
        // Handlers are compared by identity: the same handler returns this unchanged, and any
        // other yields a new writer with the same definition and name. withNullSerializer and
        // withFilter follow the same rule.
        return this.valueHandler == valueHandler ? this : new ExistingPropertyWriter(definition, valueHandler, name);
    }

    @Override
    public PropertyType.Kind getType() {
        return PropertyType.Kind.EXISTING_PROPERTY;
    }

    @Override
    public NullValuePropertyWriter withNullSerializer(ValueHandler valueHandler) {
        return this.valueHandler == valueHandler ? this : new ExistingPropertyWriter(definition, valueHandler, name);
    }

    @Override
    public PropertyWriter withFilter(ValueHandler valueHandler) {
        return this.valueHandler == valueHandler ? this : new ExistingPropertyWriter(definition, valueHandler, name);
    }

}

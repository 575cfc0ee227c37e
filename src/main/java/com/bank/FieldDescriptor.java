package com.bank;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Describes a field by its name and the properties attached to it.
 */
public final class FieldDescriptor {
	public final String name;
	public final Map<Class<?>, Object> properties;

	/**
	 * The map is stored as given. build() passes an unmodifiable copy; callers of this constructor
	 * keep the map they passed.
	 */
	public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
		this.name = name;
		this.properties = properties;
	}

	/**
	 * Creates a field descriptor with just the given name and no extra properties.
	 *
	 * @param name the name of the field
	 * @return a field descriptor
	 */
	@NonNull
	public static FieldDescriptor of(@NonNull String name) {
		return new FieldDescriptor(name, Collections.emptyMap());
	}

	/**
	 * Returns a field descriptor builder with the given field name.
	 *
	 * @param name the name of the field
	 * @return a builder
	 */
	@NonNull
	public static Builder builder(@NonNull String name) {
		return new Builder(name);
	}

	/**
	 * Returns the property of the given type attached to this descriptor.
	 *
	 * @param propertyType property type to get the instance of
	 * @param <T> property type
	 * @return the property instance or null if the property is not attached to this descriptor
	 */
	@Nullable
	@SuppressWarnings("unchecked")
	public <T extends Annotation> T getProperty(@NonNull Class<T> propertyType) {
		// The cast is unchecked. The builder stores each annotation under its own annotationType,
		// so the types match for entries it added.
		return (T) properties.get(propertyType);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof FieldDescriptor)) {
			return false;
		}
		FieldDescriptor that = (FieldDescriptor) o;
		// Both name and properties take part, matching hashCode.
		return name.equals(that.name) && properties.equals(that.properties);
	}

	@Override
	public int hashCode() {
		int result = name.hashCode();
		result = 31 * result + properties.hashCode();
		return result;
	}

	@NonNull
	@Override
	public String toString() {
		// Only property values are printed; keys are their annotation types anyway.
		return "FieldDescriptor{"
				+ "name="
				+ name
				+ ", properties="
				+ properties.values()
				+ "}";
	}

	/**
	 * An entity used to build {@link FieldDescriptor} instances.
	 */
	public static final class Builder {
		public final String name;

		@Nullable
		public HashMap<Class<?>, Object> properties = null;

		public Builder(String name) {
			this.name = name;
		}

		/**
		 * Adds a property to the descriptor. Properties are part of the field definition.
		 *
		 * @param property the property
		 */
		public void addProperty(@NonNull Annotation property) {
			if (properties == null) {
				properties = new HashMap<>();
			}
			// Adding an annotation of a type already present replaces the earlier one.
			properties.put(property.annotationType(), property);
		}

		/**
		 * Builds a field descriptor.
		 *
		 * @return the descriptor
		 */
		@NonNull
		public FieldDescriptor build() {
			Map<Class<?>, Object> props;
			if (properties == null) {
				props = Collections.emptyMap();
			} else {
				// A copy is made, so later addProperty calls do not change descriptors already
				// built.
				props = Collections.unmodifiableMap(new HashMap<>(properties));
			}
			return new FieldDescriptor(name, props);
		}
	}
}

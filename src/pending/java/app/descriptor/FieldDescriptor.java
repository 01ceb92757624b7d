/*
 * Names a field and attaches annotation instances to it, looked up by annotation type. Builder
 * collects the annotations, and build snapshots them into an unmodifiable copy, so later builder
 * use does not change a built descriptor. create gives a descriptor with no properties. Equality
 * and hashing use the name and the whole property map.
 */
package app.descriptor;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
    private final String name;
    private final Map<Class<?>, Object> properties;

    public static final class Builder {
        /**
         * Stays null until the first addProperty, so a builder with no properties builds with the
         * shared empty map.
         */
        private Map<Class<?>, Object> properties = null;
        private final String name;

        Builder(String name) {
            this.name = name;
        }

        public FieldDescriptor build() {
            return new FieldDescriptor(this.name, this.properties == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap(this.properties)));
        }

        public <T extends Annotation> Builder addProperty(T descriptor) {
            if (this.properties == null) {
                this.properties = new HashMap();
            }
            // Keyed by annotationType, so adding a second annotation of the same type replaces the
            // first one.
            this.properties.put(descriptor.annotationType(), descriptor);
            return this;
        }
    }

    public static Builder builder(String name2) {
        return new Builder(name2);
    }

    public static FieldDescriptor create(String name2) {
        return new FieldDescriptor(name2, Collections.emptyMap());
    }

    public String getName() {
        return this.name;
    }

    public <T extends Annotation> T getProperty(Class<T> key) {
        // Returns null when no annotation of that type was added.
        return (T) this.properties.get(key);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor other = (FieldDescriptor) o;
        if (!this.name.equals(other.name) || !this.properties.equals(other.properties)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return (this.name.hashCode() * 31) + this.properties.hashCode();
    }

    public String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + '}';
    }

    private FieldDescriptor(String name2, Map<Class<?>, Object> properties2) {
        this.name = name2;
        this.properties = properties2;
    }
}

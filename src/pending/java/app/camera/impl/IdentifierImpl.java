/*
 * Value wrapper for one required non-null object; equals, hashCode and toString all delegate to
 * that value.
 */
package app.camera.impl;

import java.util.Objects;

final class IdentifierImpl extends Identifier {
    private final Object value;

    IdentifierImpl(Object obj) {
        Objects.requireNonNull(obj, "Null value");
        this.value = obj;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Identifier{value=");
        sb.append(this.value);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Identifier) {
            // Equal to any Identifier, not just this class, whose getValue equals this value.
            return this.value.equals(((Identifier) obj).getValue());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, a value whose hash is 0 gives 1000003.
        return 1000003 ^ this.value.hashCode();
    }
}

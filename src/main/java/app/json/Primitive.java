/*
 * Holds one non-null JSON scalar, a Boolean, Number or String, and converts between these forms on
 * request, with getAsString and getAsNumber as the paths the other methods reuse. equals compares
 * numbers by value, not by boxed type: it uses long for the five integral kinds, double for other
 * numbers, and plain equals for strings and booleans. hashCode follows the same three branches, so
 * the two methods should change together.
 */
package app.json;

import java.math.BigInteger;
import java.util.Objects;

/**
 * Примитивное значение JSON: строка, число или логическое значение.
 */
public final class Primitive extends com.google.gson.JsonElement {
    /**
     * Only these five types count; Float, Double, LazilyParsedNumber and numeric strings do not.
     */
    public static boolean isIntegral(Primitive primitive) {
        if (primitive.value instanceof Number) {
            Number number = (Number) primitive.value;
            return number instanceof BigInteger
                            || number instanceof Long
                            || number instanceof Integer
                            || number instanceof Short
                            || number instanceof Byte;
        }
        return false;
    }

    public final Object value;

    public Primitive(Boolean bool) {
        value = Objects.requireNonNull(bool);
    }

    public Primitive(Number number) {
        value = Objects.requireNonNull(number);
    }

    public Primitive(String string) {
        value = Objects.requireNonNull(string);
    }

    public boolean getAsBoolean() {
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        }
        // Non-Boolean values go through their text. "TRUE" gives true because parsing ignores
        // case, while Primitive(1) gives "1" and so false.
        return Boolean.parseBoolean(getAsString());
    }

    public Number getAsNumber() {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            // The string is wrapped unparsed, so a non-numeric string fails only when a numeric
            // value is read from the result.
            return new com.google.gson.internal.LazilyParsedNumber((String) value);
        }
        // Only a Boolean value reaches here.
        throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }

    public String getAsString() {
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof Number) {
            return getAsNumber().toString();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).toString();
        }
        throw new AssertionError("Unexpected value type: " + value.getClass());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Primitive other = (Primitive) obj;
        if (value == null) {
            return other.value == null;
        }
        if (isIntegral(this) && isIntegral(other)) {
            // For example, Integer 5 and Long 5 are equal.
            return getAsNumber().longValue() == other.getAsNumber().longValue();
        }
        // Mixed kinds meet as doubles. For example, Integer 2 and Double 2.0 both become 2.0 and
        // are equal.
        if (value instanceof Number && other.value instanceof Number) {
            double a = getAsNumber().doubleValue();
            // Two NaN values are treated as equal here, unlike with double's == operator.
            double b = other.getAsNumber().doubleValue();
            return (a == b) || (Double.isNaN(a) && Double.isNaN(b));
        }
        // Strings and booleans compare directly, so the string "5" does not equal the number 5.
        return value.equals(other.value);
    }

    @Override
    public int hashCode() {
        if (value == null) {
            return 31;
        }
        if (isIntegral(this)) {
            long value = getAsNumber().longValue();
            // Folds the high 32 bits into the low ones, so 5 hashes to 5.
            return (int) (value ^ (value >>> 32));
        }
        if (value instanceof Number) {
            long value = Double.doubleToLongBits(getAsNumber().doubleValue());
            return (int) (value ^ (value >>> 32));
        }
        return value.hashCode();
    }

    /** A primitive never changes, so it is its own copy. */
    @Override
    public Primitive deepCopy() {
        return this;
    }
}

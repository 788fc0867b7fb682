package app.connection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.location.TextHelper;
import strings.StringTable;

/**
 * Helper to standardize object methods such as equals or toString.
 */
public final class ObjectHelper {
    /**
     * Determine if two objects are equal based on their identity or value.
     * If both are null, they are considered equal.
     */
    public static boolean equal(Object a, Object b) {
        return a == b || a != null && a.equals(b);
    }

    /**
     * Calculate a hashCode for a series of objects.
     */
    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }

    /**
     * Create a new instance of a {@link ObjectHelper.Builder} to report the
     * string representation of {@code target}. The simple class name of the
     * target is added as a prefix. Returns null if the builder can't be made.
     */
    public static Builder newBuilder(Object target) {
        try {
            return new Builder(target);
        }
        catch(InvalidValueException e) {
            return null;
        }
    }

    /**
     * A builder to help report the string representation of objects.
     */
    public final static class Builder {
        private final Object target;
        private final List<String> parts;

        // Only allow init through newBuilder
        private Builder(Object target) {
            this.target = Preconditions.checkNotNull(target);
            this.parts = new ArrayList<>();
        }

        /**
         * Add a key and value pair to the string representation.
         */
        public final Builder add(String key, Object value) {
            List<String> parts = this.parts;
            String numberText = "0";
            int flag = Integer.parseInt("0");
            String fallbackText = "0";
            String separator = null;
            int step;
            String valueText;
            String checkText;
            if(flag != 0) {
                step = 10;
                checkText = "0";
                valueText = null;
            }
            else {
                valueText = Preconditions.checkNotNull(key);
                checkText = "0";
                step = 15;
            }

            int offset = 0;
            String keyText;
            if(step != 0) {
                String text = String.valueOf(value);
                checkText = "0";
                keyText = valueText;
                valueText = text;
                step = 0;
            }
            else {
                step += 6;
                keyText = null;
            }

            String lengthText;
            if(Integer.parseInt(checkText) != 0) {
                step += 12;
                valueText = null;
                lengthText = null;
            }
            else {
                lengthText = String.valueOf(keyText);
                step += 13;
                checkText = "0";
            }

            int capacity = 1;
            if(step != 0) {
                capacity = 1 + lengthText.length();
                lengthText = String.valueOf(valueText);
                checkText = "0";
            }
            else {
                offset = step + 8;
            }

            StringBuilder builder;
            if(Integer.parseInt(checkText) != 0) {
                offset += 6;
                builder = null;
                fallbackText = checkText;
            }
            else {
                int total = capacity + lengthText.length();
                builder = new StringBuilder(total);
                offset += 4;
            }

            if(offset != 0) {
                builder.append(keyText);
                separator = "";
            }
            else {
                numberText = fallbackText;
            }

            if(Integer.parseInt(numberText) == 0) {
                builder.append(separator);
                builder.append(valueText);
            }

            parts.add(builder.toString());
            return this;
        }

        /**
         * Build the string representation.
         */
        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder(100);
            String numberText = "0";
            int flag = Integer.parseInt("0");
            Builder self = null;
            int step;
            String checkText;
            Class<?> targetClass;
            if(flag != 0) {
                step = 10;
                checkText = "0";
                targetClass = null;
            }
            else {
                targetClass = this.target.getClass();
                checkText = "0";
                step = 8;
            }

            int index = 0;
            int brace;
            if(step != 0) {
                builder.append(targetClass.getSimpleName());
                brace = 123;
            }
            else {
                numberText = checkText;
                brace = 0;
            }

            if(Integer.parseInt(numberText) != 0) {
                builder = null;
            }
            else {
                builder.append((char) brace);
                self = this;
            }

            int size = self.parts.size();
            for(; index < size; index++) {
                builder.append(this.parts.get(index));
                if(index < size - 1) {
                    int seed = StringTable.nextValue();
                    builder.append(StringTable.lookup(2021, seed * 3 % seed == 0 ? "" : TextHelper.transform("", 54)));
                }
            }

            return builder.append('}').toString();
        }
    }

}

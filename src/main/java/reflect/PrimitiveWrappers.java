/*
 * Implements m_2 and offers a static helper that returns the boxed form of the class held by an
 * s8.b_2.
 */
package reflect;

import a4.m_2;

import n8.c_2;

import u0.d_2;

public final class PrimitiveWrappers implements m_2 {

        /**
         * The int argument is ignored.
         */
        public PrimitiveWrappers(int i) {
        }

        /**
         * Maps a primitive class to its wrapper class; any other class is returned unchanged.
         */
        @SuppressWarnings("unchecked")
        public static final <T> Class<T> toJavaClass(s8.b_2<T> $this$javaObjectType) {
            d_2.h($this$javaObjectType, "$this$javaObjectType");
            // Any s8.b_2 that is not a c_2 throws ClassCastException here.
            Class cls = ((c_2) $this$javaObjectType).a();
            // For example, String.class and int[].class, for which isPrimitive reports false.
            if (!cls.isPrimitive()) {
                return cls;
            }

            // Primitive classes are named by their keywords, so int.class gives "int" and maps to
            // Integer.class, and void.class maps to Void.class.
            switch (cls.getName()) {
                case "byte":
                    return (Class<T>) Byte.class;
                case "short":
                    return (Class<T>) Short.class;
                case "char":
                    return (Class<T>) Character.class;
                case "int":
                    return (Class<T>) Integer.class;
                case "float":
                    return (Class<T>) Float.class;
                case "long":
                    return (Class<T>) Long.class;
                case "double":
                    return (Class<T>) Double.class;
                case "boolean":
                    return (Class<T>) Boolean.class;
                case "void":
                    return (Class<T>) Void.class;
            }

            return cls;
        }

}

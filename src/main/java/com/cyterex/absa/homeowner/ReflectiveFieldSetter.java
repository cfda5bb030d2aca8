/*
 * Sets a field's value by reflection, looking up the class by name and discarding every failure. A
 * wrong class name, field name, instance or value type leaves nothing changed and reports nothing.
 */
package com.cyterex.absa.homeowner;

import java.lang.reflect.Field;

public class ReflectiveFieldSetter {
    public static void set(String className, String fieldName, boolean isPublic, Object instance, Object value) {
        try {
            Class<?> clazz = Class.forName(className);
            // getField finds only public fields, including inherited ones. getDeclaredField finds
            // a field of any access, but only one declared in this class.
            Field field = isPublic ? clazz.getField(fieldName) : clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            // For a static field, Field.set ignores the instance argument, so null may be passed.
            field.set(instance, value);
        } catch (Throwable ignored) {
        }
    }
}

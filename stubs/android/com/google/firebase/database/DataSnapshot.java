// Stand-in for Firebase Realtime Database (not served by any registry here): the value of one
// node at one moment. getValue(Class) fills a POJO from a map node through its public setters, or
// through fields that are public or have a public getter; other keys are ignored.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** The last segment of the path, null at the root. */
    public String getKey() {
        return key;
    }

    /** The child nodes in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    /** Null when the node holds nothing. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) convert(value, valueType);
    }

    private static Object convert(Object value, Type type) {
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (raw == int.class || raw == Integer.class) {
                // Unlike Firebase, which throws a DatabaseException for a number outside the int
                // range, this stub narrows it with intValue and keeps only the low bits.
                return number.intValue();
            }
            if (raw == long.class || raw == Long.class) {
                return number.longValue();
            }
            if (raw == double.class || raw == Double.class) {
                return number.doubleValue();
            }
            if (raw == float.class || raw == Float.class) {
                return number.floatValue();
            }
        }
        if (value instanceof Map) {
            if (raw.isAssignableFrom(LinkedHashMap.class)) {
                Type valueType = type instanceof ParameterizedType
                        ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
                Map<String, Object> map = new LinkedHashMap<>();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    map.put((String) entry.getKey(), convert(entry.getValue(), valueType));
                }
                return map;
            }
            return toBean((Map<?, ?>) value, raw);
        }
        if (raw == boolean.class) {
            raw = Boolean.class;
        }
        if (!raw.isInstance(value)) {
            // A mismatch throws IllegalArgumentException here, where Firebase throws
            // DatabaseException.
            throw new IllegalArgumentException("Cannot convert " + value.getClass().getName() + " to " + raw.getName());
        }
        return value;
    }

    private static Object toBean(Map<?, ?> map, Class<?> type) {
        try {
            Object bean = type.getConstructor().newInstance();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                String name = (String) entry.getKey();
                String capitalized = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                Method setter = findMethod(type, "set" + capitalized, 1);
                if (setter != null) {
                    setter.invoke(bean, convert(entry.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                Field field = findField(type, name);
                if (field != null && (Modifier.isPublic(field.getModifiers())
                        || findMethod(type, "get" + capitalized, 0) != null
                        || findMethod(type, "is" + capitalized, 0) != null)) {
                    field.setAccessible(true);
                    field.set(bean, convert(entry.getValue(), field.getGenericType()));
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot map to " + type.getName(), e);
        }
    }

    private static Method findMethod(Class<?> type, String name, int parameterCount) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == parameterCount
                    && !Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        return null;
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                    return field;
                }
            }
        }
        return null;
    }
}

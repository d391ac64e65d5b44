// Stand-in for the Firebase Realtime Database client: the value of one node of the local JSON
// document.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Method;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * Null where the node is absent. An object node fills a new instance of the class through its
     * setters, each named after a child (child "codeMery" calls setCodeMery).
     */
    public <T> T getValue(Class<T> valueType) {
        // Cast as is, so an org.json Integer asked for as Long throws here, where the client gives
        // Long.
        if (!(value instanceof JSONObject)) {
            return valueType.cast(value);
        }
        JSONObject node = (JSONObject) value;
        try {
            T instance = valueType.getDeclaredConstructor().newInstance();
            for (Method method : valueType.getMethods()) {
                String name = method.getName();
                if (name.length() > 3 && name.startsWith("set") && method.getParameterCount() == 1) {
                    String key = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                    Object child = node.opt(key);
                    if (child != null && child != JSONObject.NULL) {
                        // A non-string child becomes its text here, where the client throws on
                        // such a conversion.
                        method.invoke(instance, method.getParameterTypes()[0] == String.class ? child.toString() : child);
                    }
                }
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Can't convert the node to " + valueType.getName(), e);
        }
    }
}

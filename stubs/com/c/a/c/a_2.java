/* Stand-in for Gson's com.google.gson.reflect.TypeToken under the obfuscated name the app's code uses. */
package com.c.a.c;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class a_2<T> extends TypeToken<T> {

    protected a_2() {
    }

    /** getType() */
    public Type b() {
        return getType();
    }

    /** get(Type) */
    public static TypeToken<?> a(Type type) {
        return TypeToken.get(type);
    }
}

/*
 * Stand-in for Gson's com.google.gson.JsonElement under the obfuscated name the app's code uses: it
 * holds a real JSON tree (read through k's Gson) and prints as its JSON text.
 */
package com.c.a;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public final class x {

    final JsonElement element;

    x(JsonElement element) {
        this.element = element;
    }

    /** getAsJsonObject() */
    public x k() {
        return new x(element.getAsJsonObject());
    }

    /** JsonObject.get(String) */
    public x a(String member) {
        JsonElement value = element.getAsJsonObject().get(member);
        return new x(value == null ? JsonNull.INSTANCE : value);
    }

    @Override
    public String toString() {
        return element.toString();
    }
}

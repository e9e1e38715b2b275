/*
 * Stand-in for Gson's com.google.gson.Gson under the obfuscated name the app's code uses. The real
 * Gson is final, so this holds one, built so that it also reads the stand-in annotation c_2 as a
 * field's JSON name and the stand-in x as a JSON tree.
 */
package com.c.a;

import com.c.a.a.c_2;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Type;

public final class k {

    final Gson gson;

    public k() {
        gson = new GsonBuilder()
                .setFieldNamingStrategy(new FieldNamingStrategy() {
                    @Override
                    public String translateName(Field field) {
                        c_2 name = field.getAnnotation(c_2.class);
                        return name != null ? name.a() : field.getName();
                    }
                })
                .registerTypeAdapter(x.class, new TypeAdapter<x>() {
                    @Override
                    public void write(JsonWriter out, x value) throws IOException {
                        TypeAdapters.JSON_ELEMENT.write(out, value == null ? null : value.element);
                    }

                    @Override
                    public x read(JsonReader in) throws IOException {
                        JsonElement element = TypeAdapters.JSON_ELEMENT.read(in);
                        return element == null || element.isJsonNull() ? null : new x(element);
                    }
                })
                .create();
    }

    /** the real Gson, for libraries that take one (Retrofit's converter) */
    public Gson gson() {
        return gson;
    }

    /** newJsonReader(Reader) */
    public com.c.a.d.a_2 a(Reader reader) {
        return new com.c.a.d.a_2(reader);
    }

    /** newJsonWriter(Writer) */
    public com.c.a.d.d_2 a(Writer writer) {
        return new com.c.a.d.d_2(writer);
    }

    /** getAdapter(TypeToken) */
    public <T> TypeAdapter<T> a(TypeToken<T> type) {
        return gson.getAdapter(type);
    }

    /** toJson(Object, Type, JsonWriter) */
    public void a(Object src, Type type, JsonWriter writer) {
        gson.toJson(src, type, writer);
    }
}

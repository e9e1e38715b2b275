/* Stand-in for Gson's com.google.gson.stream.JsonWriter under the obfuscated name the app's code uses. */
package com.c.a.d;

import com.google.gson.stream.JsonWriter;

import java.io.Writer;

public class d_2 extends JsonWriter {

    public d_2(Writer out) {
        super(out);
    }
}

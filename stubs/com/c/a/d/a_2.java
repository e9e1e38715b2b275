/* Stand-in for Gson's com.google.gson.stream.JsonReader under the obfuscated name the app's code uses. */
package com.c.a.d;

import com.google.gson.stream.JsonReader;

import java.io.Reader;

public class a_2 extends JsonReader {

    public a_2(Reader in) {
        super(in);
    }
}

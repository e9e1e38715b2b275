/*
 * Gives EntryWriter the declared type Object for serialization, which leaves Gson to use the
 * value's runtime class.
 */
package fm.yue.android.cache;

import com.google.gson.reflect.TypeToken;

class EntryWriterTypeToken extends TypeToken<Object> {
    final EntryWriter writer;
    EntryWriterTypeToken(EntryWriter writer) {
        this.writer = writer;
    }
}

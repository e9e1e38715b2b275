/*
 * Supplies the fallback read type for EntryReader when the caller passed no explicit type.
 */
package fm.yue.android.cache;

import com.google.gson.reflect.TypeToken;

class EntryReaderTypeToken extends TypeToken {
    final EntryReader reader;
    EntryReaderTypeToken(EntryReader reader) {
        this.reader = reader;
    }
}

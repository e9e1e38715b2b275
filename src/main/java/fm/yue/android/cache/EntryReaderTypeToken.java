package fm.yue.android.cache;

class EntryReaderTypeToken extends com.google.gson.reflect.TypeToken {
    final EntryReader reader;
    EntryReaderTypeToken(EntryReader reader) {
        this.reader = reader;
    }
}

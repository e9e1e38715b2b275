package fm.yue.android.cache;

class EntryWriterTypeToken extends com.google.gson.reflect.TypeToken<Object> {
    final EntryWriter writer;
    EntryWriterTypeToken(EntryWriter writer) {
        this.writer = writer;
    }
}

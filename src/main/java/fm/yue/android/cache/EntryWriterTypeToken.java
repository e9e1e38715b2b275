package fm.yue.android.cache;

class EntryWriterTypeToken extends com.c.a.c.a_2<Object> {
    final EntryWriter writer;
    EntryWriterTypeToken(EntryWriter writer) {
        this.writer = writer;
    }
}

package fm.yue.android.cache;

class EntryReaderTypeToken extends com.c.a.c.a_2 {
    final EntryReader reader;
    EntryReaderTypeToken(EntryReader reader) {
        this.reader = reader;
    }
}

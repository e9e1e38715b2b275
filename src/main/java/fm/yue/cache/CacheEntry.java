/*
 * Pairs a cache key with the file that holds its text, and opens character readers and writers on
 * that file. An entry counts as usable only when its file exists and is non-empty.
 */
package fm.yue.cache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class CacheEntry {

    public final File file;
    public final String key;

    CacheEntry(File file, String key) {
        this.file = file;
        this.key = key;
    }

    public boolean isValid() {
        return file.exists() && file.length() > 0;
    }

    public FileReader openReader() throws FileNotFoundException {
        return new FileReader(file);
    }

    public FileWriter openWriter() throws IOException {
        return new FileWriter(file);
    }

}

/*
 * Reads a file fully into memory in 4096-byte chunks and decodes it as text.
 */
package z.hol.util.io;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * Reads a file as text. max > 0 keeps only the first max bytes, followed by ellipsis when that
     * is not null; max 0 reads the whole file.
     */
    public static String readFile(File file, int max, String ellipsis) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // A negative max acts like 0. With max 4 on a 10-byte file and ellipsis "...", the
            // result is the first 4 bytes decoded plus "...".
            if (max > 0 && out.size() > max) {
                String head = new String(out.toByteArray(), 0, max);
                return ellipsis != null ? head + ellipsis : head;
            }
            // Both branches decode with the platform default charset.
            return out.toString();
        } finally {
            in.close();
        }
    }
}

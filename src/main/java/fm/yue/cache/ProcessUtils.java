/*
 * Gets a process name by reading /proc/<pid>/cmdline through FileUtils and trimming the text; the
 * no-argument form uses the calling process's pid. A read failure is printed and gives null.
 */
package fm.yue.cache;

import java.io.File;
import java.io.IOException;

import z.hol.util.io.FileUtils;

public class ProcessUtils {


    public static String getProcessName() {
        int pid = android.os.Process.myPid();
        return getProcessName(pid);
    }

    public static String getProcessName(int pid) {
        String cmdPath = "/proc/" + pid + "/cmdline";
        File file = new File(cmdPath);
        String name = null;
        try {
            name = FileUtils.readFile(file, 0, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (name != null) {
            name = name.trim();
        }
        return name;
    }

}

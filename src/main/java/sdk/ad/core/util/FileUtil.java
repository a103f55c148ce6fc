/*
 * Returns a file's size in bytes, throwing FileNotFoundException for a missing file instead of
 * File.length's 0.
 */
package sdk.ad.core.util;

import java.io.File;
import java.io.FileNotFoundException;

public class FileUtil {
    public static long getFileSize(File file) throws FileNotFoundException {
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        }
        return file.length();
    }
}

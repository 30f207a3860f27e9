// Stand-in for stark.common.basic.utils.FileUtil (maker's library): new file paths in the app's folders.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {

    /**
     * A path for a new file in PathUtils.getFilesPathExternalFirst() + folder (e.g.
     * "/formatFolder"), which is created if absent. The name is the current time, with a counter
     * added while a file of that name exists. The file itself is not created.
     *
     * @param suffix the extension, with or without its dot (".mp4" or "mp4")
     */
    public static synchronized String generateFilePath(String folder, String suffix) {
        String dirPath = PathUtils.getFilesPathExternalFirst();
        if (folder != null && !folder.isEmpty()) {
            dirPath += folder.startsWith("/") ? folder : "/" + folder;
        }
        FileUtils.createOrExistsDir(dirPath);
        String ext = suffix == null ? "" : suffix;
        if (!ext.isEmpty() && !ext.startsWith(".")) {
            ext = "." + ext;
        }
        String base = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        File file = new File(dirPath, base + ext);
        for (int i = 1; file.exists(); i++) {
            file = new File(dirPath, base + "_" + i + ext);
        }
        return file.getAbsolutePath();
    }
}

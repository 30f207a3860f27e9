// Stand-in for the video-editing library's EpVideoEditor: "compresses" by copying the source's bytes to a new file.
package com.stark.ve.core.epeditor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stark.ve.core.IEditorListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Not a transcoder: the output is a byte copy of the source, written under the cache dir's
 * "ve" folder on a worker thread. Size and bitrate are taken and not applied.
 */
public class EpVideoEditor {

    private final File mOutDir;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public EpVideoEditor(Context context) {
        mOutDir = new File(context.getApplicationContext().getCacheDir(), "ve");
    }

    public void compress(String srcPath, int width, int height, int bitrate, IEditorListener listener) {
        new Thread(() -> copy(srcPath, listener), "EpVideoEditor").start();
    }

    private void copy(String srcPath, IEditorListener listener) {
        File src = srcPath == null ? null : new File(srcPath);
        if (src == null || !src.isFile() || !src.canRead()) {
            mMainHandler.post(() -> listener.onFailed("cannot read source: " + srcPath));
            return;
        }
        String name = src.getName();
        int dot = name.lastIndexOf('.');
        String suffix = dot >= 0 ? name.substring(dot) : "";
        File out = new File(mOutDir, "compress_" + System.currentTimeMillis() + suffix);
        long total = src.length();
        long done = 0;
        int lastPercent = -1;
        try {
            if (!mOutDir.isDirectory() && !mOutDir.mkdirs()) {
                throw new IOException("cannot create " + mOutDir);
            }
            try (InputStream in = new FileInputStream(src); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[64 * 1024];
                int n;
                while ((n = in.read(buf)) > 0) {
                    os.write(buf, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 100;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        int p = percent;
                        mMainHandler.post(() -> listener.onProgress(p));
                    }
                }
            }
        } catch (IOException e) {
            out.delete();
            mMainHandler.post(() -> listener.onFailed(e.getMessage()));
            return;
        }
        if (lastPercent != 100) {
            mMainHandler.post(() -> listener.onProgress(100));
        }
        String outPath = out.getAbsolutePath();
        mMainHandler.post(() -> listener.onSuccess(outPath));
    }
}

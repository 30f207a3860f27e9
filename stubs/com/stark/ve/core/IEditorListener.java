// Stand-in for the video-editing library's IEditorListener: progress and outcome of one edit, on the main thread.
package com.stark.ve.core;

public interface IEditorListener {

    void onSuccess(String outPath);

    void onFailed(String msg);

    /** Percent done, 0 to 100. */
    void onProgress(int percent);
}

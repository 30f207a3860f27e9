// Stand-in for the video-editing library's VideoEditor: holds the editing engine the app sets at start.
package com.stark.ve;

import com.stark.ve.core.epeditor.EpVideoEditor;

public class VideoEditor {

    /** Set once by the application, e.g. {@code VideoEditor.engine = new EpVideoEditor(app)}. */
    public static EpVideoEditor engine;
}

// Stand-in for the media picker library's MediaLoader: lists the device's videos from MediaStore.
package com.stark.picselect.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

public class MediaLoader {

    public static final int TYPE_VIDEO = 2;

    /**
     * The device's videos, newest first, each unchecked. Only type 2 (videos) is known; an empty
     * list when the media store answers nothing. Call it off the main thread.
     */
    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        if (type != TYPE_VIDEO) {
            throw new IllegalArgumentException("unknown media type " + type);
        }
        List<SelectMediaEntity> list = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Video.Media.SIZE + ">0", null,
                MediaStore.Video.Media.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                return list;
            }
            int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataColumn);
                if (path != null && !path.isEmpty()) {
                    list.add(new SelectMediaEntity(path));
                }
            }
        }
        return list;
    }
}

// Stand-in for GSYVideoPlayer's GSYVideoType: the shared show-type setting that players read when laying out the picture.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    /** Keeps the video's aspect ratio and fits it inside the view. */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    /** Keeps the video's aspect ratio and fills the view, cropping what falls outside. */
    public static final int SCREEN_TYPE_FULL = 4;

    private static int sShowType = SCREEN_TYPE_DEFAULT;

    public static void setShowType(int type) {
        sShowType = type;
    }

    public static int getShowType() {
        return sShowType;
    }
}

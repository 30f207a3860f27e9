// Stand-in for stark.common.basic.media.video.VideoFormat (maker's library): video container types.
package stark.common.basic.media.video;

public enum VideoFormat {
    MP4(".mp4"),
    AVI(".avi"),
    MKV(".mkv"),
    THREE_GP(".3gp"),
    MOV(".mov");

    private final String suffix;

    VideoFormat(String suffix) {
        this.suffix = suffix;
    }

    /**
     * @return the file name ending with its dot, e.g. ".mp4"
     */
    public String getSuffix() {
        return suffix;
    }
}

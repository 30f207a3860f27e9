// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a plain view that plays one url with android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

/**
 * Holds a TextureView for the picture and two plain buttons (back, top left; fullscreen, bottom
 * right) that have no action of their own. A tap on the view pauses or resumes. Prepared, error
 * and natural completion are reported through the VideoAllCallBack on the main thread.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;
    private static final int STATE_AUTO_COMPLETE = 4;
    private static final int STATE_ERROR = 5;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final TextureView mTextureView;
    private final ImageView mBackButton;
    private final ImageView mFullscreenButton;
    private Surface mSurface;
    private MediaPlayer mMediaPlayer;
    private VideoAllCallBack mCallBack;
    private String mUrl;
    private boolean mLooping;
    private long mSeekOnStart;
    private int mState = STATE_NORMAL;
    private boolean mPrepared;
    private int mVideoWidth;
    private int mVideoHeight;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        int size = Math.round(40 * getResources().getDisplayMetrics().density);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(mBackButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(mFullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));

        setOnClickListener(v -> togglePlay());
    }

    /** Takes the url to play; caching and the title are not used by this player. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        return !TextUtils.isEmpty(url);
    }

    /** Position in milliseconds that playback starts from once prepared. */
    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.setLooping(looping);
            } catch (IllegalStateException ignored) {
                // a player in its error state is about to be released
            }
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mCallBack = callBack;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** Starts the url from the beginning (or the seek-on-start position), dropping any earlier run. */
    public void startPlayLogic() {
        releasePlayer();
        mState = STATE_PREPARING;
        if (mCallBack != null) {
            mCallBack.onStartPrepared(mUrl);
        }
        // Each view here creates its own android.media.MediaPlayer, which Robolectric's
        // ShadowMediaPlayer serves in tests. The library instead plays through its shared
        // GSYVideoManager with a pluggable player kernel.
        MediaPlayer mp = new MediaPlayer();
        mMediaPlayer = mp;
        mp.setOnPreparedListener(p -> onPlayerPrepared(mp));
        mp.setOnCompletionListener(p -> onPlayerCompleted(mp));
        mp.setOnErrorListener((p, what, extra) -> {
            onPlayerFailed(mp);
            return true;
        });
        mp.setOnVideoSizeChangedListener((p, width, height) -> {
            mVideoWidth = width;
            mVideoHeight = height;
            requestLayout();
        });
        try {
            mp.setDataSource(mUrl);
            mp.setLooping(mLooping);
            if (mSurface != null) {
                mp.setSurface(mSurface);
            }
            mp.prepareAsync();
        } catch (Exception e) {
            // Reported on the next turn of the main loop, as a failed asynchronous prepare would be.
            mMainHandler.post(() -> onPlayerFailed(mp));
        }
    }

    /** True while preparing, playing or paused. */
    public boolean isInPlayingState() {
        return mState == STATE_PREPARING || mState == STATE_PLAYING || mState == STATE_PAUSE;
    }

    public void onVideoPause() {
        if (mState == STATE_PLAYING) {
            mMediaPlayer.pause();
            mState = STATE_PAUSE;
        } else if (mState == STATE_PREPARING) {
            // stays paused when preparation ends
            mState = STATE_PAUSE;
        }
    }

    public void release() {
        releasePlayer();
        mState = STATE_NORMAL;
    }

    /**
     * A tap on the whole view starts or pauses playback here, whereas the library's standard
     * player shows or hides its control bar on a tap and starts or pauses from its start button.
     */
    private void togglePlay() {
        if (mState == STATE_PLAYING) {
            onVideoPause();
            if (mCallBack != null) {
                mCallBack.onClickStop(mUrl);
            }
        } else if (mState == STATE_PAUSE && mMediaPlayer != null) {
            if (mPrepared) {
                mMediaPlayer.start();
                mState = STATE_PLAYING;
            } else {
                // still preparing: onPlayerPrepared starts it
                mState = STATE_PREPARING;
            }
            if (mCallBack != null) {
                mCallBack.onClickResume(mUrl);
            }
        } else if (mState != STATE_PREPARING && !TextUtils.isEmpty(mUrl)) {
            if (mCallBack != null) {
                if (mState == STATE_ERROR) {
                    mCallBack.onClickStartError(mUrl);
                } else {
                    mCallBack.onClickStartIcon(mUrl);
                }
            }
            startPlayLogic();
        }
    }

    private void onPlayerPrepared(MediaPlayer mp) {
        if (mp != mMediaPlayer) {
            return;
        }
        mPrepared = true;
        if (mSeekOnStart > 0) {
            mp.seekTo((int) mSeekOnStart);
        }
        if (mState == STATE_PREPARING) {
            mp.start();
            mState = STATE_PLAYING;
        }
        if (mCallBack != null) {
            mCallBack.onPrepared(mUrl);
        }
    }

    private void onPlayerCompleted(MediaPlayer mp) {
        if (mp != mMediaPlayer || mState == STATE_ERROR) {
            return;
        }
        mState = STATE_AUTO_COMPLETE;
        if (mCallBack != null) {
            mCallBack.onAutoComplete(mUrl);
        }
    }

    private void onPlayerFailed(MediaPlayer mp) {
        if (mp != mMediaPlayer) {
            return;
        }
        releasePlayer();
        mState = STATE_ERROR;
        if (mCallBack != null) {
            mCallBack.onPlayError(mUrl);
        }
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            MediaPlayer mp = mMediaPlayer;
            mMediaPlayer = null;
            mp.setOnPreparedListener(null);
            mp.setOnCompletionListener(null);
            mp.setOnErrorListener(null);
            mp.setOnVideoSizeChangedListener(null);
            mp.release();
        }
        mPrepared = false;
        mVideoWidth = 0;
        mVideoHeight = 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = right - left;
        int h = bottom - top;
        if (mVideoWidth <= 0 || mVideoHeight <= 0 || w <= 0 || h <= 0) {
            return;
        }
        float scaleW = (float) w / mVideoWidth;
        float scaleH = (float) h / mVideoHeight;
        // full: cover the view and crop; default: fit inside the view
        float scale = GSYVideoType.getShowType() == GSYVideoType.SCREEN_TYPE_FULL
                ? Math.max(scaleW, scaleH) : Math.min(scaleW, scaleH);
        int tw = Math.round(mVideoWidth * scale);
        int th = Math.round(mVideoHeight * scale);
        int l = (w - tw) / 2;
        int t = (h - th) / 2;
        mTextureView.layout(l, t, l + tw, t + th);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.setSurface(mSurface);
            } catch (IllegalStateException ignored) {
                // a player in its error state is about to be released
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.setSurface(null);
            } catch (IllegalStateException ignored) {
                // a player in its error state is about to be released
            }
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}

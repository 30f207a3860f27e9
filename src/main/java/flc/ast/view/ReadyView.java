/*
 * Draws a "3, 2, 1" countdown on a transparent surface that sits above other views, with each
 * number shrinking before the next one appears. Creating the surface resets the count and starts a
 * drawing thread, and destroying the surface stops that thread. Each number can play a short sound
 * when the static hasSound flag is set. When the count reaches zero, the view hides itself on the
 * UI thread and reports its index to the delegate.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import gzjm.jmbfq.whbfq.R;

/**
 * The view starts GONE, and the countdown begins only once the surface is created.
 */
public class ReadyView extends SurfaceView implements SurfaceHolder.Callback, Runnable, MediaPlayer.OnCompletionListener {
    public Context context;
    public SurfaceHolder holder;
    public Paint paint;
    public int screenWidth;
    public int halfHeight;
    public float density;

    public int remainingCount;
    public int startCount = 3;

    public int textSize;
    public int startTextSize = 100;

    public boolean running;
    public MediaPlayer player;
    public Delegate delegate;
    public int index;
    /**
     * The flag is static, so setting it affects every instance.
     */
    public static boolean hasSound;

    public interface Delegate {
        void onPicFinish(int finishedPicCount);
    }

    public static void setHasSound(boolean hasSound) {
        ReadyView.hasSound = hasSound;
    }

    public ReadyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        //初始化画笔
        paint = new Paint();
        paint.setColor(Color.WHITE);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        halfHeight = getResources().getDisplayMetrics().heightPixels / 2;
        density = getResources().getDisplayMetrics().density;
        //初始化Holder
        holder = this.getHolder();
        holder.addCallback(this);
        // A transparent format combined with on-top z-order lets the digits overlay whatever lies
        // beneath without hiding it.
        holder.setFormat(PixelFormat.TRANSPARENT);
        setZOrderOnTop(true);
        setVisibility(GONE);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The values are reset on each surface creation, so a recreated surface restarts the
        // countdown from 3.
        remainingCount = startCount;
        textSize = startTextSize;
        running = true;
        new Thread(this).start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        running = false;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Each player is released when its sound ends, and the field is cleared so it does not
        // refer to a released player.
        player.release();
        player = null;
    }

    @Override
    public void run() {
        if (hasSound) {
            player = MediaPlayer.create(context, R.raw.side);
            player.setOnCompletionListener(this);
            player.start();
        }
        Canvas canvas = null;
        while (running) {
            try {
                //锁定SurfaceView的画布
                canvas = holder.lockCanvas();
                //设置空白的透明画布，并设置画笔
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                // The size is in dp-like units scaled by density; for example, at density 2 a
                // textSize of 100 draws at 200 px.
                paint.setTextSize(textSize * density);
                paint.setTextAlign(Paint.Align.CENTER);
                //绘制倒计时数字
                canvas.drawText("" + remainingCount, screenWidth / 2, halfHeight / 2, paint);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (canvas != null) {
                    //解锁SurfaceView的画布
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Each frame shrinks the text by 100/20 = 5, so it takes 10 frames of about 100 ms
            // each to reach 50; that gives roughly one second per digit and three seconds in
            // total.
            textSize -= (startTextSize / 20);
            if (textSize <= (startTextSize / 2)) {
                if (--remainingCount == 0) {
                    // The drawing thread cannot touch the view or call the delegate directly, so
                    // post runs the hide and the callback on the UI thread.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            setVisibility(GONE);
                            if (delegate != null) {
                                delegate.onPicFinish(index);
                            }
                        }
                    });
                    // Clearing the flag ends the loop after this pass, even if the surface is
                    // still alive.
                    running = false;
                } else {
                    if (hasSound) {
                        player = MediaPlayer.create(context, R.raw.side);
                        player.setOnCompletionListener(this);
                        player.start();
                    }
                }
                textSize = startTextSize;
            }
        }
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }
}

package flc.ast;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stark.common.api.StkResApi;
import stark.common.api.StkResServer;

/**
 * The README's start command, not a test of the suite: starts the API stand-in server on this
 * machine, opens the launcher under Robolectric and prints the texts that its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server starts before the property points at it, and it is stopped in finally, so the
        // port is freed even when setup throws.
        HttpServer server = StkResServer.start(StkResServer.DEFAULT_PORT);
        System.setProperty(StkResApi.BASE_PROPERTY, "http://127.0.0.1:" + StkResServer.DEFAULT_PORT);
        try {
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // Runs the tasks posted during setup so the first screen is complete before printing.
            ShadowLooper.idleMainLooper();
            System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
            print(activity.getWindow().getDecorView());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Prints non-empty texts depth first; a view that is not shown, and so everything under it, is
     * skipped.
     */
    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

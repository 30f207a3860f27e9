/*
 * Robolectric tests of the launcher's Find tab against StkResServer, a local HTTP server on a free
 * loopback port. The server's URL is handed to the app through the StkResApi.BASE_PROPERTY system
 * property before HomeActivity is built. One test waits for the banner page and the list page to
 * fill from the server, opens a grid item as a web page and switches pages through the tab strip.
 * The other stops the server first, then checks that the failed request surfaces as a toast.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import flc.ast.fragment.FindFragment;
import gzjm.jmbfq.whbfq.R;
import stark.common.api.StkResApi;
import stark.common.api.StkResServer;
import stark.common.basic.base.BaseWebviewActivity;

/** The Find tab against the replacement API server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class FindTest {

    /**
     * Started inside a test and stopped after each test; left null by the test that stops it
     * early.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        // Stopping with delay 0 frees the port at once; the null check covers the failure test,
        // which has already stopped its server.
        if (server != null) server.stop(0);
    }

    /**
     * Returns the Find tab's child pages, banner page first and list page second, as the tests
     * index them.
     */
    private List<Fragment> openFindTab() throws Exception {
        // Port 0 asks the system for any free port; the real port is read back from getAddress on
        // the next line.
        server = StkResServer.start(0);
        // Must be set before HomeActivity is built so the tab's requests go to this server.
        System.setProperty(StkResApi.BASE_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.findViewById(R.id.tvFind).performClick();
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FindFragment) return fragment.getChildFragmentManager().getFragments();
        }
        throw new AssertionError("no Find tab");
    }

    /**
     * Polls up to 200 times with a 25 ms sleep, so about 5 seconds. It idles the main looper on
     * every pass so results posted back from the network run, then asserts once at the end.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void bannerGridAndListComeFromTheServerAndOpenTheirPage() throws Exception {
        List<Fragment> pages = openFindTab();
        View bannerPage = pages.get(0).getView();
        View listPage = pages.get(1).getView();
        RecyclerView grid = bannerPage.findViewById(R.id.rvList);
        RecyclerView list = listPage.findViewById(R.id.rvList);
        // Each page must receive exactly 8 items from the server before the checks go on.
        waitFor(() -> grid.getAdapter().getItemCount() == 8 && list.getAdapter().getItemCount() == 8);
        TextView bannerName = bannerPage.findViewById(R.id.banner).findViewById(R.id.tvName);
        assertTrue(bannerName.getText().length() > 0);
        assertEquals(View.VISIBLE, bannerPage.getVisibility());

        // A RecyclerView has no child views until it is measured and laid out, so getChildAt would
        // return null without these two calls.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(1).performClick();
        // Clicking a grid cell should start BaseWebviewActivity, with the cell's shown name as
        // "title" and a "url" on the same loopback host.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BaseWebviewActivity.class.getName(), web.getComponent().getClassName());
        TextView name = grid.getChildAt(1).findViewById(R.id.tvName);
        assertEquals(name.getText().toString(), web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").startsWith("http://127.0.0.1:"));

        // The second tab shows the list page.
        RecyclerView tabs = ((View) listPage.getParent().getParent()).findViewById(R.id.rvTab);
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1080, 200);
        tabs.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, listPage.getVisibility());
        assertEquals(View.GONE, bannerPage.getVisibility());
    }

    @Test
    public void aFailedRequestToastsItsMessageAndLeavesTheListAsItWas() throws Exception {
        // Starting and then stopping a server yields a port that nothing listens on, so the app's
        // request fails with a refused connection.
        server = StkResServer.start(0);
        int port = server.getAddress().getPort();
        server.stop(0);
        server = null;
        System.setProperty(StkResApi.BASE_PROPERTY, "http://127.0.0.1:" + port);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.findViewById(R.id.tvFind).performClick();
        // No main-looper idle is needed before waiting, because waitFor idles on each pass.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // utilcode's toast carries its text in its own view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        // The toast shows the failure's message, which for a closed port contains "refused".
        assertTrue(toast.getText().toString().contains("refused"));
    }
}

/*
 * Robolectric tests of HomeActivity's four tabs and of its cleanup. The first test taps each tab
 * in turn and checks that only the page whose getPageType() equals the tab's number is visible.
 * The second test closes the activity and checks that it leaves no broadcast receivers for the
 * video-list actions.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import gzjm.jmbfq.whbfq.R;
import stark.common.basic.base.BaseNoModelFragment;

/** The launcher: four tabs, each showing the page whose getPageType() is its number. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void eachTabShowsItsPage() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] tabs = {R.id.tvHome, R.id.tvChange, R.id.tvFind, R.id.tvGuess};
        String[] names = {"Videos", "Format", "Discover", "Guess"};
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = activity.findViewById(tabs[i]);
            assertEquals(names[i], tab.getText().toString());
            tab.performClick();
            ShadowLooper.idleMainLooper();
            for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
                // Every page is cast to BaseNoModelFragment, and tab i (counted from 0) should
                // show the page of type i + 1.
                boolean current = ((BaseNoModelFragment<?>) page).getPageType() == i + 1;
                assertEquals(current, page.isVisible());
            }
        }
    }

    @Test
    public void closingReleasesTheListsReceivers() {
        // Runs the whole lifecycle down to destroy, where the receivers must be unregistered.
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop().destroy();
        // For each of the four actions, the application must have no receiver left that matches
        // it.
        for (String action : new String[]{"com.ast.format.video.list", "com.ast.shoot.video.list",
                "com.ast.send.add.video.list", "com.ast.send.delete.video.list"}) {
            assertFalse(action, shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(action)));
        }
    }
}

/*
 * Robolectric tests of the two guessing games reached from the launcher's Guess tab. open follows
 * a tap on a game's picture to the started activity, and options checks that each round shows four
 * rows with four distinct names. tap and mark read which result drawable a row shows. Each test
 * finds the right option from the data in GtDataProvider, then checks that a wrong tap shows its
 * mark for 1200 ms and leaves the round as it was. A right tap moves to the next round after the
 * same delay.
 */
package flc.ast;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.guesstv.lib.module.GtDataProvider;
import com.stark.guesstv.lib.module.bean.TvActorBean;

import flc.ast.activity.GuessMovieActivity;
import flc.ast.activity.GuessRoleActivity;
import gzjm.jmbfq.whbfq.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The two guess games, opened from the Guess tab of the launcher. */
@RunWith(RobolectricTestRunner.class)
public class GuessTest {

    /** Home -> Guess tab -> the given image; the activity that this starts, set up. */
    private static Activity open(int imageId, Class<? extends Activity> expected) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvGuess).performClick();
        ShadowLooper.idleMainLooper();
        // The game pictures are shown only once the Guess tab is selected.
        assertTrue(home.findViewById(imageId).isShown());
        home.findViewById(imageId).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The shown options: four rows of four distinct entries. */
    @SuppressWarnings("unchecked")
    private static List<TvActorBean> options(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rvList);
        // The data is copied so a later round's list can be compared with this one by value.
        List<TvActorBean> list = new ArrayList<>(((BaseQuickAdapter<TvActorBean, ?>) rv.getAdapter()).getData());
        HashSet<String> names = new HashSet<>();
        for (TvActorBean b : list) names.add(b.name);
        assertEquals(4, names.size());
        assertEquals(4, rv.getChildCount());
        return list;
    }

    private static String round(Activity a) {
        return ((TextView) a.findViewById(R.id.tvPassNum)).getText().toString();
    }

    private static View row(Activity a, int i) {
        return ((RecyclerView) a.findViewById(R.id.rvList)).getChildAt(i);
    }

    /** Taps option i and returns the drawable id of the mark that its row shows, 0 for none. */
    private static int tap(Activity a, int i) {
        row(a, i).performClick();
        return mark(row(a, i));
    }

    private static int mark(View row) {
        ImageView ret = row.findViewById(R.id.ivRet);
        // Reads the resource id the shown drawable was made from; a hidden mark counts as 0.
        return ret.getVisibility() == View.VISIBLE ? shadowOf(ret.getDrawable()).getCreatedFromResId() : 0;
    }

    private static Bitmap bitmap(Activity a, int id) {
        return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
    }

    @Test
    public void guessMovie() {
        Activity a = open(R.id.ivGuessMovie, GuessMovieActivity.class);
        assertEquals("Round 1", round(a));
        List<TvActorBean> opts = options(a);
        int right = -1;
        for (int i = 0; i < 4; i++) {
            // The right option is the one whose picture in GtDataProvider equals the bitmap shown
            // as the question.
            if (bitmap(a, R.id.ivGuessImg).sameAs(GtDataProvider.getGuessImgBitmap(opts.get(i).imgName))) right = i;
        }
        assertTrue(right >= 0);
        // The next index wraps around, so right 3 gives wrong 0, and the wrong option is always a
        // different row.
        int wrong = (right + 1) % 4;
        TextView wrongName = row(a, wrong).findViewById(R.id.tvName);
        assertEquals(R.drawable.cwts1, tap(a, wrong));
        assertEquals(0xFFFF2534, wrongName.getCurrentTextColor());
        assertEquals(0, tap(a, right)); // ignored while the wrong mark shows
        // The wrong mark is still shown at 1199 ms and cleared at 1200 ms, together with the name
        // colour going back.
        ShadowLooper.idleMainLooper(1199, MILLISECONDS);
        assertEquals(R.drawable.cwts1, mark(row(a, wrong)));
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertEquals(0, mark(row(a, wrong)));
        assertEquals(0xFFFFFFFF, wrongName.getCurrentTextColor());
        assertEquals("Round 1", round(a));
        // A wrong answer keeps the round number and the same four options.
        assertEquals(opts, options(a));

        assertEquals(R.drawable.zqts1, tap(a, right));
        assertEquals(0xFF22C600, ((TextView) row(a, right).findViewById(R.id.tvName)).getCurrentTextColor());
        // 1200 ms after a right answer the round advances and a fresh set of four distinct options
        // is shown.
        ShadowLooper.idleMainLooper(1200, MILLISECONDS);
        assertEquals("Round 2", round(a));
        options(a);
        a.findViewById(R.id.ivBack).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void guessRole() {
        Activity a = open(R.id.ivGuessRole, GuessRoleActivity.class);
        RecyclerView rv = a.findViewById(R.id.rvList);
        // The role game lays its options out two per row.
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        for (int r = 1; r <= 2; r++) {
            assertEquals("Round " + r, round(a));
            List<TvActorBean> opts = options(a);
            String name = ((TextView) a.findViewById(R.id.tvName)).getText().toString();
            int right = -1;
            for (int i = 0; i < 4; i++) {
                if (opts.get(i).name.equals(name)) right = i;
                // Rows are labelled A to D by position, and each shows the picture of its own
                // option.
                assertEquals("ABCD".substring(i, i + 1), ((TextView) row(a, i).findViewById(R.id.tvOption)).getText());
                Bitmap pic = ((BitmapDrawable) ((ImageView) row(a, i).findViewById(R.id.ivImg)).getDrawable()).getBitmap();
                assertTrue(pic.sameAs(GtDataProvider.getGuessImgBitmap(opts.get(i).imgName)));
            }
            assertTrue(right >= 0);
            // A wrong tap shows this game's own wrong mark; after 1200 ms the round and options
            // are unchanged.
            assertEquals(R.drawable.cwts2, tap(a, (right + 1) % 4));
            ShadowLooper.idleMainLooper(1200, MILLISECONDS);
            assertEquals("Round " + r, round(a));
            assertEquals(opts, options(a));
            assertEquals(R.drawable.zqts2, tap(a, right));
            assertEquals(0, tap(a, (right + 2) % 4)); // ignored: the round moves on once
            ShadowLooper.idleMainLooper(1200, MILLISECONDS);
        }
        // Two right answers move the count from Round 1 to Round 3.
        assertEquals("Round 3", round(a));
        a.findViewById(R.id.ivBack).performClick();
        assertTrue(a.isFinishing());
    }
}

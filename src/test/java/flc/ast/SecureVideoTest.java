/*
 * Drives the secure tab of the home screen under Robolectric. One test sets, checks, forgets and
 * resets the pin through the lock and security-question dialogs; the other imports videos from the
 * media store, then plays, deletes and saves them. open runs before each test, builds HomeActivity
 * and keeps its HomeFragment, and secure reaches the tab's pane as that fragment's second child.
 * Each interaction goes through tap, which runs the main looper before and after the click, while
 * waitFor also lets real time pass for work done off the main thread. pin and answer search the
 * latest dialog, so that dialog must be showing first.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.DatabaseUtils;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.*;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import flc.ast.activity.*;
import flc.ast.fragment.HomeFragment;
import gzjm.jmbfq.whbfq.R;
import java.io.*;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class SecureVideoTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HomeActivity home;
    private Fragment videos;

    @Before
    public void open() {
        // Points the app's API base at port 1 on this machine; unlike StartApp, this test starts
        // no server there.
        System.setProperty("stk.api.base", "http://127.0.0.1:1");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs the main-looper tasks posted while the activity was being set up, so its fragments
        // are attached before the search below.
        idle(0);
        // Keeps the last HomeFragment found; if there is none, videos stays null and every helper
        // below fails with a NullPointerException.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) videos = f;
    }

    /**
     * The pane behind the lock is the second child fragment; the tests read its hidden flag to
     * tell whether the pin unlocked it.
     */
    private Fragment secure() { return videos.getChildFragmentManager().getFragments().get(1); }

    private <T extends View> T inSecure(int id) { return secure().getView().findViewById(id); }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due by then.
     */
    private static void idle(long ms) { ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS); }

    private static void tap(View v) {
        // Moves the clock 600 ms ahead first, so delayed work from the previous step has run
        // before this click.
        idle(600);
        v.performClick();
        idle(0);
    }

    private static void tapItem(RecyclerView rv, int i) {
        // The holder exists only once the row is bound, so the scroll and the idle come before the
        // lookup; without them a row off screen gives a NullPointerException.
        rv.scrollToPosition(i);
        idle(0);
        tap(rv.findViewHolderForAdapterPosition(i).itemView);
    }

    /**
     * Tab 1 opens the secure pane, and tab 0 leaves it; leaving and coming back makes the pin
     * dialog ask again.
     */
    private void tab(int i) { tapItem(videos.getView().findViewById(R.id.rvTab), i); }

    private <T extends Activity> T next(Class<T> c) {
        // Builds c with the intent that the app last queued to start, so the intent's extras, such
        // as the video path, reach the new activity.
        return Robolectric.buildActivity(c, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static View dlg(int id) { return ShadowDialog.getLatestDialog().findViewById(id); }

    private static String text(View v) { return ((TextView) v).getText().toString(); }

    private static void pin(String keys) {
        ViewGroup pad = (ViewGroup) dlg(R.id.pin_lock_view);
        for (char c : keys.toCharArray())
            for (int r = 0; r < pad.getChildCount(); r++)
                for (int k = 0; k < 3; k++) {
                    View key = ((ViewGroup) pad.getChildAt(r)).getChildAt(k);
                    if (text(key).equals("" + c)) tap(key);
                }
    }

    private static void answer(String a) {
        ((EditText) dlg(R.id.etQuestion)).setText(a);
        tap(dlg(R.id.flSave));
    }

    private void assertToast(int res) {
        // Reads the message view of the latest toast, so the test expects toasts that have a view
        // with android.R.id.message.
        assertEquals(app.getString(res), text(ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)));
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // Polls at most 1000 times with 10 ms of real sleep between polls, about ten seconds in
        // all. The looper runs on each pass, so results posted from background threads get
        // delivered.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++, idle(0)) Thread.sleep(10);
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void pinIsSetCheckedForgottenAndReset() {
        tab(1);
        assertEquals(app.getString(R.string.set_pwd_title), text(dlg(R.id.tvTitle)));
        pin("1234");
        // Saving with a pin but no answer must be refused with a toast.
        tap(dlg(R.id.flSave));
        assertToast(R.string.not_input_answer_tip);
        tap(dlg(R.id.ivMore));
        String question = text(dlg(R.id.tvQuestion));
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.question_arr)).contains(question));
        // The answer is saved with surrounding spaces; the correct answer later passes as "cat"
        // without them, so the test expects those spaces to be ignored.
        answer(" cat ");
        assertFalse(secure().isHidden());
        assertTrue(inSecure(R.id.tvNotData).isShown());

        tab(0);
        tab(1);
        pin("1111");
        // A wrong pin shows the error text while the dialog stays open.
        assertEquals(app.getString(R.string.pwd_error_please_again_tips), text(dlg(R.id.tvDesc)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tap(dlg(R.id.tvForget));
        assertEquals(question, text(dlg(R.id.tvQuestion)));
        answer("dog");
        assertToast(R.string.answer_no_equals_tips);
        // After the wrong answer, the test taps the tab again to get a pin dialog back before the
        // second try.
        tab(1);
        tap(dlg(R.id.tvForget));
        answer("cat");
        assertEquals(app.getString(R.string.pass_reset_title), text(dlg(R.id.tvTitle)));
        pin("5678");
        assertFalse(secure().isHidden());

        tab(0);
        tab(1);
        // Whether or not the app clears the pad after the wrong 1234, the four deletes leave it
        // empty, since deleting from an empty pad does nothing. The 5678 that follows therefore
        // starts clean.
        pin("1234\u232B\u232B\u232B\u232B");
        assertTrue(secure().isHidden());
        pin("5678");
        assertFalse(secure().isHidden());
    }

    @Test
    public void videosAreAddedPlayedDeletedAndSaved() throws Exception {
        // Registers a media provider under the "media" authority and keeps its database for the
        // query at the end.
        LocalVideoTest.Media media = Robolectric.setupContentProvider(LocalVideoTest.Media.class, "media");
        String folder = PathUtils.getFilesPathExternalFirst() + "/privacyFolder/";
        for (int i = 0; i < 10; i++) {
            File f = new File(app.getCacheDir(), "v" + i + ".mp4");
            // Each file holds only a few bytes; its duration and playability come from the
            // shadows, which are keyed by the path the test expects the app to copy the file to.
            Files.write(f.toPath(), ("video" + i).getBytes());
            ContentValues v = new ContentValues();
            v.put("_data", f.getPath());
            v.put("_size", f.length());
            app.getContentResolver().insert(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
            String p = folder + f.getName();
            // Key 9 is MediaMetadataRetriever's duration key, and 95000 ms is 95 s, 1 min 35 s,
            // which the grid shows as "01:35" below.
            ShadowMediaMetadataRetriever.addMetadata(p, 9, "95000"); // duration
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(p), new ShadowMediaPlayer.MediaInfo(95000, 0));
        }
        // Storing the pin directly skips the set-pin dialog, so only the unlock dialog appears.
        SPUtil.putString(app, "password", "1234");
        tab(1);
        pin("1234");

        shadowOf(app).checkActivities(true); // as a device does
        tap(inSecure(R.id.flAddVideo));
        Activity asker = next(UtilsTransActivity.class);
        shadowOf(app).checkActivities(false);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE));
        ShadowActivity.PermissionsRequest req = shadowOf(asker).getLastRequestedPermission();
        shadowOf(app).grantPermissions(req.requestedPermissions);
        // new int[2] holds two zeros, which is PackageManager.PERMISSION_GRANTED, so exactly two
        // permissions are taken as requested and granted.
        asker.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[2]);
        idle(0);

        SelectVideoActivity select = next(SelectVideoActivity.class);
        RecyclerView list = select.findViewById(R.id.rvList);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Ten taps with a limit of nine: the tenth is refused with the toast checked next, and
        // nine videos reach the grid.
        for (int i = 0; i < 10; i++) tapItem(list, i);
        assertToast(R.string.max_select_nine_tips);
        tap(select.findViewById(R.id.tvConfirm));
        RecyclerView grid = inSecure(R.id.rvList);
        waitFor(() -> grid.getAdapter().getItemCount() == 9);
        assertEquals("01:35", text(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDuration)));

        tapItem(grid, 0);
        VideoDetailActivity detail = next(VideoDetailActivity.class);
        String path = detail.getIntent().getStringExtra("path");
        // 200000 ms is past the 95000 ms duration, and the player counts as playing only while
        // preparing, playing or paused, so the check below holds only if the run starts over.
        idle(200000); // past the end: it loops
        assertTrue(((StandardGSYVideoPlayer) detail.findViewById(R.id.videoPlayer)).isInPlayingState());
        tap(detail.findViewById(R.id.ivDelete));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE));
        assertFalse(new File(path).exists());
        // Deleting must remove the file at the path passed in the intent and close the detail
        // screen.
        assertTrue(detail.isFinishing());
        waitFor(() -> grid.getAdapter().getItemCount() == 8);

        tapItem(grid, 0);
        detail = next(VideoDetailActivity.class);
        tap(detail.findViewById(R.id.tvSave));
        assertToast(R.string.save_success_tips);
        // The saved copy must be a row in Movies whose pending flag is cleared; its bytes must
        // equal those of the file that was opened.
        String copy = DatabaseUtils.stringForQuery(media.db, "select _data from v where relative_path='Movies' and is_pending=0", null);
        assertArrayEquals(Files.readAllBytes(new File(detail.getIntent().getStringExtra("path")).toPath()), Files.readAllBytes(new File(copy).toPath()));
    }
}

/*
 * Robolectric tests of the Format tab's conversion flow. Each test registers LocalVideoTest.Media
 * as the media provider with one 99,000-byte video row, gives ShadowMediaPlayer that video's info,
 * and opens the Format tab. The helpers drive everything: pick goes from a tile through
 * SelectVideoActivity to VideoFormatActivity, choose sets an option in a dialog, and next follows
 * each started activity. The first test converts the video, checks the record list, saves the
 * record to Movies and deletes it. The second checks a load error, a blank file name and a failed
 * conversion.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.database.*;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.io.*;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import flc.ast.activity.*;
import flc.ast.adapter.FormatRecordAdapter;
import flc.ast.dialog.FormatIngDialog;
import flc.ast.fragment.VideoChangeFragment;
import gzjm.jmbfq.whbfq.R;

@RunWith(RobolectricTestRunner.class)
public class FormatTest {

    Application app;
    LocalVideoTest.Media media;
    File video;
    HomeActivity home;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Registers the fake provider under MediaStore.AUTHORITY so the app's media queries read
        // its SQLite table v.
        media = Robolectric.setupContentProvider(LocalVideoTest.Media.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        video = new File(app.getFilesDir(), "holiday.mp4");
        // The bytes are never decoded as video; later checks compare only file lengths.
        try (FileOutputStream out = new FileOutputStream(video)) { out.write(new byte[99_000]); }
        ContentValues v = new ContentValues();
        v.put("_data", video.getPath());
        v.put("_size", video.length());
        app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
        // MediaInfo(1000, 0) gives the file a 1000 ms duration with no preparation delay, so the
        // player prepares at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.tvChange));
    }

    void click(View v) {
        // Moves the shadow clock forward one second before each click, so successive clicks are a
        // second apart in app time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measures and lays the list out at 1000 x 2000 so its view holders exist; without this
     * findViewHolderForAdapterPosition returns null.
     */
    RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    void clickItem(View root, int id, int pos) { click(list(root, id).findViewHolderForAdapterPosition(pos).itemView); }

    /**
     * Polls up to 1000 times with a 10 ms sleep, about 10 seconds, idling the main looper each
     * time so background results reach the UI.
     */
    void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    <T extends Activity> T next(Activity from, Class<T> c) {
        // Reads the intent that `from` started, checks its target class and builds that activity
        // with it, so each step follows the app's real navigation.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    View records() {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof VideoChangeFragment) return f.getView();
        return null;
    }

    /**
     * Expects the picker to list the one video. It checks that confirming with nothing selected
     * only shows the "choose first" tip, then selects row 0 and confirms.
     */
    VideoFormatActivity pick(int tile) throws InterruptedException {
        clickItem(records(), R.id.rvTab, tile);
        SelectVideoActivity picker = next(home, SelectVideoActivity.class);
        await(() -> list(picker.getWindow().getDecorView(), R.id.rvList).getAdapter().getItemCount() == 1);
        click(picker.findViewById(R.id.tvConfirm));
        assertEquals(s(R.string.please_first_chose_video_tips), toast());
        clickItem(picker.getWindow().getDecorView(), R.id.rvList, 0);
        click(picker.findViewById(R.id.tvConfirm));
        return next(picker, VideoFormatActivity.class);
    }

    /** Opens the setting's FormatDialog, taps a row, then the dialog's confirm or close. */
    String choose(Activity a, int setting, int row, int button) {
        click(a.findViewById(setting));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickItem(dialog, R.id.rvList, row);
        click(dialog.findViewById(button));
        // Returns the setting's text after the dialog closes, so callers can tell whether the
        // tapped row was applied.
        return ((TextView) a.findViewById(setting)).getText().toString();
    }

    /**
     * Null when the progress dialog was never shown, which the blank-name check relies on.
     */
    FormatIngDialog ing() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof FormatIngDialog) return (FormatIngDialog) d;
        return null;
    }

    String s(int id) { return app.getString(id); }

    String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void convertsPickedVideoIntoRecordAndOpensIt() throws Exception {
        // Tile 1 leads to an .avi output, as the output path checked below shows.
        VideoFormatActivity format = pick(1);
        assertEquals("mp4", ((TextView) format.findViewById(R.id.tvFormat)).getText().toString()); // the source's
        assertEquals("720P", choose(format, R.id.tvResolution, 2, R.id.tvConfirm));
        TextView name = format.findViewById(R.id.etName);
        // The name defaults to the source file name without its extension: "holiday.mp4" gives
        // "holiday".
        assertEquals("holiday", name.getText().toString());
        name.setText("trip");
        click(format.findViewById(R.id.tvStart));
        // The format screen finishes itself once conversion succeeds.
        await(format::isFinishing);
        assertEquals(s(R.string.conv_suc), toast());
        assertEquals(100, ing().mSbProgress.getProgress());
        assertFalse(ing().isShowing());
        File out = new File(PathUtils.getFilesPathExternalFirst() + "/formatFolder/trip.avi");
        // The output goes to formatFolder under the chosen name and must have the same length as
        // the 99,000-byte source.
        assertEquals(video.length(), out.length());
        RecyclerView rv = list(records(), R.id.rvList);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(out, ((FormatRecordAdapter) rv.getAdapter()).getItem(0));

        clickItem(records(), R.id.rvList, 0);
        VideoDetailActivity detail = next(home, VideoDetailActivity.class);
        click(detail.findViewById(R.id.tvSave));
        // Saving inserts a row with relative_path Movies and is_pending 0; the file at that row's
        // _data must match the record's length.
        assertEquals(out.length(), new File(DatabaseUtils.stringForQuery(media.db, "select _data from v where relative_path='Movies' and is_pending=0", null)).length());
        assertTrue(detail.isFinishing());
        clickItem(records(), R.id.rvList, 0);
        detail = next(home, VideoDetailActivity.class);
        click(detail.findViewById(R.id.ivDelete));
        // Deleting needs the confirm dialog's positive button; afterwards the file is gone and the
        // empty-list tip shows.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(out.exists());
        assertEquals(View.VISIBLE, records().findViewById(R.id.tvNotData).getVisibility());
    }

    @Test
    public void checksStopConversion() throws Exception {
        // Makes the player throw for the source, so loading its info fails and the failure toast
        // appears.
        ShadowMediaPlayer.addException(DataSource.toDataSource(video.getPath()), new IOException("unreadable"));
        VideoFormatActivity format = pick(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(s(R.string.video_loading_failure_tips), toast());
        // Tapping row 0 and then closing leaves the code rate at its recommended text, so close
        // does not apply the choice.
        assertEquals(s(R.string.kbps_recommend), choose(format, R.id.tvCode, 0, R.id.tvClose));
        TextView name = format.findViewById(R.id.etName);
        View start = format.findViewById(R.id.tvStart);
        // A whitespace-only name is rejected with a tip and no progress dialog is ever created.
        name.setText("  ");
        click(start);
        assertEquals(s(R.string.please_input_file_name), toast());
        assertNull(ing());
        name.setText("x");
        // Removing the source makes the conversion fail. The screen stays open, Start is enabled
        // again, the progress dialog is hidden and no record is added.
        video.delete();
        click(start);
        await(() -> s(R.string.conv_def).equals(toast()));
        assertTrue(start.isEnabled());
        assertFalse(ing().isShowing());
        assertFalse(format.isFinishing());
        assertEquals(View.VISIBLE, records().findViewById(R.id.tvNotData).getVisibility());
    }
}

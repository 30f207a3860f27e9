/*
 * Robolectric tests of the local-video page, the camera and the detail screens. Media stands in
 * for the system media provider: its in-memory SQLite table v backs queries, inserts write through
 * registered output streams, and call records the delete consent request. Each test opens the
 * launcher's first page, then follows started activities through start(). The tests cover the
 * permission prompt, playback, deletion with system consent, recording and saving, a playback
 * error, and removal of an unsaved recording.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.*;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.view.*;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UtilsTransActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.*;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import flc.ast.activity.*;
import gzjm.jmbfq.whbfq.R;
import stark.common.api.StkResApi;

@RunWith(RobolectricTestRunner.class)
public class LocalVideoTest {

    /** The host's media provider: a table of videos. */
    public static class Media extends ContentProvider {
        /**
         * An in-memory database, created fresh with each provider instance.
         */
        final SQLiteDatabase db = SQLiteDatabase.create(null);
        /**
         * The clip data of the last delete request, so the test can act as the system and delete
         * exactly that item.
         */
        ClipData asked;

        @Override public boolean onCreate() {
            // The defaults let a row inserted with only _data still count as complete: not pending
            // and with a non-zero size.
            db.execSQL("create table v(_id integer primary key, _data, _display_name, mime_type, relative_path, is_pending default 0, _size default 1, date_modified)");
            return true;
        }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // The URI is ignored, so every query reads table v.
            return db.query("v", p, s, a, null, null, o);
        }
        @Override public Uri insert(Uri u, ContentValues v) {
            // Without _data the path is built from relative_path and _display_name under public
            // storage; for example "Movies" and "r.mp4" give Movies/r.mp4.
            if (!v.containsKey("_data")) v.put("_data", new File(Environment.getExternalStoragePublicDirectory(
                    v.getAsString("relative_path")), v.getAsString("_display_name")).getPath());
            Uri uri = ContentUris.withAppendedId(u, db.insert("v", null, v));
            // Writes opened on the returned URI go to the row's _data file, so the app's save
            // really creates the file.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(uri, () -> {
                try { return new FileOutputStream(v.getAsString("_data")); } catch (IOException e) { throw new UncheckedIOException(e); }
            });
            return uri;
        }
        /**
         * Update and delete act on the id at the end of the URI and ignore the selection.
         */
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return db.update("v", v, "_id=" + ContentUris.parseId(u), null); }
        @Override public int delete(Uri u, String s, String[] a) { return db.delete("v", "_id=" + ContentUris.parseId(u), null); }
        @Override public String getType(Uri u) { return null; }
        @Override public Bundle call(String method, String arg, Bundle extras) { // createDeleteRequest: the consent screen
            asked = extras.getParcelable("clip_data");
            // The PendingIntent returned under "result" is what the app launches as the consent
            // screen.
            extras.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
            return extras;
        }
    }

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Created per test instance, so each test starts with an empty table.
     */
    final Media media = Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    final File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    { // the Discover tab, started with the others, asks its API on this machine only
        System.setProperty(StkResApi.BASE_PROPERTY, "http://127.0.0.1:9");
    }

    @Test
    public void browsePlayAndDelete() throws Exception {
        File video = write(new File(movies, "a.mp4"));
        media.db.execSQL("insert into v(_data) values(?)", new Object[]{video.getPath()});
        View grid = openGrid();
        TextView tip = grid.findViewById(R.id.tvNotData);
        // Without storage permission the page shows the not-granted tip and hides the record tile.
        assertTrue(shows(tip, R.string.no_grant_storage_req_tips));
        assertEquals(View.GONE, grid.findViewById(R.id.flVideoShot).getVisibility());

        grid.findViewById(R.id.tvPermission).performClick();
        // The permission request runs through utilcode's UtilsTransActivity after the app's dialog
        // is accepted.
        Activity ask = start(UtilsTransActivity.class).get();
        confirm();
        ShadowActivity.PermissionsRequest req = shadowOf(ask).getLastRequestedPermission();
        shadowOf(app).grantPermissions(req.requestedPermissions);
        // An all-zero results array means every permission was granted, since PERMISSION_GRANTED
        // is 0.
        ask.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[req.requestedPermissions.length]);
        RecyclerView rv = grid.findViewById(R.id.rvList);
        await(() -> rv.getChildCount() == 1);
        assertFalse(tip.isShown());
        assertTrue(grid.findViewById(R.id.flVideoShot).isShown());

        MediaPlayer[] player = new MediaPlayer[1];
        // Captures the player the detail screen creates so its playing and looping state can be
        // checked.
        ShadowMediaPlayer.setCreateListener((p, s) -> player[0] = p);
        playable(video);
        rv.getChildAt(0).performClick();
        LocalVideoDetailActivity detail = (LocalVideoDetailActivity) start(LocalVideoDetailActivity.class).get();
        ShadowLooper.idleMainLooper();
        assertTrue(player[0].isPlaying() && player[0].isLooping());

        detail.findViewById(R.id.tvDelete).performClick();
        confirm();
        // Deletion goes through the system consent screen, sent as an IntentSender.
        assertNotNull(shadowOf(detail).getLastIntentSenderRequest());
        // A cancelled consent keeps the screen open and the list unchanged.
        shadowOf(detail).callOnActivityResult(detail.REQUEST_CODE_DELETE_VIDEO, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertFalse(detail.isFinishing());
        assertEquals(1, rv.getAdapter().getItemCount());
        // The user agrees: the system deletes the item it was asked about.
        assertEquals(1, app.getContentResolver().delete(media.asked.getItemAt(0).getUri(), null, null));
        shadowOf(detail).callOnActivityResult(detail.REQUEST_CODE_DELETE_VIDEO, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
        assertTrue(toasted(R.string.delete_success_tips));
        await(() -> shows(tip, R.string.no_video_data_tips) && tip.isShown());
    }

    @Test
    public void recordAndSave() throws Exception {
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES");
        View grid = openGrid();
        TextView tip = grid.findViewById(R.id.tvNotData);
        await(() -> shows(tip, R.string.no_video_data_tips));

        grid.findViewById(R.id.flVideoShot).performClick();
        Activity cam = start(CameraActivity.class).get();
        // Recording needs both the preview surface and, after the first tap, the ready view's
        // surface to be created.
        createSurface(cam, R.id.svPreview);
        TextView record = cam.findViewById(R.id.tvRecord);
        record.performClick();
        createSurface(cam, R.id.readyView);
        await(() -> shows(record, R.string.camera_stop));
        assertFalse(cam.findViewById(R.id.readyView).isShown());

        record.performClick();
        assertTrue(cam.isFinishing());
        // Peeking leaves the intent in place for start() to consume next.
        File rec = new File(shadowOf(app).peekNextStartedActivity().getStringExtra("path"));
        playable(write(rec)); // what the recorder wrote
        ActivityController<?> shown = start(VideoDetailActivity.class);
        // A fresh recording's detail screen offers Save but no delete.
        assertFalse(shown.get().findViewById(R.id.ivDelete).isShown());
        shown.get().findViewById(R.id.tvSave).performClick();
        assertTrue(toasted(R.string.save_success_tips));
        shown.pause().stop().destroy();
        // Closing the detail screen removes the temporary recording once it has been copied.
        assertFalse(rec.exists());
        RecyclerView rv = grid.findViewById(R.id.rvList);
        await(() -> rv.getChildCount() == 1);
        File copy = new File(movies, rec.getName());
        // The copy lands in Movies under the recording's name, with the same three bytes.
        assertEquals(copy.getPath(), DatabaseUtils.stringForQuery(media.db, "select _data from v", null));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void playErrorClosesAndLeavingDropsTheRecording() throws Exception {
        // No media info is registered for this path, so playback fails; the screen shows the
        // failure toast and closes.
        LocalVideoDetailActivity.start(app, new File(movies, "unplayable.mp4").getPath());
        Activity detail = start(LocalVideoDetailActivity.class).get();
        ShadowLooper.idleMainLooper();
        assertTrue(toasted(R.string.video_loading_failure_tips));
        assertTrue(detail.isFinishing());

        File rec = playable(write(new File(app.getExternalFilesDir(null), "recordFolder/r.mp4")));
        VideoDetailActivity.start(app, rec.getPath(), 2);
        ActivityController<?> shown = start(VideoDetailActivity.class);
        shown.get().findViewById(R.id.ivBack).performClick();
        assertTrue(shown.get().isFinishing());
        shown.pause().stop().destroy();
        // Leaving an unsaved recording with Back deletes its file.
        assertFalse(rec.exists());
    }

    /**
     * Clears the base URL so it does not reach later test classes.
     */
    @After public void tearDown() { System.clearProperty(StkResApi.BASE_PROPERTY); }

    private View openGrid() {
        // Goes from the launcher's first page to that page's first child page, which holds the
        // video grid.
        return Robolectric.buildActivity(HomeActivity.class).setup().get().getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0).requireView();
    }

    /**
     * getNextStartedActivity consumes the intent, so each call moves on to the following start.
     */
    private ActivityController<? extends Activity> start(Class<? extends Activity> type) { // the app's last start
        return Robolectric.buildActivity(type, shadowOf(app).getNextStartedActivity()).setup();
    }

    private static File write(File f) throws IOException {
        f.getParentFile().mkdirs();
        // Three fixed bytes, so saved copies can be compared by content.
        return Files.write(f.toPath(), new byte[]{1, 2, 3}).toFile();
    }

    private static File playable(File f) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new MediaInfo(1000, 0));
        return f;
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private boolean shows(TextView v, int text) {
        return app.getString(text).equals(v.getText().toString());
    }

    private boolean toasted(int text) {
        return ShadowToast.showedCustomToast(app.getString(text), android.R.id.message);
    }

    /** What the window does for a shown SurfaceView (Robolectric doesn't). */
    private static void createSurface(Activity a, int id) {
        // Calls surfaceCreated on every registered callback of the view's fake holder.
        ShadowSurfaceView.FakeSurfaceHolder h = shadowOf((SurfaceView) a.findViewById(id)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback c : h.getCallbacks()) c.surfaceCreated(h);
    }

    /**
     * Polls up to 3000 times, idling before each 10 ms sleep, about 30 seconds in all.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}

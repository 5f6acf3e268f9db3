/*
 * Drives the tool screens under Robolectric: each test clicks buttons and checks the intent
 * started, the files written or the toast shown. Before each test the game package gets a launcher
 * activity and its folder under external storage is made, so play buttons and the server and map
 * files have a target. Imports go through pick, which answers the screen's chooser with a file
 * Uri. The block launcher screens get a content Uri served by PickedFiles, whose _data column
 * carries the real path. The last tests cover the web page, the list and its detail screen.
 */
package com.velririx.skineditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The tool screens: servers, maps, patches, scripts, texture packs, web page and list. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {
    /**
     * Package the play buttons are expected to launch; installTheGame registers its launcher
     * activity.
     */
    private static final String GAME = "com.mojang.minecraftpe";
    /**
     * games/com.mojang under external storage, set before each test; the server list and the
     * worlds folder live below it.
     */
    private File games;

    /** Stands in for a file manager's provider, which gives a picked file's path in _data. */
    public static class PickedFiles extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
            cursor.addRow(new Object[] {uri.getPath()});
            return cursor;
        }
        /**
         * The other operations do nothing: getType and insert give null, while delete and update
         * report zero rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void installTheGame() {
        // A MAIN/LAUNCHER filter on the game's activity makes the package manager list it as
        // launchable; playDoesNothingWithoutTheGame removes it to test the other case.
        ComponentName game = new ComponentName(GAME, GAME + ".MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(game);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(game, launcher);
        // mkdirs builds games/com.mojang/minecraftpe, where the server list is written; it does
        // nothing if the folders already exist.
        games = new File(Environment.getExternalStorageDirectory(), "games/com.mojang");
        new File(games, "minecraftpe").mkdirs();
    }

    private static void assertStarted(Activity activity, Class<?> type, String url) {
        // Consumes the next started activity; a null url means no url extra, since getStringExtra
        // gives null when the extra is absent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("url"));
    }

    private static void assertGameStarted(Activity activity) {
        // Only the package is compared, so any activity of the game counts.
        assertEquals(GAME, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    /** Clicks Import, then answers the chooser with the picked file; returns the type it asked for. */
    private static String pick(Activity activity, int importButton, Uri file) {
        activity.findViewById(importButton).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The chooser must be started for a result with request code 0.
        assertEquals(0, chooser.requestCode);
        // Clearing drops the chooser from the started list, so later getNextStartedActivity calls
        // see only what the result handling starts.
        shadowOf(activity).clearNextStartedActivities();
        // Delivers RESULT_OK with the picked Uri as the data, as a file manager would.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        return ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType();
    }

    @Test
    public void serversScreenOpensAddListAndGame() {
        ServerActi servers = Robolectric.buildActivity(ServerActi.class).setup().get();
        // Add server opens with no url extra, the list button opens the server site in WebActi,
        // and play launches the game.
        servers.findViewById(R.id.btnaddserver).performClick();
        assertStarted(servers, ServerAddActi.class, null);
        servers.findViewById(R.id.btnviewserver).performClick();
        assertStarted(servers, WebActi.class, "http://minecraftpocket-servers.com/");
        servers.findViewById(R.id.btnserverplay).performClick();
        assertGameStarted(servers);
    }

    @Test
    public void addServerPutsTheNewServerFirstAndDropsRepeats() throws Exception {
        // The server list holds number:name:ip:port lines.
        File list = new File(games, "minecraftpe/external_servers.txt");
        ServerAddActi form = Robolectric.buildActivity(ServerAddActi.class).setup().get();
        ((TextView) form.findViewById(R.id.edtsername)).setText("Mine");
        ((TextView) form.findViewById(R.id.edtserport)).setText("19132");
        // With no IP entered, adding is refused and no file is created.
        form.findViewById(R.id.benaddserveradd).performClick();
        assertEquals("Please Enter Server ", ShadowToast.getTextOfLatestToast());
        assertFalse(list.exists());

        Files.write(list.toPath(), Arrays.asList("1:Alpha:1.2.3.4:19132", "2:Beta:5.6.7.8:19133", "3:Again:1.2.3.4:19132"));
        ((TextView) form.findViewById(R.id.edtserip)).setText("9.9.9.9");
        form.findViewById(R.id.benaddserveradd).performClick();
        assertEquals(Arrays.asList("4:Mine:9.9.9.9:19132", "1:Alpha:1.2.3.4:19132", "2:Beta:5.6.7.8:19133"),
                Files.readAllLines(list.toPath()));
        assertEquals("Succesfully Apply", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        ((TextView) form.findViewById(R.id.edtsername)).setText("Again");
        form.findViewById(R.id.benaddserveradd).performClick();
        assertEquals(Arrays.asList("4:Again:9.9.9.9:19132", "2:Alpha:1.2.3.4:19132", "3:Beta:5.6.7.8:19133"),
                Files.readAllLines(list.toPath()));
        ((TextView) form.findViewById(R.id.edtserport)).setText("port");
        // A port that is not a number makes the add fail with a toast.
        form.findViewById(R.id.benaddserveradd).performClick();
        assertEquals("Fail try again", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Writes a zip whose entries each hold their own name as UTF-8 bytes, so an extracted file can
     * be checked by reading it back; each call overwrites the file.
     */
    private static File zip(File file, String... names) throws Exception {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return file;
    }

    @Test
    public void mapImportUnpacksAZipIntoTheWorldsAndRefusesEscapes() throws Exception {
        // Maps unpack into games/com.mojang/minecraftWorlds, keeping each entry's folders.
        File worlds = new File(games, "minecraftWorlds");
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "map.zip");
        MapActi maps = Robolectric.buildActivity(MapActi.class).setup().get();
        pick(maps, R.id.btnimportmap, Uri.fromFile(zip(picked, "Castle/level.dat", "Castle/db/000.ldb")));
        assertEquals("Castle/db/000.ldb", new String(Files.readAllBytes(new File(worlds, "Castle/db/000.ldb").toPath()), StandardCharsets.UTF_8));
        assertTrue(new File(worlds, "Castle/level.dat").exists());
        assertEquals("Succesfully Apply", ShadowToast.getTextOfLatestToast());

        // Entries are taken in order: first.txt is written, ../escaped.txt is refused without
        // writing above the worlds folder, after.txt is not written, and the import reports
        // failure.
        pick(maps, R.id.btnimportmap, Uri.fromFile(zip(picked, "first.txt", "../escaped.txt", "after.txt")));
        assertTrue(new File(worlds, "first.txt").exists());
        assertFalse(new File(games, "escaped.txt").exists());
        assertFalse(new File(worlds, "after.txt").exists());
        assertEquals("Failed try again", ShadowToast.getTextOfLatestToast());
        // A zip Uri whose file does not exist also gets the failure toast.
        pick(maps, R.id.btnimportmap, Uri.fromFile(new File(picked.getParent(), "missing.zip")));
        assertEquals("Failed try again", ShadowToast.getTextOfLatestToast());

        // No map.txt file is created, yet this pick gets the not-valid-map message rather than the
        // failure one.
        pick(maps, R.id.btnimportmap, Uri.fromFile(new File(picked.getParent(), "map.txt")));
        assertEquals("This is not valid map zip file please choose another ", ShadowToast.getTextOfLatestToast());

        // The download button opens the maps site in WebActi, and play launches the game.
        maps.findViewById(R.id.btndownmap).performClick();
        assertStarted(maps, WebActi.class, "http://mcpehub.com/maps");
        maps.findViewById(R.id.btnmapplay).performClick();
        assertGameStarted(maps);
    }

    /**
     * Shared steps for the patch, script and texture screens: buttons holds import, download page
     * and play in that order; accepts is the type the chooser must ask for, kind the type handed
     * on, and refusal the toast for a .txt pick.
     */
    private void blockLauncherScreen(Class<? extends Activity> type, int[] buttons, String accepts, String file,
            String kind, String url, String refusal) {
        Robolectric.setupContentProvider(PickedFiles.class, "picked");
        Activity screen = Robolectric.buildActivity(type).setup().get();
        assertEquals(accepts, pick(screen, buttons[0], Uri.parse("content://picked/sdcard/Download/" + file)));
        Intent handed = shadowOf(screen).getNextStartedActivity();
        assertEquals(BlockLauncher.PACKAGE, handed.getPackage());
        assertEquals(Uri.fromFile(new File("/sdcard/Download/" + file)), handed.getData());
        assertEquals(kind, handed.getType());
        assertEquals("Successfully apply", ShadowToast.getTextOfLatestToast());

        // A .txt pick is refused with the screen's message and starts nothing.
        pick(screen, buttons[0], Uri.fromFile(new File("/sdcard/Download/notes.txt")));
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        screen.findViewById(buttons[1]).performClick();
        assertStarted(screen, WebActi.class, url);
        screen.findViewById(buttons[2]).performClick();
        assertGameStarted(screen);
    }

    @Test
    public void patchesScriptsAndTexturePacksGoToBlockLauncher() {
        // The patch and script screens ask the chooser for any type, while the texture screen asks
        // for zip only.
        blockLauncherScreen(PatchActi.class, new int[] {R.id.btnimportpatch, R.id.btndownpatch, R.id.btntextpatch}, "*/*",
                "jump.mod", "application/x-ptpatch", "http://mcpeuniverse.com/mods/",
                "This is not valid Patch Mod  file please choose another ");
        blockLauncherScreen(ScriptActi.class, new int[] {R.id.btnimportscript, R.id.btndownscript, R.id.btntextscript}, "*/*",
                "fly.js", "application/javascript", "http://mcpeuniverse.com/",
                "This is not valid Script  file please choose another ");
        blockLauncherScreen(TextActi.class, new int[] {R.id.btnimporttext, R.id.btndowntext, R.id.btntextplay}, "application/zip",
                "smooth.zip", "application/zip", "http://mcpeuniverse.com/texture-packs/",
                "This is not valid Texture zip file please choose another ");
    }

    @Test
    public void playDoesNothingWithoutTheGame() {
        // With the launcher activity removed, none of the four play buttons starts anything; plays
        // and screens are paired by index.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeActivity(new ComponentName(GAME, GAME + ".MainActivity"));
        int[] plays = {R.id.btnserverplay, R.id.btnmapplay, R.id.btntextpatch, R.id.btntextscript};
        List<Class<? extends Activity>> screens = Arrays.asList(ServerActi.class, MapActi.class, PatchActi.class, ScriptActi.class);
        for (int i = 0; i < plays.length; i++) {
            Activity screen = Robolectric.buildActivity(screens.get(i)).setup().get();
            screen.findViewById(plays[i]).performClick();
            assertEquals(null, shadowOf(screen).getNextStartedActivity());
        }
    }

    @Test
    public void webPageLoadsItsUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActi.class).putExtra("url", "http://mcpehub.com/maps");
        WebActi web = Robolectric.buildActivity(WebActi.class, intent).setup().get();
        // The WebView is the content view's first child, and it must have loaded the url extra.
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://mcpehub.com/maps", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void listShowsItsThreeRowsAndATapOpensTheDetail() {
        // t names the category, and data1 to data3 give the three rows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListActi.class)
                .putExtra("t", "maps").putExtra("data1", "Castle").putExtra("data2", "Island").putExtra("data3", "Cave");
        ListActi list = Robolectric.buildActivity(ListActi.class, intent).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.listview);
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("Cave", rows.getAdapter().getItem(2));
        // Tapping row 1 starts DetailActi, which shows the row's text, a newline, then t.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailActi.class.getName(), detail.getComponent().getClassName());
        DetailActi shown = Robolectric.buildActivity(DetailActi.class, detail).setup().get();
        TextView text = (TextView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Island\nmaps", text.getText().toString());
    }
}

/*
 * Runs every test once for each of the two player screens. Each test serves a stream on the
 * loopback address, builds the named screen by reflection, and points its public streamUrl at a
 * path on that server between create and start. It then drives the lifecycle and the main looper.
 * Screen fields are read and written through field(), so both screens must expose public fields
 * named streamUrl, player, resumePosition and resumeWindow.
 */
package com.dalretia.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.dalretia.adonaitv.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import z0.f0_2;

/** The jobs of both player screens, against a stream served on the loopback address. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PlayerScreenTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<String> screens() {
        return List.of("iDEAVideoPlayer", "iDEAPlayerTests");
    }

    private final String screen;
    private HttpServer server;
    /** While the test holds it, the server answers nothing. */
    private final ReentrantLock held = new ReentrantLock();
    private ActivityController<? extends Activity> controller;
    private Activity activity;

    public PlayerScreenTest(String screen) {
        this.screen = screen;
    }

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which open reads back; backlog 0 takes the
        // system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The handler blocks here while a test holds the lock, then releases it at once, so
            // each response waits for the test without the server thread keeping the lock.
            held.lock();
            held.unlock();
            String path = exchange.getRequestURI().getPath();
            // Only live.m3u8 begins with #EXTM3U, which the player needs to become ready.
            // page.html answers 200 with something else, and any other path gets a 404 with no
            // body.
            String body = path.equals("/live.m3u8") ? "#EXTM3U\n#EXTINF:10,\nsegment0.ts\n"
                    : path.equals("/page.html") ? "<html></html>" : null;
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServing() {
        server.stop(0);
    }

    /** Creates the screen, points streamUrl at path on the server, and starts, resumes and shows it. */
    void open(String path) throws Exception {
        // Only create runs here, so streamUrl is in place before start, resume and visible.
        controller = Robolectric.buildActivity(
                Class.forName("com.dalretia.video." + screen).asSubclass(Activity.class)).create();
        activity = controller.get();
        field("streamUrl", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + path);
        controller.start().resume().visible();
    }

    /** Reads the screen's public field name, or sets it to value when one is given. */
    Object field(String name, Object... value) throws Exception {
        // An empty varargs means read only, and getField finds public fields only.
        if (value.length > 0) {
            activity.getClass().getField(name).set(activity, value[0]);
        }
        return activity.getClass().getField(name).get(activity);
    }

    /** Runs the main looper until the player has read the stream or given up. */
    void awaitLoad() throws Exception {
        // Loops while the player is buffering (state 2), for at most 500 rounds of about 10 ms.
        // The sleep lets the reading thread finish, and idle runs the state change it posts.
        for (int i = 0; i < 500 && ((f0_2) field("player")).getPlaybackState() == 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    boolean progressShown() {
        return activity.findViewById(R.id.progress_bar).getVisibility() == View.VISIBLE;
    }

    @Test
    public void opensFocusedWithScreenOnAndSystemUiHidden() throws Exception {
        open("/live.m3u8");
        View playerView = activity.findViewById(R.id.player_view);
        assertTrue(playerView.isFocused());
        // The exact flag word is compared, so any extra or missing flag fails.
        assertEquals(4871, playerView.getSystemUiVisibility());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void progressBarShowsUntilThePlaylistIsRead() throws Exception {
        // Holding the lock leaves the playlist request unanswered, so the progress bar is seen
        // while buffering; unlocking lets the reply through.
        held.lock();
        open("/live.m3u8");
        assertTrue(progressShown());
        held.unlock();
        awaitLoad();
        assertFalse(progressShown());
    }

    @Test
    public void progressBarStaysWhenTheStreamCantBeRead() throws Exception {
        // The 404 makes the open throw, and page.html starts with "<html><" rather than #EXTM3U;
        // both leave the player idle.
        for (String path : new String[] {"/missing.m3u8", "/page.html"}) {
            open(path);
            awaitLoad();
            assertTrue(path, progressShown());
        }
    }

    @Test
    public void closeButtonFinishes() throws Exception {
        open("/live.m3u8");
        activity.findViewById(R.id.exo_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stopSavesWhereItWasAndTheNextStartResumesThere() throws Exception {
        open("/live.m3u8");
        Object first = field("player");
        awaitLoad();
        // Advances the looper clock three seconds. The position runs only while the player is
        // ready and playing, so at least 3000 ms means playback started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        controller.pause().stop();
        long position = (long) field("resumePosition");
        assertTrue(position >= 3000);
        assertNull(field("player"));

        // A window of 1 set before restart must reach the new player.
        field("resumeWindow", 1);
        controller.restart();
        f0_2 player = (f0_2) field("player");
        assertNotSame(first, player);
        // Right after restart the new player hasn't finished reading, so its position stands still
        // and must equal the saved one exactly.
        assertEquals(position, player.S());
        assertEquals(1, player.U());
        // Zeroing resumeWindow before stop shows that stop saves the window from the player, which
        // still reports 1.
        field("resumeWindow", 0);
        controller.stop();
        assertEquals(1, field("resumeWindow"));
    }
}

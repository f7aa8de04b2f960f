/*
 * Opens one player screen the way a device would and prints what it shows after a set run time.
 * The class comes from -Dactivity, and streamUrl is overwritten between create and start only when
 * -DstreamUrl is given. -Dseconds sets how long the looper runs before the player view, the
 * progress bar and both buttons are reported.
 */
package com.dalretia.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.dalretia.adonaitv.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start, not a test (its name keeps it out of `mvn test`): opens the activity named by
 * -Dactivity (iDEAPlayerTests or iDEAVideoPlayer) as Android would, with streamUrl from
 * -DstreamUrl when given, runs its main looper for -Dseconds (5) and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Class<? extends Activity> type = Class.forName("com.dalretia.video."
                + System.getProperty("activity", "iDEAPlayerTests")).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).create();
        Activity activity = controller.get();
        String streamUrl = System.getProperty("streamUrl");
        if (streamUrl != null) {
            type.getField("streamUrl").set(activity, streamUrl);
        }
        controller.start().resume().visible();
        // Each step sleeps 100 ms of real time so the stream-reading thread can progress, then
        // advances the looper clock by the same 100 ms; the default of 5 seconds gives 50 steps.
        for (int i = Integer.getInteger("seconds", 5) * 10; i > 0; i--) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        StyledPlayerView playerView = activity.findViewById(R.id.player_view);
        ProgressBar progressBar = activity.findViewById(R.id.progress_bar);
        System.out.println("screen " + type.getSimpleName() + " playing " + type.getField("streamUrl").get(activity));
        System.out.println("  player_view: focused=" + playerView.isFocused() + " systemUiVisibility="
                + playerView.getSystemUiVisibility() + " keepScreenOn="
                + ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0)
                + " player state=" + (playerView.player == null ? "none" : playerView.player.getPlaybackState())
                + " position=" + (playerView.player == null ? 0 : playerView.player.S()) + "ms");
        System.out.println("  progress_bar: " + (progressBar.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        for (int id : new int[] {R.id.exo_close, R.id.exo_pip}) {
            View button = activity.findViewById(id);
            // hasOnClickListeners tells whether tapping the button would do anything.
            System.out.println("  " + activity.getResources().getResourceEntryName(id) + ": "
                    + button.getClass().getSimpleName() + " \"" + button.getContentDescription() + "\" "
                    + (button.hasOnClickListeners() ? "clickable" : "no action"));
        }
    }
}

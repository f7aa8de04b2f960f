// Stand-in for the media-player library's player. It plays nothing: t0 reads the source's URL on a
// background thread and tells the listeners, on the thread that built the player, whether an HLS
// playlist came back (state 3, ready) or not (state 1, idle). Its position runs while it is ready
// and playing.
package z0;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class f0_2 {
    private final Handler handler = new Handler(Looper.myLooper());
    private final List<g1_2.c_2> listeners = new ArrayList<>();
    private HlsMediaSource source;
    private int state = 1;
    private boolean playWhenReady;
    private int window;
    /** The position when since was taken; since is -1 while the position stands still. */
    private long positionMs;
    private long since = -1;

    public f0_2(v_2 builder) {
    }

    public void c0(HlsMediaSource source) {
        this.source = source;
    }

    public void t0() {
        set(2, playWhenReady);
        final HlsMediaSource source = this.source;
        new Thread(() -> {
            int outcome = 1;
            try (InputStream body = source.dataSourceFactory.open(source.mediaItem.uri)) {
                byte[] head = body.readNBytes(7);
                outcome = new String(head, StandardCharsets.UTF_8).equals("#EXTM3U") ? 3 : 1;
            } catch (Exception e) {
                // Nothing could be read: the player goes idle.
            }
            final int state = outcome;
            handler.post(() -> {
                if (this.state == 2) {
                    set(state, playWhenReady);
                }
            });
        }).start();
    }

    public void v0(boolean playWhenReady) {
        set(state, playWhenReady);
    }

    public void c() {
        set(state, true);
    }

    public void y() {
        set(state, false);
    }

    public void t() {
        set(1, playWhenReady);
    }

    public void p(int window, long positionMs) {
        this.window = window;
        this.positionMs = positionMs;
        if (since >= 0) {
            since = SystemClock.elapsedRealtime();
        }
    }

    public long S() {
        return since < 0 ? positionMs : positionMs + SystemClock.elapsedRealtime() - since;
    }

    public int U() {
        return window;
    }

    public int getPlaybackState() {
        return state;
    }

    public void O(g1_2.c_2 listener) {
        listeners.add(listener);
    }

    public void q0() {
        listeners.clear();
    }

    private void set(int state, boolean playWhenReady) {
        positionMs = S();
        this.playWhenReady = playWhenReady;
        since = state == 3 && playWhenReady ? SystemClock.elapsedRealtime() : -1;
        if (state != this.state) {
            this.state = state;
            for (g1_2.c_2 listener : listeners) {
                listener.G(state);
            }
        }
    }
}

/*
 * Plays an HLS stream in a StyledPlayerView and rebuilds the whole player each time the activity
 * starts again. startPlayer works out a country code and fills a bitrate map from the o_2 tables.
 * It then builds the o_2, f_2, k_2 and renderer objects, wires them into a z0.v_2 builder, creates
 * the f0_2 and gives it an HlsMediaSource for streamUrl. releasePlayer saves S() and U() into
 * resumePosition and resumeWindow, calls q0() and nulls player. The next startPlayer passes those
 * two fields to p(), so the two methods share that state and must alternate. One button finishes
 * the activity and another asks for picture-in-picture.
 */
package com.dalretia.video;

import android.app.PictureInPictureParams;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import b1.d;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.common.base.Ascii;
import com.dalretia.adonaitv.R;

import f2.f_2;
import f2.l_2;

import h2.m_2;
import h2.o_2;
import h2.q_2;

import i2.c_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import z0.d1_2;
import z0.f0_2;
import z0.f1_2;
import z0.g1_2;
import z0.k_2;
import z0.s0_2;
import z0.s1_2;
import z0.t0;
import z0.t1_2;
import z0.t_2;
import z0.u;

/**
 * Activity that feeds the HLS stream at streamUrl to an f0_2 player and can enter
 * picture-in-picture. The player is rebuilt on every start. It lives from onStart to onStop when
 * Build.VERSION.SDK_INT is 24 or more, and from onResume to onPause below that.
 */
public class iDEAPlayerTests extends AppCompatActivity {
    public StyledPlayerView playerView;
    public f0_2 player;
    public f_2 trackSelector;
    public o_2 bandwidthMeter;
    public ProgressBar progressBar;
    /**
     * Written by releasePlayer from S() and read by the p() call in startPlayer; it stays 0 until
     * the first release.
     */
    public long resumePosition = 0;
    /**
     * Written by releasePlayer from U(); it starts at ZERO and goes into p() together with
     * resumePosition.
     */
    public int resumeWindow = ZERO;
    public s0_2 mediaItem;
    public ImageButton pipButton;
    public static final int ZERO = 0;
    /**
     * Read once per startPlayer; a null value leaves the media item builder's b field null rather
     * than reaching Uri.parse.
     */
    public String streamUrl = "https://stream.example:3345/live/channellive.m3u8";

    @Override
    public final void onResume() {
        super.onResume();
        // Set on every resume, not only in onCreate, so the view gets these flags again each time
        // the activity comes back.
        playerView.setSystemUiVisibility(4871);

        // Below API 24, onPause has always released the player, so every resume builds a new one.
        // From API 24, onStart has usually built it already: player is non-null, onResume skips,
        // and no second player is built on top.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || player == null) {
            startPlayer();
        }
    }

    public final void startPlayer() {
        String countryCode;
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService("phone");
        // The assignment inside the condition keeps the network ISO when there is one; a missing
        // telephony service or an empty ISO falls back to the default locale's country.
        if (telephonyManager == null || TextUtils.isEmpty(countryCode = telephonyManager.getNetworkCountryIso())) {
            countryCode = Locale.getDefault().getCountry();
        }
        HashMap<Integer, Long> initialBitrateEstimates = new HashMap<>(8);

        // groupIndices needs at least six entries, one index for each table read below.
        int[] groupIndices = o_2.j(Ascii.toUpperCase(countryCode));

        // Key 0 gets a fixed 1000000, the only value not read from a table; because the code is
        // upper-cased first, "us" and "US" pick the same groupIndices.
        initialBitrateEstimates.put(0, 1000000L);
        initialBitrateEstimates.put(2, o_2.n.get(groupIndices[0]));
        initialBitrateEstimates.put(3, o_2.o.get(groupIndices[1]));
        initialBitrateEstimates.put(4, o_2.p.get(groupIndices[2]));
        initialBitrateEstimates.put(5, o_2.q.get(groupIndices[3]));
        initialBitrateEstimates.put(10, o_2.r.get(groupIndices[4]));
        initialBitrateEstimates.put(9, o_2.s.get(groupIndices[5]));
        // Key 7 reads table n at groupIndices[0], the same lookup as key 2, so both keys always
        // hold the same value.
        initialBitrateEstimates.put(7, o_2.n.get(groupIndices[0]));

        Context context = getApplicationContext();
        // This same o_2 instance is handed to the player builder below and to dataSourceFactory.b.
        bandwidthMeter = new o_2(context, initialBitrateEstimates, 2000, c_2.a, true, null);

        trackSelector = new f_2(this);

        // validate the buffer durations before building the load control
        k_2.j(2500, 0, "bufferForPlaybackMs", "0");
        k_2.j(5000, 0, "bufferForPlaybackAfterRebufferMs", "0");
        k_2.j(50000, 2500, "minBufferMs", "bufferForPlaybackMs");
        k_2.j(50000, 5000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        k_2.j(70000, 50000, "maxBufferMs", "minBufferMs");
        m_2 allocator = new m_2();
        // 50000, 70000, 2500 and 5000 are the values checked by the k_2.j calls above, so a change
        // to one must be made in both places.
        k_2 loadControl = new k_2(allocator, 50000, 70000, 2500, 5000, -1, true);

        z0.m_2 renderersFactory = new z0.m_2(this);
        renderersFactory.c = 2;
        z0.v_2 playerBuilder = new z0.v_2(this, renderersFactory);
        // each setting is only allowed before the builder has been used
        i2.a_2.i(!playerBuilder.s);
        playerBuilder.e = new t_2(this.trackSelector, 0);
        i2.a_2.i(!playerBuilder.s);
        playerBuilder.g = new u(this.bandwidthMeter, 0);
        i2.a_2.i(!playerBuilder.s);
        playerBuilder.f = new t_2(loadControl, 1);
        i2.a_2.i(!playerBuilder.s);
        // s turns true only after the three fields are set, so each earlier check sees false
        // before the builder goes to f0_2.
        playerBuilder.s = true;
        f0_2 exoPlayer = new f0_2(playerBuilder);
        this.player = exoPlayer;
        this.playerView.setPlayer(exoPlayer);
        this.playerView.setKeepScreenOn(true);

        q_2.a_2 dataSourceFactory = new q_2.a_2();
        dataSourceFactory.f = true;
        dataSourceFactory.c = "mediaplayer";
        dataSourceFactory.b = this.bandwidthMeter;
        s0_2.b_2 mediaItemBuilder = new s0_2.b_2();
        String url = this.streamUrl;
        mediaItemBuilder.b = url != null ? Uri.parse(url) : null;
        mediaItemBuilder.b(Collections.singletonList(new p1.c_2()));
        mediaItemBuilder.c = "application/x-mpegURL";
        this.mediaItem = mediaItemBuilder.a();
        final HlsMediaSource.Factory mediaSourceFactory = new HlsMediaSource.Factory(dataSourceFactory);
        mediaSourceFactory.h = true;
        final HlsMediaSource source = mediaSourceFactory.a(this.mediaItem);

        // The calls run in a fixed order: source, t0(), p() with the saved window and position,
        // c(), then v0(true). On the first start p() receives ZERO and 0.
        this.player.c0(source);
        this.player.t0();
        this.player.p(this.resumeWindow, this.resumePosition);
        this.player.c();
        this.player.v0(true);
        // Only G has a body: the progress bar is hidden when the int equals 3 and shown for any
        // other value. Every other callback is empty, so nothing else here touches the UI.
        this.player.O(new g1_2.c_2() {
            @Override
            public void G(int state) {
                if (state == 3) {
                    iDEAPlayerTests.this.progressBar.setVisibility(View.INVISIBLE);
                } else {
                    iDEAPlayerTests.this.progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void H(boolean flag, int i) {
            }

            @Override
            public void K(boolean flag) {
            }

            @Override
            public void L(t0 value) {
            }

            @Override
            public void N(t1_2 value) {
            }

            @Override
            public void O(z0.o_2 value) {
            }

            @Override
            public void R(g1_2.d first, g1_2.d second, int i) {
            }

            @Override
            public void W(d value) {
            }

            @Override
            public void X(boolean flag) {
            }

            @Override
            public void Z(int i, int j) {
            }

            @Override
            public void a0(g1_2.b_2 value) {
            }

            @Override
            public void b0(int i) {
            }

            @Override
            public void c(j2.o_2 value) {
            }

            @Override
            public void d0(boolean flag) {
            }

            @Override
            public void e0(s0_2 value, int i) {
            }

            @Override
            public void f(int i) {
            }

            @Override
            public void g0(l_2 value) {
            }

            @Override
            public void h0(d1_2 value) {
            }

            @Override
            public void j0(f1_2 value) {
            }

            @Override
            public void l0(s1_2 value, int i) {
            }

            @Override
            public void m0(int i, boolean flag) {
            }

            @Override
            public void n(d1_2 value) {
            }

            @Override
            public void n0(g1_2.a_2 value) {
            }

            @Override
            public void o(j1.a_2 value) {
            }

            @Override
            public void p0(boolean flag) {
            }

            @Override
            public void q() {
            }

            @Override
            public void r(int i) {
            }

            @Override
            public void s() {
            }

            @Override
            public void t(v1.c_2 value) {
            }

            @Override
            public void u(boolean flag) {
            }

            @Override
            public void v(boolean flag, int i) {
            }

            @Override
            public void z(List list) {
            }
        });
    }

    /**
     * A null activity throws NullPointerException. Below API 24, or without the picture_in_picture
     * feature, the method returns and does nothing.
     */
    public static void enterPictureInPicture(iDEAPlayerTests activity) {
        Objects.requireNonNull(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.getPackageManager().hasSystemFeature("android.software.picture_in_picture")) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // On API 26 and up the params object is built with no settings; API 24 and 25 take
                // the no-argument call.
                activity.enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                activity.enterPictureInPictureMode();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ideavideplayer);

        // The views must be looked up here, before onStart or onResume reach startPlayer and
        // setSystemUiVisibility.
        this.playerView = findViewById(R.id.player_view);
        this.progressBar = findViewById(R.id.progress_bar);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.playerView.requestFocus();

        final iDEAPlayerTests activity = this;
        ImageButton btnBack = findViewById(R.id.exo_close);
        pipButton = findViewById(R.id.exo_pip);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        pipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iDEAPlayerTests.enterPictureInPicture(activity);
            }
        });
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            releasePlayer();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // From API 24 the player is built in onStart and released in onStop, so a pause alone
        // leaves it running.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            startPlayer();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            releasePlayer();
        }
    }

    public final void releasePlayer() {
        // Once player is null, a further call does nothing.
        if (this.player != null) {
            this.player.t();
            // Position and window are read before q0() and before player is nulled, because the
            // next startPlayer hands them to p().
            this.resumePosition = this.player.S();
            this.player.y();
            this.resumeWindow = this.player.U();
            this.player.q0();
            this.player = null;
        }
    }
}

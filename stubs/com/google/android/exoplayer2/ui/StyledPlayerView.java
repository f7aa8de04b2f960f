// Stand-in for the media-player library's player view: an empty frame that holds its player and
// renders nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import z0.f0_2;

public class StyledPlayerView extends FrameLayout {
    public f0_2 player;

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(f0_2 player) {
        this.player = player;
    }
}

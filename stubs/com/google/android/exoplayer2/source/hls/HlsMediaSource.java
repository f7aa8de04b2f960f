// Stand-in for the media-player library's HLS source: the media item and the data source that reads it.
package com.google.android.exoplayer2.source.hls;

import h2.q_2;

import z0.s0_2;

public final class HlsMediaSource {
    public final q_2.a_2 dataSourceFactory;
    public final s0_2 mediaItem;

    HlsMediaSource(q_2.a_2 dataSourceFactory, s0_2 mediaItem) {
        this.dataSourceFactory = dataSourceFactory;
        this.mediaItem = mediaItem;
    }

    public static final class Factory {
        private final q_2.a_2 dataSourceFactory;
        public boolean h;

        public Factory(q_2.a_2 dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public HlsMediaSource a(s0_2 mediaItem) {
            return new HlsMediaSource(dataSourceFactory, mediaItem);
        }
    }
}

// Stand-in for the media-player library's load control; j checks the order of two buffer durations.
package z0;

import h2.m_2;

public final class k_2 {
    public k_2() {
    }

    public k_2(m_2 allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
            int bufferForPlaybackAfterRebufferMs, int targetBufferBytes, boolean prioritizeTime) {
    }

    public static void j(int a, int b, String nameA, String nameB) {
        if (a < b) {
            throw new IllegalArgumentException(nameA + " cannot be less than " + nameB);
        }
    }
}

// Stand-in for the media-player library's media item and its builder b_2.
package z0;

import android.net.Uri;

import java.util.List;

public final class s0_2 {
    public final Uri uri;

    s0_2(Uri uri) {
        this.uri = uri;
    }

    public static final class b_2 {
        public Uri b;
        /** The MIME type; the stand-in player reads every item as HLS. */
        public String c;

        /** Stream keys pick renditions; the stand-in player plays the whole playlist and drops them. */
        public b_2 b(List<?> streamKeys) {
            return this;
        }

        public s0_2 a() {
            return new s0_2(b);
        }
    }
}

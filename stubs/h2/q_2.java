// Stand-in for the media-player library's HTTP data source: a_2 opens a URL over HTTP(S).
package h2;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class q_2 {
    public static final class a_2 {
        public boolean f;
        /** The User-Agent sent with each request, when set. */
        public String c;
        /** The transfer listener; the stand-in tells it nothing. */
        public o_2 b;

        /** Opens the body at uri; throws on a status that has none to read, such as 404. */
        public InputStream open(Uri uri) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            if (c != null) {
                connection.setRequestProperty("User-Agent", c);
            }
            return connection.getInputStream();
        }
    }
}

// Stand-in for the media-player library's track selector: the stand-in player selects no tracks.
package f2;

import android.content.Context;

public class f_2 {
    public f_2(Context context) {
    }
}

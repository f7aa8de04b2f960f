// Stand-in for the media-player library's renderers factory: the stand-in player renders nothing.
package z0;

import android.content.Context;

public class m_2 {
    public int c;

    public m_2(Context context) {
    }
}

// Stand-in for the media-player library's player builder; s marks it used.
package z0;

import android.content.Context;

public final class v_2 {
    public boolean s;
    public t_2 e;
    public t_2 f;
    public u g;

    public v_2(Context context, m_2 renderersFactory) {
    }
}

// Stand-in for the media-player library's device facts: the SDK level, read at run time.
package i2;

import android.os.Build;

public final class a0_2 {
    public static final int a = Build.VERSION.SDK_INT;
}

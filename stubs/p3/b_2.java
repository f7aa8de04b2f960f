// Stand-in for Guava's Ascii under its shrunk name: hands on to the real Guava.
package p3;

import com.google.common.base.Ascii;

public final class b_2 {
    public static String k(String string) {
        return Ascii.toUpperCase(string);
    }
}

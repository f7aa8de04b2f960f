// Stand-in for the media-player library's state checks.
package i2;

public final class a_2 {
    public static void i(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}

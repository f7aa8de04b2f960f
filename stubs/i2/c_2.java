// Stand-in for the media-player library's clock: only its default instance is named.
package i2;

public class c_2 {
    public static final c_2 a = new c_2();
}

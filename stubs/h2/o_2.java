// Stand-in for the media-player library's bandwidth meter. The library groups countries by their
// networks' speeds; that grouping is its own data and can't be had, so every country takes group 0,
// and each list holds that one group's initial estimate in bits/s.
package h2;

import android.content.Context;

import i2.c_2;

import java.util.List;
import java.util.Map;

public class o_2 {
    public static final List<Long> n = List.of(6_000_000L);
    public static final List<Long> o = List.of(200_000L);
    public static final List<Long> p = List.of(1_000_000L);
    public static final List<Long> q = List.of(4_000_000L);
    public static final List<Long> r = List.of(10_000_000L);
    public static final List<Long> s = List.of(20_000_000L);

    public o_2(Context context, Map<Integer, Long> initialEstimates, int slidingWindowMaxWeight,
            c_2 clock, boolean resetOnNetworkTypeChange, Object unused) {
    }

    /** The group index of the country into each of n, o, p, q, r and s. */
    public static int[] j(String country) {
        return new int[6];
    }
}

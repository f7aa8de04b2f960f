// Stand-in for the supplier of the bandwidth meter handed to the player builder: the stand-in player uses none.
package z0;

public final class u {
    public u(Object bandwidthMeter, int kind) {
    }
}

// Stand-in for a supplier of a player part handed to the player builder: the stand-in player uses none.
package z0;

public final class t_2 {
    public t_2(Object part, int kind) {
    }
}

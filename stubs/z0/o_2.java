// Stand-in for a media-player library type named only in player listener signatures: empty.
package z0;

public class o_2 {
}

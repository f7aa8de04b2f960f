// Stand-in for a media-player library type named only in player listener signatures: empty.
package j2;

public class o_2 {
}

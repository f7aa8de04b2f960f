// Stand-in for a media-player library type named only in player listener signatures: empty.
package f2;

public class l_2 {
}

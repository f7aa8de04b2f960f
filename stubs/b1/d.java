// Stand-in for a media-player library type named only in player listener signatures: empty.
package b1;

public class d {
}

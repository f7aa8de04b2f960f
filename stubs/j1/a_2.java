// Stand-in for a media-player library type named only in player listener signatures: empty.
package j1;

public class a_2 {
}

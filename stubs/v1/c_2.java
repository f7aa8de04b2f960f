// Stand-in for a media-player library type named only in player listener signatures: empty.
package v1;

public class c_2 {
}

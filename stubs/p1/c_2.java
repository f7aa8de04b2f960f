// Stand-in for the media-player library's stream key: the stand-in player plays the whole playlist.
package p1;

public class c_2 {
}

// Stand-in for the media-player library's buffer allocator: the stand-in player buffers nothing.
package h2;

public class m_2 {
}

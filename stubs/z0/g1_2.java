// Stand-in for the media-player library's player interface: the listener c_2 with the callbacks the
// activities override, and the types named in them.
package z0;

import f2.l_2;

import java.util.List;

public final class g1_2 {
    public static class a_2 {
    }

    public static class b_2 {
    }

    public static class d {
    }

    public interface c_2 {
        /** The player's state: 1 idle, 2 buffering, 3 ready. */
        void G(int state);

        void H(boolean flag, int i);

        void K(boolean flag);

        void L(t0 value);

        void N(t1_2 value);

        void O(o_2 value);

        void R(d first, d second, int i);

        void W(b1.d value);

        void X(boolean flag);

        void Z(int i, int j);

        void a0(b_2 value);

        void b0(int i);

        void c(j2.o_2 value);

        void d0(boolean flag);

        void e0(s0_2 value, int i);

        void f(int i);

        void g0(l_2 value);

        void h0(d1_2 value);

        void j0(f1_2 value);

        void l0(s1_2 value, int i);

        void m0(int i, boolean flag);

        void n(d1_2 value);

        void n0(a_2 value);

        void o(j1.a_2 value);

        void p0(boolean flag);

        void q();

        void r(int i);

        void s();

        void t(v1.c_2 value);

        void u(boolean flag);

        void v(boolean flag, int i);

        void z(List list);
    }
}

// Stand-in for the engine's Sound: play, loop, stop, dispose (a device; plain).
package b.b.b.u;

public interface b_2 {
    void I();

    void K(float volume);

    void N();

    void s();

    void a();
}

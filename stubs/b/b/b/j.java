// Stand-in for the engine's Graphics: screen size, density, ppi and frame delta.
package b.b.b;

public interface j {
    int b();

    int c();

    float i();

    float l();

    float m();

    float getDeltaTime();
}

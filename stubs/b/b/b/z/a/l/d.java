// Stand-in for the engine's Drawable: something drawn with a minimum size.
package b.b.b.z.a.l;

public interface d {
    /** Minimum height. */
    float a();

    /** Minimum width. */
    float b();
}

// Stand-in for the engine's GL20: the two GL calls the game makes.
package b.b.b.x;

public interface f {
    void z(float red, float green, float blue, float alpha);

    void Z(int mask);
}

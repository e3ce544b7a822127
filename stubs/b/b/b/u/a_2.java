// Stand-in for the engine's Music: dispose only (the game never loads any).
package b.b.b.u;

public interface a_2 {
    void a();
}

// Stand-in for Ashley's EntitySystem: updated by the engine while processing is on.
package b.b.a.a;

public abstract class i {
    e engine;
    private boolean processing = true;

    public void n(float deltaTime) {
    }

    public void m(boolean processing) {
        this.processing = processing;
    }

    public boolean h() {
        return processing;
    }

    public e i() {
        return engine;
    }

    protected void addedToEngine(e engine) {
    }
}

// Stand-in for the engine's InputMultiplexer: offers each event to its processors in order until one takes it.
package b.b.b;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Predicate;

public class m implements n {
    private final ArrayList<n> processors;

    public m(n... processors) {
        this.processors = new ArrayList<>(Arrays.asList(processors));
    }

    public void a(n processor) {
        processors.add(processor);
    }

    public void b(n processor) {
        processors.remove(processor);
    }

    private boolean any(Predicate<n> event) {
        for (n p : processors.toArray(new n[0])) if (event.test(p)) return true;
        return false;
    }

    public boolean p(int keycode) { return any(p -> p.p(keycode)); }

    public boolean R(int keycode) { return any(p -> p.R(keycode)); }

    public boolean l(char character) { return any(p -> p.l(character)); }

    public boolean B(int x, int y, int pointer, int button) { return any(p -> p.B(x, y, pointer, button)); }

    public boolean q(int x, int y, int pointer, int button) { return any(p -> p.q(x, y, pointer, button)); }

    public boolean M(int x, int y, int pointer) { return any(p -> p.M(x, y, pointer)); }

    public boolean x(int x, int y) { return any(p -> p.x(x, y)); }

    public boolean D(float amountX, float amountY) { return any(p -> p.D(amountX, amountY)); }
}

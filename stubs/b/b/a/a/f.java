// Stand-in for Ashley's Entity: a bag of components keyed by class.
package b.b.a.a;

import java.util.HashMap;
import java.util.HashSet;

public class f {
    final HashMap<Class<?>, a_2> comps = new HashMap<>();
    final HashSet<j> fams = new HashSet<>();
    e owner;

    public f b(a_2 component) {
        comps.put(component.getClass(), component);
        if (owner != null) {
            owner.changed(this);
        }
        return this;
    }
}

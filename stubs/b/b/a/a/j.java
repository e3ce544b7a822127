// Stand-in for Ashley's Family: entities having all of some components and none of others.
package b.b.a.a;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class j {
    private final Set<Class<?>> all;
    private final Set<Class<?>> none;

    private j(Set<Class<?>> all, Set<Class<?>> none) {
        this.all = all;
        this.none = none;
    }

    public static Builder d(Class<? extends a_2>... types) {
        return new Builder(types);
    }

    boolean matches(f entity) {
        return entity.comps.keySet().containsAll(all) && Collections.disjoint(entity.comps.keySet(), none);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof j && ((j) o).all.equals(all) && ((j) o).none.equals(none);
    }

    @Override
    public int hashCode() {
        return all.hashCode() * 31 + none.hashCode();
    }

    public static final class Builder {
        private final Set<Class<?>> all;
        private final Set<Class<?>> none = new HashSet<>();

        private Builder(Class<? extends a_2>[] types) {
            all = new HashSet<>(Arrays.asList(types));
        }

        public Builder b(Class<? extends a_2>... types) {
            none.addAll(Arrays.asList(types));
            return this;
        }

        public j c() {
            return new j(all, none);
        }
    }
}

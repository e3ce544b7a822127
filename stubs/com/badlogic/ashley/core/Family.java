// Stand-in for Ashley's Family: entities having all of some components and none of others.
package com.badlogic.ashley.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Family {
    private final Set<Class<?>> all;
    private final Set<Class<?>> none;

    private Family(Set<Class<?>> all, Set<Class<?>> none) {
        this.all = all;
        this.none = none;
    }

    public static Builder all(Class<? extends Component>... types) {
        return new Builder(types);
    }

    boolean matches(Entity entity) {
        return entity.comps.keySet().containsAll(all) && Collections.disjoint(entity.comps.keySet(), none);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Family && ((Family) o).all.equals(all) && ((Family) o).none.equals(none);
    }

    @Override
    public int hashCode() {
        return all.hashCode() * 31 + none.hashCode();
    }

    public static final class Builder {
        private final Set<Class<?>> all;
        private final Set<Class<?>> none = new HashSet<>();

        private Builder(Class<? extends Component>[] types) {
            all = new HashSet<>(Arrays.asList(types));
        }

        public Builder exclude(Class<? extends Component>... types) {
            none.addAll(Arrays.asList(types));
            return this;
        }

        /**
         * Ashley hands back one shared Family per distinct combination; this stub makes a new one
         * each call and matches them by equals.
         */
        public Family get() {
            return new Family(all, none);
        }
    }
}

// Stand-in for Ashley's ComponentMapper: reads one component type from an entity, null if absent.
package b.b.a.a;

public final class b_2<T extends a_2> {
    private final Class<T> type;

    private b_2(Class<T> type) {
        this.type = type;
    }

    public static <T extends a_2> b_2<T> b(Class<T> type) {
        return new b_2<>(type);
    }

    public T a(f entity) {
        return type.cast(entity.comps.get(type));
    }
}

// Stand-in for Ashley's ImmutableArray: a read-only live view of an engine list.
package b.b.a.d;

import java.util.Iterator;
import java.util.List;

public final class b_2<T> implements Iterable<T> {
    private final List<T> items;

    public b_2(List<T> items) {
        this.items = items;
    }

    public int c() {
        return items.size();
    }

    public T b(int index) {
        return items.get(index);
    }

    public T a() {
        return items.get(0);
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }
}

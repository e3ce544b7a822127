// Stand-in for gdx-ai's MessageDispatcher: listeners per message code, immediate dispatch.
package b.b.b.s.h;

import java.util.ArrayList;
import java.util.HashMap;

public class a_2 {
    private final HashMap<Integer, ArrayList<f>> listeners = new HashMap<>();

    public void e() {
        listeners.clear();
    }

    public void a(f listener, int msg) {
        listeners.computeIfAbsent(msg, k -> new ArrayList<>()).add(listener);
    }

    public void h(int msg) {
        ArrayList<f> list = listeners.get(msg);
        if (list == null) return;
        d telegram = new d();
        telegram.c = msg;
        for (f listener : list.toArray(new f[0])) listener.d(telegram);
    }
}

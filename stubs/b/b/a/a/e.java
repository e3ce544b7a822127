// Stand-in for Ashley's Engine: entities, shared family lists, listeners, systems in insertion order.
package b.b.a.a;

import b.b.a.d.b_2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class e {
    private final ArrayList<f> all = new ArrayList<>();
    private final b_2<f> allView = new b_2<>(all);
    private final ArrayList<i> systems = new ArrayList<>();
    private final HashMap<j, ArrayList<f>> fams = new HashMap<>();
    private final HashMap<j, b_2<f>> views = new HashMap<>();
    private final ArrayList<j> listenerFams = new ArrayList<>();
    private final ArrayList<g> listeners = new ArrayList<>();
    private final ArrayList<Runnable> pending = new ArrayList<>();
    private boolean updating;

    public void c(f entity) {
        later(() -> {
            all.add(entity);
            entity.owner = this;
            refresh(entity);
        });
    }

    public void l(f entity) {
        later(() -> removeNow(entity));
    }

    public void k() {
        later(() -> {
            while (!all.isEmpty()) {
                removeNow(all.get(all.size() - 1));
            }
        });
    }

    public void f(j family, g listener) {
        i(family);
        listenerFams.add(family);
        listeners.add(listener);
    }

    public void g(i system) {
        systems.add(system);
        system.engine = this;
        system.addedToEngine(this);
    }

    public b_2<f> h() {
        return allView;
    }

    public b_2<f> i(j family) {
        b_2<f> view = views.get(family);
        if (view == null) {
            ArrayList<f> list = new ArrayList<>();
            for (f x : all) {
                if (family.matches(x)) {
                    list.add(x);
                    x.fams.add(family);
                }
            }
            fams.put(family, list);
            views.put(family, view = new b_2<>(list));
        }
        return view;
    }

    public <T extends i> T j(Class<T> type) {
        for (i s : systems) {
            if (s.getClass() == type) {
                return type.cast(s);
            }
        }
        return null;
    }

    public void o(float deltaTime) {
        updating = true;
        for (i s : systems) {
            if (s.h()) {
                s.n(deltaTime);
            }
            while (!pending.isEmpty()) {
                pending.remove(0).run();
            }
        }
        updating = false;
    }

    void changed(f entity) {
        later(() -> refresh(entity));
    }

    void freed(f entity) {
    }

    private void later(Runnable op) {
        if (updating) {
            pending.add(op);
        } else {
            op.run();
        }
    }

    private void removeNow(f entity) {
        if (entity.owner != this) {
            return;
        }
        all.remove(entity);
        entity.owner = null;
        refresh(entity);
        freed(entity);
    }

    private void refresh(f x) {
        for (Map.Entry<j, ArrayList<f>> en : fams.entrySet()) {
            j family = en.getKey();
            boolean in = x.owner == this && family.matches(x);
            if (in == x.fams.contains(family)) {
                continue;
            }
            if (in) {
                en.getValue().add(x);
                x.fams.add(family);
            } else {
                en.getValue().remove(x);
                x.fams.remove(family);
            }
            for (int k = 0; k < listeners.size(); k++) {
                if (listenerFams.get(k).equals(family)) {
                    if (in) {
                        listeners.get(k).e(x);
                    } else {
                        listeners.get(k).a(x);
                    }
                }
            }
        }
    }
}

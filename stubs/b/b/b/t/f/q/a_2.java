// Stand-in for the engine's InternalFileHandleResolver: asset names are internal files.
package b.b.b.t.f.q;

public class a_2 {
    public b.b.b.w.a_2 resolve(String fileName) {
        return b.b.b.i.e.c(fileName);
    }
}

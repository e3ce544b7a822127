// Stand-in for Ashley's Component: marker interface for entity components.
package b.b.a.a;

public interface a_2 {
}

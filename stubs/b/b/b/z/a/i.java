// Stand-in for the engine's Touchable: whether an actor (and a table's children) can be hit.
package b.b.b.z.a;

public enum i {
    enabled, disabled
}

// Stand-in for the engine's AndroidApplicationConfiguration: no settings are read.
package b.b.b.v.a;

public class c {
}

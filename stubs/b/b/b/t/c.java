// Stand-in for the engine's AssetLoaderParameters: base of the per-type load parameters.
package b.b.b.t;

public class c {
}

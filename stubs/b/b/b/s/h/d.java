// Stand-in for gdx-ai's Telegram: a message code.
package b.b.b.s.h;

public class d {
    public int c;
}

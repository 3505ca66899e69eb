package app.base;

/**
 * One shared instance with no state or methods of its own.
 */
public final class ShowCallbackSingleton implements b.j.a.a.b.f.d_2 {
    public static final ShowCallbackSingleton INSTANCE = new ShowCallbackSingleton();
}

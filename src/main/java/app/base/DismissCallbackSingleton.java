package app.base;

/**
 * One shared instance; the class declares no members of its own.
 */
public final class DismissCallbackSingleton implements b.j.a.a.b.f.b_2 {
    public static final DismissCallbackSingleton INSTANCE = new DismissCallbackSingleton();
}

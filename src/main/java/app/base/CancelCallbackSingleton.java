package app.base;

/**
 * Shared instance; no fields or methods are declared here.
 */
public final class CancelCallbackSingleton implements b.j.a.a.b.f.c_2 {
    public static final CancelCallbackSingleton INSTANCE = new CancelCallbackSingleton();
}

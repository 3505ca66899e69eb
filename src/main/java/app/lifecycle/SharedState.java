/*
 * Holds a volatile static singleton slot that starts as null.
 */
package app.lifecycle;

public class SharedState {
    public volatile static SharedState instance = null;
}

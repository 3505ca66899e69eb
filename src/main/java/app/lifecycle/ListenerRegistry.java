/*
 * Lifecycle state shared between a fragment and its listeners.
 */
package app.lifecycle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class ListenerRegistry {
    /**
     * Backed by a WeakHashMap, so a listener that nothing else references can drop out of the set.
     */
    public final Set<LifecycleListener> listeners = Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());
    public boolean resumed;
    public boolean started;
}

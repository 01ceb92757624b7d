package events;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Delivers each value set through setValue once per observer registered at that time, not again on
 * re-subscription.
 */
public final class SingleEventLiveData<T> extends MutableLiveData<T>  {
    /**
     * Tracks wrappers per owner so setValue can mark all of them pending before dispatching.
     */
    private final ConcurrentHashMap<LifecycleOwner, Set<ObserverWrapper<T>>> observersByOwner =
            new ConcurrentHashMap<>();

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The wrapper, not the caller's observer, is what the parent class sees and calls.
        ObserverWrapper<T> wrapper = new ObserverWrapper<>(observer);
        Set<ObserverWrapper<T>> set = observersByOwner.get(owner);
        if (set != null) {
            set.add(wrapper);
        } else {
            // Leaves set null so the next block creates the owner's set.
            set = null;
        }
        if (set == null) {
            // A concurrent set lets observers be added while setValue iterates the same set.
            Set<ObserverWrapper<T>> set2 = Collections.newSetFromMap(new ConcurrentHashMap());
            Intrinsics.checkNotNullExpressionValue(set2, "newSetFromMap(ConcurrentHashMap())");
            set2.add(wrapper);
            observersByOwner.put(owner, set2);
        }
        super.observe(owner, wrapper);
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        for (Map.Entry<LifecycleOwner, Set<ObserverWrapper<T>>> it : observersByOwner.entrySet()) {
            // Drops the owner entry once its last wrapper is gone so the map does not keep stale
            // owners.
            if (removeFrom(it.getValue(), observer) && it.getValue().isEmpty()) {
                observersByOwner.remove(it.getKey());
            }
        }
        // Wrappers were detached above; this also covers observers not registered through observe.
        super.removeObserver(observer);
    }

    @Override
    public void removeObservers(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Forgets all wrappers of this owner before the parent detaches them.
        observersByOwner.remove(owner);
        super.removeObservers(owner);
    }

    @Override
    public void setValue(T t) {
        for (Map.Entry<LifecycleOwner, Set<ObserverWrapper<T>>> entry : observersByOwner.entrySet()) {
            for (ObserverWrapper<T> wrapper: entry.getValue()) {
                // Marking must happen before super.setValue, or wrappers would ignore the new value.
                wrapper.markPending();
            }
        }
        super.setValue(t);
    }

    /**
     * Sets the value, delivered once to each observer (the view models' name for setValue).
     */
    public void emit(T t) {
        setValue(t);
    }

    private boolean removeFrom(Set<ObserverWrapper<T>> set, Observer<?> observer) {
        // Matches either the wrapper itself or the caller's observer it wraps.
        boolean removed = false;
        for (ObserverWrapper<T> wrapper : set) {
            if ((wrapper == observer || wrapper.observer == observer) && set.remove(wrapper)) {
                super.removeObserver(wrapper);
                removed = true;
            }
        }
        return removed;
    }

    private static final class ObserverWrapper<T> implements Observer<T>  {

        private final Observer<? super T> observer;
        private final AtomicBoolean pending;

        public ObserverWrapper(Observer<? super T> observer) {
            Intrinsics.checkNotNullParameter(observer, "observer");
            this.observer = observer;
            this.pending = new AtomicBoolean(false);
        }

        public final void markPending() {
            pending.set(true);
        }

        @Override
        public void onChanged(T t) {
            // Clearing the flag atomically makes a second delivery of the same value a no-op.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        }
    }
}

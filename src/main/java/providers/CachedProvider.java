package providers;

import provider.InstanceProvider;

/**
 * Asks its delegate once and keeps the instance.
 */
public final class CachedProvider<T> implements InstanceProvider<T> {
    private final InstanceProvider<T> delegate;
    private volatile Object instance;
    private static final Object UNSET = new Object();

    private CachedProvider(InstanceProvider<T> delegate) {
        this.delegate = delegate;
        this.instance = UNSET;
    }

    public static <T> InstanceProvider<T> of(InstanceProvider<T> delegate) {
        if (delegate instanceof CachedProvider) {
            return delegate;
        }
        return new CachedProvider<>(delegate);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = delegate.get();
                    instance = result;
                }
            }
        }
        return (T) result;
    }
}

/*
 * Callable that picks one of four shared source singletons by an integer selector. It touches only
 * the chosen holder class, so only that holder's instance gets created, and repeat calls return
 * the same object.
 */
package app.holders;

import java.util.concurrent.Callable;

public final class SingletonSupplier implements Callable {
    public final int selector;

    public SingletonSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object call() {
        // Only 0, 1 and 2 are mapped explicitly. Every other selector yields
        // DefaultSourceHolder.instance.
        switch (this.selector) {
            case 0:  return PrimarySourceHolder.instance;
            case 1:  return SecondarySourceHolder.instance;
            case 2:  return TertiarySourceHolder.instance;
            default: return DefaultSourceHolder.instance;
        }
    }
}

// Stand-in for a scheduler library's plugin hook that creates the default schedulers.
package plugins;

import execution.Service;

import java.util.concurrent.Callable;

public final class ServiceInitializer {
    public static Service initialize(Callable supplier) {
        try {
            Object service = supplier.call();
            if (service == null) {
                throw new NullPointerException("Scheduler Callable result can't be null");
            }
            return (Service) service;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

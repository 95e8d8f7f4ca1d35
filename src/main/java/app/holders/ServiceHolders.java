/*
 * Runs source initialization once, when the class loads, for selectors 3, 0, 1 and 2 in that
 * order, and keeps only the primary and secondary results as shared services.
 */
package app.holders;

import execution.Service;

import plugins.ServiceInitializer;

import sources.PreloadedServiceSource;

public abstract class ServiceHolders {
    public static final Service primaryService;
    public static final Service secondaryService;

    static {
        ServiceInitializer.initialize(new SingletonSupplier(3));
        primaryService = ServiceInitializer.initialize(new SingletonSupplier(0));
        secondaryService = ServiceInitializer.initialize(new SingletonSupplier(1));
        // Reading the field forces the class to initialize here.
        int preloadedMarker = PreloadedServiceSource.marker;
        // The results for selectors 3 and 2 are discarded, so those calls run only for their
        // effect inside initialize.
        ServiceInitializer.initialize(new SingletonSupplier(2));
    }
}

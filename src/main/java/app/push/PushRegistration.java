/*
 * Immutable result of a push registration that pairs an identifier with its RegistrationStatus.
 * Both values are stored as given and returned by the getters.
 */
package app.push;

import status.RegistrationStatus;

public final class PushRegistration {
    private final String id;
    private final RegistrationStatus status;

    public PushRegistration(String id, RegistrationStatus status) {
        this.id = id;
        this.status = status;
    }

    public final String getId() {
        return this.id;
    }

    public final RegistrationStatus getStatus() {
        return this.status;
    }
}

/* Backend stand-in: the endpoints of one part of the app (see Backend). */
package com.ixrivel.backend.routes;

import com.ixrivel.backend.Backend;

public final class EventsAccountRoutes {
    private EventsAccountRoutes() {
    }

    public static void register(Backend backend) {
    }
}

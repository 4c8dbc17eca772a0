package com.ixrivel.explore_activity;

import com.google.gson.JsonObject;
import com.ixrivel.TestSupport;
import com.ixrivel.backend.Backend;
import com.ixrivel.backend.routes.TravelAccountRoutes;
import com.ixrivel.session.AppPreferences;

/**
 * Signs users in on the backend stand-in (a user row with its token, the token in the app's
 * preferences) for the explore and activity tests.
 */
abstract class ExploreActivityTestBase {
    Backend backend;

    void start() {
        backend = TestSupport.backend();
    }

    /** Adds a user with this nickname if needed and makes it the app's signed-in user; returns its id. */
    String signIn(String nickname) {
        String token = "token-" + nickname.toLowerCase();
        JsonObject user = backend.store.first(TravelAccountRoutes.USERS, u -> u.has("api_token") && u.get("api_token").getAsString().equals(token));
        if (user == null) {
            user = new JsonObject();
            user.addProperty("user_id", String.valueOf(backend.store.nextId()));
            user.addProperty("nickname", nickname);
            user.addProperty("api_token", token);
            backend.store.insert(TravelAccountRoutes.USERS, user);
        }
        AppPreferences.setApiToken(token);
        return user.get("user_id").getAsString();
    }
}

package com.ixrivel.model.api.response;

import java.io.Serializable;

/**
 * One bookmarked event of a Bookmark reply. No caller reads a member of it.
 */
public class EventRecord implements Serializable {
}

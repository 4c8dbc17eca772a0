/*
 * Stand-in for PermissionsDispatcher's GrantableRequest (the library is not served): a permission
 * request held until the user's answer comes, then granted.
 */
package permissions.dispatcher;

public interface GrantableRequest {
    void grant();
}

/* CameraKit stand-in (a device camera, not available here): told the result of a capture. */
package com.wonderkiln.camerakit;

public interface CameraKitEventCallback<T> {
    void callback(T event);
}

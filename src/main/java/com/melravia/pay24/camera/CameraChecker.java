/*
 * Single-method contract for asking whether the device offers a camera.
 */
package com.melravia.pay24.camera;

public interface CameraChecker {

    boolean hasCamera();
}

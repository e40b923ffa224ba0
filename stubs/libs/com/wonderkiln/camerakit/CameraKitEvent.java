// Stand-in for CameraKit's CameraKitEvent (com.wonderkiln:camerakit), written for this project.
// The stand-in CameraView never sends one; the type exists for CameraKitEventListener.
package com.wonderkiln.camerakit;

public class CameraKitEvent {
}

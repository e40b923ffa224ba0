// Stand-in for the grantor library's com.github.dfqin.grantor.PermissionListener, written for
// this project.
package com.github.dfqin.grantor;

import androidx.annotation.NonNull;

/**
 * Told once whether the permissions asked for were all granted.
 */
public interface PermissionListener {

    void permissionGranted(@NonNull String[] permission);

    void permissionDenied(@NonNull String[] permission);
}

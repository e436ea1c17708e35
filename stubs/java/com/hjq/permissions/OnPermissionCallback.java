/*
 * Stand-in for XXPermissions (com.hjq.permissions, not served): the result of XXPermissions.request.
 * onGranted gets the granted permissions and whether all asked were granted; onDenied the denied ones and
 * whether any of them is permanently denied (the system will not ask again).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}

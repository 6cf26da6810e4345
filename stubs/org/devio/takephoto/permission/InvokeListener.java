// Stand-in for TakePhoto (org.devio.takephoto): only what this app uses.
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

/**
 * Asked before every TakePhoto call; WAIT holds the call back until permissions are answered.
 */
public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}

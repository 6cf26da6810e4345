// Stand-in for TakePhoto (org.devio.takephoto): only what this app uses.
package org.devio.takephoto.model;

/**
 * The image a take produced: the path of the cropped file.
 */
public class TImage {
    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}

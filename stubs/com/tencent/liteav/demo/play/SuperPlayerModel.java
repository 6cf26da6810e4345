// Stand-in for the Tencent SuperPlayer demo module (com.tencent.liteav.demo.play): only what this app uses.
package com.tencent.liteav.demo.play;

/**
 * What to play: the video address and the title shown over it.
 */
public class SuperPlayerModel {
    public String videoURL;
    public String title;
}

package com.cyreza.inter.utils;

/**
 * 状态栏图标颜色，给 Utils.setWindowsStatus 用
 */
public class StatusBarUtil {

    /**
     * Dark icons, for a light header.
     */
    public static final int TYPE_BLACK = 1;
    /**
     * White icons, for a dark or image header.
     */
    public static final int TYPE_WHITE = 2;
}

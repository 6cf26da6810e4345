/*
 * The callback through which the asynchronous requests hand back their result.
 */
package com.cyreza.inter.intref;

public interface CallBackInterface {

    public void onFinish(Object object);

}

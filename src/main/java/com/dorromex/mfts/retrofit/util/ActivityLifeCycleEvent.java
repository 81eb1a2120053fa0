/*
 * Six Activity lifecycle stages as enum constants, in the platform's usual order.
 */
package com.dorromex.mfts.retrofit.util;

/**当前Activity生命周期
 */

public enum ActivityLifeCycleEvent {
    CREATE,START,RESUME,PAUSE,STOP,DESTROY
}

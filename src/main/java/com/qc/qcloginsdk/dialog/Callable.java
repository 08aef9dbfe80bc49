/*
 * Generic one-argument callback that hands back a value of type T.
 */
package com.qc.qcloginsdk.dialog;

public interface Callable<T> {
    void call(T t);
}

/*
 * One-method listener passed to PayDialog; onSure takes no data.
 */
package utils;

public interface PayDialogCallBack {
    void onSure();
}

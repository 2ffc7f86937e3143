/*
 * The single callback that defaultExit passes to the channel's SGPay exit step.
 */
package com.sg.brironor.pay;

/**
 * Told when the channel lets the game quit.
 */
public interface UnityExitCallback {
    void exit();
}

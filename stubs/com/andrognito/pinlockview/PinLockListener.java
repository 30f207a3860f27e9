// Stand-in for PinLockView's PinLockListener: told about each change of the entered pin.
package com.andrognito.pinlockview;

public interface PinLockListener {

    /** The pin has reached its full length. */
    void onComplete(String pin);

    /** The last digit was deleted. */
    void onEmpty();

    /** A digit was added or deleted and the pin is not yet full. */
    void onPinChange(int pinLength, String intermediatePin);
}

/*
 * Receives a single int; an ElfImageView click delivers its stored callbackArg here.
 */
package talroVel.extend;

public abstract class IntCallback {

    public abstract void onEvent(int arg);
}

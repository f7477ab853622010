/*
 * Default callback for each ElfImageView, so clicks do nothing until a real callback is set.
 */
package talroVel.extend;

final class NoOpCallback extends IntCallback {

    private ElfImageView view;

    NoOpCallback(ElfImageView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(int arg) {
        // no op.
    }
}

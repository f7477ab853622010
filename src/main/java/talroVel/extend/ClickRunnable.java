/*
 * Lets a click callback run later: ElfImageView posts one of these through game.postTask for each
 * click.
 */
package talroVel.extend;

final class ClickRunnable implements Runnable {

    private ElfImageView view;

    ClickRunnable(ElfImageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.callback.onEvent(view.callbackArg);
    }
}

/*
 * Click callback for SwitchImageView. It lowers the sound player's volume unless the player is
 * silent, and raises it otherwise, ignoring the argument.
 */
package talroVel.extend;

final class SoundToggleListener extends IntCallback {

    private SwitchImageView view;

    SoundToggleListener(SwitchImageView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(int arg) {
        if(!this.view.game.getSoundPlayer().isSilent())
            this.view.game.getSoundPlayer().lowerVolume();
        else this.view.game.getSoundPlayer().raiseVolume();
    }
}

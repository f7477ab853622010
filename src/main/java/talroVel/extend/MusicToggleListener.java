package talroVel.extend;

final class MusicToggleListener extends IntCallback {

    private MusicImageView view;

    MusicToggleListener(MusicImageView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(int arg) {
        // Chooses mute or unmute from the current music state and ignores the argument.
        if(!this.view.game.getSoundPlayer().isMuted()) this.view.game.getSoundPlayer().mute();
        else this.view.game.getSoundPlayer().unmute();
    }
}

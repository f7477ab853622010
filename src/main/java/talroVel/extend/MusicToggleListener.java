package talroVel.extend;

final class MusicToggleListener extends IntCallback {

    private MusicImageView view;

    MusicToggleListener(MusicImageView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(int arg) {
        // Chooses stopMusic or playMusic from the current music state and ignores the argument.
        if(this.view.game.getSoundPlayer().isMusicOn()) this.view.game.getSoundPlayer().stopMusic();
        else this.view.game.getSoundPlayer().playMusic();
    }
}

// Stand-in for the game, not the game.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean pCanceled) {
        canceled = pCanceled;
    }
}

package app.shelf.grid;

/**
 * Holders whose content can be paused and resumed.
 */
public interface PauseResumable {
    /**
     * Stops the holder's running content. resume() restarts it.
     */
    void pause();

    void resume();
}

/*
 * Screen-level operations a wait-to-unlock page can ask its host to perform.
 */
package store.waitunlock;

import app.context.weak.ContextFeature;

public interface WaitUnlockActions extends ContextFeature {

    void refreshPages();


    void showEditButton();


    void unlockPaging();


    void hideEditButton();


    void lockPaging();


}

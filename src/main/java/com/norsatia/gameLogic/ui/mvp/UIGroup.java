/*
 * Base for scene2d groups that act as views owning presenters. remove tears down every registered
 * presenter, empties the list, then detaches the group. close runs the stored callback at most
 * once.
 */
package com.norsatia.gameLogic.ui.mvp;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;

public abstract class UIGroup extends Group {
    protected abstract void refresh();

    private Array<IPresenter<?>> allPresenter = new Array<>(1);

    private Runnable close;
    public void setClose(Runnable close) {
        this.close = close;
    }

    public void addPresenters(IPresenter<?> presenter) {
        allPresenter.add(presenter);
    }

    @Override
    public boolean remove() {
        // Null entries are skipped.
        for (IPresenter<?>  iPresenter : allPresenter) {
            if (iPresenter != null) {
                iPresenter.remove();
            }
        }

        allPresenter.clear();

        return super.remove();
    }

    protected void close() {
        if (close != null) {
            close.run();
        }
        // Cleared after running, so a second close does nothing until setClose is called again.
        close = null;
    }
}

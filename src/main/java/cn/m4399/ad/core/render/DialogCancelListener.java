/*
 * Registered on a DialogAdPresenter's dialog; a cancel goes through the same dismiss as any other
 * close.
 */
package cn.m4399.ad.core.render;

import android.content.DialogInterface;

/**
 * A cancelled ad dialog (back key, touch outside) dismisses the ad.
 */
class DialogCancelListener implements DialogInterface.OnCancelListener {
    private final DialogAdPresenter presenter;

    DialogCancelListener(DialogAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        presenter.dismiss();
    }
}

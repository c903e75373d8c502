/*
 * Hosts a QQ share screen whose work is done by a ResultSharePresenter built from this activity
 * and the inherited shareObject. Activity results and destruction reach the base class first and
 * are then passed on to that presenter.
 */
package com.calvofen.distancedays.sharelib.channel.qq;

import android.content.Intent;

import share.ui.BaseShareActivity;
import share.ui.result.ResultSharePresenter;

public class QQChannelActivity extends BaseShareActivity<ResultSharePresenter> {

    @Override
    public ResultSharePresenter createPresenter() {
        return new ResultSharePresenter(this,shareObject);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding here lets the presenter see results of activities started from this screen.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}

/*
 * Hosts a WeChat share screen whose work is done by a WXSharePresenter built from this activity
 * and the inherited shareObject. Activity results and destruction reach the base class first and
 * are then passed on to that presenter.
 */
package com.calvofen.distancedays.sharelib.channel.wx;

import android.content.Intent;

import share.ui.BaseShareActivity;
import share.sdk.core.lib.ui.wx.WXSharePresenter;

public class WXChannelActivity extends BaseShareActivity<WXSharePresenter> {

    @Override
    public WXSharePresenter createPresenter() {
        return new WXSharePresenter(this,shareObject);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base class tears down first, then the presenter releases its own state.
        presenter.onDestroy();
    }

}

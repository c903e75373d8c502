/*
 * Abstract activity that runs one share and turns its outcome into calls on the caller's callback.
 * onCreate reads the ShareObject from the intent, takes the callback stored in ShareManager and
 * builds the subclass presenter. It then registers itself as the listener and starts the share.
 * Each outcome reports the share's id and then finishes the activity; a later return to the
 * foreground also finishes it.
 */
package share.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.calvofen.distancedays.sharelib.bean.ShareObject;

import share.core.ShareManager;
import lib.share.sdk.core.callback.ShareCallback;

/**
 * 
 * 用来完成分享的Activity
 * 1、分裂成SharePresenter，用来完成具体的分享UI逻辑
 * 2、把callback处理放在这一块，call回去
 * 
 *
 */
public abstract class BaseShareActivity<T extends SharePresenter> extends Activity implements SharePresenter.ShareListener{

    public static String EXTRA_SHARE_OBJECT = "key_share_object";
    public ShareObject shareObject;
    public T presenter;
    public ShareCallback callback;
    
    public boolean skipNextResume = true;
    
	/**
	 * Builds the intent that starts the given activity class, with the ShareObject as a parcelable
	 * extra under EXTRA_SHARE_OBJECT, which onCreate reads back.
	 */
	public static Intent createIntent(Activity activity, ShareObject shareObject, Class<?> clazz) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(EXTRA_SHARE_OBJECT, shareObject);
        return intent;
    }

    public abstract T createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            setIntent(intent);
            shareObject = intent.getParcelableExtra(EXTRA_SHARE_OBJECT);
        }
        callback = ShareManager.getInstance().getCallback();
        presenter = createPresenter();
        // The listener is set before share so that errors raised during validation already reach
        // this activity. With no presenter, the activity closes at once and reports nothing.
        if(presenter!=null){
            presenter.setListener(this);
        	presenter.share();
        } else {
            finish();
        }
    }
    
    // 第一次onResume跳过，之后再回到页面时结束
    @Override
    public void onResume() {
    	try {
    		super.onResume();
    		if(skipNextResume){
    			skipNextResume = false;
    			return;
    		}
		} catch (Exception e) {
		}
    	finish();
    }

    @Override
    public void onShareStart() {
        // The callback fires only when both the callback and the ShareObject exist, because the id
        // comes from the ShareObject.
        if (callback != null && shareObject != null) {
            callback.onStart(shareObject.id);
        }
    }

    @Override
    public void onError(int errorShareType, Throwable t) {
        if (callback != null && shareObject != null) {
            callback.onError(shareObject.id, errorShareType, t);
        }
        finish();
    }

    @Override
    public void onSuccess() {
        if (callback != null && shareObject != null) {
            callback.onSuccess(shareObject.id);
        }
        finish();
    }

    @Override
    public void onCancel() {
        if (callback != null && shareObject != null) {
            callback.onCancel(shareObject.id);
        }
        finish();
    }

}

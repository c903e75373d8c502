/*
 * Shows a feedback form with a contact field and a content field and sends both through the
 * network API on submit. While text is entered, the contact field drops characters in the range
 * 0x4E00 to 0x9FFF. Submitting requires non-empty content, then non-empty contact; the request's
 * callback shows a toast for each outcome and clears both fields on success. The presenter is
 * supplied through createPresenter, while the submit path calls NetManager directly.
 */
package com.android.dailyhabits.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.dailyhabits.base.BaseMvpActivity;
import com.android.dailyhabits.net.http.BaseResponse;
import com.calvofen.dailyhabits.R;

import app.feedback.FeedbackContract;
import app.feedback.FeedbackPresenter;
import app.net.NetManager;
import app.net.http.ResponseCallback;
import app.status.StatusReporter;
import app.util.ToastUtils;

/**
 * 反馈页面
 */
public class FeedBackActivity extends BaseMvpActivity<FeedbackContract,FeedbackPresenter> implements FeedbackContract{

    /**
     * Contact field, filtered by the watcher below and sent as the first argument of the feedback
     * request.
     */
    @BindView(R.id.edit_email)
    public EditText editEmail;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;


    /**
     * 跳转
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FeedBackActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setContentView(R.layout.layout_feedback);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void setupViews() {

        toolbarTitle.setText(R.string.settings_feedback);

        editEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each deletion from the Editable notifies the watchers again, so this method runs
                // nested, each pass scanning the current text. Example: for "a中b", '中' is 0x4E2D,
                // inside the range, and is deleted, leaving "ab".
                if (s.length() > 0) {
                    // remove CJK characters
                    for (int i = 0; i < s.length(); i++) {
                        char c = s.charAt(i);
                        if (c < 0x4E00 || c > 0x9FFF) {
                            continue;
                        }
                        s.delete(i, i + 1);
                    }
                }
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Content is checked first, so empty content stops here and the contact check
                // never runs.
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    ToastUtils.showToast("提交内容不能为空");
                    return;
                }

                if (TextUtils.isEmpty(editEmail.getText().toString())) {
                    ToastUtils.showToast("联系方式不能为空");
                }else
                {
                    // Both fields are read at click time; nothing disables the button while the
                    // request is pending, so repeated clicks send repeated requests.
                    NetManager.getInstance().getApi().sendFeedback( editEmail.getText().toString(), etContent.getText().toString(), new ResponseCallback<BaseResponse>() {
                        @Override
                        public void onError(int resultcode, String errMsg) {
                            ToastUtils.showToast("提交失败");
                        }

                        @Override
                        public void onHttpError(int responsecode) {
                            ToastUtils.showToast("提交失败");
                        }
                        @Override
                        public void onStart() {

                        }
                        @Override
                        public void onNetworkError() {
                            ToastUtils.showToast("提交失败，请检查是否有网络");
                        }

                        @Override
                        public void onSuccess(BaseResponse response) {
                            ToastUtils.showToast("反馈成功");
                            // The null checks guard against the bound fields having been cleared
                            // before the response arrives.
                            if (editEmail != null) {
                                editEmail.setText("");
                            }
                            if (etContent != null) {
                                etContent.setText("");
                            }

                            StatusReporter.report(111111111); //状态上报
                        }
                    });
                }
            }
        });
    }
    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

}

/*
 * Presenter typed on FeedbackContract that also implements FeedbackView, with no members of its
 * own.
 */
package app.feedback;

import app.presenter.BasePresenter;

public class FeedbackPresenter extends BasePresenter<FeedbackContract> implements FeedbackView {
}

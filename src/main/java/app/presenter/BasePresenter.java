/*
 * Base for presenters typed on their view; attachView and detachView have empty bodies.
 */
package app.presenter;

public abstract class BasePresenter<V> {

    public void attachView(V v) {
    }
    public void detachView() {
    }
}

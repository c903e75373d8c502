/*
 * Marks the feedback screen's contract as Startable, adding no members of its own.
 */
package app.feedback;

import app.presenter.Startable;

public interface FeedbackContract extends Startable {
}

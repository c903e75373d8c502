/*
 * An empty interface: implementing it requires no methods and adds no behaviour.
 */
package app.feedback;

public interface FeedbackView {
}

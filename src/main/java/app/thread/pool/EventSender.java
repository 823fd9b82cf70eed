package app.thread.pool;

/**
 * Sends the SDK's events; SdkContext holds one.
 */
public class EventSender {
}

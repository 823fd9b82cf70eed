package app.thread.pool;

/**
 * The options SdkContext.init is started with.
 */
public class InitOptions {
}

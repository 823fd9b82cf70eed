package app.lib.core.imageloader.config;

import app.lib.core.imageloader.request.ImageConfig;

/**
 * A configuration that supplies tasks, merged after the defaults.
 */
public interface ConfigSource extends ImageConfig {
}

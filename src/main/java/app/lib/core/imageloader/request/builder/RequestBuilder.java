package app.lib.core.imageloader.request.builder;

/**
 * Builds the ImageRequest of a load; ImageLoaderManager holds the one in use.
 */
public interface RequestBuilder {
}

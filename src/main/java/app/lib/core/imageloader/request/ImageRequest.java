package app.lib.core.imageloader.request;

/**
 * One load request handed to an ImageLoader with the url and its target.
 */
public class ImageRequest {
}

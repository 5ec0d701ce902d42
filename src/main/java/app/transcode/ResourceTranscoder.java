package app.transcode;

import resource.ResourceRef;

/**
 * Converts a resource of type Z into a resource of type R.
 */
public interface ResourceTranscoder<Z, R> {
    /**
     * Implementations may recycle the input, as the JPEG transcoder does.
     */
    ResourceRef<R> transcode(ResourceRef<Z> resource);
}

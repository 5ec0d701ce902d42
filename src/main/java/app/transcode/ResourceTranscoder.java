/*
 * Contract for turning a resource of type Z into one of type R.
 */
package app.transcode;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(Resource<Z> resource);
}

package app.image.transcode;

import resource.options.Options;

import resource.engine.Resource;

/**
 * Converts a resource of type Z into a resource of type R.
 */
public interface ResourceTranscoder<Z,R> {
    Resource<R>transcode(Resource<Z>toTranscode,Options options);
}

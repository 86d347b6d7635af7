/*
 * Implements the transcoder contract as a no-op, handing back the input resource itself as the
 * output.
 */
package app.image.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public class IdentityTranscoder<Z> implements ResourceTranscoder<Z,Z>{
    @SuppressWarnings("rawtypes")
    public static final IdentityTranscoder<?> IDENTITY=new IdentityTranscoder();
    @Override
    public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
        return toTranscode;
    }

}

package app.image.transcode;

import resource.options.Options;

import resource.engine.Resource;

public class IdentityTranscoder<Z> implements ResourceTranscoder<Z,Z>{
    @SuppressWarnings("rawtypes")
    public static final IdentityTranscoder<?> IDENTITY=new IdentityTranscoder();
    @Override
    public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
        return toTranscode;
    }

}

package app.transcode;

import java.util.ArrayList;

/**
 * Holds transcoders by source and result class. Lookups hold the instance lock.
 */
public final class TranscoderRegistry {
    public final ArrayList<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

    /**
     * Adds aClass once if sourceClass already is an aClass. Otherwise it adds aClass once per
     * matching entry. The list is empty when nothing matches.
     */
    public final synchronized <Z, R> ArrayList<Class<R>> getTranscoders(Class<Z> sourceClass, Class<R> aClass) {
        ArrayList<Class<R>> buildTranscoders = new ArrayList<>();
        // No conversion is needed when the source already is the requested type.
        if (aClass.isAssignableFrom(sourceClass)) {
            buildTranscoders.add(aClass);
        } else {
            for (TranscoderEntry transcoderEntry : this.transcoders) {
                if (transcoderEntry.sourceClass.isAssignableFrom(sourceClass) && aClass.isAssignableFrom(transcoderEntry.resultClass)) {
                    buildTranscoders.add(aClass);
                }
            }
        }
        return buildTranscoders;
    }

    public static final class TranscoderEntry<Z, R> {
        public final Class<R> resultClass;
        public final Class<Z> sourceClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(Class<Z> cls, Class<R> cls2, ResourceTranscoder<Z, R> resourceTranscoder) {
            this.sourceClass = cls;
            this.resultClass = cls2;
            this.transcoder = resourceTranscoder;
        }
    }
}

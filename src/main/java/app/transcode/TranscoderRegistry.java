/*
 * Keeps a list of source-to-result transcoder entries and answers which result classes can be
 * reached from a given source class.
 */
package app.transcode;

import java.util.ArrayList;

public final class TranscoderRegistry {
    public final ArrayList<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

    /**
     * Adds resultClass once if sourceClass already is a resultClass. Otherwise it adds resultClass
     * once per matching entry. The list is empty when nothing matches.
     */
    public final synchronized <Z, R> ArrayList<Class<R>> getTranscoders(Class<Z> sourceClass, Class<R> resultClass) {
        ArrayList<Class<R>> resultClasses = new ArrayList<>();
        // Example: asking for Bitmap to Object takes this branch, since every Bitmap is an Object,
        // and returns [Object] without looking at the entries.
        if (resultClass.isAssignableFrom(sourceClass)) {
            resultClasses.add(resultClass);
        } else {
            for (TranscoderEntry transcoderEntry : this.transcoders) {
                // An entry matches when it accepts sourceClass or a supertype and produces
                // resultClass or a subtype; two such entries give resultClass twice.
                if (transcoderEntry.sourceClass.isAssignableFrom(sourceClass) && resultClass.isAssignableFrom(transcoderEntry.resultClass)) {
                    resultClasses.add(resultClass);
                }
            }
        }
        return resultClasses;
    }

    /**
     * One registration: a transcoder together with the class it reads and the class it produces.
     */
    public static final class TranscoderEntry<Z, R> {
        public final Class<R> resultClass;
        public final Class<Z> sourceClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(Class<Z> sourceClass, Class<R> resultClass, ResourceTranscoder<Z, R> transcoder) {
            this.sourceClass = sourceClass;
            this.resultClass = resultClass;
            this.transcoder = transcoder;
        }
    }
}

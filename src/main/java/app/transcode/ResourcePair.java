/*
 * Holds two untyped values whose meaning depends on the role the caller uses: entry-list factory,
 * completion listener, client holder or transcoder. Each method casts first and second to the
 * types its role needs, so an instance must be built with the matching pair or those casts throw
 * ClassCastException. The Resources and BitmapPool constructor feeds transcode. The
 * ConnectableClient constructor pairs the client with its class for connect and getClient.
 */
package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.google.android.gms.common.api.GoogleApiClient;

import api.ConnectableClient;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.util.Preconditions;
import internal.EntryGroup;
import internal.EntryListFactory;
import internal.EntrySettings;
import internal.GroupEntry;
import internal.PendingSourceRegistry;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.bumptech.glide.load.engine.Resource;
import tasks.CompletionListener;
import tasks.PendingTask;
import tasks.TaskSource;

public final class ResourcePair implements ResourceTranscoder, CompletionListener, EntryListFactory {
    public final Object first;
    public final Object second;

    @Override
    public final ImmutableCollection createEntries(int groupIndex, EntryGroup group, int[] values) {
        EntrySettings settings = (EntrySettings) this.first;
        String label = (String) this.second;
        ImmutableList.Builder builder = ImmutableList.builder();
        // The loop returns as soon as entryIndex passes 0, so exactly one entry is built, from
        // values[0]; an empty values array throws ArrayIndexOutOfBoundsException.
        int entryIndex = 0;
        while (true) {
            // getClass throws NullPointerException for a null group, so that case fails before any
            // entry is added.
            group.getClass();
            if (entryIndex > 0) {
                return builder.build();
            }
            builder.add(new GroupEntry(groupIndex, group, entryIndex, settings, values[entryIndex], label));
            entryIndex++;
        }
    }

    @Override
    public final void onComplete(PendingTask task) {
        PendingSourceRegistry registry = (PendingSourceRegistry) this.first;
        TaskSource source = (TaskSource) this.second;
        // The removal runs while holding registry.lock, so it is serialized with any other code
        // that locks the same object.
        synchronized (registry.lock) {
            registry.pendingSources.remove(source);
        }
    }
    public ResourcePair(ConnectableClient client){
        this.first = client;
        this.second = ConnectableClient.class;
    }
    public final void connect() {
        // connect is looked up by reflection on the stored class and invoked on first; any
        // failure, including a missing method, is only printed, so callers get no signal that it
        // failed.
        try {
            ((Class) this.second).getMethod("connect").invoke((GoogleApiClient) this.first);
        } catch(Throwable e) {
            e.printStackTrace();
        }
    }
    public ResourcePair(Resources resources, BitmapPool store) {
        this.first = resources;
        // store goes through Preconditions.checkNotNull, but resources is not checked.
        Preconditions.checkNotNull(store);
        this.second = store;
    }

    @Override
    public final Resource transcode(Resource resource) {
        Resources resources = (Resources) this.first;
        BitmapPool store = (BitmapPool) this.second;
        Bitmap bitmap = (Bitmap) resource.get();
        // The bitmap is wrapped together with the resources and pool rather than drawn here.
        return LazyBitmapDrawableResource.obtain(resources, store, bitmap);
    }
    /**
     * General constructor: the caller must pair values that the role they later use can cast.
     */
    public ResourcePair(Object first, Object second){
       this.first = first;
       this.second = second;
    }

    public final GoogleApiClient getClient() {
        return (GoogleApiClient) this.first;
    }
}

/*
 * Holds a kind tag and two untyped slots whose meaning depends on the method called. openStream
 * reads them as a stream source and a byte array, then reads them as a registry and a pair to
 * remove, and toString with kind 4 reads them as two subscription states written out as JSON.
 * Whoever creates it must fill the slots with the types the later call expects. kind only affects
 * toString, and receive ignores its value.
 */
package app.database;

import android.util.Pair;

import com.onesignal.OSSubscriptionState;

import j6.DataStream;
import j6.MemoryBytes;
import j6.PrefixedStream;
import j6.StreamSource;
import j6.ValueReceiver;

import l8.PairRegistry;

import org.json.JSONObject;

public final class TaggedHolder implements StreamSource, ValueReceiver, u6.Continuation {
    public final int kind;
    public Object first;
    public Object second;

    public TaggedHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void receive(Object obj) {
    }

    @Override
    public final DataStream openStream() {
        // Requires first to be a StreamSource and second a byte array. Otherwise the casts throw.
        StreamSource source = (StreamSource) first;
        byte[] bytes = (byte[]) second;
        DataStream stream = source.openStream();
        // Combines the in-memory bytes, their count and a newly opened stream from first. For a
        // 16-byte array the length passed is 16.
        return new PrefixedStream(new MemoryBytes(bytes), bytes.length, stream);
    }

    @Override
    public final Object then(u6.Task task) {
        PairRegistry registry = (PairRegistry) first;
        Pair pair = (Pair) second;
        // Removal from the registry's pairs is done under the registry's lock. The task is returned
        // unchanged.
        synchronized (registry) {
            registry.pairs.remove(pair);
        }
        return task;
    }

    @Override
    public final String toString() {
        switch (kind) {
            default:
                return super.toString();
            case 4:
                JSONObject jsonObject = new JSONObject();
                // If serializing the second state throws, the output still holds the "from" entry.
                // On any failure the partial object is returned and no exception reaches the
                // caller.
                try {
                    jsonObject.put("from", ((OSSubscriptionState) first).toJSONObject());
                    jsonObject.put("to", ((OSSubscriptionState) second).toJSONObject());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return jsonObject.toString();
        }
    }
}

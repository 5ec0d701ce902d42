package app.database;

import android.util.Pair;

import com.onesignal.OSSubscriptionState;

import j6.nc0;
import j6.oc0;
import j6.rj;
import j6.sj;
import j6.tj;
import j6.vw0;

import l8.m_2;

import org.json.JSONObject;

/**
 * kind decides which types first and second must hold. Only kind 4 changes toString.
 */
public final class TaggedHolder implements sj, vw0, u6.a_2 {
    public final int kind;
    public Object first;
    public Object second;

    public TaggedHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void b(Object obj) {
    }

    @Override
    public final tj zza() {
        // Requires first to be an sj and second a byte array. Otherwise the casts throw.
        sj transformer = (sj) first;
        byte[] bytes = (byte[]) second;
        int i = nc0.D;
        tj stream = transformer.zza();
        return new oc0(new rj(bytes), bytes.length, stream);
    }

    @Override
    public final Object d(u6.i_2 task) {
        m_2 registry = (m_2) first;
        Pair pair = (Pair) second;
        // Removal from the registry's b is done under the registry's lock. The task is returned
        // unchanged.
        synchronized (registry) {
            registry.b.remove(pair);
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
                // A failure is printed, and whatever was added before it is still returned as
                // JSON.
                try {
                    jsonObject.put("from", ((OSSubscriptionState) first).b());
                    jsonObject.put("to", ((OSSubscriptionState) second).b());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return jsonObject.toString();
        }
    }
}

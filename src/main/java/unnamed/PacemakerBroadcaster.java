/*
 * Builds intents that describe this app's state and sends each one explicitly to every broadcast
 * receiver that matches its action. Both constructors only log and then call
 * broadcastPriorityChange. With isPlain set, that method serialises the SettingsPackageGroup from
 * getCachedPrio() and a PiItem to JSON, runs the string through a Cryption built with a fresh
 * random IV, and sends the result and the IV under two action names. Otherwise it sends the
 * j().x() value, the tag and the package name, either to the caller's action or to two fixed
 * actions. broadcastToReceivers does all delivery by resolving receivers through the
 * PackageManager.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.util.crypt.Cryption;
import com.calldorado.util.crypt.EncryptionPool;

import java.security.SecureRandom;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PacemakerBroadcaster {

    /**
     * Always takes the plain path, so tag and action are passed as null. from must be non-null
     * because concat is called on it.
     */
    public PacemakerBroadcaster(Context context, String from) {
        Logger2.i("tac", "from = ".concat(from));
        broadcastPriorityChange(context, null, null, true);
    }

    // Sends the intent explicitly to every receiver that matches it
    public static void broadcastToReceivers(Context context, Intent intent) {
        // With flags 0, queryBroadcastReceivers lists the manifest-declared receivers that match
        // the intent.
        List<ResolveInfo> receiverMatches = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        if (receiverMatches != null) {
            Logger2.i("tac", "receiverMatches=" + receiverMatches.size());
            Logger2.i("tac", "intent=" + intent.toString());
            for (ResolveInfo resolveInfo : receiverMatches) {
                Logger2.i("tac", "resolveInfo=" + resolveInfo.toString());
                // The same Intent is changed for each match, so the component is overwritten
                // before every send and stays set to the last receiver after the loop. Setting a
                // component makes each send explicit.
                intent.setComponent(new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name));
                context.sendBroadcast(intent);
            }
        }
    }

    /**
     * Always takes the non-plain path. A null action selects the two fixed actions below.
     */
    public PacemakerBroadcaster(Context context, String tag, String action) {
        Logger2.i("tac", "from 2 tag = " + tag + ", action = " + action);
        broadcastPriorityChange(context, tag, action, false);
    }

    /**
     * When isPlain is true, tag and action are ignored.
     */
    public static void broadcastPriorityChange(Context context, String tag, String action, boolean isPlain) {

        Logger2.d("tac", "*****************Broadcasting prio change********************");

        if (isPlain) {
            final SettingsPackageGroup packageGroup = CalldoradoApplication.r(context).C().getCachedPrio();
            PiItem piItem = CalldoradoApplication.r(context).a.i().e();
            PacemakerPayload object = new PacemakerPayload();
            object.packageGroup = packageGroup;
            object.piItem = piItem;

            // A new 16-byte IV is drawn for every call and sent beside the payload in the second
            // extra, so each broadcast carries its own.
            SecureRandom random = new SecureRandom();
            final byte[] iv = new byte[16];
            random.nextBytes(iv);
            byte[] key = "PLACEHOLDER_KEY_24_BYTES".getBytes();
            Cryption cryption;
            // The shared EncryptionPool is created lazily under its class lock so concurrent
            // callers can't create two. The Cryption is fetched for this key and IV inside the
            // same lock.
            synchronized (EncryptionPool.class) {
                if (EncryptionPool.b == null) {
                    EncryptionPool.b = new EncryptionPool();
                }
                cryption = (Cryption) EncryptionPool.b.b(key, iv);
            }

            JSONObject jsonObject = new JSONObject();
            JSONObject jsonSpmItem = SettingsPackageGroup.toJson(object.packageGroup);

            // A JSONException is only logged, and the payload then goes out without that field.
            try {
                jsonObject.put("jsonSpmItem", jsonSpmItem);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JSONObject jsonPiItem = PiItem.toJson(object.piItem);
            try {
                jsonObject.put("jsonPiItem", jsonPiItem);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // getBytes() uses the default charset, which is UTF-8 on Android, before the bytes
            // pass through the Cryption.
            byte[] encrypted = cryption.c(jsonObject.toString().getBytes());

            // The same bytes and IV are sent twice, once under each action name, each time with
            // its own set of extra keys.
            Intent intent = new Intent("com.calldorado.android.intent.PACEMAKER");
            intent.putExtra("CALLDORADO_PACKAGES_EXTRA", encrypted);
            intent.putExtra("CALLDORADO_PACKAGES_EXTRA_2", iv);
            // The third extra adds the conditionsAccepted value read from d().
            intent.putExtra("CALLDORADO_PACKAGES_EXTRA_3", CalldoradoApplication.r(context).a.d().conditionsAccepted);
            broadcastToReceivers(context, intent);

            Intent intent2 = new Intent("PACEMAKER");
            intent2.putExtra("PACKAGES_EXTRA", encrypted);
            intent2.putExtra("PACKAGES_EXTRA_2", iv);
            intent2.putExtra("PACKAGES_EXTRA_3", CalldoradoApplication.r(context).a.d().conditionsAccepted);
            broadcastToReceivers(context, intent2);

        } else {
            // This path sends no encrypted data, only plain values.
            Configs configs = CalldoradoApplication.r(context).a;

            // A non-null action gets one intent. A null action sends identical extras under two
            // fixed actions.
            if (action != null) {
                Intent intent = new Intent(action);
                // Every value is stored under two keys, with and without the longer prefix, in the
                // same way as the plain path's pairs.
                intent.putExtra("CALLDORADO_PACKAGES_EXTRA_4", configs.j().x());
                intent.putExtra("PACKAGES_EXTRA_4", configs.j().x());
                // tag is stored as given and may be null.
                intent.putExtra("CALLDORADO_PACKAGES_EXTRA_5", tag);
                intent.putExtra("PACKAGES_EXTRA_5", tag);
                intent.putExtra("CALLDORADO_PACKAGES_EXTRA_6", context.getPackageName());
                intent.putExtra("PACKAGES_EXTRA_6", context.getPackageName());

                broadcastToReceivers(context, intent);
            } else {

                Intent intent = new Intent("com.calldorado.android.intent.CDOID");
                intent.putExtra("CALLDORADO_PACKAGES_EXTRA_4", configs.j().x());
                intent.putExtra("PACKAGES_EXTRA_4", configs.j().x());
                intent.putExtra("CALLDORADO_PACKAGES_EXTRA_5", tag);
                intent.putExtra("PACKAGES_EXTRA_5", tag);
                intent.putExtra("CALLDORADO_PACKAGES_EXTRA_6", context.getPackageName());
                intent.putExtra("PACKAGES_EXTRA_6", context.getPackageName());

                broadcastToReceivers(context, intent);


                // Second fixed action, with extras identical to the intent above.
                Intent intent2 = new Intent("WHITELABEL_ID");
                intent2.putExtra("CALLDORADO_PACKAGES_EXTRA_4", configs.j().x());
                intent2.putExtra("PACKAGES_EXTRA_4", configs.j().x());
                intent2.putExtra("CALLDORADO_PACKAGES_EXTRA_5", tag);
                intent2.putExtra("PACKAGES_EXTRA_5", tag);
                intent2.putExtra("CALLDORADO_PACKAGES_EXTRA_6", context.getPackageName());
                intent2.putExtra("PACKAGES_EXTRA_6", context.getPackageName());

                broadcastToReceivers(context, intent2);
            }
        }
    }

}

package unnamed;

import android.content.Context;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.configs.Configs;
import com.calldorado.stats.StatsReceiver;

/**
 * Class that all interstitial implementations should
 * extend, containing abstractions for
 * loading/destroying/showing
 */
public abstract class Interstitial {

    public Context context;
    public boolean loading = false;
    public boolean shown = false;
    public TargetingStore targeting;
    public AdLoadCallback callback;
    public InterstitialListener listener;

    public AdProfileModel profile;

    public final Configs configs;


    public Interstitial(Context context){
        this.context = context;
        configs = CalldoradoApplication.r(context).a;
    }

    public abstract void loadAd(Context context);

    public void onReset(){
    }

    public abstract boolean show();

    public abstract boolean isExpired();

    public abstract void destroy();




    /**
     * Report stats for this interstitial
     * @param context Necessary for stats system
     * @param description Description of the event
     * @param network Network name
     * @param adUnitId Network ID
     * @param metaData Meta data
     */
    public final void reportStats(Context context, String description, String network,
                               String adUnitId, String metaData) {

        StatsReceiver.a(context, profile, description, network, adUnitId, metaData);
    }
}

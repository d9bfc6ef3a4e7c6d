/*
 * Shows a NetworkModelList in a RecyclerView. Each row is inflated from network_item_layout and
 * held by a NetworkViewHolder that looks up its four TextViews once. Binding always fills the
 * callback and time lines. It shows the network info and additional info lines only when their
 * text is non-null and hides them otherwise. The list sits in a public field that can be replaced,
 * and a null list yields no rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calldorado.ui.debug_dialog_items.DebugActivity;
import com.calldorado.ui.debug_dialog_items.model.NetworkModel;
import com.calldorado.ui.debug_dialog_items.model.NetworkModelList;

import java.text.Format;
import java.text.SimpleDateFormat;

public class NetworkModelAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * May be null; getItemCount then returns zero, so onBindViewHolder is never asked to read from
     * it.
     */
    public NetworkModelList networkModels;

    public NetworkModelAdapter(DebugActivity context, NetworkModelList networkModels) {
        this.context = context;
        this.networkModels = networkModels;
    }

    @Override
    public int getItemCount() {
        return (networkModels == null) ? 0 : networkModels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder is the only source of holders here and it
        // always returns a NetworkViewHolder.
        NetworkViewHolder networkViewHolder = (NetworkViewHolder) holder;

        networkViewHolder.callbackView.setText("Callback: " + networkModels.get(position).callback);

        String networkInfoText = networkModels.get(position).networkInfo;
        // Visibility is set in both branches because rows are recycled; a row reused from one that
        // had network info would otherwise keep the old text visible.
        if (networkInfoText != null) {
            NetworkViewHolder.setViewVisible(networkViewHolder.networkInfoView, true);
            networkViewHolder.networkInfoView.setText("Network info: " + networkModels.get(position).networkInfo);
        } else {
            NetworkViewHolder.setViewVisible(networkViewHolder.networkInfoView, false);
        }

        String additionalInfoText = networkModels.get(position).additionalInfo;
        if (additionalInfoText != null) {
            NetworkViewHolder.setViewVisible(networkViewHolder.additionalInfoView, true);
            networkViewHolder.additionalInfoView.setText("Additional info: " + networkModels.get(position).additionalInfo);
        } else {
            NetworkViewHolder.setViewVisible(networkViewHolder.additionalInfoView, false);
        }

        NetworkModel networkModel = networkModels.get(position);
        // Shows only the time of day, to the millisecond and in the default time zone; for
        // example, 1:05:07.042 pm prints as 13:05:07:042.
        Format format = new SimpleDateFormat("HH:mm:ss:SSS");
        long timestamp = networkModel.timestamp;
        // A zero timestamp means no time was recorded
        networkViewHolder.timeView.setText("Time: " + (timestamp == 0L ? "-" : format.format(Long.valueOf(timestamp))));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.network_item_layout, parent, false);
        return new NetworkViewHolder(view);
    }



    public class NetworkViewHolder extends RecyclerView.ViewHolder{

        public final TextView timeView;
        public final TextView callbackView;
        public final TextView networkInfoView;
        public final TextView additionalInfoView;

        public NetworkViewHolder(@NonNull View itemView) {
            super(itemView);
            callbackView = itemView.findViewById(R.id.callbackView);
            networkInfoView = itemView.findViewById(R.id.networkInfoView);
            additionalInfoView = itemView.findViewById(R.id.additionalInfoView);
            timeView = itemView.findViewById(R.id.timeView);
        }

        /**
         * Does nothing for a null view, so a layout lacking one of the ids does not crash binding.
         * GONE is used rather than INVISIBLE, so a hidden line takes no space.
         */
        public static void setViewVisible(TextView textView, boolean isVisible) {
            if (textView != null) {
                if (isVisible) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
        }
    }
}

/*
 * Shows a list of App entries in a RecyclerView, one inflated row per entry with a name and an
 * optional remote icon. setApps supplies the list and the Context used for toasts, then triggers a
 * full rebind; until it is called, getItemCount reports zero rows. Tapping a row passes the
 * entry's getPkg() and getSite() to the listener set through setOnAppClickListener. If
 * DeviceUtils.isRapidClick() reports a rapid click, only a toast is shown instead.
 */
package com.github.shadowsocks.wxy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.github.shadowsocks.bean.App;
import com.github.shadowsocks.utils.DeviceUtils;
import com.github.shadowsocks.widget.MyImageView;

import global.vpn.europe.R;

import java.util.List;

public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppViewHolder> {

    /**
     * Looks up the icon and name views once per inflated row, so binding doesn't search for them
     * again.
     */
    class AppViewHolder extends RecyclerView.ViewHolder {

        private MyImageView iconView;
        private TextView nameView;

        AppViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.cp);
            nameView = itemView.findViewById(R.id.g7);
        }
    }

    public interface OnAppClickListener {
        void onAppClick(String pkg, String site);
    }

    private Context context;
    private List<App> apps;
    private OnAppClickListener listener;

    @Override
    public int getItemCount() {
        if (apps == null) {
            return 0;
        }
        return apps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        bindApp(holder, position);
    }

    /**
     * A null entry returns before any view is touched. The click listener captures this entry, so
     * a row rebound for another position gets a new listener bound to its new entry.
     */
    public void bindApp(AppViewHolder holder, int position) {
        final App app = apps.get(position);
        if(app == null) return;
        holder.nameView.setText(app.getKey());

        if(app.getIcon() != null ){
            holder.iconView.iconMode = true;
            holder.iconView.setTag(app.getIcon());
            holder.iconView.setImageURL(app.getIcon());
        } else {
            // With no icon, both the tag and the drawable are cleared, so a recycled row doesn't
            // keep the previous entry's icon.
            holder.iconView.setTag(null);
            holder.iconView.setImageDrawable(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DeviceUtils.isRapidClick()) {
                    // A tap before any listener is set does nothing.
                    if (listener != null) {
                        listener.onAppClick(app.getPkg(),app.getSite());
                    }
                }else{
                    com.sdsmdg.tastytoast.TastyToast.makeText(context,context.getString(R.string.bp), Toast.LENGTH_SHORT, com.sdsmdg.tastytoast.TastyToast.INFO);
                }
            }
        });
    }

    public void setOnAppClickListener(OnAppClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps a reference to the given list itself, so later changes to that list only appear after
     * another notify call.
     */
    public void setApps(List<App> list, Context context) {
        apps = list;
        this.context = context;
        notifyDataSetChanged();
    }



  @NonNull
  @Override
  public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return inflateViewHolder(parent,viewType);

  }

  public AppViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the row itself.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.at, parent, false);
        return new AppViewHolder(rootView);
    }
}

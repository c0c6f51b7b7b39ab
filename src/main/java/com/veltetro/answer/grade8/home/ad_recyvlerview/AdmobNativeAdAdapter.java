/*
 * Interleaves ad slots with another RecyclerView adapter's rows by mapping each outer position
 * either to a slot or to the wrapped adapter's own position, and hands view types, holder creation
 * and binding for real rows to that adapter. The builder collects the ad unit, the wrapped
 * adapter, the template name and the interval. The constructor then subscribes to the wrapped
 * adapter, so any change event there refreshes the whole outer list. Binding a slot hides its ad
 * view and starts a load, and the load's callback fills the view and reveals it.
 */
package com.veltetro.answer.grade8.home.ad_recyvlerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.veltetro.answer.grade8.home.R;

/**
 * Wraps a list's adapter and puts a native ad slot after every adItemInterval of its rows. Each
 * slot asks the ads SDK for a native ad and shows it, in the template that the builder names
 * (layout "NAME_template"), once one comes; until then the slot takes no room.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AdmobNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // View type that marks a slot; the wrapped adapter must not use 900 for its own rows, or they
    // would be built as ad holders.
    private static final int TYPE_AD = 900;

    private final String adUnitId;
    private final RecyclerView.Adapter adapter;
    private final String layout;
    private final int interval;

    private AdmobNativeAdAdapter(Builder builder) {
        adUnitId = builder.adUnitId;
        adapter = builder.adapter;
        layout = builder.layout;
        interval = builder.interval;
        // Ads shift the wrapped rows' positions, so any change is passed on as a whole.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /** True where an ad slot stands: after every interval rows. */
    private boolean isAdPosition(int position) {
        // With interval 2, positions 2, 5 and 8 are slots, since 3, 6 and 9 each divide by 3.
        return (position + 1) % (interval + 1) == 0;
    }

    /** The wrapped adapter's own position for a row's position here. */
    private int contentPosition(int position) {
        // Subtracts the slots before this position: with interval 2, position 4 has 5 / 3 = 1 slot
        // before it, so it maps to wrapped row 3.
        return position - (position + 1) / (interval + 1);
    }

    @Override
    public int getItemCount() {
        int count = adapter.getItemCount();
        // One slot per full group of interval rows, a trailing one included: 5 rows give 7 items
        // and 6 rows give 9.
        return count + count / interval;
    }

    @Override
    public int getItemViewType(int position) {
        return isAdPosition(position) ? TYPE_AD : adapter.getItemViewType(contentPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_AD) return adapter.onCreateViewHolder(parent, viewType);
        // For layout "medium" this looks up the layout resource medium_template by name at run
        // time; getIdentifier gives 0 when no such name exists.
        int template = parent.getResources().getIdentifier(layout + "_template", "layout",
                parent.getContext().getPackageName());
        return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(template, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind of a slot starts a fresh ad request, so a slot that scrolls back into view
        // asks again.
        if (isAdPosition(position)) ((AdViewHolder) holder).load();
        else adapter.onBindViewHolder(holder, contentPosition(position));
    }

    private class AdViewHolder extends RecyclerView.ViewHolder {
        final NativeAdView adView;
        final TextView headline;
        final TextView body;
        final TextView callToAction;

        AdViewHolder(View itemView) {
            super(itemView);
            // The template must hold these four ids; registering the text views tells the ad view
            // which child shows which part of the ad.
            adView = itemView.findViewById(R.id.ad_view);
            headline = itemView.findViewById(R.id.ad_headline);
            body = itemView.findViewById(R.id.ad_body);
            callToAction = itemView.findViewById(R.id.ad_call_to_action);
            adView.setHeadlineView(headline);
            adView.setBodyView(body);
            adView.setCallToActionView(callToAction);
        }

        void load() {
            // Hidden first, also when the holder is reused from a slot that had shown an ad,
            // before the new request goes out.
            adView.setVisibility(View.GONE);
            new AdLoader.Builder(itemView.getContext(), adUnitId)
                    .forNativeAd(this::show)
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }

        /**
         * Called by the loader's native ad listener; it fills the three text views before it makes
         * the ad view visible.
         */
        void show(NativeAd nativeAd) {
            headline.setText(nativeAd.getHeadline());
            body.setText(nativeAd.getBody());
            callToAction.setText(nativeAd.getCallToAction());
            adView.setNativeAd(nativeAd);
            adView.setVisibility(View.VISIBLE);
        }
    }

    public static class Builder {
        private final String adUnitId;
        private final RecyclerView.Adapter adapter;
        private final String layout;
        /**
         * Stays 0 unless adItemInterval is called, and getItemCount divides by it, so
         * adItemInterval must be given a positive value before build.
         */
        private int interval;

        private Builder(String adUnitId, RecyclerView.Adapter adapter, String layout) {
            this.adUnitId = adUnitId;
            this.adapter = adapter;
            this.layout = layout;
        }

        /** layout names the ad template: "medium". */
        public static Builder with(String adUnitId, RecyclerView.Adapter adapter, String layout) {
            return new Builder(adUnitId, adapter, layout);
        }

        public Builder adItemInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public AdmobNativeAdAdapter build() {
            return new AdmobNativeAdAdapter(this);
        }
    }
}

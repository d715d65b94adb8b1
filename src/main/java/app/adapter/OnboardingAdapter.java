/*
 * Feeds a list of pages, each an image and a text, to a RecyclerView or a pager. The list is kept
 * as given and not copied, so changes to it show only after the adapter is told of them.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalviren.screen.brokenscreen.funny.pranks.R;

import onboarding.MenuItem;

import java.util.List;

/**
 * The guidance dialog's pages: an image and its text each.
 */
public final class OnboardingAdapter extends RecyclerView.Adapter<OnboardingAdapter.PageHolder> {
    private final List<MenuItem> pages;

    public OnboardingAdapter(List<MenuItem> pages) {
        this.pages = pages;
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onboarding, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        MenuItem page = pages.get(position);
        // The item's id is taken as the image resource.
        holder.image.setImageResource(page.getId());
        holder.text.setText(page.getTitle());
    }

    @Override
    public int getItemCount() {
        // The page count is the list's size, so an empty list shows no pages.
        return pages.size();
    }

    static final class PageHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView text;

        PageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_page);
            text = itemView.findViewById(R.id.tv_page);
        }
    }
}

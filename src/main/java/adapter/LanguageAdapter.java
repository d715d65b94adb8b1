/*
 * Shows a list of languages as rows of flag, name and radio mark, and passes taps on to the
 * caller. submitList replaces the rows and setSelected moves the check, and both redraw the whole
 * list. A tap only reports through OnLanguageSelected, so the check moves only when setSelected is
 * then called. Companion keeps a flag in a static field shared by every instance.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableIds;

import com.jalviren.screen.brokenscreen.funny.pranks.R;

import onboarding.Language;

import java.util.ArrayList;
import java.util.List;

/**
 * The language rows (flag, name). A tap reports the row's position, its language key (the name
 * that is saved and applied) and its flag.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {
    public static final Companion Companion = new Companion();
    /**
     * Static, so one value serves every adapter in the process; in this class only
     * Companion.updateFlag writes it.
     */
    private static int savedFlag;

    private final OnLanguageSelected listener;
    private final Context context;
    private final boolean showFlags;
    private final List<Language> languages = new ArrayList<>();
    /**
     * -1 matches no position, so no row is checked until setSelected is called.
     */
    private int selected = -1;

    public LanguageAdapter(OnLanguageSelected listener, Context context, boolean showFlags) {
        this.listener = listener;
        this.context = context;
        this.showFlags = showFlags;
    }

    public void submitList(List<Language> list) {
        // The rows are copied into this adapter's own list, so later changes to the caller's list
        // show only after the next submit.
        languages.clear();
        languages.addAll(list);
        notifyDataSetChanged();
    }

    public void setSelected(int position) {
        this.selected = position;
        notifyDataSetChanged();
    }

    @Override
    public LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageHolder(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(LanguageHolder holder, int position) {
        Language language = languages.get(position);
        // With flags off the view is hidden rather than left empty, though its image is still set
        // below.
        holder.flag.setVisibility(showFlags ? View.VISIBLE : View.GONE);
        holder.flag.setImageResource(language.getImageRes());
        holder.name.setText(language.getName());
        // Only the row whose position equals selected gets the checked mark; e.g. after
        // setSelected(3) the fourth row is checked.
        holder.radio.setImageResource(position == selected ? DrawableIds.ic_radio_checked : DrawableIds.ic_radio_unchecked);
        // The position is read at tap time rather than at binding, so it follows moves since then,
        // and it is -1 while the row is pending removal. The key, not the shown name, goes out as
        // name.
        holder.itemView.setOnClickListener(v -> listener.onLanguageSelected(
                holder.getAdapterPosition(), language.getKey(), language.getImageRes()));
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public interface OnLanguageSelected {
        void onLanguageSelected(int position, String name, int iconResId);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Keeps the flag of the saved language, the one the screens seed their choice with.
         */
        public void updateFlag(int flag) {
            savedFlag = flag;
        }
    }

    static final class LanguageHolder extends RecyclerView.ViewHolder {
        final ImageView flag;
        final TextView name;
        final ImageView radio;

        LanguageHolder(View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.iv_flag);
            name = itemView.findViewById(R.id.tv_language);
            radio = itemView.findViewById(R.id.iv_radio);
        }
    }
}

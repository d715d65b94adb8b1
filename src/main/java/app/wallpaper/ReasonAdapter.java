/*
 * Lists uninstall reasons as radio rows and reports the picked one through Kotlin function
 * callbacks. setData copies the reasons and redraws. Each bind draws the radio from selected and
 * shows the text field only on the typed-reason row while it is selected. A tap stores its
 * position in selected and reports a 1-based id, and the field's watcher reports typed text
 * through onTypeReason.
 */
package app.wallpaper;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableIds;

import com.jalviren.screen.brokenscreen.funny.pranks.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The uninstall reasons. A tap reports the row's 1-based id and its text and marks the row. The
 * last row has no text: it is the "other" reason, typed into its field and reported through
 * onTypeReason.
 */
public final class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ReasonHolder> {
    private final List<String> data = new ArrayList<>();
    /**
     * -1 means no reason is picked, so no row is checked and no text field is open.
     */
    private int selected = -1;
    private Function2<Integer, String, Unit> onItemClick;
    private Function1<String, Unit> onTypeReason;

    public void setData(List<String> reasons) {
        data.clear();
        data.addAll(reasons);
        notifyDataSetChanged();
    }

    public void setOnItemClick(Function2<Integer, String, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setOnTypeReason(Function1<String, Unit> onTypeReason) {
        this.onTypeReason = onTypeReason;
    }

    @Override
    public ReasonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReasonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reason, parent, false));
    }

    @Override
    public void onBindViewHolder(ReasonHolder holder, int position) {
        String reason = data.get(position);
        // An empty string marks the typed row, which shows the other-reason label instead.
        boolean typed = reason.isEmpty();
        holder.text.setText(typed ? holder.itemView.getContext().getString(R.string.other_reason) : reason);
        holder.radio.setImageResource(position == selected ? DrawableIds.ic_radio_checked : DrawableIds.ic_radio_unchecked);
        holder.edit.setVisibility(typed && position == selected ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, and the id passed on is one more than it; e.g. the
            // third row reports 3. For the typed row the reason passed on is empty.
            selected = holder.getAdapterPosition();
            if (onItemClick != null) {
                onItemClick.invoke(selected + 1, reason);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * An inner class rather than a static one, so the watcher can reach the adapter's
     * onTypeReason.
     */
    final class ReasonHolder extends RecyclerView.ViewHolder {
        final ImageView radio;
        final TextView text;
        final EditText edit;

        ReasonHolder(View itemView) {
            super(itemView);
            radio = itemView.findViewById(R.id.iv_reason);
            text = itemView.findViewById(R.id.tv_reason);
            edit = itemView.findViewById(R.id.et_reason);
            // The watcher is added once per holder, when the holder is created, so rebinding does
            // not stack watchers.
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Text is reported only while the field is visible, so changes to a hidden
                    // field in a recycled row are not passed on.
                    if (onTypeReason != null && edit.getVisibility() == View.VISIBLE) {
                        onTypeReason.invoke(s.toString());
                    }
                }
            });
        }
    }
}

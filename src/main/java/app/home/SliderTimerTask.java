/*
 * Runs on the Timer's own thread and posts the scroll to the slider, because views may only be
 * changed on the main thread. Each run moves the slider on by one item.
 */
package app.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.TimerTask;

import app.home.adapters.CategoryAdapter;

/**
 * The home slider's timer step: on the main thread, scrolls the slider to the next item, and
 * after the last one back to the first.
 */
public final class SliderTimerTask extends TimerTask {
    public final SectionCallback callback;
    public final LinearLayoutManager layoutManager;
    public final CategoryAdapter adapter;

    public SliderTimerTask(SectionCallback callback, LinearLayoutManager layoutManager, CategoryAdapter adapter) {
        this.callback = callback;
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        // The slider is looked up through callback.fragment on every run instead of being kept in
        // a field.
        RecyclerView slider = callback.fragment.binding.sliderList;
        slider.post(() -> {
            // With 5 items, a last fully visible position of 2 scrolls to 3 and position 4 wraps
            // to 0. If no item is fully visible the method returns -1, which is below 4, so the
            // slider goes to 0.
            int position = layoutManager.findLastCompletelyVisibleItemPosition();
            slider.smoothScrollToPosition(position < adapter.getItemCount() - 1 ? position + 1 : 0);
        });
    }
}

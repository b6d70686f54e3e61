package androidx.recyclerview.widget;

import android.view.ViewGroup;

/**
 * Alias of RecyclerView.Adapter under the short names that the recovered adapters use: a() is the
 * item count, e binds a row, f makes a row's holder and c() reports a changed data set.
 */
public abstract class e0_2 extends RecyclerView.Adapter<d1_2> {
    public final f0_2 a = new f0_2(this);

    public abstract int a();

    public abstract void e(d1_2 holder, int position);

    public abstract d1_2 f(RecyclerView parent);

    public final void c() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(d1_2 holder, int position) {
        e(holder, position);
    }

    @Override
    public final d1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return f((RecyclerView) parent);
    }
}

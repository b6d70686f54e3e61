/*
 * Holds fragment_category's root and its eleven recycler lists once they have been found. It only
 * stores references and performs no lookup.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_category: the category grid and the ten category rows.
 */
public final class FragmentCategoryBinding {
    /**
     * The fields are typed Object even though the constructor takes ConstraintLayout and
     * RecyclerView, so readers must cast them back, for example (RecyclerView) binding.tamilView.
     */
    public final Object root;
    public final Object allCatView;
    public final Object bhojpuriView;
    public final Object comingSoonView;
    public final Object greatView;
    public final Object gujaratiView;
    public final Object marathiView;
    public final Object odiaView;
    public final Object oldView;
    public final Object punjabiView;
    public final Object shayariView;
    public final Object tamilView;

    /**
     * Eleven RecyclerView parameters follow the root. Passing two of them in the wrong order
     * compiles and silently swaps rows, so keep the order allCat, bhojpuri, comingSoon, great,
     * gujarati, marathi, odia, old, punjabi, shayari, tamil.
     */
    public FragmentCategoryBinding(ConstraintLayout root, RecyclerView allCatView, RecyclerView bhojpuriView,
                                   RecyclerView comingSoonView, RecyclerView greatView, RecyclerView gujaratiView,
                                   RecyclerView marathiView, RecyclerView odiaView, RecyclerView oldView,
                                   RecyclerView punjabiView, RecyclerView shayariView, RecyclerView tamilView) {
        this.root = root;
        this.allCatView = allCatView;
        this.bhojpuriView = bhojpuriView;
        this.comingSoonView = comingSoonView;
        this.greatView = greatView;
        this.gujaratiView = gujaratiView;
        this.marathiView = marathiView;
        this.odiaView = odiaView;
        this.oldView = oldView;
        this.punjabiView = punjabiView;
        this.shayariView = shayariView;
        this.tamilView = tamilView;
    }
}

/*
 * Builds the category screen. y inflates fragment_category, looks up eleven RecyclerViews one
 * after another, and wraps them in a FragmentCategoryBinding. It then gives each RecyclerView a
 * layout manager, an adapter and a data request. Each row is backed by one of the final item lists
 * below, and the same list object goes to that row's adapter and to the loader for its table, so
 * the two share state through it. Ten rows scroll horizontally, while allCatView is a two-column
 * grid fed by otherItems. If any lookup returns null, y throws instead of returning a view.
 */
package com.selvivo.sl.Fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.w_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.ItemLoader;

import com.selvivo.sl.APIClassess.APIInterfaces;
import com.selvivo.sl.R;
import com.selvivo.sl.db.RetrofitInstance;

import app.home.adapters.CategoryAdapter;
import app.home.adapters.CategoryListAdapter;

import databinding.FragmentCategoryBinding;

import java.util.ArrayList;

import app.download.FeedCallback;

import app.util.ViewUtils;

/**
 * Keeps its binding and all eleven item lists as public fields. Because the lists are final, each
 * one is created with the fragment and never replaced.
 */
public class CategoryFragment extends w_2 {

    /**
     * Assigned only inside y, after all eleven lookups succeed. It stays null until then, and if a
     * lookup fails y throws before setting it.
     */
    public FragmentCategoryBinding binding;

    /**
     * These are raw ArrayLists, one per row. Each is passed unchanged to both an adapter and an
     * ItemLoader, so the loader and the adapter are given the same list object.
     */
    public final ArrayList comingSoonItems = new ArrayList<>();
    public final ArrayList theGreatItems = new ArrayList<>();
    public final ArrayList oldItems = new ArrayList<>();
    public final ArrayList shayariItems = new ArrayList<>();
    public final ArrayList punjabiItems = new ArrayList<>();
    public final ArrayList marathiItems = new ArrayList<>();
    public final ArrayList gujaratiItems = new ArrayList<>();
    public final ArrayList odiaItems = new ArrayList<>();
    public final ArrayList tamilItems = new ArrayList<>();
    public final ArrayList bhojpuriItems = new ArrayList<>();
    /**
     * Backs allCatView, the grid, through a CategoryAdapter rather than a CategoryListAdapter.
     */
    public final ArrayList otherItems = new ArrayList<>();

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {

        // attachToRoot is false, so the inflated layout is returned unattached. Its root is later
        // cast to ConstraintLayout, so a layout whose root has any other type would fail with
        // ClassCastException at the binding step.
        View view = inflater.inflate(R.layout.fragment_category, container, false);

        // id reported when a required child view is missing
        int missingId = R.id.allCatView;
        // Each lookup is nested inside the previous success, and missingId moves forward just
        // before each lookup. When a lookup returns null, control falls through to the throw
        // carrying the id of that first absent view. Example: if allCatView is found but
        // bhojpuriView is null, missingId is R.id.bhojpuriView and the later views are never
        // looked up.
        RecyclerView allCatView = (RecyclerView) ViewUtils.findChildViewById(view, R.id.allCatView);
        if (allCatView != null) {
            missingId = R.id.bhojpuriView;
            RecyclerView bhojpuriView = (RecyclerView) ViewUtils.findChildViewById(view, R.id.bhojpuriView);
            if (bhojpuriView != null) {
                missingId = R.id.comingSoonView;
                RecyclerView comingSoonView = (RecyclerView) ViewUtils.findChildViewById(view, R.id.comingSoonView);
                if (comingSoonView != null) {
                    missingId = R.id.greatView;
                    RecyclerView greatView = (RecyclerView) ViewUtils.findChildViewById(view, R.id.greatView);
                    if (greatView != null) {
                        missingId = R.id.gujaratiView;
                        RecyclerView gujaratiView = (RecyclerView) ViewUtils.findChildViewById(view, R.id.gujaratiView);
                        if (gujaratiView != null) {
                            missingId = R.id.marathiView;
                            RecyclerView marathiView = (RecyclerView) ViewUtils.findChildViewById(view, R.id.marathiView);
                            if (marathiView != null) {
                                missingId = R.id.odiaView;
                                RecyclerView odiaView = (RecyclerView) ViewUtils.findChildViewById(view, R.id.odiaView);
                                if (odiaView != null) {
                                    missingId = R.id.oldView;
                                    RecyclerView oldView = (RecyclerView) ViewUtils.findChildViewById(view, R.id.oldView);
                                    if (oldView != null) {
                                        missingId = R.id.punjabiView;
                                        RecyclerView punjabiView = (RecyclerView) ViewUtils.findChildViewById(view,
                                                R.id.punjabiView);
                                        if (punjabiView != null) {
                                            missingId = R.id.shayariView;
                                            RecyclerView shayariView = (RecyclerView) ViewUtils.findChildViewById(view,
                                                    R.id.shayariView);
                                            if (shayariView != null) {
                                                missingId = R.id.tamilView;
                                                RecyclerView tamilView = (RecyclerView) ViewUtils.findChildViewById(view,
                                                        R.id.tamilView);
                                                if (tamilView != null) {

                                                    // The arguments follow the order of the lookups: the
                                                    // root first, then allCatView through tamilView. The
                                                    // same order is alphabetical by view name.
                                                    binding = new FragmentCategoryBinding((ConstraintLayout) view,
                                                            allCatView, bhojpuriView, comingSoonView, greatView,
                                                            gujaratiView, marathiView, odiaView, oldView, punjabiView,
                                                            shayariView, tamilView);

                                                    // Each of the ten horizontal rows gets a
                                                    // LinearLayoutManager of its own, with reverseLayout
                                                    // false. A RecyclerView rejects a layout manager
                                                    // that is already attached to another one, so a new
                                                    // instance is created for each row.
                                                    N();
                                                    ((RecyclerView) binding.comingSoonView).setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                                                    N();
                                                    ((RecyclerView) binding.greatView).setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                                                    N();
                                                    ((RecyclerView) binding.oldView).setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                                                    N();
                                                    ((RecyclerView) binding.shayariView).setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                                                    N();
                                                    ((RecyclerView) binding.punjabiView).setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                                                    N();
                                                    ((RecyclerView) binding.marathiView).setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                                                    N();
                                                    ((RecyclerView) binding.gujaratiView).setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                                                    N();
                                                    ((RecyclerView) binding.bhojpuriView).setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                                                    N();
                                                    ((RecyclerView) binding.tamilView).setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                                                    N();
                                                    ((RecyclerView) binding.odiaView).setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                                                    // allCatView alone uses a GridLayoutManager with a
                                                    // span count of 2, so its items fill two columns.
                                                    // Items 0 and 1 share the first row, items 2 and 3
                                                    // the second, and so on.
                                                    N();
                                                    ((RecyclerView) binding.allCatView).setLayoutManager(new GridLayoutManager(requireActivity(), 2));

                                                    // Only this adapter gets true as its third argument;
                                                    // the other nine CategoryListAdapters below get
                                                    // false. Every adapter takes the result of N() as
                                                    // its second argument.
                                                    CategoryListAdapter comingAdapter = new CategoryListAdapter(comingSoonItems, N(), true);
                                                    ((RecyclerView) binding.comingSoonView).setAdapter(comingAdapter);

                                                    CategoryListAdapter theGreatAdapter = new CategoryListAdapter(theGreatItems, N(), false);
                                                    ((RecyclerView) binding.greatView).setAdapter(theGreatAdapter);

                                                    CategoryListAdapter oldAdapter = new CategoryListAdapter(oldItems, N(), false);
                                                    ((RecyclerView) binding.oldView).setAdapter(oldAdapter);

                                                    CategoryListAdapter shayariAdapter = new CategoryListAdapter(shayariItems, N(), false);
                                                    ((RecyclerView) binding.shayariView).setAdapter(shayariAdapter);

                                                    CategoryListAdapter punjabiAdapter = new CategoryListAdapter(punjabiItems, N(), false);
                                                    ((RecyclerView) binding.punjabiView).setAdapter(punjabiAdapter);

                                                    CategoryListAdapter marathiAdapter = new CategoryListAdapter(marathiItems, N(), false);
                                                    ((RecyclerView) binding.marathiView).setAdapter(marathiAdapter);

                                                    CategoryListAdapter gujaratiAdapter = new CategoryListAdapter(gujaratiItems, N(), false);
                                                    ((RecyclerView) binding.gujaratiView).setAdapter(gujaratiAdapter);

                                                    CategoryListAdapter bhojpuriAdapter = new CategoryListAdapter(bhojpuriItems, N(), false);
                                                    ((RecyclerView) binding.bhojpuriView).setAdapter(bhojpuriAdapter);

                                                    CategoryListAdapter tamilAdapter = new CategoryListAdapter(tamilItems, N(), false);
                                                    ((RecyclerView) binding.tamilView).setAdapter(tamilAdapter);

                                                    CategoryListAdapter odiaAdapter = new CategoryListAdapter(odiaItems, N(), false);
                                                    ((RecyclerView) binding.odiaView).setAdapter(odiaAdapter);

                                                    // The grid row uses a CategoryAdapter with a
                                                    // trailing 0, where the horizontal rows use a
                                                    // CategoryListAdapter with a flag.
                                                    CategoryAdapter otherAdapter = new CategoryAdapter(otherItems, N(), 0);
                                                    ((RecyclerView) binding.allCatView).setAdapter(otherAdapter);


                                                    // the coming-soon row is requested directly with "more" set to 4
                                                    ItemLoader comingSoonLoader = new ItemLoader("cat_comingsoon", comingSoonItems, comingAdapter);
                                                    ((APIInterfaces) comingSoonLoader.api)
                                                            .getFuncData(RetrofitInstance.baseUrl, (String) comingSoonLoader.tableName,
                                                            String.valueOf(4)).enqueue(new FeedCallback(comingSoonLoader, 0));

                                                    // Every row except coming-soon is fetched through
                                                    // ItemLoader.load(), each with its own cat_ table
                                                    // name. Coming-soon instead calls getFuncData itself
                                                    // with more set to "4" and a FeedCallback built with
                                                    // 0. The adapters are created first because each
                                                    // loader takes its adapter in the constructor.
                                                    new ItemLoader("cat_thegreat", theGreatItems, theGreatAdapter).load();

                                                    new ItemLoader("cat_old", oldItems, oldAdapter).load();

                                                    new ItemLoader("cat_shayari", shayariItems, shayariAdapter).load();

                                                    new ItemLoader("cat_punjabi", punjabiItems, punjabiAdapter).load();

                                                    new ItemLoader("cat_marathi", marathiItems, marathiAdapter).load();

                                                    new ItemLoader("cat_gujarati", gujaratiItems, gujaratiAdapter).load();

                                                    new ItemLoader("cat_odia", odiaItems, odiaAdapter).load();

                                                    new ItemLoader("cat_bhojpuri", bhojpuriItems, bhojpuriAdapter).load();

                                                    new ItemLoader("cat_tamil", tamilItems, tamilAdapter).load();

                                                    // cat_other fills otherItems, the list shown by the
                                                    // allCatView grid.
                                                    new ItemLoader("cat_other", otherItems, otherAdapter).load();


                                                    // Returns the same view that was inflated, reached
                                                    // here through the binding's root.
                                                    return (ConstraintLayout) binding.root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so y never returns null. getResourceName turns
        // missingId into the resource's name for the message, so a missing odiaView is reported by
        // its resource entry rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

}

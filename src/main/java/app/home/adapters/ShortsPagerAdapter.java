/*
 * Feeds a ViewPager2 of short videos with one ShortVideoFragment per video, built on demand from
 * the video's resolved URL, poster, title and id. Created fragments go into the fragments slot
 * list and into fragmentRefs keyed by position. setPlaybackActive starts or stops a page's player
 * through its slot, and releasePlayers stops and frees each player held in the slots.
 */
package app.home.adapters;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.selvivo.sl.ShortPlayer;
import com.selvivo.sl.Models.VideoModels;

import java.util.ArrayList;
import java.util.List;

import app.shortvideo.ShortVideoFragment;
import com.google.android.exoplayer2.ExoPlayer;
import util.UrlHelper;

public final class ShortsPagerAdapter extends FragmentStateAdapter {
   /**
    * Slots indexed by page, filled with null at construction and set by createFragment; a slot
    * stays null until its page has been created.
    */
   public final ArrayList fragments;
   /**
    * List of VideoModels; its size at construction fixes the slot count, so pages added later get
    * fragments only in fragmentRefs.
    */
   public final List videos;
   public final SparseArray fragmentRefs;
   /** The page in view (set by the pager's page-change callback); its fragment is made playing. */
   public int currentPage;

   public ShortsPagerAdapter(ShortPlayer activity, ArrayList videos) {
      super(activity);
      this.fragments = new ArrayList();
      this.videos = videos;
      this.fragmentRefs = new SparseArray();

      // one slot per video page
      for(int i = 0; i < videos.size(); ++i) {
         this.fragments.add((Object)null);
      }

   }

   @Override
   public final int getItemCount() {
      return this.videos.size();
   }

   // Makes the page's fragment from its video and keeps it in its slot and in fragmentRefs.
   @Override
   public final Fragment createFragment(int position) {
      VideoModels video = (VideoModels)this.videos.get(position);
      Bundle args = new Bundle();
      args.putString("video_url", UrlHelper.resolve(video.getVideo()));
      args.putString("poster_url", video.getPoster());
      args.putString("title_url", video.getTitle());
      args.putString("video_id", video.getId());
      ShortVideoFragment fragment = new ShortVideoFragment();
      fragment.setArguments(args);
      // muted is set to whether this page is the one in view, the same value setPlaybackActive
      // writes for an active page.
      fragment.muted = position == this.currentPage;
      // The bounds check covers pages beyond the slots made at construction, which have no slot to
      // fill.
      if (position < this.fragments.size()) {
         this.fragments.set(position, fragment);
      }
      this.fragmentRefs.put(position, fragment);
      return fragment;
   }

   // Starts the page's player, or pauses it and rewinds to the start when the page is left.
   public final void setPlaybackActive(int currentPage, boolean isActive) {
      ShortVideoFragment currentFragment;
      // Out-of-range pages and pages whose fragment has not been created yet are ignored.
      if (currentPage >= 0 && currentPage < this.fragments.size() && (currentFragment = (ShortVideoFragment)this.fragments.get(currentPage)) != null) {
         currentFragment.muted = isActive;
         ExoPlayer player = currentFragment.player;
         // Without a player yet, only the muted flag changes.
         if (player != null) {
            if (isActive) {
               player.setPlayWhenReady(true);
            } else {
               // Leaving a page shows its thumbnail over the video again, pauses playback and
               // rewinds to 0, so the page restarts from the beginning when revisited.
               if (currentFragment.thumbnailView != null) {
                  currentFragment.thumbnailView.setVisibility(View.VISIBLE);
               }

               if (currentFragment.player != null) {
                  currentFragment.player.setPlayWhenReady(false);
                  currentFragment.player.seekTo(0, 0L);
               }
            }
         }

      }
   }

   /**
    * Frees each created fragment's player after showing its thumbnail and stopping playback; null
    * slots are skipped.
    */
   public final void releasePlayers() {
      for (Object entry : this.fragments) {
         ShortVideoFragment f = (ShortVideoFragment)entry;
         if (f != null) {
            if (f.thumbnailView != null) {
               f.thumbnailView.setVisibility(View.VISIBLE);
            }

            if (f.player != null) {
               f.player.setPlayWhenReady(false);
               f.player.stop();
               f.releasePlayer();
            }
         }
      }
   }
}

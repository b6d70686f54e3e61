package app.home.adapters;

import android.util.SparseArray;
import android.view.View;

import androidx.viewpager2.adapter.d_2;

import com.selvivo.sl.ShortPlayer;

import java.util.ArrayList;
import java.util.List;

import app.shortvideo.ShortVideoFragment;
import codec.h0_2;

/**
 * Pages over the short videos, one page per entry in videos.
 */
public final class ShortsPagerAdapter extends d_2 {
   public final ArrayList fragments;
   public final List videos;
   public final SparseArray fragmentRefs;

   public ShortsPagerAdapter(ShortPlayer activity, ArrayList videos) {
      super(activity);
      // Sized once at construction. If videos grows later, the new pages have no slot and
      // setPlaybackActive ignores them.
      this.fragments = new ArrayList();
      this.videos = videos;
      this.fragmentRefs = new SparseArray();

      // one slot per video page
      for(int i = 0; i < videos.size(); ++i) {
         this.fragments.add((Object)null);
      }

   }

   @Override
   public final int a() {
      return this.videos.size();
   }

   // Starts the page's player, or pauses it and rewinds to the start when the page is left.
   public final void setPlaybackActive(int currentPage, boolean isActive) {
      ShortVideoFragment currentFragment;
      // Pages out of range and slots still empty are skipped.
      if (currentPage >= 0 && currentPage < this.fragments.size() && (currentFragment = (ShortVideoFragment)this.fragments.get(currentPage)) != null) {
         currentFragment.muted = isActive;
         h0_2 player = currentFragment.player;
         if (player != null) {
            if (isActive) {
               player.U(true);
            } else {
               if (currentFragment.thumbnailView != null) {
                  currentFragment.thumbnailView.setVisibility(View.VISIBLE);
               }

               if (currentFragment.player != null) {
                  currentFragment.player.U(false);
                  currentFragment.player.j(0, 0L, false);
               }
            }
         }

      }
   }

   /**
    * Stops and releases every created player. Empty slots are skipped, and each thumbnail is shown
    * again first.
    */
   public final void releasePlayers() {
      for (Object entry : this.fragments) {
         ShortVideoFragment f = (ShortVideoFragment)entry;
         if (f != null) {
            if (f.thumbnailView != null) {
               f.thumbnailView.setVisibility(View.VISIBLE);
            }

            if (f.player != null) {
               f.player.U(false);
               f.player.X();
               f.releasePlayer();
            }
         }
      }
   }
}

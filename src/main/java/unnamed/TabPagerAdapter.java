/*
 * Pager adapter that serves one of six activity screens, chosen by type. 0 is artist, 1 drama
 * detail, 2 genre, 3 organization, 4 history, and any other value search. getCount and getItem
 * read the same fragment list from the host activity, so the counts match. getPageTitle reads a
 * separate tab list, so that list must have at least as many entries as there are fragments. The
 * activity must be the class that type names, or every call throws ClassCastException.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.artist.ArtistActivity;
import com.telnovan.huangmei.mvvm.drama.DramaDetailActivity;
import com.telnovan.huangmei.mvvm.genre.GenreActivity;
import com.telnovan.huangmei.mvvm.history.ResHistoryActivity;
import com.telnovan.huangmei.mvvm.organization.OrganizationActivity;
import com.telnovan.huangmei.mvvm.search.SearchResActivity;

public final class TabPagerAdapter extends FragmentPagerAdapter {
   public final KBaseActivity activity;
   public final int type;

   public TabPagerAdapter(KBaseActivity activity, FragmentManager manager, int type) {
      super(manager);
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final int getCount() {
      switch(this.type) {
      case 0:
         return ((ArtistActivity)this.activity).fragments.size();
      case 1:
         // The drama screen exposes its pages through getPageList rather than a fragments field;
         // getItem uses the same list.
         return ((DramaDetailActivity)this.activity).getPageList().size();
      case 2:
         return ((GenreActivity)this.activity).fragments.size();
      case 3:
         return ((OrganizationActivity)this.activity).fragments.size();
      case 4:
         return ((ResHistoryActivity)this.activity).fragments.size();
      default:
         return ((SearchResActivity)this.activity).fragments.size();
      }
   }

   @Override
   public final CharSequence getPageTitle(int position) {
      switch(this.type) {
      case 0:
         // Each title is the text of a TabItem; a tab list shorter than the fragment list throws
         // IndexOutOfBoundsException here.
         return ((TabItem)((ArtistActivity)this.activity).artistTabs.get(position)).text;
      case 1:
         return ((TabItem)((DramaDetailActivity)this.activity).getTabList().get(position)).text;
      case 2:
         return ((TabItem)((GenreActivity)this.activity).topTab.get(position)).text;
      case 3:
         return ((TabItem)((OrganizationActivity)this.activity).topTab.get(position)).text;
      case 4:
         return ((TabItem)((ResHistoryActivity)this.activity).topTab.get(position)).text;
      default:
         return ((TabItem)((SearchResActivity)this.activity).tabTitles.get(position)).text;
      }
   }

   @Override
   public final Fragment getItem(int position) {
      Fragment item = null;
      Object fragment;
      switch(this.type) {
      case 0:
         fragment = ((ArtistActivity)this.activity).fragments.get(position);
         item = (Fragment)fragment;
         break;
      case 1:
         item = (Fragment)((DramaDetailActivity)this.activity).getPageList().get(position);
         break;
      case 2:
         fragment = ((GenreActivity)this.activity).fragments.get(position);
         item = (Fragment)fragment;
         break;
      case 3:
         fragment = ((OrganizationActivity)this.activity).fragments.get(position);
         item = (Fragment)fragment;
         break;
      case 4:
         fragment = ((ResHistoryActivity)this.activity).fragments.get(position);
         item = (Fragment)fragment;
         break;
      default:
         fragment = ((SearchResActivity)this.activity).fragments.get(position);
         item = (Fragment)fragment;
      }

      // item is always set by one of the cases, so null is returned only if the host list itself
      // holds null.
      return item;
   }
}

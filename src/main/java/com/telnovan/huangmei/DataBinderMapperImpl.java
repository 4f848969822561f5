/*
 * Turns an inflated view plus its Android layout resource id into the matching view binding, and
 * turns a root view tag back into a layout id. A static table is filled once when the class loads
 * and maps each R.layout id to a small local code. getDataBinder looks that code up, requires the
 * view's tag to be exactly "layout/<name>_0", and then constructs the binding class chosen for
 * that code. The View[] overload shares the lookup but only verifies that the first view has a
 * tag. getLayoutId reverses the tag format by reflecting on R.layout and keeps only ids present in
 * the table, and collectDependencies supplies one further mapper to consult.
 */
package com.telnovan.huangmei;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.couplower.kun.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemAccLyricBinding;
import unnamed.ItemHomeHotKeywordBinding;
import unnamed.ItemTaobaokeBinding;
import unnamed.ListSnsCommentBBinding;
import unnamed.ItemAccResBinding;
import unnamed.ItemLyricOperaBinding;
import unnamed.ItemTitleImageBinding;
import unnamed.ArtistBinding;
import unnamed.ItemMusicScoreBinding;
import unnamed.ArtistItemBinding;
import unnamed.ItemNewsHomeBinding;
import unnamed.ItemArtistRoundBinding;
import unnamed.ItemNewsResBinding;
import unnamed.ImageTitleItemBinding;
import unnamed.KnowledgeItemBinding;
import unnamed.ActivityAudioCacheBinding;
import unnamed.ItemAudioCachedBinding;
import unnamed.ItemNlgTextBinding;
import unnamed.ItemVideoResBinding;
import unnamed.ItemCommentBinding;
import unnamed.ItemOperaCachedBinding;
import unnamed.ItemWallImageAfLiveBinding;
import unnamed.ItemCommentsXBinding;
import unnamed.GenreItemBinding;
import unnamed.WallImageItemBinding;
import unnamed.ItemFaceMergeHomeBinding;
import unnamed.ItemOperaResBinding;
import unnamed.ItemXmlyAlbumBinding;
import unnamed.ActivitySearchBinding;
import unnamed.ItemFaceMergeModelTagBinding;
import unnamed.ItemOperaResLongBinding;
import unnamed.ItemXmlyAlbumLinearBinding;
import unnamed.ListBoardOperasBinding;
import unnamed.ActivityShowForecastDetailBinding;
import unnamed.FaceMergeItemBinding;
import unnamed.OperaItemBinding;
import unnamed.ItemXmlyTrackBinding;
import unnamed.FacePatternBinding;
import unnamed.ItemOperaVtBinding;
import unnamed.ItemXmlytrackResBinding;
import unnamed.ItemFacepatternHorizontalBinding;
import unnamed.ItemOrgBinding;
import unnamed.TitleIconItemBinding;
import unnamed.PicCardBinding;
import unnamed.ListFansWallBinding;
import unnamed.ActivityImagePublishBinding;
import unnamed.ActivityVideoPlayBinding;
import unnamed.FaceMergeItemBinding2;
import unnamed.CardItemBinding;
import unnamed.ListImageWallBinding;
import unnamed.ActivityLivePlayBinding;
import unnamed.ActivityVideoPlayNewBinding;
import unnamed.FocusNewsItemBinding;
import unnamed.NewsItemBinding;
import unnamed.ActivityMyPublishBinding;
import unnamed.ItemFocusBinding;
import unnamed.OperaItemBinding2;
import unnamed.ActivityNewsListBinding;
import unnamed.ItemFocusQqxslBinding;
import unnamed.ItemSearchPicBinding;
import unnamed.ItemFocusSimpleBinding;
import unnamed.ItemSearchVideoBinding;
import unnamed.FocusNewsItemBinding2;
import unnamed.HmAdItemBinding;
import unnamed.ItemGenreArtistForResFragBinding;
import unnamed.ItemShowForecastBinding;
import unnamed.ItemGenreBinding;
import unnamed.ItemShowForecastRoutineBinding;
import unnamed.ItemGoodsBinding;
import unnamed.ItemSimpleLyricBinding;
import unnamed.ItemHmNewsResBinding;
import unnamed.ItemSimpleTagBinding;
import unnamed.LayoutArtistBBinding;
import unnamed.ItemAccBinding;
import unnamed.ItemHomeAdBinding;
import unnamed.ItemStringTagBinding;

/**
 * This class maps an Android layout resource id to a binding object for an inflated view. Every
 * supported layout has a local code from 1 to 76, and each code has a case in getDataBinder()
 * that checks the view's tag before building the binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local codes run densely from 1 to 76 with no gaps and no zero. Zero is reserved as the
     * "not found" result of SparseIntArray.get. The grouping in getDataBinder() relies on this
     * numbering, so a new layout should take the next free number.
     */
    private static final int LAYOUT_ACTIVITYAUDIOCACHE = 1;
    /**
     * Both the static block and the case labels refer to these constants by name, so a changed
     * number follows automatically. What must hold is that every value stays unique and positive,
     * and that it falls inside the group whose inner switch carries its case.
     */
    private static final int LAYOUT_ACTIVITYIMAGEPUBLISH = 2;
    private static final int LAYOUT_ACTIVITYLIVEPLAY = 3;
    private static final int LAYOUT_ACTIVITYMYPUBLISH = 4;
    private static final int LAYOUT_ACTIVITYNEWSLIST = 5;
    private static final int LAYOUT_ACTIVITYSEARCH = 6;
    private static final int LAYOUT_ACTIVITYSHOWFORECASTDETAIL = 7;
    private static final int LAYOUT_ACTIVITYVIDEOPLAY = 8;
    private static final int LAYOUT_ACTIVITYVIDEOPLAYNEW = 9;
    /**
     * The codes follow the alphabetical order of the layout names: activity_ layouts take 1 to 9,
     * item_ layouts start here at 10, and layout_ and list_ names come last.
     */
    private static final int LAYOUT_ITEMACC = 10;
    private static final int LAYOUT_ITEMACCLYRIC = 11;
    private static final int LAYOUT_ITEMACCRES = 12;
    private static final int LAYOUT_ITEMACCRESLONG = 13;
    private static final int LAYOUT_ITEMARTIST = 14;
    private static final int LAYOUT_ITEMARTISTROUND = 15;
    private static final int LAYOUT_ITEMARTISTSPECIAL = 16;
    private static final int LAYOUT_ITEMAUDIOCACHED = 17;
    private static final int LAYOUT_ITEMCOMMENT = 18;
    private static final int LAYOUT_ITEMCOMMENTSX = 19;
    private static final int LAYOUT_ITEMFACEMERGEHOME = 20;
    private static final int LAYOUT_ITEMFACEMERGEMODELTAG = 21;
    private static final int LAYOUT_ITEMFACEOFFMODEL = 22;
    private static final int LAYOUT_ITEMFACEPATTERN = 23;
    private static final int LAYOUT_ITEMFACEPATTERNHORIZONTAL = 24;
    private static final int LAYOUT_ITEMFALLBACKICONS = 25;
    private static final int LAYOUT_ITEMFMMODELHOME = 26;
    private static final int LAYOUT_ITEMFOCUS = 27;
    private static final int LAYOUT_ITEMFOCUSBIG = 28;
    private static final int LAYOUT_ITEMFOCUSQQXSL = 29;
    private static final int LAYOUT_ITEMFOCUSSIMPLE = 30;
    private static final int LAYOUT_ITEMFOCUSYFY = 31;
    private static final int LAYOUT_ITEMGENRE = 32;
    private static final int LAYOUT_ITEMGENREARTISTFORRESFRAG = 33;
    private static final int LAYOUT_ITEMGOODS = 34;
    private static final int LAYOUT_ITEMHMNEWSRES = 35;
    private static final int LAYOUT_ITEMHOMEAD = 36;
    private static final int LAYOUT_ITEMHOMEHOTKEYWORD = 37;
    private static final int LAYOUT_ITEMLYRICOPERA = 38;
    private static final int LAYOUT_ITEMMUSICSCORE = 39;
    private static final int LAYOUT_ITEMNEWSHOME = 40;
    private static final int LAYOUT_ITEMNEWSRES = 41;
    private static final int LAYOUT_ITEMNLG = 42;
    private static final int LAYOUT_ITEMNLGTEXT = 43;
    private static final int LAYOUT_ITEMOPERACACHED = 44;
    private static final int LAYOUT_ITEMOPERAGENRE = 45;
    private static final int LAYOUT_ITEMOPERARES = 46;
    private static final int LAYOUT_ITEMOPERARESLONG = 47;
    private static final int LAYOUT_ITEMOPERASIMPLE = 48;
    private static final int LAYOUT_ITEMOPERAVT = 49;
    /**
     * Code 50 is the last one the outer switch sends to its first group, because (50 - 1) / 50 =
     * 0.
     */
    private static final int LAYOUT_ITEMORG = 50;
    /**
     * Code 51 is the first in the second group, because (51 - 1) / 50 = 1. If a layout's code
     * crosses this boundary, its case has to move into the other inner switch, or the lookup falls
     * through to null.
     */
    private static final int LAYOUT_ITEMPICRES = 51;
    private static final int LAYOUT_ITEMRESGATHER = 52;
    private static final int LAYOUT_ITEMSEARCHNEWS = 53;
    private static final int LAYOUT_ITEMSEARCHOPERA = 54;
    private static final int LAYOUT_ITEMSEARCHPIC = 55;
    private static final int LAYOUT_ITEMSEARCHVIDEO = 56;
    private static final int LAYOUT_ITEMSHOPPING = 57;
    private static final int LAYOUT_ITEMSHOWFORECAST = 58;
    private static final int LAYOUT_ITEMSHOWFORECASTROUTINE = 59;
    private static final int LAYOUT_ITEMSIMPLELYRIC = 60;
    private static final int LAYOUT_ITEMSIMPLETAG = 61;
    private static final int LAYOUT_ITEMSTRINGTAG = 62;
    private static final int LAYOUT_ITEMTAOBAOKE = 63;
    private static final int LAYOUT_ITEMTITLEIMAGE = 64;
    private static final int LAYOUT_ITEMVIDEORES = 65;
    private static final int LAYOUT_ITEMWALLIMAGE = 66;
    private static final int LAYOUT_ITEMWALLIMAGEAFLIVE = 67;
    private static final int LAYOUT_ITEMXMLYALBUM = 68;
    private static final int LAYOUT_ITEMXMLYALBUMLINEAR = 69;
    private static final int LAYOUT_ITEMXMLYTRACK = 70;
    private static final int LAYOUT_ITEMXMLYTRACKRES = 71;
    private static final int LAYOUT_LAYOUTARTISTB = 72;
    private static final int LAYOUT_LISTBOARDOPERAS = 73;
    private static final int LAYOUT_LISTFANSWALL = 74;
    private static final int LAYOUT_LISTIMAGEWALL = 75;
    /**
     * 76 is the highest code, and (76 - 1) / 50 = 1. The second group therefore has room for codes
     * up to 100 before a third outer case would be needed.
     */
    private static final int LAYOUT_LISTSNSCOMMENTB = 76;

    /**
     * Holds R.layout ids as keys and the local codes above as values. The initial capacity of 76
     * equals the number of put calls in the static block.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(76);

    static {
        // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of
        // these put calls does not affect lookups. A repeated key would overwrite the earlier
        // code.
        layoutCodes.put(R.layout.activity_audio_cache, LAYOUT_ACTIVITYAUDIOCACHE);
        layoutCodes.put(R.layout.activity_image_publish, LAYOUT_ACTIVITYIMAGEPUBLISH);
        layoutCodes.put(R.layout.activity_live_play, LAYOUT_ACTIVITYLIVEPLAY);
        layoutCodes.put(R.layout.activity_my_publish, LAYOUT_ACTIVITYMYPUBLISH);
        layoutCodes.put(R.layout.activity_news_list, LAYOUT_ACTIVITYNEWSLIST);
        layoutCodes.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        layoutCodes.put(R.layout.activity_show_forecast_detail, LAYOUT_ACTIVITYSHOWFORECASTDETAIL);
        layoutCodes.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY); // 8
        layoutCodes.put(R.layout.activity_video_play_new, LAYOUT_ACTIVITYVIDEOPLAYNEW); // 9
        layoutCodes.put(R.layout.item_acc, LAYOUT_ITEMACC); // 10
        layoutCodes.put(R.layout.item_acc_lyric, LAYOUT_ITEMACCLYRIC);
        layoutCodes.put(R.layout.item_acc_res, LAYOUT_ITEMACCRES); // 12
        layoutCodes.put(R.layout.item_acc_res_long, LAYOUT_ITEMACCRESLONG);
        layoutCodes.put(R.layout.item_artist, LAYOUT_ITEMARTIST);
        layoutCodes.put(R.layout.item_artist_round, LAYOUT_ITEMARTISTROUND); // 15
        layoutCodes.put(R.layout.item_artist_special, LAYOUT_ITEMARTISTSPECIAL); // 16
        layoutCodes.put(R.layout.item_audio_cached, LAYOUT_ITEMAUDIOCACHED);
        layoutCodes.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
        layoutCodes.put(R.layout.item_comments_x, LAYOUT_ITEMCOMMENTSX);
        layoutCodes.put(R.layout.item_face_merge_home, LAYOUT_ITEMFACEMERGEHOME);
        layoutCodes.put(R.layout.item_face_merge_model_tag, LAYOUT_ITEMFACEMERGEMODELTAG);
        layoutCodes.put(R.layout.item_face_off_model, LAYOUT_ITEMFACEOFFMODEL);
        layoutCodes.put(R.layout.item_facepattern, LAYOUT_ITEMFACEPATTERN);
        layoutCodes.put(R.layout.item_facepattern_horizontal, LAYOUT_ITEMFACEPATTERNHORIZONTAL); // 24
        layoutCodes.put(R.layout.item_fallback_icons, LAYOUT_ITEMFALLBACKICONS);
        layoutCodes.put(R.layout.item_fm_model_home, LAYOUT_ITEMFMMODELHOME);
        layoutCodes.put(R.layout.item_focus, LAYOUT_ITEMFOCUS);
        layoutCodes.put(R.layout.item_focus_big, LAYOUT_ITEMFOCUSBIG); // 28
        layoutCodes.put(R.layout.item_focus_qqxsl, LAYOUT_ITEMFOCUSQQXSL); // 29
        layoutCodes.put(R.layout.item_focus_simple, LAYOUT_ITEMFOCUSSIMPLE);
        layoutCodes.put(R.layout.item_focus_yfy, LAYOUT_ITEMFOCUSYFY);
        layoutCodes.put(R.layout.item_genre, LAYOUT_ITEMGENRE);
        layoutCodes.put(R.layout.item_genre_artist_for_res_frag, LAYOUT_ITEMGENREARTISTFORRESFRAG);
        layoutCodes.put(R.layout.item_goods, LAYOUT_ITEMGOODS); // 34
        layoutCodes.put(R.layout.item_hm_news_res, LAYOUT_ITEMHMNEWSRES);
        layoutCodes.put(R.layout.item_home_ad, LAYOUT_ITEMHOMEAD); // 36
        layoutCodes.put(R.layout.item_home_hot_keyword, LAYOUT_ITEMHOMEHOTKEYWORD); // 37
        layoutCodes.put(R.layout.item_lyric_opera, LAYOUT_ITEMLYRICOPERA);
        layoutCodes.put(R.layout.item_music_score, LAYOUT_ITEMMUSICSCORE);
        layoutCodes.put(R.layout.item_news_home, LAYOUT_ITEMNEWSHOME);
        layoutCodes.put(R.layout.item_news_res, LAYOUT_ITEMNEWSRES); // 41
        layoutCodes.put(R.layout.item_nlg, LAYOUT_ITEMNLG); // 42
        layoutCodes.put(R.layout.item_nlg_text, LAYOUT_ITEMNLGTEXT); // 43
        layoutCodes.put(R.layout.item_opera_cached, LAYOUT_ITEMOPERACACHED); // 44
        layoutCodes.put(R.layout.item_opera_genre, LAYOUT_ITEMOPERAGENRE); // 45
        layoutCodes.put(R.layout.item_opera_res, LAYOUT_ITEMOPERARES); // 46
        layoutCodes.put(R.layout.item_opera_res_long, LAYOUT_ITEMOPERARESLONG); // 47
        layoutCodes.put(R.layout.item_opera_simple, LAYOUT_ITEMOPERASIMPLE); // 48
        layoutCodes.put(R.layout.item_opera_vt, LAYOUT_ITEMOPERAVT);
        layoutCodes.put(R.layout.item_org, LAYOUT_ITEMORG);
        layoutCodes.put(R.layout.item_pic_res, LAYOUT_ITEMPICRES); // 51
        layoutCodes.put(R.layout.item_res_gather, LAYOUT_ITEMRESGATHER); // 52
        layoutCodes.put(R.layout.item_search_news, LAYOUT_ITEMSEARCHNEWS);
        layoutCodes.put(R.layout.item_search_opera, LAYOUT_ITEMSEARCHOPERA);
        layoutCodes.put(R.layout.item_search_pic, LAYOUT_ITEMSEARCHPIC); // 55
        layoutCodes.put(R.layout.item_search_video, LAYOUT_ITEMSEARCHVIDEO); // 56
        layoutCodes.put(R.layout.item_shopping, LAYOUT_ITEMSHOPPING); // 57
        layoutCodes.put(R.layout.item_show_forecast, LAYOUT_ITEMSHOWFORECAST);
        layoutCodes.put(R.layout.item_show_forecast_routine, LAYOUT_ITEMSHOWFORECASTROUTINE); // 59
        layoutCodes.put(R.layout.item_simple_lyric, LAYOUT_ITEMSIMPLELYRIC); // 60
        layoutCodes.put(R.layout.item_simple_tag, LAYOUT_ITEMSIMPLETAG); // 61
        layoutCodes.put(R.layout.item_string_tag, LAYOUT_ITEMSTRINGTAG); // 62
        layoutCodes.put(R.layout.item_taobaoke, LAYOUT_ITEMTAOBAOKE); // 63
        layoutCodes.put(R.layout.item_title_image, LAYOUT_ITEMTITLEIMAGE); // 64
        layoutCodes.put(R.layout.item_video_res, LAYOUT_ITEMVIDEORES); // 65
        layoutCodes.put(R.layout.item_wall_image, LAYOUT_ITEMWALLIMAGE); // 66
        layoutCodes.put(R.layout.item_wall_image_af_live, LAYOUT_ITEMWALLIMAGEAFLIVE); // 67
        layoutCodes.put(R.layout.item_xmly_album, LAYOUT_ITEMXMLYALBUM); // 68
        layoutCodes.put(R.layout.item_xmly_album_linear, LAYOUT_ITEMXMLYALBUMLINEAR); // 69
        layoutCodes.put(R.layout.item_xmly_track, LAYOUT_ITEMXMLYTRACK); // 70
        layoutCodes.put(R.layout.item_xmlytrack_res, LAYOUT_ITEMXMLYTRACKRES); // 71
        // The layout_ and list_ layouts receive codes 72 to 76, after every item_ layout, in
        // keeping with the alphabetical numbering.
        layoutCodes.put(R.layout.layout_artist_b, LAYOUT_LAYOUTARTISTB); // 72
        layoutCodes.put(R.layout.list_board_operas, LAYOUT_LISTBOARDOPERAS); // 73
        layoutCodes.put(R.layout.list_fans_wall, LAYOUT_LISTFANSWALL); // 74
        layoutCodes.put(R.layout.list_image_wall, LAYOUT_LISTIMAGEWALL); // 75
        // Every code from 1 to 76 is assigned exactly once across these calls. This keeps each
        // case label in getDataBinder reachable from some layout id.
        layoutCodes.put(R.layout.list_sns_comment_b, LAYOUT_LISTSNSCOMMENTB); // 76
    }

    /**
     * Supplies further mappers alongside this one. The only entry is the base adapters mapper from
     * the androidx data binding library.
     */
    @Override
    public final List collectDependencies() {
        // The capacity of 1 fits the single mapper added next.
        ArrayList list = new ArrayList<>(1);
        // A fresh instance is built on each call rather than shared between calls.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    /**
     * Resolves one view. An unknown layout id returns null, and a known id with a null tag throws
     * RuntimeException. A tag that does not match throws IllegalArgumentException, and a matching
     * tag returns a newly constructed binding around the view.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any layoutId that was never put into layoutCodes comes back as 0 here. Example: the id
        // of R.layout.item_acc gives 10, and the id of R.layout.list_sns_comment_b gives 76.
        int localizedLayoutId = layoutCodes.get(layoutId);

        // Only positive codes are handled. A code of 0 skips straight to the final return null
        // without touching the view, so an unknown layout never throws.
        if (localizedLayoutId > 0) {
            // For a known layout, view must be non-null, because getTag is called on it before any
            // check.
            Object tag = view.getTag();

            // A null tag throws rather than being matched against any case.
            if (tag != null) {
                // Splits the codes into groups of 50 so that each inner switch stays smaller. Code
                // 1 gives (1 - 1) / 50 = 0, code 50 gives 49 / 50 = 0, code 51 gives 50 / 50 = 1,
                // and code 76 gives 75 / 50 = 1. A code above 100 would reach no outer case and
                // return null.
                switch ((localizedLayoutId - 1) / 50) {
                    // Group 0 holds codes 1 to 50, and each of them has a case below that either
                    // returns or throws.
                    case 0: {
                        // The inner switch works on the code itself, not on its offset inside the
                        // group. This lets the case labels use the constants directly.
                        switch (localizedLayoutId) {
                            case LAYOUT_ACTIVITYAUDIOCACHE: {
                                // The tag must equal "layout/<layout name>_0" exactly. The literal
                                // comes first in the equals call, so a tag of any other type, such
                                // as an Integer, simply fails the match. Any other suffix, for
                                // example "_1", throws as an invalid tag.
                                if("layout/activity_audio_cache_0".equals(tag)) {
                                    // Each call returns a new binding object. Nothing here caches
                                    // bindings per view, so two calls for the same view yield two
                                    // instances.
                                    return new ActivityAudioCacheBinding(view);
                                } else {
                                    // The received tag is part of the message, so the exception shows
                                    // what the view actually carried.
                                    throw new IllegalArgumentException("The tag for activity_audio_cache is invalid. Received: " + tag);
                                }
                            }
                            // Every case from here on has the same shape. It compares the tag with
                            // the literal for its layout, builds the binding on a match, and
                            // otherwise throws IllegalArgumentException naming the layout.
                            case LAYOUT_ACTIVITYIMAGEPUBLISH: {
                                if("layout/activity_image_publish_0".equals(tag)) {
                                    return new ActivityImagePublishBinding(view);
                                } else {
                                    // The message names the layout this case expected. That shows
                                    // which code the layout id resolved to, which helps when the
                                    // id and the tag disagree.
                                    throw new IllegalArgumentException("The tag for activity_image_publish is invalid. Received: " + tag);
                                }
                            }
                            // The layout id alone picks the case. A view passed with the
                            // activity_live_play id but tagged "layout/activity_search_0"
                            // therefore throws here instead of being redirected to the search
                            // binding.
                            case LAYOUT_ACTIVITYLIVEPLAY: {
                                if("layout/activity_live_play_0".equals(tag)) {
                                    return new ActivityLivePlayBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for activity_live_play is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ACTIVITYMYPUBLISH: {
                                if("layout/activity_my_publish_0".equals(tag)) {
                                    return new ActivityMyPublishBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for activity_my_publish is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ACTIVITYNEWSLIST: {
                                if("layout/activity_news_list_0".equals(tag)) {
                                    return new ActivityNewsListBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for activity_news_list is invalid. Received: " + tag);
                                }
                            }
                            // Matching is case-sensitive. "layout/Activity_Search_0" fails,
                            // because String.equals compares the characters exactly.
                            case LAYOUT_ACTIVITYSEARCH: {
                                if("layout/activity_search_0".equals(tag)) {
                                    return new ActivitySearchBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                                }
                            }
                            // A tag with extra characters, such as a trailing space, also fails,
                            // because nothing trims the tag before the comparison.
                            case LAYOUT_ACTIVITYSHOWFORECASTDETAIL: {
                                if("layout/activity_show_forecast_detail_0".equals(tag)) {
                                    return new ActivityShowForecastDetailBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for activity_show_forecast_detail is invalid. Received: " + tag);
                                }
                            }
                            // activity_video_play and activity_video_play_new share a prefix. The
                            // full-string comparison keeps them apart, because "_new" sits before
                            // the "_0" suffix and makes the two literals differ.
                            case LAYOUT_ACTIVITYVIDEOPLAY: {
                                if("layout/activity_video_play_0".equals(tag)) {
                                    return new ActivityVideoPlayBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ACTIVITYVIDEOPLAYNEW: {
                                if("layout/activity_video_play_new_0".equals(tag)) {
                                    return new ActivityVideoPlayNewBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for activity_video_play_new is invalid. Received: " + tag);
                                }
                            }
                            // The cases appear in code order, mirroring the constants, so a code
                            // without a case is easy to spot when reading down the list.
                            case LAYOUT_ITEMACC: {
                                if("layout/item_acc_0".equals(tag)) {
                                    return new ItemAccBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_acc is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMACCLYRIC: {
                                if("layout/item_acc_lyric_0".equals(tag)) {
                                    return new ItemAccLyricBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_acc_lyric is invalid. Received: " + tag);
                                }
                            }
                            // The tag must end right after item_acc_res and "_0". A view tagged
                            // "layout/item_acc_res_long_0" reaches this case only if its layout id
                            // maps to code 12, and it then throws.
                            case LAYOUT_ITEMACCRES: {
                                if("layout/item_acc_res_0".equals(tag)) {
                                    return new ItemAccResBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_acc_res is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMACCRESLONG: {
                                if("layout/item_acc_res_long_0".equals(tag)) {
                                    // The binding built for item_acc_res_long is ArtistBinding,
                                    // whose name does not follow the layout name. A search by
                                    // naming pattern will not find this pairing.
                                    return new ArtistBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_acc_res_long is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMARTIST: {
                                if("layout/item_artist_0".equals(tag)) {
                                    // item_artist is paired with ArtistItemBinding, not with a
                                    // class named after the layout.
                                    return new ArtistItemBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_artist is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMARTISTROUND: {
                                if("layout/item_artist_round_0".equals(tag)) {
                                    return new ItemArtistRoundBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_artist_round is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMARTISTSPECIAL: {
                                if("layout/item_artist_special_0".equals(tag)) {
                                    // item_artist_special is paired with ImageTitleItemBinding.
                                    // Changes to this layout's binding have to be made in that
                                    // class.
                                    return new ImageTitleItemBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_artist_special is invalid. Received: " + tag);
                                }
                            }
                            // item_audio_cached and item_opera_cached, code 44, take separate
                            // binding classes, each named after its own layout.
                            case LAYOUT_ITEMAUDIOCACHED: {
                                if("layout/item_audio_cached_0".equals(tag)) {
                                    return new ItemAudioCachedBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_audio_cached is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMCOMMENT: {
                                if("layout/item_comment_0".equals(tag)) {
                                    return new ItemCommentBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
                                }
                            }
                            // item_comment and item_comments_x have distinct literals. A tag for
                            // either one never equals the other's string, so each view lands only
                            // in its own case.
                            case LAYOUT_ITEMCOMMENTSX: {
                                if("layout/item_comments_x_0".equals(tag)) {
                                    return new ItemCommentsXBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_comments_x is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMFACEMERGEHOME: {
                                if("layout/item_face_merge_home_0".equals(tag)) {
                                    return new ItemFaceMergeHomeBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_face_merge_home is invalid. Received: " + tag);
                                }
                            }
                            // Both face_merge layouts get bindings named after them. The
                            // neighbouring item_face_off_model does not.
                            case LAYOUT_ITEMFACEMERGEMODELTAG: {
                                if("layout/item_face_merge_model_tag_0".equals(tag)) {
                                    return new ItemFaceMergeModelTagBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_face_merge_model_tag is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMFACEOFFMODEL: {
                                if("layout/item_face_off_model_0".equals(tag)) {
                                    // item_face_off_model is paired with FaceMergeItemBinding.
                                    // item_fm_model_home, code 26, uses the separate
                                    // FaceMergeItemBinding2, so the two must not be swapped.
                                    return new FaceMergeItemBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_face_off_model is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMFACEPATTERN: {
                                if("layout/item_facepattern_0".equals(tag)) {
                                    // item_facepattern is paired with FacePatternBinding. Its
                                    // horizontal variant uses ItemFacepatternHorizontalBinding
                                    // instead.
                                    return new FacePatternBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_facepattern is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMFACEPATTERNHORIZONTAL: {
                                if("layout/item_facepattern_horizontal_0".equals(tag)) {
                                    return new ItemFacepatternHorizontalBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_facepattern_horizontal is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMFALLBACKICONS: {
                                if("layout/item_fallback_icons_0".equals(tag)) {
                                    // item_fallback_icons is paired with TitleIconItemBinding.
                                    return new TitleIconItemBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_fallback_icons is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMFMMODELHOME: {
                                if("layout/item_fm_model_home_0".equals(tag)) {
                                    // FaceMergeItemBinding2 is built for item_fm_model_home,
                                    // distinct from the FaceMergeItemBinding used for
                                    // item_face_off_model.
                                    return new FaceMergeItemBinding2(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_fm_model_home is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMFOCUS: {
                                if("layout/item_focus_0".equals(tag)) {
                                    return new ItemFocusBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_focus is invalid. Received: " + tag);
                                }
                            }
                            // The five focus layouts, codes 27 to 31, use four binding names.
                            // item_focus_big gets FocusNewsItemBinding, while item_focus_yfy gets
                            // FocusNewsItemBinding2.
                            case LAYOUT_ITEMFOCUSBIG: {
                                if("layout/item_focus_big_0".equals(tag)) {
                                    return new FocusNewsItemBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_focus_big is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMFOCUSQQXSL: {
                                if("layout/item_focus_qqxsl_0".equals(tag)) {
                                    return new ItemFocusQqxslBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_focus_qqxsl is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMFOCUSSIMPLE: {
                                if("layout/item_focus_simple_0".equals(tag)) {
                                    return new ItemFocusSimpleBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_focus_simple is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMFOCUSYFY: {
                                if("layout/item_focus_yfy_0".equals(tag)) {
                                    // FocusNewsItemBinding2 belongs to item_focus_yfy. Only the
                                    // trailing 2 separates it from the class used for
                                    // item_focus_big.
                                    return new FocusNewsItemBinding2(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_focus_yfy is invalid. Received: " + tag);
                                }
                            }
                            // item_genre uses ItemGenreBinding, which is a different class from
                            // GenreItemBinding, the binding item_opera_genre receives at code 45.
                            case LAYOUT_ITEMGENRE: {
                                if("layout/item_genre_0".equals(tag)) {
                                    return new ItemGenreBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_genre is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMGENREARTISTFORRESFRAG: {
                                if("layout/item_genre_artist_for_res_frag_0".equals(tag)) {
                                    return new ItemGenreArtistForResFragBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_genre_artist_for_res_frag is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMGOODS: {
                                if("layout/item_goods_0".equals(tag)) {
                                    return new ItemGoodsBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_goods is invalid. Received: " + tag);
                                }
                            }
                            // item_hm_news_res, item_news_home and item_news_res each have their
                            // own binding class and literal. None of the three tags can satisfy
                            // another's case.
                            case LAYOUT_ITEMHMNEWSRES: {
                                if("layout/item_hm_news_res_0".equals(tag)) {
                                    return new ItemHmNewsResBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_hm_news_res is invalid. Received: " + tag);
                                }
                            }
                            // item_home_ad is paired with ItemHomeAdBinding. item_shopping, code
                            // 57, uses HmAdItemBinding instead.
                            case LAYOUT_ITEMHOMEAD: {
                                if("layout/item_home_ad_0".equals(tag)) {
                                    return new ItemHomeAdBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_home_ad is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMHOMEHOTKEYWORD: {
                                if("layout/item_home_hot_keyword_0".equals(tag)) {
                                    return new ItemHomeHotKeywordBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_home_hot_keyword is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMLYRICOPERA: {
                                if("layout/item_lyric_opera_0".equals(tag)) {
                                    return new ItemLyricOperaBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_lyric_opera is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMMUSICSCORE: {
                                if("layout/item_music_score_0".equals(tag)) {
                                    return new ItemMusicScoreBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_music_score is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMNEWSHOME: {
                                if("layout/item_news_home_0".equals(tag)) {
                                    return new ItemNewsHomeBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_news_home is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMNEWSRES: {
                                if("layout/item_news_res_0".equals(tag)) {
                                    return new ItemNewsResBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_news_res is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMNLG: {
                                if("layout/item_nlg_0".equals(tag)) {
                                    // item_nlg is paired with KnowledgeItemBinding, while
                                    // item_nlg_text at code 43 gets ItemNlgTextBinding.
                                    return new KnowledgeItemBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_nlg is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMNLGTEXT: {
                                if("layout/item_nlg_text_0".equals(tag)) {
                                    return new ItemNlgTextBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_nlg_text is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMOPERACACHED: {
                                if("layout/item_opera_cached_0".equals(tag)) {
                                    return new ItemOperaCachedBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_opera_cached is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMOPERAGENRE: {
                                if("layout/item_opera_genre_0".equals(tag)) {
                                    // item_opera_genre is paired with GenreItemBinding.
                                    return new GenreItemBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_opera_genre is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMOPERARES: {
                                if("layout/item_opera_res_0".equals(tag)) {
                                    return new ItemOperaResBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_opera_res is invalid. Received: " + tag);
                                }
                            }
                            // item_opera_res_long has a binding named after the layout, unlike
                            // item_acc_res_long, which builds ArtistBinding.
                            case LAYOUT_ITEMOPERARESLONG: {
                                if("layout/item_opera_res_long_0".equals(tag)) {
                                    return new ItemOperaResLongBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_opera_res_long is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMOPERASIMPLE: {
                                if("layout/item_opera_simple_0".equals(tag)) {
                                    // item_opera_simple is paired with OperaItemBinding.
                                    // item_search_opera at code 54 uses the separate
                                    // OperaItemBinding2.
                                    return new OperaItemBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_opera_simple is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMOPERAVT: {
                                if("layout/item_opera_vt_0".equals(tag)) {
                                    return new ItemOperaVtBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_opera_vt is invalid. Received: " + tag);
                                }
                            }
                            // Code 50 is the last case in group 0. A new code in this range needs
                            // its case added inside this inner switch.
                            case LAYOUT_ITEMORG: {
                                if("layout/item_org_0".equals(tag)) {
                                    return new ItemOrgBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_org is invalid. Received: " + tag);
                                }
                            }
                        }
                        // Every case above returns or throws, so control reaches this break only
                        // for a code in 1 to 50 that has no case. It then leaves both switches and
                        // returns null.
                        break;
                    }
                    // Group 1 holds codes 51 to 76, and each has a case below.
                    case 1: {
                        switch (localizedLayoutId) {
                            case LAYOUT_ITEMPICRES: {
                                if("layout/item_pic_res_0".equals(tag)) {
                                    // item_pic_res is paired with PicCardBinding.
                                    return new PicCardBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_pic_res is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMRESGATHER: {
                                if("layout/item_res_gather_0".equals(tag)) {
                                    // item_res_gather is paired with CardItemBinding.
                                    return new CardItemBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_res_gather is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMSEARCHNEWS: {
                                if("layout/item_search_news_0".equals(tag)) {
                                    // item_search_news is paired with NewsItemBinding.
                                    // item_search_pic and item_search_video, just below, use
                                    // classes named after their layouts.
                                    return new NewsItemBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_search_news is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMSEARCHOPERA: {
                                if("layout/item_search_opera_0".equals(tag)) {
                                    // OperaItemBinding2 belongs to item_search_opera. It must stay
                                    // distinct from the OperaItemBinding built for
                                    // item_opera_simple.
                                    return new OperaItemBinding2(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_search_opera is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMSEARCHPIC: {
                                if("layout/item_search_pic_0".equals(tag)) {
                                    return new ItemSearchPicBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_search_pic is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMSEARCHVIDEO: {
                                if("layout/item_search_video_0".equals(tag)) {
                                    return new ItemSearchVideoBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_search_video is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMSHOPPING: {
                                if("layout/item_shopping_0".equals(tag)) {
                                    // item_shopping is paired with HmAdItemBinding.
                                    return new HmAdItemBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_shopping is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMSHOWFORECAST: {
                                if("layout/item_show_forecast_0".equals(tag)) {
                                    return new ItemShowForecastBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_show_forecast is invalid. Received: " + tag);
                                }
                            }
                            // item_show_forecast_routine extends the item_show_forecast name.
                            // Because the comparison covers the whole tag, a tag for one of them
                            // cannot pass the other's check.
                            case LAYOUT_ITEMSHOWFORECASTROUTINE: {
                                if("layout/item_show_forecast_routine_0".equals(tag)) {
                                    return new ItemShowForecastRoutineBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_show_forecast_routine is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMSIMPLELYRIC: {
                                if("layout/item_simple_lyric_0".equals(tag)) {
                                    return new ItemSimpleLyricBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_simple_lyric is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMSIMPLETAG: {
                                if("layout/item_simple_tag_0".equals(tag)) {
                                    return new ItemSimpleTagBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_simple_tag is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMSTRINGTAG: {
                                if("layout/item_string_tag_0".equals(tag)) {
                                    return new ItemStringTagBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_string_tag is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMTAOBAOKE: {
                                if("layout/item_taobaoke_0".equals(tag)) {
                                    return new ItemTaobaokeBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_taobaoke is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMTITLEIMAGE: {
                                if("layout/item_title_image_0".equals(tag)) {
                                    return new ItemTitleImageBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_title_image is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMVIDEORES: {
                                if("layout/item_video_res_0".equals(tag)) {
                                    return new ItemVideoResBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_video_res is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMWALLIMAGE: {
                                if("layout/item_wall_image_0".equals(tag)) {
                                    // item_wall_image is paired with WallImageItemBinding.
                                    // item_wall_image_af_live at code 67 uses a class named after
                                    // its own layout.
                                    return new WallImageItemBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_wall_image is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMWALLIMAGEAFLIVE: {
                                if("layout/item_wall_image_af_live_0".equals(tag)) {
                                    return new ItemWallImageAfLiveBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_wall_image_af_live is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMXMLYALBUM: {
                                if("layout/item_xmly_album_0".equals(tag)) {
                                    return new ItemXmlyAlbumBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_xmly_album is invalid. Received: " + tag);
                                }
                            }
                            // item_xmly_album_linear differs from item_xmly_album only by a suffix
                            // before "_0". Each tag therefore matches only its own literal.
                            case LAYOUT_ITEMXMLYALBUMLINEAR: {
                                if("layout/item_xmly_album_linear_0".equals(tag)) {
                                    return new ItemXmlyAlbumLinearBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_xmly_album_linear is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_ITEMXMLYTRACK: {
                                if("layout/item_xmly_track_0".equals(tag)) {
                                    return new ItemXmlyTrackBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_xmly_track is invalid. Received: " + tag);
                                }
                            }
                            // The literal spells item_xmlytrack_res with no underscore between
                            // xmly and track, unlike item_xmly_track at code 70. The tag must use
                            // exactly this spelling.
                            case LAYOUT_ITEMXMLYTRACKRES: {
                                if("layout/item_xmlytrack_res_0".equals(tag)) {
                                    return new ItemXmlytrackResBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for item_xmlytrack_res is invalid. Received: " + tag);
                                }
                            }
                            // layout_artist_b is the only layout whose name starts with "layout_".
                            // Its tag is therefore "layout/layout_artist_b_0", with the word
                            // layout appearing twice.
                            case LAYOUT_LAYOUTARTISTB: {
                                if("layout/layout_artist_b_0".equals(tag)) {
                                    return new LayoutArtistBBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for layout_artist_b is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_LISTBOARDOPERAS: {
                                if("layout/list_board_operas_0".equals(tag)) {
                                    return new ListBoardOperasBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for list_board_operas is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_LISTFANSWALL: {
                                if("layout/list_fans_wall_0".equals(tag)) {
                                    return new ListFansWallBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for list_fans_wall is invalid. Received: " + tag);
                                }
                            }
                            case LAYOUT_LISTIMAGEWALL: {
                                if("layout/list_image_wall_0".equals(tag)) {
                                    return new ListImageWallBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for list_image_wall is invalid. Received: " + tag);
                                }
                            }
                            // Code 76 is the last case and the highest code in use. A new code
                            // above it also belongs in this inner switch until it passes 100.
                            case LAYOUT_LISTSNSCOMMENTB: {
                                if("layout/list_sns_comment_b_0".equals(tag)) {
                                    return new ListSnsCommentBBinding(view);
                                } else {
                                    throw new IllegalArgumentException("The tag for list_sns_comment_b is invalid. Received: " + tag);
                                }
                            }
                        }
                        // This is reached only by a code in 51 to 100 that has no case above.
                        // Control then leaves both switches and returns null.
                        break;
                    }
                }
            } else {
                // A missing tag is reported only for known layouts, because this branch sits
                // inside the > 0 check.
                throw new RuntimeException("view must have a tag");
            }
        }
        // This is the shared exit for an unknown layout and a code without a case.
        return null;
    }

    /**
     * Every path in this overload returns null. For a known layout it only throws when the first
     * view lacks a plain tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null without any lookup. A null array throws NullPointerException
        // when its length is read.
        if(views.length != 0) {
            // This uses the same lookup as the single-view overload. An unknown layout gives 0 and
            // skips the tag check.
            int localizedLayoutId = layoutCodes.get(layoutId);

            if (localizedLayoutId > 0) {
                // Only views[0] is inspected, and the tags on the remaining views are never read.
                // A non-null tag of any type or value passes this check.
                if(views[0].getTag() == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    /**
     * Maps a root tag "layout/<name>_0" back to R.layout.<name> when that layout is one of this
     * mapper's; anything else gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // These checks reject the simple cases before any reflection. Together they force a length
        // of at least 9: the 7 characters of "layout/" plus "_0", with no overlap because
        // "layout/" ends in '/'. That keeps the substring below in range. Example:
        // "layout/item_acc_1" fails the suffix check and gives 0.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        // The catch covers ReflectiveOperationException, which includes a name with no matching
        // R.layout field (NoSuchFieldException) and an inaccessible field
        // (IllegalAccessException).
        try {
            // substring(7, length - 2) drops the prefix and the "_0" suffix. "layout/item_org_0"
            // has 17 characters, so substring(7, 15) gives "item_org". getInt(null) then reads the
            // static int field of that name on R.layout.
            int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // A field that exists on R.layout but was never put into layoutCodes still yields 0,
            // so this method reports only the layouts this mapper handles. For item_org the lookup
            // gives code 50, and the resource id itself is returned.
            return layoutCodes.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            // A tag that names no field on R.layout, such as "layout/no_such_layout_0", ends here
            // with 0.
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

/*
 * Shows the first board returned by the query. It fills the header text, the big title, the header
 * picture and the cover, and stores the board in fragment.board. If the board's operaString is not
 * blank, it then queries the listed operas. That second query is handled by
 * HomeMainFragment$fetchBoardOperas$1, which reads fragment.board, so the board must be stored
 * before the query is sent. On error, handleServerError is called; an empty result changes
 * nothing.
 */
package com.telnovan.huangmei.mvvm.home;

import com.bumptech.glide.Glide;
import com.telnovan.huangmei.entity.Board;
import com.telnovan.huangmei.entity.Opera;

import java.util.Arrays;
import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import unnamed.HomeMainFragment;

/**
 * The top board: its header (picture and description) folds open into its cover, title and operas.
 */
public final class HomeMainFragment$fetchBoard$1 extends FindListener<Board> {
    public final HomeMainFragment fragment;

    public HomeMainFragment$fetchBoard$1(HomeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(List<Board> list, BmobException e) {
        HomeMainFragment fragment = this.fragment;
        if (e != null) {
            HomeMainFragment.handleServerError(fragment, e);
            return;
        }
        // With no board, the previous board and its views stay as they were.
        if (list.isEmpty()) {
            return;
        }
        Board board = list.get(0);
        // Stored before the opera query starts, because that query's callback orders its results
        // by this board's operaString.
        fragment.board = board;
        fragment.boardDescText.setText(board.desc);
        fragment.boardTitleBigText.setText(board.title);
        Glide.with(fragment.boardHeaderImage).load(board.avatar).into(fragment.boardHeaderImage);
        Glide.with(fragment.boardCoverImage).load(board.coverImage).into(fragment.boardCoverImage);
        // A null or blank operaString sends no opera query, so any opera row from an earlier fetch
        // stays on screen.
        if (board.operaString != null && !board.operaString.trim().isEmpty()) {
            BmobQuery<Opera> query = new BmobQuery<>();
            // The ids are split on commas without trimming: "a1,b2" asks for objectId a1 or b2,
            // but "a1, b2" asks for " b2" with a leading space.
            query.addWhereContainedIn("objectId", Arrays.asList(board.operaString.split(",")));
            query.findObjects(new HomeMainFragment$fetchBoardOperas$1(fragment));
        }
    }
}

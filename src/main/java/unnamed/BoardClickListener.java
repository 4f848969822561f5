/*
 * Handles a click on a board list entry. The action is fixed when the listener is built, and each
 * action calls one of the adapter's static helpers with the bound board.
 */
package unnamed;

import android.view.View;

import com.telnovan.huangmei.entity.Board;
import com.telnovan.huangmei.mvvm.board.BoardListAdapter;

public final class BoardClickListener implements View.OnClickListener {
    public final BoardListAdapter adapter;
    public final Board board;
    public final int position;

    public BoardClickListener(BoardListAdapter adapter, Board board, int position) {
        this.position = position;
        this.adapter = adapter;
        this.board = board;
    }

    @Override
    public final void onClick(View it) {
        int i = this.position;
        Board board = this.board;
        BoardListAdapter adapter = this.adapter;
        // The position field selects the action, not the row: 0 opens the image wall, 1 opens a
        // news search, and any other value, such as 2 or 5, opens the article.
        switch (i) {
            case 0:
                BoardListAdapter.openImageWall(adapter, board);
                return;
            case 1:
                BoardListAdapter.openNewsSearch(adapter, board);
                return;
            default:
                BoardListAdapter.openArticle(adapter, board);
                return;
        }
    }
}
